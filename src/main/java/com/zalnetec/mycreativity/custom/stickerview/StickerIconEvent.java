package com.zalnetec.mycreativity.custom.stickerview;

import android.view.MotionEvent;

/**
 * What a BitmapStickerIcon does with the touch that began on it. Each step does nothing unless an
 * event says otherwise.
 */
public interface StickerIconEvent {

    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
