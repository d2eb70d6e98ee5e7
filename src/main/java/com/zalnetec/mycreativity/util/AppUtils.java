package com.zalnetec.mycreativity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalnetec.mycreativity.data.GalleryData;
import com.zalnetec.mycreativity.data.SavedArtData;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State shared between the screens, and small helpers used across the app.
 */
public class AppUtils {

    /**
     * The saved-art server: host and port. This build points at the stand-in server on this
     * machine (see the README).
     */
    public static String APP_IP = "127.0.0.1:8080";
    public static String APP_URL = "http://" + APP_IP + "/";
    /**
     * The host that the server writes into its image paths. A build that is not live replaces it
     * with APP_IP, so the images come from the same server.
     */
    public static String APP_REPLACE = "localhost";
    public static boolean IS_LIVE = false;

    /** The finished canvas, handed from the editor to the final view. */
    public static Bitmap bitmap;
    /** The picture chosen on the filter screen, handed back to the editor. */
    public static Bitmap selectedBitmap;
    public static List<Bitmap> bitmapList = new ArrayList<>();
    public static List<GalleryData> galleryList = new ArrayList<>();
    public static List<SavedArtData> savedArtList = new ArrayList<>();
    /** The screen shown last; MainActivity's Back reads it. */
    public static Fragment fragment;
    public static String language_type;
    public static String typedName;
    public static Typeface selectedTypeFace;

    /**
     * Turns Date.toString() text, such as "Thu Dec 17 14:22:19 UTC 2026", into "17 Dec 2026".
     * Text in another form is returned as it is.
     */
    public static String changeDateFormat(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The largest centred circle of the bitmap, transparent outside it.
     */
    public static Bitmap generateCircularBitmap(Bitmap input) {
        int size = Math.min(input.getWidth(), input.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, (size - input.getWidth()) / 2f, (size - input.getHeight()) / 2f, paint);
        return output;
    }

    /**
     * One item of the server's "saved_art" array. A missing field throws. When the build is not
     * live, every APP_REPLACE in the image path becomes APP_IP.
     */
    public static SavedArtData readSavedArt(JSONObject object) throws JSONException {
        String imagePath = object.getString("image_path");
        if (!IS_LIVE) {
            imagePath = imagePath.replace(APP_REPLACE, APP_IP);
        }
        return new SavedArtData(object.getString("id"), object.getString("name"), imagePath,
                object.getString("download_count"), object.getString("language"));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void show_toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
