package com.zalnetec.mycreativity.custom.stickerview;

import android.view.MotionEvent;

/**
 * Mirrors the selected sticker left to right when the finger lifts.
 */
public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY);
    }
}
