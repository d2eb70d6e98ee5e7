/*
 * Robolectric test that runs the gallery end to end. It first checks the empty message, then makes
 * and saves one creation through the English editor. It then expects one row with a reformatted
 * creation date, checks that tapping the row starts the full-size viewer at position 0, and checks
 * that Up closes that viewer.
 */
package com.zalnetec.mycreativity;

import static com.zalnetec.mycreativity.TestSupport.clickItem;
import static com.zalnetec.mycreativity.TestSupport.openEnglishEditor;
import static com.zalnetec.mycreativity.TestSupport.screen;
import static com.zalnetec.mycreativity.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalnetec.mycreativity.fragment.FragmentGallery;
import com.zalnetec.mycreativity.ui.GalleryFullImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs on Robolectric, so the activities and views work on the JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** ImageView.setImageURI decodes with ImageDecoder, which Robolectric runs in NATIVE graphics only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryListsASavedCreationAndATapOpensItFullSize() {
        MainActivity activity = startApp();
        // Grants storage permissions before the gallery is opened.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        assertTrue(screen(activity) instanceof FragmentGallery);
        // With nothing saved yet, the gallery shows its error text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtError).getVisibility());

        navigation.getMenu().performIdentifierAction(R.id.nav_home, 0);
        screen(activity);
        // Makes a creation named "Ann", moves to the final view and saves it, which gives the
        // gallery one item.
        openEnglishEditor(activity, "Ann");
        shadowOf(activity).clickMenuItem(R.id.action_next);
        screen(activity);
        shadowOf(activity).clickMenuItem(R.id.action_save);

        navigation.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        screen(activity);
        RecyclerView list = activity.findViewById(R.id.lstData);
        // Once an item exists, the error text is hidden and the list holds exactly one row.
        assertEquals(View.GONE, activity.findViewById(R.id.txtError).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The date is expected in the "dd MMM yyyy" form that AppUtils.changeDateFormat produces,
        // after the "Created On" prefix.
        assertTrue(((TextView) row.findViewById(R.id.txtAddedDate)).getText().toString().matches("Created On \\d\\d [A-Z][a-z]{2} \\d{4}"));

        clickItem(list, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryFullImageView.class.getName(), started.getComponent().getClassName());
        // Row 0 is passed as the "position" extra that GalleryFullImageView reads.
        assertEquals(0, started.getIntExtra("position", -1));
        // Builds the viewer with the captured intent, so onCreate reads the same extra and
        // galleryList entry.
        GalleryFullImageView full = Robolectric.buildActivity(GalleryFullImageView.class, started).setup().get();
        // A non-null drawable shows that the saved item's Uri decoded.
        assertNotNull(((ImageView) full.findViewById(R.id.imgFullImage)).getDrawable());
        // Up must finish the viewer through onOptionsItemSelected.
        shadowOf(full).clickMenuItem(android.R.id.home);
        assertTrue(full.isFinishing());
    }
}
