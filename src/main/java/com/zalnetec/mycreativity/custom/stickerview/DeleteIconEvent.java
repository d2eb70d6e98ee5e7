package com.zalnetec.mycreativity.custom.stickerview;

import android.view.MotionEvent;

/**
 * Removes the selected sticker when the finger lifts.
 */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
