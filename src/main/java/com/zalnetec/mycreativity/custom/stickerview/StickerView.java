/*
 * Keeps an ordered list of stickers and one selected sticker, and turns touch gestures into
 * changes to that sticker's matrix. A touch down picks a mode. It is ICON on a corner icon of the
 * selected sticker, DRAG on any sticker, and NONE on empty canvas. A second finger then switches a
 * selection to two-finger zoom. Each gesture remembers the sticker's matrix at its start in
 * downMatrix and rebuilds moveMatrix from it on every move, so steps never compound. Stickers
 * added before the view has a size wait for onSizeChanged, and an OnStickerOperationListener hears
 * of adds, taps, drags, zooms, flips and deletes.
 */
package com.zalnetec.mycreativity.custom.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas of stickers over the view's background. A touch on a sticker selects it: the selected
 * one gets a border and the icons on its corners. One finger drags it, two fingers or the zoom
 * icon scale and rotate it, and the other icons act on it. A touch on empty canvas clears the
 * selection.
 */
public class StickerView extends View {

    /**
     * Any direction other than FLIP_HORIZONTALLY is treated as vertical by flipCurrentSticker.
     */
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 2;

    /**
     * NONE ignores moves. DRAG translates, ZOOM_WITH_TWO_FINGER scales and rotates from two
     * pointers, and ICON hands moves and the lift to currentIcon.
     */
    private enum Mode {NONE, DRAG, ZOOM_WITH_TWO_FINGER, ICON}

    /** Drawing order: the last is on top. */
    final List<Sticker> stickers = new ArrayList<>();
    /** Added while the view had no size; placed once it has one. */
    private final List<Sticker> unplacedStickers = new ArrayList<>();
    /**
     * Drawn and hit-tested only around the selected sticker, each at the corner its position
     * names.
     */
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected sticker's matrix when the current gesture began; every move derives the new
     * matrix from this, not from the previous move.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Scratch matrix reused on each move. setMatrix copies it into the sticker, so the two never
     * share an instance.
     */
    private final Matrix moveMatrix = new Matrix();
    /** The point that scaling and rotation turn about. */
    private final PointF midPoint = new PointF();
    /**
     * A lift within this many pixels of the down point, on both axes, counts as a tap rather than
     * a drag.
     */
    private final int touchSlop;

