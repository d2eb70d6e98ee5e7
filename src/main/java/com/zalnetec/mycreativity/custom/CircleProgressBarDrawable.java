package com.zalnetec.mycreativity.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * Fresco's progress bar drawn as a ring: the background colour's full circle, and over it an arc
 * in the bar colour from the top, clockwise, as far as the level (0 to 10000) has come.
 */
public class CircleProgressBarDrawable extends ProgressBarDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level;

    @Override
    protected boolean onLevelChange(int level) {
        this.level = level;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (getHideWhenZero() && level == 0)
            return;
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 8f;
        RectF oval = new RectF(bounds.centerX() - radius, bounds.centerY() - radius,
                bounds.centerX() + radius, bounds.centerY() + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(getBackgroundColor());
        canvas.drawOval(oval, paint);
        paint.setColor(getColor());
        canvas.drawArc(oval, -90, level * 360f / 10000, false, paint);
    }
}
