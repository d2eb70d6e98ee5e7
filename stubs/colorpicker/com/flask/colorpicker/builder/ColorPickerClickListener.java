/*
 * Stand-in for the colour picker library com.github.QuadFlask:colorpicker, which the package
 * registries here do not serve. Written from this app's calls only; it is not the library's code.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * The positive button's listener: the chosen colour and every colour that was offered.
 */
public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
