/*
 * Stand-in for the colour picker library com.github.QuadFlask:colorpicker, which the package
 * registries here do not serve. Written from this app's calls only; it is not the library's code.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of round colour swatches: the initial colour first, then as many hues around the colour
 * wheel as the density asks for. The chosen swatch has a ring; a tap chooses one and tells the
 * listener.
 */
public class ColorPickerView extends GridLayout {

    /** The wheel's look. Every type shows the same swatches here. */
    public enum WHEEL_TYPE {FLOWER}

    private static final int COLUMNS = 5;

    private final Integer[] colors;
    private final View[] swatches;
    private int selectedColor;

    public ColorPickerView(Context context, int initialColor, int density, final OnColorSelectedListener listener) {
        super(context);
        setColumnCount(COLUMNS);
        float scale = getResources().getDisplayMetrics().density;
        colors = new Integer[density + 1];
        swatches = new View[colors.length];
        colors[0] = initialColor;
        for (int i = 0; i < density; i++)
            colors[i + 1] = Color.HSVToColor(new float[]{i * 360f / density, 1f, 1f});
        for (int i = 0; i < colors.length; i++) {
            final int color = colors[i];
            swatches[i] = new View(context);
            LayoutParams params = new LayoutParams();
            params.width = params.height = (int) (40 * scale);
            params.setMargins((int) (6 * scale), (int) (6 * scale), (int) (6 * scale), (int) (6 * scale));
            addView(swatches[i], params);
            swatches[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(color);
                    if (listener != null)
                        listener.onColorSelected(color);
                }
            });
        }
        select(initialColor);
    }

    private void select(int color) {
        selectedColor = color;
        float scale = getResources().getDisplayMetrics().density;
        for (int i = 0; i < colors.length; i++) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(colors[i]);
            swatch.setStroke((int) ((colors[i] == color ? 4 : 1) * scale), Color.DKGRAY);
            swatches[i].setBackground(swatch);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return colors;
    }
}
