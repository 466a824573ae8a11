/*
 * Posts a verification code to the url together with the stored user token and the configured
 * store value, and gives the server's text reply to the listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.Config
import com.garsario.mafiaonline.app.MyApplication

class CreateUserAccountRequest(
    url: String,
    private val verifyCode: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        Parameters["verify_code"] = verifyCode
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        // Config.store is converted with toString, so the server receives its text form.
        Parameters["store"] = Config.store.toString()
        return Parameters
    }

}
