/*
 * Collects username, email and password on a sign-up screen, checks them locally, and sends a
 * register request through APIManager tagged "register". The same activity is the APIInterface
 * callback. handleAPIRequest therefore gets the response and either maps server validationErrors
 * to the matching field with a shake and a dialog, or shows the mail verification dialog and
 * finishes on success. Each click copies the field values into the activity's fields, and the
 * response handler reads them again later. The screen is logged to FirebaseAnalyticsManager as
 * "sign_up" on create.
 */
package com.briridex.sinemalar.pages.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ActivitySignUpBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.utils.HelperUtil
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class SignUpActivity : AppCompatActivity(), View.OnClickListener,APIInterface {

    private lateinit var binding : ActivitySignUpBinding
    private lateinit var callbackManager: CallbackManager

    /**
     * Hold the last submitted form values. handleAPIRequest reads email from here, so its check
     * uses the value that was sent, not the current field text.
     */
    private var username : String= ""
    private var email : String = ""
    private var password : String = ""
    private var passwordAgain : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.signUpButton.setOnClickListener(this)
        callbackManager = CallbackManager.Factory.create()
        FirebaseAnalyticsManager.getInstance().logScreen(this,"sign_up")
    }

    override fun onClick(view: View) {
        if(view.id  == R.id.signUpButton){
            username = binding.userName.text.toString()
            email = binding.userEmailSignUp.text.toString()
            password = binding.userPasswordSignUp.text.toString()
            passwordAgain = binding.userPasswordAgain.text.toString()

            // Each check runs on its own, so every failing field shakes and focus ends on the last
            // failing one in this order. For example, an empty username plus mismatched passwords
            // leaves focus on the second password field.
            if(username.isEmpty()){
                binding.userName.requestFocus()
                binding.userName.startAnimation(HelperUtil.shakeAnimation())
            }
            if (email.isEmpty()){
                binding.userEmailSignUp.requestFocus()
                binding.userEmailSignUp.startAnimation(HelperUtil.shakeAnimation())
            }
            if(password.isEmpty()){
                binding.userPasswordSignUp.requestFocus()
                binding.userPasswordSignUp.startAnimation(HelperUtil.shakeAnimation())
            }
            if(passwordAgain.isEmpty()){
                binding.userPasswordAgain.requestFocus()
                binding.userPasswordAgain.startAnimation(HelperUtil.shakeAnimation())
            }
            // A mismatch alone only shakes the field. No dialog appears, but the send check below
            // skips the request.
            if (password != passwordAgain){
                binding.userPasswordAgain.requestFocus()
                binding.userPasswordAgain.startAnimation(HelperUtil.shakeAnimation())
            }

            // Any empty field shows the fill-blanks dialog and stops here, before any request is
            // made.
            if (username.isEmpty() || email.isEmpty() || password.isEmpty() || passwordAgain.isEmpty()){
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.txt_error))
                    .setMessage(resources.getString(R.string.txt_fill_blanks))
                    .setPositiveButton(resources.getString(R.string.txt_try_again)) { dialog, which ->
                        binding.userEmailSignUp.setBackgroundColor(255)
                    }
                    .show()
                return
            }

            // All four values are non-empty by this point, so only the password match decides
            // whether the request is sent. A mismatch returns silently.
            if(username.isNotEmpty() && email.isNotEmpty() && password == passwordAgain){
                APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.register(username, email, password),"register")
            }
        }
    }


    override fun handleAPIRequest(data: Any, requestId: String) {
        // Responses with any other request id are ignored.
        if(requestId == "register"){
            val response = data as Response<*>
            // Failed responses that carry an error body are handled here. Every other response
            // counts as a successful registration.
            if (response.errorBody() != null && !response.isSuccessful) {
                val errorJsonStr = response.errorBody()!!.string()
                // An error body that is not JSON ends handling without any message.
                val jsonErrorObject = try { JSONObject(errorJsonStr) } catch (e: JSONException) { return }
                if (jsonErrorObject.has("validationErrors")) {
                    val validationErrorsJSONStr: String = jsonErrorObject.get("validationErrors").toString()
                    val validationErrorsJSONObject = JSONObject(validationErrorsJSONStr)
                    // Only the first key found, in the order username, email, password, is shown.
                    // For example, errors for both email and password show only the email message.
                    if (validationErrorsJSONObject.has("username")) {
                        binding.userName.startAnimation(HelperUtil.shakeAnimation())
                        AlertDialog.Builder(this)
                            .setTitle(resources.getString(R.string.txt_error))
                            .setMessage(validationErrorsJSONObject.getString("username"))
                            .setPositiveButton(resources.getString(R.string.txt_try_again)) { dialog, which ->
                            }
                            .show()
                        return
                    }else if (validationErrorsJSONObject.has("email")){
                        binding.userEmailSignUp.startAnimation(HelperUtil.shakeAnimation())
                        AlertDialog.Builder(this)
                            .setTitle(resources.getString(R.string.txt_error))
                            .setMessage(validationErrorsJSONObject.getString("email"))
                            .setPositiveButton(resources.getString(R.string.txt_try_again)) { dialog, which ->
                                binding.userEmailSignUp.setBackgroundColor(255)
                            }
                            .show()
                        return
                    }else if (validationErrorsJSONObject.has("password")){
                        binding.userPasswordSignUp.startAnimation(HelperUtil.shakeAnimation())
                        AlertDialog.Builder(this)
                            .setTitle(resources.getString(R.string.txt_error))
                            .setMessage(validationErrorsJSONObject.getString("password"))
                            .setPositiveButton(resources.getString(R.string.txt_try_again)) { dialog, which ->
                                binding.userEmailSignUp.setBackgroundColor(255)
                            }
                            .show()
                        return
                    }
                    if (!(email.contains("@") && email.contains(".com"))){
                        binding.userEmailSignUp.startAnimation(HelperUtil.shakeAnimation())
                        AlertDialog.Builder(this)
                            .setTitle(resources.getString(R.string.txt_error))
                            .setMessage(resources.getString(R.string.txt_enter_valid_email))
                            .setPositiveButton(resources.getString(R.string.txt_try_again)) { dialog, which ->
                                binding.userEmailSignUp.setBackgroundColor(255)
                            }
                            .show()
                        return
                    }
                }
                // Error bodies without validationErrors, or whose errors pass the checks above,
                // show nothing.
                return
            } else {
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.app_name))
                    .setMessage(resources.getString(R.string.txt_mail_verification))
                    .setPositiveButton(resources.getString(R.string.txt_ok)) { dialog, which ->
                        binding.userEmailSignUp.setBackgroundColor(255)
                        // Pressing OK on the verification dialog closes this activity.
                        finish()
                    }
                    .show()
            }
        }
    }

    /**
     * Failures at the request level are not reported to the user.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {

    }

}
