/*
 * Draws a round control at one corner of the selected sticker and passes the touch that starts on
 * it to whatever StickerIconEvent is attached. StickerView writes x and y from that sticker's
 * mapped corners before each draw and hit test. With no event attached, each touch step does
 * nothing.
 */
package com.zalnetec.mycreativity.custom.stickerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * An icon drawn on a corner of the selected sticker, the corner given by its position: 0
 * top-left, 1 top-right, 2 bottom-left, 3 bottom-right. A touch that begins within its radius goes
 * to its event.
 */
public class BitmapStickerIcon implements StickerIconEvent {

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;
    /**
     * Package-visible so that StickerView.placeIcons can write the centre directly. The value is
     * stale until placeIcons has run for the current sticker.
     */
    float x;
    float y;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    int getPosition() {
        return position;
    }

    /**
     * Half the larger intrinsic side; for example, a 48x32 drawable gives 24. The drawn circle and
     * findIconAt's hit test both use this radius.
     */
    float getRadius() {
        return Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(x, y, getRadius(), paint);
        // Centres the drawable on (x, y) at its intrinsic size. The int cast truncates half-pixel
        // offsets.
        int left = (int) (x - drawable.getIntrinsicWidth() / 2f);
        int top = (int) (y - drawable.getIntrinsicHeight() / 2f);
        drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null)
            iconEvent.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null)
            iconEvent.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null)
            iconEvent.onActionUp(stickerView, event);
    }
}
