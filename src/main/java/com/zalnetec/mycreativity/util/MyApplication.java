package com.zalnetec.mycreativity.util;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: initialises Fresco for the SimpleDraweeViews and holds the one Volley queue
 * that every server request goes through.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Fresco.initialize(this);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * The queue is created on the first request.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        request.setTag(tag);
        mRequestQueue.add(request);
    }
}
