package com.zalnetec.mycreativity.custom.stickerview;

import android.view.MotionEvent;

/**
 * Dragging the icon scales and rotates the selected sticker about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.zoomFinished();
    }
}
