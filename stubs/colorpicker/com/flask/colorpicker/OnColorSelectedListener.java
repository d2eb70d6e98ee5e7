/*
 * Stand-in for the colour picker library com.github.QuadFlask:colorpicker, which the package
 * registries here do not serve. Written from this app's calls only; it is not the library's code.
 */
package com.flask.colorpicker;

/**
 * Told of each colour the user taps, before the dialog's buttons.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
