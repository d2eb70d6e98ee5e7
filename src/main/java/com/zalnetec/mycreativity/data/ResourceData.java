package com.zalnetec.mycreativity.data;

/**
 * One image file of a resource folder (backgrounds, stickers, textures).
 */
public class ResourceData {

    private String name;
    private String filePath;

    public ResourceData(String name, String filePath) {
        this.name = name;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
