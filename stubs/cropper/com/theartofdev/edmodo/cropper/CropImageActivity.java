/*
 * Stand-in for the image cropper library com.theartofdev.edmodo:android-image-cropper, which the
 * package registries here do not serve. Written from this app's calls only; it is not the
 * library's code.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without a screen: reads the source image, cuts the centred part of the aspect ratio,
 * scales it down inside the requested size, writes it to the cache folder and answers RESULT_OK
 * with its Uri. An image that can't be read answers CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the
 * error.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent options = getIntent();
        Intent result = new Intent();
        try {
            Uri source = options.getParcelableExtra(CropImage.EXTRA_SOURCE);
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null)
                throw new IOException("Not an image: " + source);
            bitmap = cropCentre(bitmap, options.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), options.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
            bitmap = resizeInside(bitmap, options.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0), options.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0));
            File file = File.createTempFile("cropped", ".png", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            result.putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    /**
     * The largest centred part whose width : height is aspectX : aspectY; the whole image when no
     * ratio is given.
     */
    static Bitmap cropCentre(Bitmap bitmap, int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0)
            return bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((long) width * aspectY > (long) height * aspectX)
            width = (int) ((long) height * aspectX / aspectY);
        else
            height = (int) ((long) width * aspectY / aspectX);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /**
     * Scaled down, ratio kept, to fit inside width x height; as it is when it fits already or no
     * size is given.
     */
    static Bitmap resizeInside(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0 || (bitmap.getWidth() <= width && bitmap.getHeight() <= height))
            return bitmap;
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
