/*
 * Runs a password reset opened from a "sinemalar" scheme link. onCreate takes the reset code and
 * email from the link's path, and onClick sends them with the new password once both entry fields
 * match and are non-empty. The request goes through APIManager with this activity as the
 * APIInterface, so the result comes back to handleAPIRequest or apiRequestFailed. handleAPIRequest
 * shows the server's password validation message or a success dialog. onCreate must have set
 * resetCode and email before the reset button is pressed.
 */
package com.briridex.sinemalar.pages.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.databinding.ActivityResetPasswordBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.utils.HelperUtil
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class ResetPasswordActivity : AppCompatActivity() ,View.OnClickListener,APIInterface{

    /**
     * Both stay null unless the activity was opened by a sinemalar link with path segments. They
     * are set once in onCreate and read in onClick.
     */
    private var resetCode :String? = null
    private var email:String? = null

    private lateinit var binding: ActivityResetPasswordBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(intent!=null){
            if(intent.data!=null){
                // Only links with this scheme are parsed. Any other intent leaves resetCode and
                // email null.
                if(intent.scheme=="sinemalar"){
                    val data = intent.data
                    if(data!!.pathSegments.isNotEmpty()){
                        val segments = data.pathSegments
                        //segments [ 1. reset_code 2.mail ]
                        resetCode = segments[0]
                        // Example: path segments ["abc", "def"] give resetCode "abc" and email
                        // "def".
                        email = segments[1]
                    }
                }
            }
        }

        binding.arrowBack.setOnClickListener(this)
        binding.resetPassword.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if(view.id == R.id.arrowBack){
            // Starts InitialActivity without finishing this one.
            val intent = Intent(this,InitialActivity::class.java)
            startActivity(intent)
        }else if (view.id == R.id.resetPassword){
            val password = binding.editTextResetPassword.text.toString()
            val passwordAgain = binding.editTextResetPasswordAgain.text.toString()

            // Mismatched entries shake the second field. Matching but empty entries do nothing,
            // sending no request and showing no message.
            if(password == passwordAgain){
                if(password.isNotEmpty() && passwordAgain.isNotEmpty()){
                    showLoadingView()
                    // Uses the sendRequest form without a requestId, and handleAPIRequest does not
                    // branch on one. The !! calls need onCreate to have parsed the link.
                    APIManager.getInstance().sendRequest(this, APIManager.getInstance().mainEndpoint.resetPassword(resetCode!!,email!!,password))
                }
            }else{
                binding.editTextResetPasswordAgain.requestFocus()
                binding.editTextResetPasswordAgain.startAnimation(HelperUtil.shakeAnimation())
            }
        }
    }

    private fun showLoadingView() {
        // A new loading view is added over the root layout each time a request is sent.
        binding.resetPasswordRootView.addView(LayoutInflater.from(this).inflate(R.layout.item_loading, binding.resetPasswordRootView, false))
    }

    private fun hideLoadingView() {

    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        hideLoadingView()
        val response = data as Response<*>
        // Only a failed response that carries an error body takes this branch. Every other
        // response, including a failed one without an error body, shows the success dialog.
        if (response.errorBody() != null && !response.isSuccessful) {
            val errorJsonStr = response.errorBody()!!.string()
            // An error body that is not JSON ends handling without any message.
            val jsonErrorObject = try { JSONObject(errorJsonStr) } catch (e: JSONException) { return }
            if (jsonErrorObject.has("validationErrors")) {
                // validationErrors is turned back into a string and parsed again as its own
                // object. For example, {"validationErrors":{"password":"too short"}} yields the
                // message "too short".
                val validationErrorsJSONStr: String = jsonErrorObject.get("validationErrors").toString()
                val validationErrorsJSONObject = JSONObject(validationErrorsJSONStr)
                if (validationErrorsJSONObject.has("password")) {
                    binding.editTextResetPassword.startAnimation(HelperUtil.shakeAnimation())
                    AlertDialog.Builder(this)
                        .setTitle(resources.getString(R.string.txt_title_dialog_error))
                        .setMessage(validationErrorsJSONObject.getString("password"))
                        .setPositiveButton(resources.getString(R.string.txt_try_again)) { dialog, which -> }
                        .show()
                    // Error bodies without a password entry fall through and show nothing.
                    return
                }
            }
        } else {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(resources.getString(R.string.txt_message_reset_password_success))
                .setPositiveButton(resources.getString(R.string.txt_ok)) { dialog, which -> }
                .show()
        }
    }

    /**
     * Failures at the request level show no message to the user.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        hideLoadingView()
    }
}
