/*
 * Runs a one-shot sync of saved art when the service is created. It reads the last downloaded id
 * from shared preferences and posts it to saved_art.php through the app-wide Volley queue. Each
 * returned record is inserted into AppDB, and the id of the final record is written back as the
 * new marker for the next run. The success, server-message, parse-error and network-error paths
 * each end with stopSelf, and with no network the service stops without sending a request.
 */
package com.zalnetec.mycreativity.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.data.SavedArtData;
import com.zalnetec.mycreativity.database.AppDB;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;
import com.zalnetec.mycreativity.util.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadService extends Service {

    AppDB db;
    SharedPreferences mPref;
    /**
     * Marker sent to the server as last_id. It becomes "0" when no download has been recorded yet,
     * and getParams reads it when Volley builds the request body.
     */
    String lastId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.debug(DownloadService.class, "Service Started");

        // Read last download id
        mPref = getSharedPreferences(getString(R.string.pref_name), Context.MODE_PRIVATE);
        // This has to be read before downloadNewData is called, because the request body is built
        // from lastId.
        lastId = mPref.getString(getString(R.string.pref_last_download_id), "0");

        // The database is opened before the request is queued, since the response listener inserts
        // into it.
        db = new AppDB(this);
        // Without a network no request is made, nothing is stored and the service stops.
        if (AppUtils.isNetworkAvailable(this))
            downloadNewData();
        else
            stopSelf();
    }

    /**
     * Downloads saved art newer than the last downloaded id from the server
     * and stores it in the local database.
     */
    public void downloadNewData() {
        String url = AppUtils.APP_URL + "saved_art.php";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                LogUtils.debug(DownloadService.class, "Response " + response);

                // A blank body skips all parsing, so nothing is stored and the marker stays
                // unchanged.
                if (!response.trim().equals("")) {
                    String savedId = "";
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // getString throws if "success" is absent; the catch below then stops the
                        // service.
                        if (jObj.getString("success").equals("1")) {

                            JSONArray savedArt = jObj.optJSONArray("saved_art");
                            // An empty array stores nothing and keeps the last id.
                            if (savedArt != null && savedArt.length() > 0) {
                                for (int i = 0; i < savedArt.length(); i++) {
                                    SavedArtData data = AppUtils.readSavedArt(savedArt.getJSONObject(i));
                                    // Overwritten on each pass, so after the loop it holds the id
                                    // of the array's final element, as ordered by the server. For
                                    // example, ids 12, 13, 14 leave 14 as the next marker.
                                    savedId = data.getId();
                                    db.insertData(data);
                                }
                                // Save last downloaded id to preferences
                                SharedPreferences.Editor editor = mPref.edit();
                                LogUtils.debug(DownloadService.class, "Last Saved Id " + savedId);
                                editor.putString(getString(R.string.pref_last_download_id), savedId);
                                // commit writes synchronously, so the new marker is persisted
                                // before stopSelf runs.
                                editor.commit();
                            }
                            stopSelf();
                        } else {
                            String msg = jObj.getString("msg");
                            LogUtils.debug(DownloadService.class, "Message " + msg);
                            stopSelf();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopSelf();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.debug(DownloadService.class, "Error " + error.getMessage());
                error.printStackTrace();
                stopSelf();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params
                Map<String, String> params = new HashMap<String, String>();
                params.put("service", "getSavedArt");
                // Sends the value captured in onCreate, so records are asked for relative to the
                // previous run's final id.
                params.put("last_id", lastId );

                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, "download_new_data");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works as a started service.
        return null;
    }
}
