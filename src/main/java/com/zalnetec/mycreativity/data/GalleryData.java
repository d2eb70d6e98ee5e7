package com.zalnetec.mycreativity.data;

import android.net.Uri;

/**
 * One saved creation in the gallery: when it was written (Date.toString() text), its file name,
 * its size in KB and its Uri.
 */
public class GalleryData {

    private String dateAdded;
    private String name;
    private String size;
    private Uri uri;

    public GalleryData(String dateAdded, String name, String size, Uri uri) {
        this.dateAdded = dateAdded;
        this.name = name;
        this.size = size;
        this.uri = uri;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public Uri getUri() {
        return uri;
    }
}
