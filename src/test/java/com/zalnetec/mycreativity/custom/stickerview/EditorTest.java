/*
 * Tests the sticker editor that opens after a name and a font are chosen. Before each test the app
 * goes from Home to English, enters "Ann" and takes the first font; the StickerView and its first
 * TextSticker are kept in fields. Touches are built as MotionEvents on a shared clock and
 * dispatched straight to the canvas, so drags, taps and two-finger pinches land on mapped sticker
 * points. Other tests drive the style strips and the colour dialog, both add-text paths, and the
 * chain of photo pick, crop and filter through recorded activity results. The last test covers the
 * final view's save and share.
 */
package com.zalnetec.mycreativity.custom.stickerview;

import static com.zalnetec.mycreativity.TestSupport.clickItem;
import static com.zalnetec.mycreativity.TestSupport.idle;
import static com.zalnetec.mycreativity.TestSupport.latestDialog;
import static com.zalnetec.mycreativity.TestSupport.openEnglishEditor;
import static com.zalnetec.mycreativity.TestSupport.screen;
import static com.zalnetec.mycreativity.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.zalnetec.mycreativity.MainActivity;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.fragment.FragmentFinalView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zalnetec.mycreativity.ui.AddGujaratiSticker;
import com.zalnetec.mycreativity.ui.ApplyPhotoFilter;
import com.zalnetec.mycreativity.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private MainActivity activity;
    private StickerView canvas;
    private TextSticker name;
    /**
     * Event clock for synthetic touches; touch adds 40 ms before each event so events arrive in
     * time order.
     */
    private long time = 1000;

    @Before
    public void openEditorWithAName() {
        activity = startApp();
        openEnglishEditor(activity, "Ann");
        canvas = activity.findViewById(R.id.stickerView);
        // The chosen name is expected to be the only sticker, at index 0.
        name = (TextSticker) canvas.stickers.get(0);
    }

    private void touch(int action, float x, float y) {
        time += 40;
        // Every event uses downTime 0 and the shared clock as its event time, at one pointer's
        // position.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // The drag passes through the midpoint, so the canvas sees movement in two steps rather
        // than one jump.
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void tap(float x, float y) {
        // A tap is a drag that does not move: down, two moves and up, all at one point.
        drag(x, y, x, y);
    }

    private float width(Sticker sticker) {
        // Mapped corners are x,y pairs, four corners in eight floats, after the sticker's matrix
        // has been applied.
        float[] c = sticker.getMappedCorners();
        // The distance between the first two corners is the on-screen width including scale;
        // corners (10,10) and (70,10) give 60.
        return (float) Math.hypot(c[2] - c[0], c[3] - c[1]);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void aChosenFontOpensTheEditorWithTheNameInTheMiddle() {
        assertEquals(1, canvas.stickers.size());
        assertEquals("Ann", name.getText());
        assertEquals("English", name.getLanguage_type());
        assertSame(AppUtils.selectedTypeFace, name.textPaint.getTypeface());
        PointF centre = name.getMappedCenterPoint();
        assertEquals(canvas.getWidth() / 2f, centre.x, 0.5f);
        assertEquals(canvas.getHeight() / 2f, centre.y, 0.5f);
        // The name starts at half the canvas width.
        assertEquals(canvas.getWidth() / 2f, width(name), 0.5f);
    }

    @Test
    public void aFingerSelectsMovesFlipsZoomsAndDeletes() {
        // A tap near the top-left corner misses the centred name, so nothing is selected.
        tap(2, 2);
        assertNull(canvas.handlingSticker);
        PointF centre = name.getMappedCenterPoint();
        tap(centre.x, centre.y);
        assertSame(name, canvas.handlingSticker);

        drag(centre.x, centre.y, centre.x + 30, centre.y + 20);
        assertEquals(centre.x + 30, name.getMappedCenterPoint().x, 0.5f);
        assertEquals(centre.y + 20, name.getMappedCenterPoint().y, 0.5f);

        float[] corners = name.getMappedCorners();
        // A tap on the second mapped corner flips horizontally only; a tap on the third then flips
        // vertically.
        tap(corners[2], corners[3]);
        assertTrue(name.isFlippedHorizontally());
        assertFalse(name.isFlippedVertically());
        tap(corners[4], corners[5]);
        assertTrue(name.isFlippedVertically());

        float before = width(name);
        // The fourth corner moves outward by half its offset from the moved centre (centre.x + 30,
        // centre.y + 20), so its distance from the centre grows by 1.5. A corner 100 px away ends
        // 150 px away, and the width grows by the same factor.
        drag(corners[6], corners[7], corners[6] + (corners[6] - centre.x - 30) / 2, corners[7] + (corners[7] - centre.y - 20) / 2);
        assertEquals(before * 1.5f, width(name), 1f);

        corners = name.getMappedCorners();
        // A tap on the first corner deletes the sticker, which also clears the selection.
        tap(corners[0], corners[1]);
        assertTrue(canvas.stickers.isEmpty());
        assertNull(canvas.handlingSticker);
    }

    @Test
    public void dragStaysInsideTwoFingersScaleAndALockedCanvasIgnoresTouches() {
        PointF centre = name.getMappedCenterPoint();
        // A drag far past the right and top edges stops with the centre on the border: x equals
        // the width, and y is 0.
        drag(centre.x, centre.y, canvas.getWidth() + 500, -300);
        assertEquals(canvas.getWidth(), name.getMappedCenterPoint().x, 0.5f);
        assertEquals(0, name.getMappedCenterPoint().y, 0.5f);

        // Drags the name back to its starting centre for the pinch.
        drag(canvas.getWidth(), 0, centre.x, centre.y);
        float before = width(name);
        // Two pointers with ids 0 and 1 start 20 px apart on a horizontal line through the centre.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = centre.x - 10;
        at[1].x = centre.x + 10;
        at[0].y = at[1].y = centre.y;
        touch(MotionEvent.ACTION_DOWN, at[0].x, at[0].y);
        // The second pointer goes down; its index, 1, is shifted into the action bits as
        // ACTION_POINTER_DOWN requires.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The pointers spread to 60 px apart, three times the starting 20, so the width is
        // expected to triple.
        at[0].x = centre.x - 30;
        at[1].x = centre.x + 30;
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        touch(MotionEvent.ACTION_UP, at[0].x, at[0].y);
        assertEquals(before * 3, width(name), 1f);

        // Once locked, a drag from the centre leaves the sticker where it was.
        canvas.setLocked(true);
        drag(centre.x, centre.y, centre.x + 40, centre.y);
        assertEquals(centre.x, name.getMappedCenterPoint().x, 0.5f);
    }

    @Test
    public void stripsStyleTheSelectedTextAddImageStickersAndSetTheBackground() {
        // a touch clears the text selection; a tap on the text selects it again
        tap(2, 2);
        // The earlier tap cleared the selection, so the texture picked here applies no shader and
        // a toast asks for a text instead.
        click(R.id.linTexture);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lstTexture).getVisibility());
        clickItem(activity.findViewById(R.id.lstTexture), 0);
        assertNull(name.textPaint.getShader());
        assertEquals("Please select a text for the texture", ShadowToast.getTextOfLatestToast());
        PointF centre = name.getMappedCenterPoint();
        tap(centre.x, centre.y);
        clickItem(activity.findViewById(R.id.lstTexture), 0);
        // With the name selected again, the same texture becomes a BitmapShader on the text paint.
        assertTrue(name.textPaint.getShader() instanceof BitmapShader);

        Typeface before = name.textPaint.getTypeface();
        click(R.id.linFontStyle);
        // Opening the font strip hides the texture strip.
        assertEquals(View.GONE, activity.findViewById(R.id.lstTexture).getVisibility());
        clickItem(activity.findViewById(R.id.lstDesign), 1);
        // The second design sets a different typeface on the selected text.
        assertNotSame(before, name.textPaint.getTypeface());

        click(R.id.linFeather);
        // A feather is added as a DrawableSticker at index 1 and becomes the selected sticker.
        clickItem(activity.findViewById(R.id.lstFeather), 1);
        assertEquals(2, canvas.stickers.size());
        assertTrue(canvas.stickers.get(1) instanceof DrawableSticker);
        assertSame(canvas.stickers.get(1), canvas.handlingSticker);

        click(R.id.linBackgrounds);
        clickItem(activity.findViewById(R.id.lstBackgrounds), 0);
        // A background item sets a BitmapDrawable as the canvas background.
        assertTrue(canvas.getBackground() instanceof BitmapDrawable);
    }

    /**
     * Depth-first search of the view tree for the colour picker; returns null if none is found.
     */
    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView)
            return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    public void textColourIsAppliedOnOkOnly() {
        click(R.id.linTextColor);
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The test expects the picker's child at index 1 to choose red, and the positive button to
        // apply it.
        findPicker(dialog.getWindow().getDecorView()).getChildAt(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, name.textPaint.getColor());

        click(R.id.linTextColor);
        dialog = (AlertDialog) latestDialog();
        // Choosing another colour and then pressing the negative button closes the dialog and
        // keeps red.
        findPicker(dialog.getWindow().getDecorView()).getChildAt(5).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Color.RED, name.textPaint.getColor());
    }

    @Test
    public void addTextInEnglishChecksTheNameAndAddsATextSticker() {
        click(R.id.linAddText);
        Dialog dialog = latestDialog();
        // Choosing English shows the input area; an empty name then gets the error, and nothing is
        // added.
        dialog.findViewById(R.id.rlEnglish).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linInput).getVisibility());
        EditText edtName = dialog.findViewById(R.id.edtName);
        dialog.findViewById(R.id.btnCreateOwn).performClick();
        assertEquals("Please enter a name", edtName.getError().toString());

        edtName.setText("Bo");
        dialog.findViewById(R.id.btnCreateOwn).performClick();
        // A valid name closes the dialog and adds an English TextSticker after the existing one.
        assertFalse(dialog.isShowing());
        assertEquals(2, canvas.stickers.size());
        TextSticker added = (TextSticker) canvas.stickers.get(1);
        assertEquals("Bo", added.getText());
        assertEquals("English", added.getLanguage_type());
    }

    @Test
    public void addTextInGujaratiAddsTheTypedName() {
        click(R.id.linAddText);
        latestDialog().findViewById(R.id.rlGuj).performClick();
        // Choosing Gujarati starts AddGujaratiSticker for a result; Robolectric records the start
        // instead of launching it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddGujaratiSticker.class.getName(), started.intent.getComponent().getClassName());

        // The typing activity is built from the recorded intent; btn1 followed by the MainText2
        // suggestion gives "કા", and OK finishes it with RESULT_OK.
        AddGujaratiSticker typing = Robolectric.buildActivity(AddGujaratiSticker.class, started.intent).setup().get();
        typing.findViewById(R.id.btn1).performClick();
        typing.findViewById(R.id.MainText2).performClick();
        typing.findViewById(R.id.btnOK).performClick();
        assertTrue(typing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(typing).getResultCode());

        // The result is delivered with null data, yet the sticker appears, so the typed text
        // reaches the editor without the result intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, canvas.stickers.size());
        TextSticker added = (TextSticker) canvas.stickers.get(1);
        assertEquals("કા", added.getText());
        assertEquals("Gujarati", added.getLanguage_type());
        assertSame(AppUtils.selectedTypeFace, added.textPaint.getTypeface());
    }

    @Test
    public void aPickedPhotoIsCroppedFilteredAndBecomesTheBackground() {
        click(R.id.linGallery);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked photo is a background image copied at start-up.
        File photo = new File(activity.getFilesDir(), "resources/background/background_1.png");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // After setup the crop activity has already set RESULT_OK, and its result intent is passed
        // back to the editor unchanged.
        Activity cropping = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropping).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropping).getResultIntent());
        idle();

        ShadowActivity.IntentForResult filter = shadowOf(activity).getNextStartedActivityForResult();
        ApplyPhotoFilter filtering = Robolectric.buildActivity(ApplyPhotoFilter.class, filter.intent).setup().get();
        RecyclerView thumbnails = filtering.findViewById(R.id.lstFilterData);
        // The filter screen shows four thumbnails; the second is chosen and saved.
        assertEquals(4, thumbnails.getAdapter().getItemCount());
        clickItem(thumbnails, 1);
        shadowOf(filtering).clickMenuItem(R.id.action_save);
        assertEquals(Activity.RESULT_OK, shadowOf(filtering).getResultCode());

        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK, shadowOf(filtering).getResultIntent());
        idle();
        // The new background is the very bitmap at index 1 of AppUtils.bitmapList, matching the
        // chosen thumbnail.
        assertSame(AppUtils.bitmapList.get(1), ((BitmapDrawable) canvas.getBackground()).getBitmap());
    }

    /**
     * Scans every pixel for an exact ARGB match, stopping at the first hit.
     */
    private static boolean shows(Bitmap bitmap, int colour) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour)
                    return true;
            }
        }
        return false;
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the colour scans below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextHandsOnTheCanvasWithoutIconsAndTheFinalViewSavesAndShares() {
        int deleteIconRed = 0xFFD32F2F;
        Bitmap onScreen = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(onScreen));
        // While the name is selected, the on-screen drawing contains this red.
        assertTrue(shows(onScreen, deleteIconRed));

        shadowOf(activity).clickMenuItem(R.id.action_next);
        assertTrue(screen(activity) instanceof FragmentFinalView);
        // Next hands on AppUtils.bitmap at the canvas size; it contains black pixels but not the
        // red, so it is drawn without the icons.
        Bitmap handedOn = AppUtils.bitmap;
        assertEquals(onScreen.getWidth(), handedOn.getWidth());
        assertEquals(onScreen.getHeight(), handedOn.getHeight());
        assertFalse(shows(handedOn, deleteIconRed));
        assertTrue(shows(handedOn, Color.BLACK));
        ImageView shown = activity.findViewById(R.id.main_image);
        // The final view shows that same bitmap object.
        assertSame(handedOn, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // With storage granted, save writes one non-empty file, named "zalnetec_" plus seven
        // digits and ".jpg".
        File[] saved = new File(Environment.getExternalStorageDirectory(), "My Creativity").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("zalnetec_\\d{7}\\.jpg"));
        assertTrue(saved[0].length() > 0);

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share writes a non-empty .share/share.png under external storage and sends it through a
        // chooser.
        File shared = new File(Environment.getExternalStorageDirectory(), ".share/share.png");
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shared.length() > 0);
    }
}
