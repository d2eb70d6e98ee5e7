package com.zalnetec.mycreativity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app from its launcher activity as a user would, under Robolectric.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper, frames (layout) included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds or the time is up (work on other threads). */
    public static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(10);
        }
        idle();
        return done.getAsBoolean();
    }

    /** The screen in MainActivity's container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(FragmentActivity activity) {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void clickItem(RecyclerView list, int position) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Home, English, the name, then the first font: the editor. */
    public static <T extends Fragment> T openEnglishEditor(MainActivity activity, String name) {
        activity.findViewById(R.id.rlEnglish).performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edtName)).setText(name);
        dialog.findViewById(R.id.btnCreateOwn).performClick();
        screen(activity);
        clickItem(activity.findViewById(R.id.lstData), 0);
        return screen(activity);
    }
}
