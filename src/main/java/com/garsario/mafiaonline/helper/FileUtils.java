/*
 * Deletes the app's image and voice files, either by age or by name. deleteOldFiles takes a cutoff
 * in milliseconds and first removes MediaStore images modified before it, then voice recordings in
 * the app's internal files directory. Each successful deletion stores the current time through the
 * preference manager. A file qualifies only when its lowercased name starts with the image or
 * voice prefix and ends with an allowed extension, so other media is left alone. deleteImageByName
 * and deleteMp3ByName each remove one named file.
 */
package com.garsario.mafiaonline.helper;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.garsario.mafiaonline.app.MyApplication;

import java.io.File;

public class FileUtils {

    private String prefix_img = "img@$&";
    private String prefix_voice = "voice@$&";

    public void deleteOldFiles(Context context, long cutoffTime) {

        //delete old image
        deleteImageFilesOlderThanAWeek(context, cutoffTime);

        File internalStorageDir = context.getFilesDir();
        Log.e("Iran_Mafia", "deleteOldFiles: internalStorageDir" + internalStorageDir.toString());

        //delete old audio
        deleteAudioFilesOlderThanAWeek(internalStorageDir, cutoffTime);

    }


    /**
     * Scans only the top level of the directory, not subfolders, and compares the cutoff directly
     * with lastModified, since both are in milliseconds.
     */
    private void deleteAudioFilesOlderThanAWeek(File directory, long cutoffTime) {

        if (directory == null || !directory.isDirectory()) return;

        // listFiles returns null on an I/O error, and then nothing is deleted.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && isAudioFile(file) && file.lastModified() < cutoffTime) {
                    boolean deleted = file.delete();

                    if (deleted) {
                        // Written after every successful deletion, so after a pass it holds the
                        // time of the last file removed.
                        MyApplication.getInstance().getPrefManager().setPrefLastDeletionTimestamp(System.currentTimeMillis());
                        Log.e("FileUtils", "Deleted: " + file.getAbsolutePath());
                    } else {
                        Log.e("FileUtils", "Failed to delete: " + file.getAbsolutePath());
                    }
                }
            }
        }


    }


    private void deleteImageFilesOlderThanAWeek(Context context, long cutoffTime) {

        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.ImageColumns.DATA};
        String selection = MediaStore.Images.Media.DATE_MODIFIED + "<?";
        // MediaStore's DATE_MODIFIED is in seconds, so the cutoff is divided by 1000; a cutoff of
        // 90,000 ms becomes the argument "90".
        String[] selectionArgs = new String[]{String.valueOf(cutoffTime / 1000)};


        // Any exception while querying or deleting jumps to the catch below and ends the pass, so
        // later rows are not visited.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, selection, selectionArgs, null)) {


            if (cursor != null && cursor.getCount() > 0) {

                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);


                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    // The path is used only for the existence and name checks; the deletion itself
                    // goes through the content URI built from the row's ID.
                    String filePath = cursor.getString(dataColumn); // Get the file path
                    Log.e("Iran_Mafia", "deleteImageFilesOlderThanAWeek: filePath : " + filePath);
                    // A row with a null path is skipped, so the rest of the pass continues.
                    if (filePath == null) continue;
                    File file = new File(filePath);


                    // Rows whose file is missing, or whose name lacks the image prefix or a
                    // matching extension, are skipped.
                    if (file.isFile() && isImageFile(file)) {
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        boolean deleted = context.getContentResolver().delete(contentUri, null, null) > 0;

                        if (deleted) {
                            MyApplication.getInstance().getPrefManager().setPrefLastDeletionTimestamp(System.currentTimeMillis());
                            Log.e("FileUtils", "Deleted: " + file.getAbsolutePath());
                        } else {
                            Log.e("FileUtils", "Failed to delete: " + file.getAbsolutePath());
                        }
                    }
                }

            } else {

                Log.e("FileUtils", "No files found in the Pictures directory.");
            }
        } catch (Exception e) {

            Log.e("FileUtils", "Error querying MediaStore", e);
        }


    }


    private boolean isImageFile(File file) {
        String[] imageExtensions = {"jpg", "jpeg"};
        String fileName = file.getName().toLowerCase();


        // Only the trailing letters are compared, without a dot; a prefixed name ending in "jpg"
        // or "jpeg" matches, while one ending in "png" does not.
        for (String extension : imageExtensions) {
            if (fileName.endsWith(extension) && fileName.startsWith(prefix_img)) {

                return true;
            }
        }


        return false;
    }

    /**
     * Same rule as isImageFile, with the voice prefix and the "mp3" and "3gp" endings.
     */
    private boolean isAudioFile(File file) {

        String[] audioExtensions = {"mp3", "3gp"};

        String fileName = file.getName().toLowerCase();

        for (String extension : audioExtensions) {
            if (fileName.endsWith(extension) && fileName.startsWith(prefix_voice)) {

                return true;
            }
        }

        return false;
    }


    public void deleteImageByName(Context context, String imageName) {

        try {

            // Below Android 10 the file is removed directly from the public Pictures folder; from
            // Android 10 on, the image is found in MediaStore by its exact display name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {


                File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                File imageFile = new File(picturesDir, imageName);

                if (imageFile.exists()) {
                    boolean deleted = imageFile.delete();
                    if (deleted) {
                        Log.d("FileUtils", "Deleted image: " + imageName);
                    } else {
                        Log.d("FileUtils", "Failed to delete image: " + imageName);
                    }
                } else {
                    Log.d("FileUtils", "Image not found: " + imageName);
                }


            } else {


                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                String[] projection = new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATA
                };
                String selection = MediaStore.Images.Media.DISPLAY_NAME + "=?";
                String[] selectionArgs = new String[]{imageName};

                try (Cursor cursor = context.getContentResolver().query(collection, projection, selection, selectionArgs, null)) {
                    // Only the first matching row is deleted, so if several images share the
                    // display name, the others remain.
                    if (cursor != null && cursor.moveToFirst()) {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        // Delete the file
                        int deleted = context.getContentResolver().delete(contentUri, null, null);
                        if (deleted > 0) {

                            Log.e("FileUtils", "Deleted image: " + imageName);
                        } else {

                            Log.e("FileUtils", "Failed to delete image: " + imageName);
                        }
                    } else {

                        Log.e("FileUtils", "Image not found: " + imageName);
                    }
                } catch (Exception e) {
                    Log.e("FileUtils", "Error deleting image", e);
                }
            }


        } catch (Exception e) {
            // Failures outside the MediaStore query are ignored
        }


    }

    public void deleteMp3ByName(Context context, String audioName) {
        // The name is resolved inside the internal files directory, the same one deleteOldFiles
        // scans for audio; neither the prefix nor the extension is checked here.
        File audioFile = new File(context.getFilesDir(), audioName);

        if (audioFile.exists()) {
            // Only a missing file is logged; the result of delete is not reported.
            audioFile.delete();

        } else {

            Log.d("AudioDelete", "Audio file not found: " + audioName);
        }
    }
}
