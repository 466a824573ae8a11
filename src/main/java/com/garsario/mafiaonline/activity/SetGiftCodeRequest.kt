/*
 * Posts a gift code to the url and passes the server's text reply to the listener or error
 * listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class SetGiftCodeRequest(
    url: String,
    private val code: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // The code is the only form field, and no user token is added here.
        Parameters["gift_code"] = code
        return Parameters
    }

}
