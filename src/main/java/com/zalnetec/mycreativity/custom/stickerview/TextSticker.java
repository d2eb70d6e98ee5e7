package com.zalnetec.mycreativity.custom.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

/**
 * Text in a box. The box is a drawable whose intrinsic size is the sticker's size; the text wraps
 * inside it, less a padding, and is centred vertically. The text is painted in its colour, or
 * with a texture bitmap in its place.
 */
public class TextSticker extends Sticker {

    private static final int MAX_TEXT_SIZE_SP = 64;
    private static final int MIN_TEXT_SIZE_SP = 8;
    private static final int PADDING_DP = 8;

    private final DisplayMetrics metrics;
    final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout staticLayout;
    private String languageType;

    public TextSticker(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        textPaint.setTextSize(MAX_TEXT_SIZE_SP * metrics.scaledDensity);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        staticLayout = null;
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        staticLayout = null;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        staticLayout = null;
    }

    /**
     * The colour replaces a texture set before.
     */
    public void setTextColor(int color) {
        textPaint.setShader(null);
        textPaint.setColor(color);
    }

    /**
     * Fills the text with the bitmap, repeated, instead of its colour.
     */
    public void setTexture(Bitmap texture) {
        textPaint.setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getLanguage_type() {
        return languageType;
    }

    /**
     * Sets the largest text size, from 64sp down to 8sp, whose wrapped text fits the box's height.
     */
    public void resizeText() {
        int availableHeight = getHeight() - 2 * padding();
        if (text == null || text.isEmpty() || getWidth() <= 2 * padding())
            return;
        float size = MAX_TEXT_SIZE_SP * metrics.scaledDensity;
        textPaint.setTextSize(size);
        staticLayout = buildLayout();
        while (size > MIN_TEXT_SIZE_SP * metrics.scaledDensity && staticLayout.getHeight() > availableHeight) {
            size -= 1;
            textPaint.setTextSize(size);
            staticLayout = buildLayout();
        }
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        if (text == null || getWidth() <= 2 * padding())
            return;
        if (staticLayout == null)
            staticLayout = buildLayout();
        canvas.save();
        canvas.translate(padding(), (getHeight() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    private int padding() {
        return (int) (PADDING_DP * metrics.density);
    }

    private StaticLayout buildLayout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, getWidth() - 2 * padding())
                .setAlignment(alignment)
                .build();
    }
}
