/*
 * Gives Sticker a drawable's intrinsic size as its box and draws the drawable to fill that box.
 * Sticker's matrix and flip flags handle all placement.
 */
package com.zalnetec.mycreativity.custom.stickerview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An image sticker: the drawable at its intrinsic size.
 */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // These bounds match the box that contains and getMappedCorners use, so hit tests and the
        // border agree with what is drawn.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
