package com.briridex.sinemalar.pages.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.FragmentLoginBinding
import com.briridex.sinemalar.databinding.LayoutConstentedDialogBinding
import com.briridex.sinemalar.databinding.LayoutOptionalLoginBottomSheetBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Login
import com.briridex.sinemalar.pages.kvkk.KvkkApprovalActivity
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.ServiceType
import retrofit2.Response

class LoginFragment : Fragment(), View.OnClickListener, APIInterface {
    private var _binding: FragmentLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding: FragmentLoginBinding get() = _binding!!
    private lateinit var username: String
    private lateinit var password: String
    private lateinit var loginButton: Button
    private lateinit var txtSignUpProfile: TextView
    private lateinit var txtForgotPassword: TextView
    private lateinit var socialMediaLoginButton: LinearLayout
    private lateinit var imageViewProfileSettings: ImageView
    private lateinit var txtViewLogin: TextView;
    private lateinit var userEmail: TextView
    private lateinit var userPassword: TextView
    private lateinit var txtLoginWithAccounts: TextView
    private lateinit var optionalLoginBottomSheetDialog: BottomSheetDialog
    private lateinit var loginBottomSheetBinding: LayoutOptionalLoginBottomSheetBinding
    private lateinit var callbackManager: CallbackManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Inflated with attachToRoot false. Its root is handed to the bottom sheet dialog in
        // onViewCreated, so it must exist before that call.
        loginBottomSheetBinding = LayoutOptionalLoginBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the listeners and setFontTypes below, since they read lateinit views.
        // The views are looked up through the activity rather than through `view`.
        InitializeComponents()

        // Add listeners for buttons
        loginButton.setOnClickListener(this)
        txtSignUpProfile.setOnClickListener(this)
        txtForgotPassword.setOnClickListener(this)
        socialMediaLoginButton.setOnClickListener(this)
        imageViewProfileSettings.setOnClickListener(this)

        // Setup bottom sheet
        optionalLoginBottomSheetDialog = BottomSheetDialog(requireContext())
        optionalLoginBottomSheetDialog.setContentView(loginBottomSheetBinding.root)

        // Setup font types
        setFontTypes()

        // Facebook login
        loginBottomSheetBinding.fbLoginButton.setOnClickListener(this)
        // Created before registerCallback below. onActivityResult forwards every request code
        // other than LoginActivity.RC_SIGN_IN here, so it must exist before any result arrives.
        callbackManager = CallbackManager.Factory.create()

        // Google login
        val accessLevelScope = Scope("profile")
        // The server auth code is requested with forceCodeForRefreshToken set to true. That code,
        // not an ID token, is what loginWithGoogle sends to the backend.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(accessLevelScope)
            .requestServerAuthCode(getString(R.string.server_client_id), true)
            .requestEmail()
            .build()
        // The client is built even when Google services are unavailable. Only the button is hidden
        // in that case.
        val client = GoogleSignIn.getClient(requireActivity(), gso)

        if (HelperUtil.getServiceType(view.context) != ServiceType.GOOGLE_SERVICES) {
            loginBottomSheetBinding.googleLoginButton.visibility = View.GONE
        }
        loginBottomSheetBinding.btnLoginWithFacebook.setPermissions("email, public_profile")
        // Started from this fragment, the Facebook result comes back to onActivityResult below
        loginBottomSheetBinding.btnLoginWithFacebook.setFragment(this)

