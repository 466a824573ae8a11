/*
 * Posts one hide flag and the stored user token to the url as form fields. The server's text reply
 * reaches the listener or error listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class ChangeVisibilityOfLastSeenRequest(
    url: String,
    private val isChecked: Boolean,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // For example, isChecked = true posts hide=1, and false posts hide=0.
        Parameters["hide"] = if (isChecked) "1" else "0"
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        return Parameters
    }

}
