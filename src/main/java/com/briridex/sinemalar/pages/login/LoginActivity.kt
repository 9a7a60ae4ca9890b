/*
 * Runs the sign-in screen, which offers email and password, Facebook and Google login, plus links
 * to sign-up, password reset and premium. Each request goes through the APIManager singleton with
 * this activity as the APIInterface callback and a string request id. Results come back to
 * handleAPIRequest or apiRequestFailed and are matched on that id. A successful login stores the
 * Login in UserManager and registers the device when Google services are present. It then
 * finishes, or opens a consent dialog whose confirm sends "giveConsent" and finishes on success.
 * Google and Facebook SDK results arrive through onActivityResult, so callbackManager must be
 * created in onCreate first.
 */
package com.briridex.sinemalar.pages.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Login
import com.briridex.sinemalar.pages.premium.PremiumSubscriptionActivity
import com.briridex.sinemalar.utils.HelperUtil
import com.briridex.sinemalar.utils.ServiceType

import retrofit2.Response

/**
 * The activity is its own click listener for most buttons and its own API callback, so all request
 * outcomes land in the two APIInterface methods below.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, APIInterface {
    companion object {
        /**
         * Tags the Google sign-in intent so onActivityResult can tell its result apart from
         * Facebook's; any other request code is forwarded to callbackManager.
         */
        const val RC_SIGN_IN = 105
    }

    /**
     * Assigned in onCreate; the Facebook button's callback is registered with it, and
     * onActivityResult forwards non-Google results to it.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Assigned only when loginButton is clicked; reading it before that throws, being lateinit.
     */
    private lateinit var username: String
    private lateinit var password: String
    /**
     * Keeps the last consent dialog shown so the "giveConsent" success branch can dismiss it; null
     * until showConsentedDialog runs.
     */
    private var consentDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // These views route to onClick; the Google button and the back image get their own lambdas
        // further down.
        findViewById<Button>(R.id.fbLoginButton).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.loginButton).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.signUpProfile).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.txtForgotPassword).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imageViewPremiumSubscription).setOnClickListener(this)

        callbackManager = CallbackManager.Factory.create()

        // Asks for the profile scope, email and a server auth code for server_client_id; that code
        // is what onActivityResult sends to loginWithGoogle.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("profile"))
                .requestServerAuthCode(getString(R.string.server_client_id), true)
                .requestEmail()
                .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // The Google button is hidden unless the device reports GOOGLE_SERVICES; the client above
        // is built either way.
        if (HelperUtil.getServiceType(applicationContext) != ServiceType.GOOGLE_SERVICES) {
            findViewById<Button>(R.id.googleLoginButton).visibility = View.GONE
        }

        val facebookButton = findViewById<LoginButton>(R.id.btnLoginWithFacebook)
        // Success sends the Facebook access token string under "loginWithFacebook"; cancel does
        // nothing; error offers a retry that clicks the SDK button again.
        facebookButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                APIManager.getInstance().sendRequest(this@LoginActivity, APIManager.getInstance().mainEndpoint.login(result!!.accessToken.token), "loginWithFacebook")
            }

            override fun onCancel() {

            }

            override fun onError(error: FacebookException?) {
                AlertDialog.Builder(this@LoginActivity)
                        .setMessage(resources.getString(R.string.txt_message_login_failed))
                        .setPositiveButton(R.string.txt_title_retry) { _, _ ->
                            findViewById<LoginButton>(R.id.btnLoginWithFacebook).performClick()
                        }.show()
            }

        });

        // Launches Google's sign-in screen; its result returns to onActivityResult under
        // RC_SIGN_IN.
        findViewById<Button>(R.id.googleLoginButton).setOnClickListener {
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

        findViewById<AppCompatImageView>(R.id.imageViewBack).setOnClickListener {
            finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.loginButton -> {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Hide the keyboard.
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // Each empty field shakes on its own, so both shake when both are empty, and the
                // request goes out only when both have text. The id "signUp" is what the handlers
                // treat as email login. Analytics is logged on every click, even when validation
                // fails.
                username = findViewById<AppCompatEditText>(R.id.userEmail).text.toString()
                password = findViewById<AppCompatEditText>(R.id.userPassword).text.toString()
                if (username == "")
                    findViewById<AppCompatEditText>(R.id.userEmail).startAnimation(HelperUtil.shakeAnimation())

                if (password == "")
                    findViewById<AppCompatEditText>(R.id.userPassword).startAnimation(HelperUtil.shakeAnimation())

                if (username != "" && password != "") {
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.login(username, password), "signUp")
                }
                FirebaseAnalyticsManager.getInstance().logScreen(this, "sign_in")
            }
            // The visible button forwards the click to the Facebook SDK's LoginButton, so the
            // callback registered in onCreate handles the outcome.
            R.id.fbLoginButton -> findViewById<LoginButton>(R.id.btnLoginWithFacebook).performClick()
            R.id.googleLoginButton -> findViewById<Button>(R.id.googleLoginButton).performClick()
            R.id.signUpProfile -> {
                startActivity(Intent(applicationContext, SignUpActivity::class.java))
            }
            R.id.txtForgotPassword -> {
                // Send posts the email text exactly as typed, empty or not, under
                // "forgotPassword"; cancel only closes the dialog.
                val alert = AlertDialog.Builder(this)
                val edittext = EditText(this)
                edittext.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                alert.setTitle(getString(R.string.txt_password_renewal))
                alert.setMessage(getString(R.string.txt_message_write_email))
                alert.setView(edittext)
                alert.setPositiveButton(getString(R.string.txt_send_password), { _: DialogInterface, _: Int ->
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.forgotPassword(edittext.text.toString()), "forgotPassword")
                })
                alert.setNeutralButton(getString(R.string.txt_title_cancel), { _: DialogInterface, _: Int ->

                })
                alert.show()
            }
            R.id.imageViewPremiumSubscription -> {
                startActivity(Intent(this, PremiumSubscriptionActivity::class.java))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A Google failure or cancel raises ApiException; a failure shows a message with retry, a
        // cancel shows nothing.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // The server auth code requested in gso is exchanged by the backend under
                // "loginWithGoogle".
                APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.loginWithGoogle(account?.serverAuthCode!!), "loginWithGoogle")
            } catch (e: ApiException) {
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    AlertDialog.Builder(this)
                            .setMessage(resources.getString(R.string.txt_message_login_failed))
                            .setPositiveButton(R.string.txt_title_retry) { _, _ ->
                                findViewById<Button>(R.id.googleLoginButton).performClick()
                            }.show()
                }
            }
        } else {
            // Non-Google results go to the Facebook SDK, which calls the callback registered in
            // onCreate.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The data type depends on the id: Login for the three login ids, a Retrofit Response for
     * "forgotPassword". "registerUser" results and unknown ids match no branch and are ignored.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
        when (requestId) {
            "signUp" -> {
                val login = data as Login
                UserManager.getInstance().setUserData(login)
                // Device registration sends ANDROID_ID, the UserManager device token, "android",
                // the value 127 as a string and the user id. It must follow setUserData because it
                // reads userId from UserManager.
                if (HelperUtil.getServiceType(applicationContext) == ServiceType.GOOGLE_SERVICES) {
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.register(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID), UserManager.getInstance().deviceToken, "android", 127.toString(), UserManager.getInstance().userId), "registerUser")
                }
                // Without consent the screen stays open behind the consent dialog instead of
                // finishing.
                if (login.consented) {
                    finish()
                } else {
                    showConsentedDialog()
                }
            }
            "loginWithGoogle" -> {
                // Same steps as the email branch, for the Google login result.
                val login = data as Login
                UserManager.getInstance().setUserData(login)
                if (HelperUtil.getServiceType(applicationContext) == ServiceType.GOOGLE_SERVICES) {
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.register(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID), UserManager.getInstance().deviceToken, "android", 127.toString(), UserManager.getInstance().userId), "registerUser")
                }
                if (login.consented) {
                    finish()
                } else {
                    showConsentedDialog()
                }
            }
            "loginWithFacebook" -> {
                // Same steps again, for the Facebook login result.
                val login = data as Login
                UserManager.getInstance().setUserData(login)
                if (HelperUtil.getServiceType(applicationContext) == ServiceType.GOOGLE_SERVICES) {
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.register(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID), UserManager.getInstance().deviceToken, "android", 127.toString(), UserManager.getInstance().userId), "registerUser")
                }
                if (login.consented) {
                    finish()
                } else {
                    showConsentedDialog()
                }
            }
            "forgotPassword" -> {
                val response = data as Response<*>
                // Only a successful response shows the check-mail dialog; an unsuccessful one
                // shows nothing, and apiRequestFailed has no "forgotPassword" branch.
                if (response.isSuccessful)
                    AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.txt_message_check_mail))
                        .setPositiveButton(getString(R.string.txt_ok), { _: DialogInterface, _: Int -> }
                    ).show()
            }
            "giveConsent" -> {
                // A successful consent call closes the login screen. The consent dialog is
                // dismissed first on this path.
                consentDialog?.dismiss()
                finish()
            }
        }
    }

    private fun showConsentedDialog() {
        // The login root is passed only for layout params; false keeps the view unattached so the
        // dialog can own it.
        val alertDialogView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_constented_dialog, findViewById<RelativeLayout>(R.id.relativeLayoutLoginRoot), false)
        val alertDialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).create()
        // Stored before showing; each call builds a new dialog and replaces the previous
        // reference.
        consentDialog = alertDialog
        alertDialog.setView(alertDialogView)
        alertDialog.show()
        alertDialogView.findViewById<AppCompatTextView>(R.id.buttonConfirmGDPR).setOnClickListener {
            // Sends the user id and access token held by UserManager; the outcome is handled in
            // the "giveConsent" branch.
            APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.giveConsent(UserManager.getInstance().userId, UserManager.getInstance().accessToken), "giveConsent")
        }
        alertDialogView.findViewById<AppCompatTextView>(R.id.buttonCancelGDPR).setOnClickListener {
            // Declining clears the stored user and the Facebook session, then closes the dialog,
            // leaving the login screen open.
            UserManager.getInstance().logoutUser()
            LoginManager.getInstance().logOut()
            alertDialog.dismiss()
        }
    }

    /**
     * Only "signUp", the email login, shows the wrong-credentials dialog; other ids and failCount
     * are ignored.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        when (requestId) {
            "signUp" -> {
                AlertDialog.Builder(this).setTitle(getString(R.string.txt_error))
                        .setMessage(getString(R.string.txt_wrong_user_name_or_password_error))
                        .setPositiveButton(getString(R.string.txt_try_again), { _: DialogInterface, _: Int -> }
                        ).show()
            }
        }
    }
}