        loginBottomSheetBinding.btnLoginWithFacebook.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // The Facebook access token string is sent to the backend. The request id
                // "loginWithFacebook" selects the branch in handleAPIRequest.
                APIManager.getInstance().sendRequest(this@LoginFragment, APIManager.getInstance().getMainEndpoint().login(loginResult.accessToken.token), "loginWithFacebook")
            }

            // Cancelling leaves the bottom sheet open and sends nothing.
            override fun onCancel() {}
            override fun onError(exception: FacebookException) {
                // Retry clicks the Facebook button again, restarting the whole Facebook flow.
                AlertDialog.Builder(view.context)
                    .setMessage(resources.getString(R.string.txt_message_login_failed))
                    .setPositiveButton(R.string.txt_title_retry) { _, _ ->
                        loginBottomSheetBinding.btnLoginWithFacebook.performClick()
                    }
                    .show()
            }
        })

        loginBottomSheetBinding.googleLoginButton.setOnClickListener {
            try {
                val signInIntent = client.signInIntent
                // Request code LoginActivity.RC_SIGN_IN is matched in onActivityResult, so the two
                // must change together.
                startActivityForResult(signInIntent, LoginActivity.RC_SIGN_IN)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // LoginButton click event implements.
            R.id.loginButton -> {
                val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hide soft keyboard
                if (requireActivity().currentFocus != null) {
                    // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The null check is needed
                    // because there may be no focused view.
                    inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 2)
                }

                // Controlling taken editext values.
                username = userEmail.text.toString()
                password = userPassword.text.toString()

                // Each field is checked on its own, so both shake when both are empty. A value
                // made only of spaces counts as filled.
                if (username == "") { // if email input is empty.
                    userEmail.startAnimation(HelperUtil.shakeAnimation())
                }

                if (password == "") { // if password input is empty.
                    userPassword.startAnimation(HelperUtil.shakeAnimation())
                }

                if (username != "" && password != "") { // If inputs are not empty, user's email and password is sent to the server for login.
                    // Password login uses the request id "signUp". Both handleAPIRequest and
                    // apiRequestFailed key on that exact string.
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().login(username, password), "signUp")
                }
                // Logged on every tap, even when a field was empty and no request was sent.
                FirebaseAnalyticsManager.getInstance().logScreen(requireActivity(), "sign_in")
            }

            R.id.txtSignUpProfile -> {
                // SignUpActivity is called by clicking the register text.
                val redirectToSignUp = Intent(requireActivity().applicationContext, SignUpActivity::class.java)
                startActivity(redirectToSignUp)
            }

            // Forwards to the real Facebook login button, so the callback registered in
            // onViewCreated handles the result.
            R.id.fbLoginButton -> loginBottomSheetBinding.btnLoginWithFacebook.performClick()

            R.id.googleLoginButton -> loginBottomSheetBinding.googleLoginButton.performClick()

            // Only shows the sheet. The social buttons inside it trigger the logins.
            R.id.socialMediaLoginButton -> optionalLoginBottomSheetDialog.show()

            // txtForgotPassword listener implements.
            R.id.txtForgotPassword -> {
                // The field is built in code. Its text is read only when the send button is
                // pressed, and an empty value is still sent.
                val email = EditText(view.context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                email.layoutParams = layoutParams

                val confirmPasswordRenewal = AlertDialog.Builder(view.context)
                confirmPasswordRenewal.setTitle(getString(R.string.txt_password_renewal))
                    .setMessage(getString(R.string.txt_message_write_email)) // input is taken from user by dialog window.
                    .setView(email) // The entered email address is sent to the server. The response is handled in handleAPIRequest.
                    .setPositiveButton(getString(R.string.txt_send_password)) { _: DialogInterface?, _: Int ->
                        APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().forgotPassword(email.text.toString()), "forgotPassword")
                    }
                    .setNeutralButton(getString(R.string.txt_title_cancel)) { _: DialogInterface?, _: Int ->
                        // Nothing to do when cancel is selected.
                    }.show()
            }

            R.id.imageViewProfileSettings -> {
                val popupMenu = PopupMenu(requireContext(), imageViewProfileSettings)
                popupMenu.menuInflater.inflate(R.menu.menu_login, popupMenu.menu)
                popupMenu.show()
                // Every menu item opens KvkkApprovalActivity, whichever one was chosen.
                popupMenu.setOnMenuItemClickListener {
                    startActivity(Intent(requireActivity(), KvkkApprovalActivity::class.java))
                    true
                }
            }
        }
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode)
        {
            // resultCode is not checked here. A cancelled or failed sign-in surfaces as the
            // ApiException thrown by getResult.
            LoginActivity.RC_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().loginWithGoogle(account?.serverAuthCode!!), "loginWithGoogle")
                } catch (e: ApiException) {
                    // A failed Google sign-in is logged and shows a message with retry; a cancel
                    // shows nothing.
                    Log.d("GoogleLogin", "failed with exception ${e.statusCode} message: ${e.message} ${e.localizedMessage} ")
                    if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                        AlertDialog.Builder(requireContext())
                            .setMessage(resources.getString(R.string.txt_message_login_failed))
                            .setPositiveButton(R.string.txt_title_retry) { _, _ ->
                                loginBottomSheetBinding.googleLoginButton.performClick()
                            }
                            .show()
                    }
                }
            }
            else -> {
                // Any request code other than LoginActivity.RC_SIGN_IN is treated as a Facebook
                // result. The manager routes it to the callback registered in onViewCreated.
                callbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun showConsentedDialog() {
        // Consent Dialog is shown if the user has not given consent yet.
        val consentedDialogBinding = LayoutConstentedDialogBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
            .create()

        alertDialog.setView(consentedDialogBinding.root)
        alertDialog.show()

        // Confirm sends the consent and closes this dialog. The "giveConsent" response switches to
        // the home fragment.
        consentedDialogBinding.buttonConfirmGDPR.setOnClickListener { v ->
            // A request containing the user's unique ID and Access Token information is sent to the server.
            APIManager.getInstance().sendRequest(
                this, APIManager.getInstance().getMainEndpoint().giveConsent(
                    UserManager.getInstance().getUserId(),
                    UserManager.getInstance().getAccessToken()
                ), "giveConsent"
            )
            alertDialog.dismiss()
        }

        // The listener for the Cancel button has been established. User data is cleared if the user decides not to consent at this point.
        consentedDialogBinding.buttonCancelGDPR.setOnClickListener { v: View? ->
            UserManager.getInstance().logoutUser()
            // Declining consent clears the app's user data and also the Facebook session, then
            // closes the dialog.
            LoginManager.getInstance().logOut()
            alertDialog.dismiss()
        }
    }

    // APIInterface implementation
    // The registerUser request is sent only when Google services are available.
    @SuppressLint("HardwareIds")
    override fun handleAPIRequest(data: Any, requestId: String) {
        // These ids must match the strings passed to sendRequest in this class. An unknown id is
        // ignored.
        when (requestId) {
            "signUp" -> {
                // The following code is called if a request containing the user's email and password is made.
                // If the user has not been approved for KVKK, the Consent Dialog is shown. Otherwise, HomeFragment is opened.
                val loginResponse = data as Login
                // Stored before the register call so that getUserId below returns the user who
                // just logged in.
                UserManager.getInstance().setUserData(loginResponse)

                // The device is registered only on Google services devices, using ANDROID_ID and
                // the stored device token. The register response is handled in the "registerUser"
                // branch.
                if (HelperUtil.getServiceType(requireActivity().applicationContext) == ServiceType.GOOGLE_SERVICES) {
                    APIManager.getInstance().sendRequest(
                        this, APIManager.getInstance().getMainEndpoint().register(
                            Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID),
                            UserManager.getInstance().getDeviceToken(),
                            "android",
                            "-1",
                            UserManager.getInstance().getUserId()
                        ), "registerUser"
                    )
                }

                if (loginResponse.consented) {
                    // HomeFragment is opened.
                    val applicationActivity = activity as InitialActivity
                    applicationActivity.switchToHomeFragment()
                } else {
                    // Consent Dialog is shown to user.
                    showConsentedDialog()
                }
            }

            "loginWithGoogle" -> {
                // The following code is called after a Google login request.
                // If the user has not been approved for KVKK, the Consent Dialog is shown. Otherwise, HomeFragment is opened.
                val loginResponse = data as Login
                UserManager.getInstance().setUserData(loginResponse)

                if (HelperUtil.getServiceType(requireActivity().applicationContext) == ServiceType.GOOGLE_SERVICES) {
                    APIManager.getInstance().sendRequest(
                        this, APIManager.getInstance().getMainEndpoint().register(
                            Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID),
                            UserManager.getInstance().getDeviceToken(),
                            "android",
                            "-1",
                            UserManager.getInstance().getUserId()
                        ), "registerUser"
                    )
                }

                if (loginResponse.consented) {
                    // HomeFragment is opened.
                    optionalLoginBottomSheetDialog.dismiss()
                    val applicationActivity = activity as InitialActivity
                    applicationActivity.switchToHomeFragment()
                } else {
                    // Consent Dialog is shown to user.
                    showConsentedDialog()
                }
            }

            "loginWithFacebook" -> {
                // The following code is called after a Facebook login request.
                // If the user has not been approved for KVKK, the Consent Dialog is shown. Otherwise, HomeFragment is opened.
                val loginResponse = data as Login
                UserManager.getInstance().setUserData(loginResponse)

                if (HelperUtil.getServiceType(requireActivity().applicationContext) == ServiceType.GOOGLE_SERVICES) {
                    APIManager.getInstance().sendRequest(
                        this, APIManager.getInstance().getMainEndpoint().register(
                            Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID),
                            UserManager.getInstance().getDeviceToken(),
                            "android",
                            "-1",
                            UserManager.getInstance().getUserId()
                        ), "registerUser"
                    )
                }

                if (loginResponse.consented) {
                    // HomeFragment is opened.
                    optionalLoginBottomSheetDialog.dismiss()
                    val applicationActivity = activity as InitialActivity
                    applicationActivity.switchToHomeFragment()
                } else {
                    // Consent Dialog is shown to user.
                    showConsentedDialog()
                }
            }

            "giveConsent" -> {
                // The following code is called after consent is given.
                // HomeFragment is opened.
                val applicationActivity = activity as InitialActivity
                // Reached only after the confirm button in the consent dialog.
                applicationActivity.switchToHomeFragment()
            }

            "forgotPassword" -> {
                // If the password reset request is successful, the user is informed that they should check their email address.
                if ((data as Response<*>).isSuccessful) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.txt_message_check_mail))
                        .setPositiveButton(getString(R.string.txt_ok)) { _, _ -> }
                        .show()
                }
            }

            // After the device is registered, the search tab is selected.
            "registerUser" -> {
                (requireActivity() as InitialActivity).binding.bottomNavigationView.selectedItemId = R.id.action_search
            }
        }
    }

    // Implementation of APIInterface's error handling
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // Only password login failures are shown to the user. Failures of every other request id
        // are silent.
        if (requestId == "signUp") {
            // If the user's login is unsuccessful, an alert dialog with an error message is shown.
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.txt_error))
                .setMessage(getString(R.string.txt_wrong_user_name_or_password_error))
                .setPositiveButton(getString(R.string.txt_try_again)) { _, _ -> }
                .show()
        }
    }

    // The fonts of the TextViews are set here.
    private fun setFontTypes() {
        // Relies on InitializeComponents having already assigned these views.
        txtViewLogin.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.BOLD)

        userEmail.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        userPassword.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        loginButton.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.SEMIBOLD)

        txtLoginWithAccounts.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.SEMIBOLD)
        txtForgotPassword.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.SEMIBOLD)
        txtSignUpProfile.typeface =
            FontManager.getInterFont(FontManager.TypeFaceType.SEMIBOLD)
    }

    // The views used on this page are looked up from the activity.
    private fun InitializeComponents() {
        loginButton = requireActivity().findViewById(R.id.loginButton)
        txtSignUpProfile = requireActivity().findViewById(R.id.txtSignUpProfile)
        txtForgotPassword = requireActivity().findViewById(R.id.txtForgotPassword)
        socialMediaLoginButton = requireActivity().findViewById(R.id.socialMediaLoginButton)
        imageViewProfileSettings = requireActivity().findViewById(R.id.imageViewProfileSettings)
        txtViewLogin = requireActivity().findViewById(R.id.txtViewLogin)
        userEmail = requireActivity().findViewById(R.id.userEmail)
        userPassword = requireActivity().findViewById(R.id.userPassword)
        txtLoginWithAccounts = requireActivity().findViewById(R.id.txtLoginWithAccounts)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding. loginBottomSheetBinding and the bottom sheet dialog are kept.
        _binding = null
    }
}
