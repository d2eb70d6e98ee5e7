/*
 * Holds one saved art item as five strings, each with a getter and a setter. Nothing is parsed or
 * checked here, so download_count stays text rather than a number, and any field may be null.
 */
package com.zalnetec.mycreativity.data;

/**
 * One saved art item as the server sends it and AppDB stores it; every field is text.
 */
public class SavedArtData {

    private String id;
    private String image_name;
    private String image_path;
    private String download_count;
    private String language;

    /**
     * The empty constructor leaves every field null until the setters fill them.
     */
    public SavedArtData() {
    }

    /**
     * AppUtils.readSavedArt fills this from one JSON item. It takes image_name from the "name"
     * key, and takes image_path after the host has been rewritten when the build is not live.
     */
    public SavedArtData(String id, String image_name, String image_path, String download_count, String language) {
        this.id = id;
        this.image_name = image_name;
        this.image_path = image_path;
        this.download_count = download_count;
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getDownload_count() {
        return download_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
