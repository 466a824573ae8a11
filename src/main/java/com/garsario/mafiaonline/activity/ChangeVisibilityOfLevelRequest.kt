/*
 * Sends a POST to the url carrying a hide flag and the stored user token, and returns the server's
 * reply through the listener or the error listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class ChangeVisibilityOfLevelRequest(
    url: String,
    private val isChecked: Boolean,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // Only "1" or "0" is sent, chosen from the checked state.
        Parameters["hide"] = if (isChecked) "1" else "0"
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().keyUserToken
        return Parameters
    }

}
