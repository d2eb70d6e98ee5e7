/*
 * Holds either a single int image value or two lists of Integer and String, depending on which
 * constructor is used. Fields that constructor does not set stay null or zero, and the getters and
 * setters pass the same list objects in and out without copying.
 */
package com.zalnetec.mycreativity.data;

import java.util.ArrayList;

public class DataModel {

    private ArrayList<Integer> imageName;
    private ArrayList<String> fName;

    private int image;

    public DataModel(int image) {
        this.image = image;
    }

    public DataModel(ArrayList<Integer> imageName, ArrayList<String> fName) {
        this.imageName = imageName;
        this.fName = fName;
    }

    /**
     * Leaves imageName null, so getImageName returns null until setImageName is called.
     */
    public DataModel(ArrayList<String> fName) {
        this.fName = fName;
    }

    public ArrayList<Integer> getImageName() {
        return imageName;
    }

    public void setImageName(ArrayList<Integer> imageName) {
        this.imageName = imageName;
    }

    public ArrayList<String> getFname() {
        return fName;
    }

    public void setFname(ArrayList<String> fName) {
        this.fName = fName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }


}
