/*
 * Uploads a profile image by POSTing it as Base64 text under the field image, along with the
 * stored user token. The reply goes to the listener.
 */
package com.garsario.mafiaonline.activity

import android.graphics.Bitmap
import android.util.Base64

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.garsario.mafiaonline.app.MyApplication

class SendImageProfileRequest(
    url: String,
    private val img: Bitmap?,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(Method.POST, url, listener, errorListener) {
    // This is the function responsible for editing parameters.
    override fun getParams(): Map<String, String> {
        val Parameters: MutableMap<String, String> = HashMap()
        // A null bitmap is sent as the literal text "null". Otherwise BitMapToByteArry supplies
        // the bytes, and the Base64.DEFAULT output may contain line breaks.
        Parameters["image"] = if (img == null) "null" else Base64.encodeToString(
            MyApplication.getInstance().BitMapToByteArry(img), Base64.DEFAULT
        )
        Parameters["user_token"] = MyApplication.getInstance().getPrefManager().getKeyUserToken()
        return Parameters
    }

}
