/*
 * Shows one saved artwork and lets the user save or share it. onCreateView reads the "id" and
 * "ImageName" arguments and has Picasso load the image into imageView inside the FL_ImageFinal
 * container, whose drawing cache later supplies the bitmap for both menu actions. Save checks
 * storage permission, opens the progress dialog, posts a download-count update for id, then writes
 * the container as a JPEG into a "My Creativity" folder and registers it with MediaStore. Share
 * writes the same cache to share.png and offers it through a send chooser. showProgress must run
 * before saveImageToSD, which dismisses the dialog held in dia.
 */
package com.zalnetec.mycreativity.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;
import com.zalnetec.mycreativity.util.MyApplication;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class FragmentSavedArtDetail extends Fragment {

    @BindView(R.id.FL_ImageFinal)
    RelativeLayout FL_ImageFinal;

    @BindView(R.id.main_image)
    AppCompatImageView imageView;

    /**
     * Progress dialog that showProgress creates and saveImageToSD dismisses; it stays null until
     * showProgress first runs.
     */
    ProgressDialog dia;
    /**
     * Image location from the "ImageName" argument, handed to Picasso.
     */
    String imagePath = "";
    /**
     * Artwork id from the "id" argument, posted by updateDownloadCount.
     */
    String id = "";
    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult, so the reply can
     * be matched to the storage request.
     */
    public static final int PERM_RQST_CODE = 110;
    private static final String DATE_FORMAT = "MMMM dd, yyyy h:mm:ss a";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the save and share items never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_saved_art_details, null);
        AppUtils.fragment = new FragmentSavedArtDetail();
        ButterKnife.bind(this, rootView);

        getActivity().setTitle(getString(R.string.nav_saved_art));
        // Rebuilds the activity menu so this fragment's save menu is added to it.
        getActivity().invalidateOptionsMenu();
        // Save and share both read this cache as their bitmap, so they capture the whole container
        // rather than only the image view.
        FL_ImageFinal.setDrawingCacheEnabled(true);
        FL_ImageFinal.buildDrawingCache();

        // Both arguments are required: a fragment created without arguments makes getArguments()
        // return null, and this line throws.
        id = getArguments().getString("id");
        imagePath = getArguments().getString("ImageName");
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();

        // Loading is asynchronous, and the launcher icon shows until it finishes or if it fails.
        // Whatever is showing is what save or share would capture.
        Picasso.with(getActivity()).load(imagePath)
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
        showAd();
        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the save and share items that onOptionsItemSelected handles.
        inflater.inflate(R.menu.save_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:

                // Saving starts at once only when both write and read storage permission are
                // already granted.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    showProgress();
                    mergeAndSave();
                } else {
                    // Only write permission is requested. If it is granted,
                    // onRequestPermissionsResult starts the save.
                    requestPermissions(new String[]{Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE},
                            PERM_RQST_CODE);
                }

                break;
            case R.id.action_share:
                // Sharing has no permission check. A null drawing cache or a failed write makes
                // getUriFromBitmap return null, and a failure toast is shown.
                Uri uri = getUriFromBitmap(FL_ImageFinal.getDrawingCache());
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Attaches the PNG as a stream with a generic image type, plus a text line for
                    // the app's store page built from the package name.
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_TEXT, "Download App From here : https://play.google" +
                            ".com/store/apps/details?id="+getActivity().getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Image"));
                } else {
                    AppUtils.show_toast(getActivity(), "Share Fail");
                }
                break;
        }
        // Every item, handled or not, falls through to the default result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERM_RQST_CODE: {
                // An interrupted request gives an empty grantResults, so nothing happens. Only the
                // first result, the write permission, is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showProgress();
                    mergeAndSave();
                }
                break;
            }
        }
    }

    /**
     * Writes the bitmap to one fixed file, share.png, in the hidden ".share" folder on external
     * storage, replacing it on every call. Returns a file Uri, or null when writing fails or the
     * bitmap is null.
     */
    public Uri getUriFromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            LogUtils.debug(FragmentSavedArtDetail.class, "Bitmap Not Null");
        } else {
            LogUtils.debug(FragmentSavedArtDetail.class, "Bitmap Null");
            return null;
        }
        // The folder sits at the root of shared external storage, and mkdirs runs only when it is
        // missing.
        File saveImageDir = new File(Environment.getExternalStorageDirectory() + "/.share/");
        if (!saveImageDir.exists()) {
            saveImageDir.mkdirs();
        }
        LogUtils.debug(FragmentSavedArtDetail.class, "Folder path " + saveImageDir.getAbsolutePath());
        File saveImagePath = new File(saveImageDir, "share.png");

        try {
            // An earlier share.png is deleted first, then the file is written anew.
            if (saveImagePath.exists()) {
                LogUtils.debug(FragmentSavedArtDetail.class, "File Exist");
                saveImagePath.delete();
            }
            Uri uri = null;
            try {
                FileOutputStream fos = new FileOutputStream(saveImagePath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                // uri is set only after close succeeds, so an IOException from opening or closing
                // leaves it null.
                uri = Uri.fromFile(saveImagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts service=updateDownloadCount with this artwork's id through the app-wide request queue.
     * The call returns at once. The reply only logs its "msg" field, a blank reply is ignored, and
     * errors are logged, so the saved file does not depend on this request.
     */
    public void updateDownloadCount() {
        String requestTag = "update_download_count";
        String url = AppUtils.APP_URL + "saved_art.php";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                LogUtils.debug(FragmentSavedArtDetail.class, "Response " + response);

                if (!response.trim().equals("")) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        String msg = jObj.getString("msg");
                        LogUtils.debug(FragmentSavedArtDetail.class, msg);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.debug(FragmentSavedArtDetail.class, "Error " + error.getMessage());
                error.printStackTrace();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to saved art url
                Map<String, String> params = new HashMap<String, String>();
                params.put("service", "updateDownloadCount");
                // id is read from the fragment when Volley asks for the body, not when the request
                // is built.
                params.put("id", FragmentSavedArtDetail.this.id);
                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, requestTag);

    }

    /**
     * Both save paths call this after showProgress. The bitmap is the container's drawing cache at
     * the moment of the call.
     */
    public void mergeAndSave() {
        updateDownloadCount();
        // Gives a name such as zalnetec_1234567.jpg, always seven digits. A number that comes up
        // again reuses the name, and the earlier file is overwritten.
        saveImageToSD(FL_ImageFinal.getDrawingCache(),
                "zalnetec_" + generateRandomName(1000000, 5000000) + ".jpg", Bitmap.CompressFormat.JPEG);
        LogUtils.information(FragmentSavedArtDetail.class, "Image Created");
    }

    /**
     * Returns a value from min to max inclusive. nextInt(bound) gives 0 to bound-1, so with
     * 1000000 and 5000000 the bound is 4000001 and results run from 1000000 to 5000000.
     */
    private int generateRandomName(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Each call makes a new dialog that cannot be cancelled and stores it in dia, so only the
     * latest dialog is dismissed later.
     */
    public void showProgress() {
        dia = new ProgressDialog(getActivity());
        dia.setMessage("Loading ...");
        dia.setIndeterminate(false);
        dia.setCancelable(false);
        dia.setCanceledOnTouchOutside(false);
        dia.show();
    }

    /**
     * Returns the written file's path, or "" when the MediaStore step throws or a
     * NullPointerException occurs.
     */
    public String saveImageToSD(Bitmap bitmap, String filename, Bitmap.CompressFormat format) {
        try {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            FileOutputStream outStream = null;
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            // The whole image is compressed into memory first. A null bitmap throws
            // NullPointerException here, and the outer catch handles it by dismissing the dialog.
            bitmap.compress(format, 100, compressed);

            File dir = new File(extStorageDirectory + "/My Creativity/");

            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, filename);
            try {
                // A failure to create the file is only printed; opening the stream below also
                // creates the file when it can.
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                // If opening fails, outStream stays null and the write below throws a
                // NullPointerException. The outermost catch takes it, dismisses the dialog and the
                // method returns "".
                outStream = new FileOutputStream(file);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            try {
                outStream.write(compressed.toByteArray());
                outStream.close();
                LogUtils.debug(FragmentSavedArtDetail.class, "Final Image Saved - " + filename);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // The dialog closes before the MediaStore insert, so a failure there leaves it
                // closed with no "Saved" toast.
                if (dia.isShowing()) {
                    dia.dismiss();
                }

                AppUtils.bitmap = bitmap;

                ContentValues values = new ContentValues();

                // The current time is formatted with DATE_FORMAT and parsed back with it, to whole
                // seconds.
                String dateTime = new SimpleDateFormat(DATE_FORMAT).format(new Date());

                Date date = new SimpleDateFormat(DATE_FORMAT).parse(dateTime);

                values.put(MediaStore.Images.Media.TITLE, filename);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                values.put(MediaStore.Images.Media.DESCRIPTION, filename);
                // MediaStore keeps DATE_ADDED in seconds, so the millisecond time is divided by
                // 1000.
                values.put(MediaStore.Images.Media.DATE_ADDED, date.getTime() / 1000);
                values.put(MediaStore.Images.Media.DATE_TAKEN, "");
                values.put(MediaStore.Images.Media.DATE_MODIFIED, "");
                // Fixed as image/jpeg, which matches the JPEG format that mergeAndSave, the only
                // caller here, passes.
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                File parent = file.getParentFile();
                String path = parent.toString().toLowerCase();
                String name = parent.getName().toLowerCase();
                // The bucket groups the image by folder. Its id is the hash of the lowercased
                // parent path and its name is the lowercased folder name, here "my creativity".
                values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
                values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
                // Read after the stream is closed, so it is the number of bytes written.
                values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
                // "_data" holds the absolute file path, which ties the row to the file just
                // written.
                values.put("_data", file.getAbsolutePath());
                getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                AppUtils.show_toast(getActivity(), "Saved");
                return file.getPath();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            // dia is not null here, because both save paths call showProgress first.
            if (dia.isShowing())
                dia.dismiss();
        }
        return "";
    }

    public void showAd() {

    }

}
