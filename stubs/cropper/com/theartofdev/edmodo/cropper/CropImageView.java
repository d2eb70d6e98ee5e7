/*
 * Stand-in for the image cropper library com.theartofdev.edmodo:android-image-cropper, which the
 * package registries here do not serve. Written from this app's calls only; it is not the
 * library's code.
 */
package com.theartofdev.edmodo.cropper;

/**
 * The crop options' kinds, with the values this app uses.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {ON}

    public enum CropShape {RECTANGLE}

    /** Scale the cropped image down to fit inside the requested size, keeping its ratio. */
    public enum RequestSizeOptions {RESIZE_INSIDE}
}
