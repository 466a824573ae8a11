/*
 * Posts one switch value to the url as a form field named hide, together with the stored user
 * token, and hands the server's text reply to the given listener or error listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class ChangePrivateMessageAlertRequest(
    url: String,
    private val isChecked: Boolean,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // A checked switch is sent as "1" and an unchecked one as "0".
        Parameters["hide"] = if (isChecked) "1" else "0"
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()

        return Parameters
    }

}
