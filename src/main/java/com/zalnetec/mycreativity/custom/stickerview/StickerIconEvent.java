package com.zalnetec.mycreativity.custom.stickerview;

import android.view.MotionEvent;

/**
 * What a BitmapStickerIcon does with the touch that began on it.
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
