package com.zalnetec.mycreativity.custom.stickerview;

import android.view.MotionEvent;

/**
 * Mirrors the selected sticker top to bottom when the finger lifts.
 */
public class FlipVerticallyEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(StickerView.FLIP_VERTICALLY);
    }
}