    private boolean locked;
    private boolean constrained;
    Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private Mode currentMode = Mode.NONE;
    private float downX;
    private float downY;
    /**
     * Finger distance and angle in degrees at gesture start, measured between two fingers or from
     * the sticker centre to an icon touch.
     */
    private float oldDistance;
    private float oldRotation;
    /**
     * Event time of the last tap on any sticker, used for double-tap detection; it starts at 0.
     */
    private long lastClickTime;
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.DKGRAY);
        // Two density-independent pixels converted to pixels.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        iconPaint.setColor(Color.DKGRAY);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        // Copies the entries, so later changes to the caller's list do not change the icons shown.
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * A locked canvas ignores touches.
     */
    public void setLocked(boolean locked) {
        // A locked view also hides the border and icons in onDraw.
        this.locked = locked;
        invalidate();
    }

    /**
     * A constrained canvas keeps a dragged sticker's centre inside the view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    /**
     * Puts the sticker in the middle at half the size that would fill the view, and selects it.
     */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        // With no size yet, placeInMiddle would compute a zero scale, so the sticker waits in
        // unplacedStickers for onSizeChanged.
        if (getWidth() > 0 && getHeight() > 0)
            placeInMiddle(sticker);
        else
            unplacedStickers.add(sticker);
        // A new sticker becomes the selection without any touch.
        handlingSticker = sticker;
        if (onStickerOperationListener != null)
            onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    public void removeCurrentSticker() {
        if (handlingSticker == null)
            return;
        // Kept so the listener still gets the sticker after the selection is cleared.
        Sticker removed = handlingSticker;
        stickers.remove(removed);
        // Also dropped from the waiting list, so onSizeChanged never places a removed sticker.
        unplacedStickers.remove(removed);
        handlingSticker = null;
        if (onStickerOperationListener != null)
            onStickerOperationListener.onStickerDeleted(removed);
        invalidate();
    }

    /**
     * @param direction FLIP_HORIZONTALLY or FLIP_VERTICALLY
     */
    public void flipCurrentSticker(int direction) {
        if (handlingSticker == null)
            return;
        if (direction == FLIP_HORIZONTALLY)
            handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
        else
            handlingSticker.setFlippedVertically(!handlingSticker.isFlippedVertically());
        if (onStickerOperationListener != null)
            onStickerOperationListener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    /**
     * Scales and rotates the selected sticker about its centre as the finger moves away from, or
     * around, that centre since the touch went down.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // midPoint, oldDistance and oldRotation come from onTouchDown's ICON branch, measured from
        // the sticker centre to the down point. For example, a finger that moves from 100px to
        // 150px away from the centre scales the sticker by 1.5.
        transform(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
    }

    /**
     * Package-visible; reports the end of a zoom only when a sticker is selected and a listener is
     * set.
     */
    void zoomFinished() {
        if (handlingSticker != null && onStickerOperationListener != null)
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
    }

    /**
     * The canvas as the user made it: background and stickers, without border or icons.
     */
    public Bitmap createBitmap() {
        // Clearing the selection makes onDraw skip the border and icons; it is restored after
        // drawing. draw, unlike onDraw, also paints the view background. Bitmap.createBitmap needs
        // a nonzero width and height, so the view must already be laid out.
        Sticker selected = handlingSticker;
        handlingSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        handlingSticker = selected;
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real size places the waiting stickers. A later resize leaves stickers that are
        // already placed where they are.
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplacedStickers)
                placeInMiddle(sticker);
            unplacedStickers.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // List order is draw order, so later stickers cover earlier ones; findStickerAt searches
        // in reverse, so a touch picks the top one.
        for (Sticker sticker : stickers)
            sticker.draw(canvas);
        if (handlingSticker == null || locked)
            return;
        // The corners come as top-left, top-right, bottom-left, bottom-right pairs. The four lines
        // join tl-tr, tl-bl, tr-br and bl-br.
        float[] c = handlingSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        // Re-placed on every draw because the matrix may have changed since the last one.
        placeIcons(handlingSticker);
        for (BitmapStickerIcon icon : icons)
            icon.draw(canvas, iconPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Locked touches go to View's default handling, so no sticker state changes.
        if (locked)
            return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second pointer starts a zoom, and only with a selected sticker; a third
                // pointer changes nothing. The pivot is the midpoint of the two fingers at that
                // moment.
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // The zoom builds on the current matrix, which already includes any drag made
                    // so far.
                    downMatrix.set(handlingSticker.getMatrix());
                    currentMode = Mode.ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture for the rest of this touch. With NONE,
                // the remaining finger no longer drags.
                if (currentMode == Mode.ZOOM_WITH_TWO_FINGER)
                    zoomFinished();
                currentMode = Mode.NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
        }
        // Redraws after every event and consumes it, so the view keeps receiving the rest of the
        // gesture.
        invalidate();
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        // Icons are checked before stickers, so an icon wins over a sticker beneath it.
        currentIcon = findIconAt(downX, downY);
        if (currentIcon != null) {
            currentMode = Mode.ICON;
            // findIconAt returns null without a selection, so handlingSticker is non-null here.
            PointF center = handlingSticker.getMappedCenterPoint();
            midPoint.set(center);
            oldDistance = distance(center.x, center.y, downX, downY);
            oldRotation = rotation(center.x, center.y, downX, downY);
            downMatrix.set(handlingSticker.getMatrix());
            currentIcon.onActionDown(this, event);
            return;
        }
        // Selects the top sticker under the finger, or clears the selection on empty canvas.
        handlingSticker = findStickerAt(downX, downY);
        if (handlingSticker != null) {
            currentMode = Mode.DRAG;
            downMatrix.set(handlingSticker.getMatrix());
        } else {
            currentMode = Mode.NONE;
        }
    }

    private void onTouchMove(MotionEvent event) {
        if (currentMode == Mode.DRAG) {
            // Applies the total offset from the down point to the start matrix. For example, a
            // finger moving from (100, 100) to (130, 90) leaves the sticker shifted (30, -10) from
            // where it started.
            moveMatrix.set(downMatrix);
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            handlingSticker.setMatrix(moveMatrix);
            if (constrained)
                constrain(handlingSticker);
        } else if (currentMode == Mode.ZOOM_WITH_TWO_FINGER && event.getPointerCount() >= 2) {
            // Compares the distance and angle between pointers 0 and 1 with those stored at
            // pointer-down.
            transform(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                    rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
        } else if (currentMode == Mode.ICON) {
            currentIcon.onActionMove(this, event);
        }
    }

    private void onTouchUp(MotionEvent event) {
        if (currentMode == Mode.ICON) {
            currentIcon.onActionUp(this, event);
        } else if (currentMode == Mode.DRAG && onStickerOperationListener != null) {
            // Both axes must stay within touchSlop for a tap; otherwise the lift ends a drag.
            // Neither is reported without a listener.
            if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                onStickerOperationListener.onStickerClicked(handlingSticker);
                // A tap is also a double tap when it comes within the timeout of the previous tap,
                // on whichever sticker that was.
                if (event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout())
                    onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                lastClickTime = event.getEventTime();
            } else {
                onStickerOperationListener.onStickerDragFinished(handlingSticker);
            }
        }
        currentMode = Mode.NONE;
        currentIcon = null;
    }

    /**
     * Applies to the matrix the touch went down with the scale from oldDistance to distance and
     * the turn from oldRotation to rotation, about midPoint.
     */
    private void transform(float distance, float rotation) {
        // oldDistance is 0 when both points coincide; returning avoids dividing by zero.
        if (handlingSticker == null || oldDistance == 0)
            return;
        // For example, fingers 200px apart at start and 300px now give a scale of 1.5. An angle of
        // 30 at start and 75 now turns the sticker 45 degrees, which is clockwise on screen.
        float scale = distance / oldDistance;
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(moveMatrix);
    }

    private void constrain(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        // Pushes the centre back to the nearest edge. A centre at x = -20 gives dx = 20, and one
        // at width + 15 gives dx = -15; inside the view, both terms are 0.
        float dx = Math.max(0, -center.x) - Math.max(0, center.x - getWidth());
        float dy = Math.max(0, -center.y) - Math.max(0, center.y - getHeight());
        // Posted onto the sticker's own matrix after setMatrix; downMatrix is untouched, so the
        // next move recomputes from the unclamped drag and clamps again.
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private void placeInMiddle(Sticker sticker) {
        // Half the fit factor: a 200x100 sticker in a 1000x800 view gets min(5, 8) / 2 = 2.5, so
        // it shows at 500x250.
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        Matrix matrix = sticker.getMatrix();
        // Discards any earlier placement. The translation centres the box, and scaling about the
        // view centre then keeps it centred.
        matrix.reset();
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
    }

    private void placeIcons(Sticker sticker) {
        float[] corners = sticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            // Position p reads corners[2p] and corners[2p + 1]; for example, position 3 reads
            // indices 6 and 7, the bottom-right corner.
            icon.x = corners[2 * icon.getPosition()];
            icon.y = corners[2 * icon.getPosition() + 1];
        }
    }

    private BitmapStickerIcon findIconAt(float x, float y) {
        if (handlingSticker == null)
            return null;
        // Placed first because the sticker may have moved since the last draw.
        placeIcons(handlingSticker);
        for (BitmapStickerIcon icon : icons) {
            // When radii overlap, the first icon in list order wins.
            if (distance(icon.x, icon.y, x, y) <= icon.getRadius())
                return icon;
        }
        return null;
    }

    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y))
                return stickers.get(i);
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Degrees of the line from the first point to the second, from -180 to 180. With screen y
     * pointing down, larger values turn clockwise.
     */
    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * Told of each change the user makes to the stickers.
     */
    public interface OnStickerOperationListener {

        void onStickerAdded(@NonNull Sticker sticker);

        /** A tap that did not move the sticker. */
        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        /**
         * Sent on a lift that moved beyond touchSlop after a touch down on the sticker.
         */
        void onStickerDragFinished(@NonNull Sticker sticker);

        /**
         * Sent when a finger lifts from a two-finger zoom, or through zoomFinished.
         */
        void onStickerZoomFinished(@NonNull Sticker sticker);

        /**
         * Sent after the flag has changed, before the redraw.
         */
        void onStickerFlipped(@NonNull Sticker sticker);

        /** A second tap on a sticker within the double-tap timeout of the first. */
        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
