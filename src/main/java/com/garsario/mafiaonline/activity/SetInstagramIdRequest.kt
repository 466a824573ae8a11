/*
 * Sends the given instagram id text and the stored user token to the url as POST form fields, and
 * returns the server reply through the listener.
 */
package com.garsario.mafiaonline.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class SetInstagramIdRequest(
    url: String,
    private val instagramId: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // The id is posted as given, with no trimming or checks.
        Parameters["instagram_id"] = instagramId
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        return Parameters
    }

}
