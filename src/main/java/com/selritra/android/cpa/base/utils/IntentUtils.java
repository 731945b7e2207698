/*
 * Builds the intents to pick an image from the gallery, to have the camera save a photo to a given
 * file, and to crop an image into a given JPEG file.
 */
package com.selritra.android.cpa.base.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.selritra.android.cpa.C;

import java.io.File;

/**
 * Intents for the gallery, camera and crop apps.
 */
public class IntentUtils {

    public static Intent getChoiceImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * The camera writes the photo to path.
     */
    public static Intent getTakePictureIntent(String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        return intent;
    }

    /**
     * Crops uri to C.OUTPUT_X by C.OUTPUT_Y and writes the JPEG to path.
     */
    public static Intent getCropPhoto(Uri uri, String path) {
        // This is a plain action string, not a framework constant; the crop app reads the extras
        // below by their names.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The aspect ratio uses the same values as the output size, so the crop box keeps the
        // output's proportions.
        intent.putExtra("aspectX", C.OUTPUT_X);
        intent.putExtra("aspectY", C.OUTPUT_Y);
        intent.putExtra("outputX", C.OUTPUT_X);
        intent.putExtra("outputY", C.OUTPUT_Y);
        // With return-data set to false, the cropped image comes back through the EXTRA_OUTPUT
        // file below rather than inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }
}
