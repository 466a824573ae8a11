package com.garsario.mafiaonline.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the picture that a gallery or camera activity returned.
 */
public class ImagePicker {

    private static final String TAG = "Iran_Mafia";

    /**
     * The picture is decoded at a reduced scale, but never below this many pixels on its shorter
     * side (callers shrink it further).
     */
    private static final int MIN_SIZE = 400;

    private ImagePicker() {
    }

    /**
     * Returns the picked picture, or null when the pick was not RESULT_OK or nothing could be
     * read. filePath, when given, names the picture instead of the result intent (a content URI
     * string such as MediaStore.Images.Media.insertImage returns, or a file path). Without it the
     * intent's data URI is read, and failing that a "data" bitmap extra.
     */
    public static Bitmap getImageFromResult(Context context, int resultCode, Intent imageReturnedIntent, String filePath) {
        if (resultCode != Activity.RESULT_OK)
            return null;

        Uri selectedImage = null;
        if (filePath != null && !filePath.isEmpty()) {
            if (filePath.startsWith("/"))
                selectedImage = Uri.fromFile(new File(filePath));
            else
                selectedImage = Uri.parse(filePath);
        } else if (imageReturnedIntent != null) {
            selectedImage = imageReturnedIntent.getData();
        }

        if (selectedImage != null) {
            Bitmap bitmap = decodeBitmap(context, selectedImage);
            if (bitmap != null)
                return bitmap;
        }

        if (imageReturnedIntent != null) {
            Bundle extras = imageReturnedIntent.getExtras();
            if (extras != null && extras.get("data") instanceof Bitmap)
                return (Bitmap) extras.get("data");
        }
        return null;
    }

    private static Bitmap decodeBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null)
                return null;
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0)
                return null;

            int sampleSize = 1;
            int shorter = Math.min(bounds.outWidth, bounds.outHeight);
            while (shorter / (sampleSize * 2) >= MIN_SIZE)
                sampleSize *= 2;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = context.getContentResolver().openInputStream(uri);
            if (in == null)
                return null;
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "ImagePicker: file not found " + uri);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "ImagePicker: " + e.getMessage());
        }
        return null;
    }
}
