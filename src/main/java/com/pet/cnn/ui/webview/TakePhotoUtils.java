/*
 * Builds the two system intents a web page's file chooser needs, the camera and the image picker.
 * Each starts an activity whose answer arrives in the caller's onActivityResult under the request
 * code passed in.
 */
package com.pet.cnn.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the camera or the gallery for a web page's file input; the picture comes back in
 * onActivityResult under the given request code.
 */
public class TakePhotoUtils {

    /**
     * The camera writes the photo to imageUri.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The flags let the camera app read and write imageUri, which normally belongs to this
        // app.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen picture comes back as the result's data.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in the shared media store. The content Uri it returns is the
        // kind that GetPhotoFromPhotoAlbum.getRealPathFromUri resolves through MediaStore.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
