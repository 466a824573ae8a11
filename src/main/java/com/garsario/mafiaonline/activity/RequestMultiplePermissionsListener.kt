/*
 * Receives Dexter's multi-permission result and stores the outcome in flag[0], a one-element array
 * shared with the caller. Rationale prompts are answered by continuing the request.
 */
package com.garsario.mafiaonline.activity

import android.util.Log

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class RequestMultiplePermissionsListener(private val flag: BooleanArray) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            Log.i("Iran_Mafia", "onPermissionsChecked:All permissions are granted by user!")
            // This is true only when all requested permissions were granted.
            flag[0] = true
        }

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied) {
            // A denial that is not permanent leaves flag[0] as it was.
            flag[0] = false
            Log.i("Iran_Mafia", "onPermissionsChecked:All permissions are not granted by user!")
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Goes on with the request without explaining anything first.
        token.continuePermissionRequest()
    }

}
