/*
 * Starts a BazaarPay checkout for a payment URL and reports its outcome as a local broadcast. The
 * launcher is registered with the activity at construction, so launch only builds options and
 * hands them over. The callback later sends a success or failure intent through the stored
 * context.
 */
package com.garsario.mafiaonline.helper

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ir.cafebazaar.bazaarpay.launcher.normal.BazaarPayOptions
import ir.cafebazaar.bazaarpay.launcher.normal.StartBazaarPay

/**
 * Construct this before the activity is STARTED, because registerForActivityResult runs during
 * construction and AndroidX rejects later registration.
 */
class BazarPay(cxt: Context, act: AppCompatActivity) {
    private var checkout_token = ""
    private val context = cxt
    private val activity = act

    fun launch(checkout_token: String, payment_url: String) {
        //create options object with builder and set payment url
        val options = BazaarPayOptions.Builder.paymentUrl(payment_url).build()

        //launch BazaarPay with payment url
        bazaarPayLauncher.launch(options)
    }


    //create helper for handle bazaarpay launch and result
    val bazaarPayLauncher: ActivityResultLauncher<BazaarPayOptions> = act.registerForActivityResult(
        StartBazaarPay()
    ) { result ->

        //result is a boolean show request result
        if (result) {
            Log.i("Iran_Mafia", ": DONE!")
            val intent: Intent =
                Intent("pushBuySuccessNotification").putExtra("type", 24)
            LocalBroadcastManager.getInstance(context.applicationContext)
                .sendBroadcast(intent)
        } else {
            // Any false result lands here and is sent under its own action, so receivers can
            // listen for failures alone.
            val intent: Intent =
                Intent("pushBuyFailNotification").putExtra("type", 25)
            LocalBroadcastManager.getInstance(context.applicationContext)
                .sendBroadcast(intent)
        }
    }

}
