/*
 * Checks MainActivity's start-up and navigation under Robolectric. Start-up copies bundled
 * resources into internal storage and starts DownloadService; launch extras can open a language
 * directly; the drawer and back key move between screens; and the English name dialog leads
 * through the font grid to the editor. Every test starts a fresh activity through TestSupport and
 * reads the current screen as the fragment in the main container. Two tests delete copied files
 * between steps to show how start-up treats folders that already exist, and what the editor shows
 * when none exist.
 */
package com.zalnetec.mycreativity;

import static com.zalnetec.mycreativity.TestSupport.clickItem;
import static com.zalnetec.mycreativity.TestSupport.latestDialog;
import static com.zalnetec.mycreativity.TestSupport.openEnglishEditor;
import static com.zalnetec.mycreativity.TestSupport.screen;
import static com.zalnetec.mycreativity.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalnetec.mycreativity.custom.AutoFitGridRecyclerView;
import com.zalnetec.mycreativity.fragment.FragmentCreate;
import com.zalnetec.mycreativity.fragment.FragmentGallery;
import com.zalnetec.mycreativity.fragment.FragmentGridFontView;
import com.zalnetec.mycreativity.fragment.FragmentGujarati;
import com.zalnetec.mycreativity.fragment.FragmentHome;
import com.zalnetec.mycreativity.fragment.FragmentSavedArtTab;
import com.zalnetec.mycreativity.service.DownloadService;
import com.zalnetec.mycreativity.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeCopiesResourcesAndStartsDownload() {
        MainActivity activity = startApp();

        assertTrue(screen(activity) instanceof FragmentHome);
        assertEquals("Home", activity.getTitle().toString());
        // File.list gives no fixed order, so the names are sorted before being compared with the
        // expected ten folders.
        String[] folders = new File(activity.getFilesDir(), "resources").list();
        Arrays.sort(folders);
        assertEquals(Arrays.asList("background", "cool", "couples", "dot", "extra", "feathers", "gradient", "heart", "strock", "texture"),
                Arrays.asList(folders));
        assertTrue(new File(activity.getFilesDir(), "resources/heart/heart_1.png").isFile());
        // getNextStartedService returns the first recorded service start, which must be
        // DownloadService.
        assertEquals(DownloadService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void startKeepsResourceFoldersThatAreThereAndRestoresMissingOnes() throws Exception {
        MainActivity first = startApp();
        File resources = new File(first.getFilesDir(), "resources");
        File heart = new File(resources, "heart");
        // heart is emptied but kept, while dot is emptied and then removed, so the second start
        // meets one empty folder and one missing folder.
        for (File file : heart.listFiles())
            assertTrue(file.delete());
        File dot = new File(resources, "dot");
        for (File file : dot.listFiles())
            assertTrue(file.delete());
        assertTrue(dot.delete());

        startApp();

        // The second start leaves the empty heart folder alone but rebuilds dot with two files, so
        // the copy is decided per folder by whether it exists.
        assertEquals(0, heart.list().length);
        assertEquals(2, dot.list().length);
    }

    @Test
    public void launchIntentOpensTheLanguageItNames() {
        // isOpenDefault with languageCode "1" opens the English name dialog at once; latestDialog
        // reads the most recent dialog Robolectric has recorded.
        Intent english = new Intent().putExtra("isOpenDefault", true).putExtra("languageCode", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, english).setup().get();
        assertTrue(latestDialog().isShowing());
        assertTrue(latestDialog().findViewById(R.id.edtName) != null);

        Intent gujarati = new Intent().putExtra("isOpenDefault", true).putExtra("languageCode", "2");
        // With code "2" the app shows the Gujarati screen instead of a dialog.
        activity = Robolectric.buildActivity(MainActivity.class, gujarati).setup().get();
        assertTrue(screen(activity) instanceof FragmentGujarati);
    }

    @Test
    public void drawerMovesBetweenScreensAndBackReturnsHomeThenCloses() {
        MainActivity activity = startApp();
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        navigation.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        assertTrue(screen(activity) instanceof FragmentGallery);
        assertEquals("Gallery", activity.getTitle().toString());

        navigation.getMenu().performIdentifierAction(R.id.nav_saved_art, 0);
        assertTrue(screen(activity) instanceof FragmentSavedArtTab);
        assertEquals("Saved Art", activity.getTitle().toString());

        // From any non-home screen, back returns to Home and does not finish the activity.
        activity.onBackPressed();
        assertTrue(screen(activity) instanceof FragmentHome);
        assertFalse(activity.isFinishing());

        // On Home, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void englishNameIsCheckedThenOpensTheFontGridAndAFontOpensTheEditor() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.rlEnglish).performClick();
        Dialog dialog = latestDialog();
        EditText name = dialog.findViewById(R.id.edtName);

        // A name made only of spaces is treated as blank: the error is set, the dialog stays open
        // and the screen stays Home.
        name.setText("   ");
        dialog.findViewById(R.id.btnCreateOwn).performClick();
        assertEquals("Please enter a name", name.getError().toString());
        assertTrue(dialog.isShowing());
        assertTrue(screen(activity) instanceof FragmentHome);

        name.setText(" Ann ");
        dialog.findViewById(R.id.btnCreateOwn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen(activity) instanceof FragmentGridFontView);
        // The spaces around " Ann " are trimmed before the name is stored.
        assertEquals("Ann", AppUtils.typedName);
        AutoFitGridRecyclerView grid = activity.findViewById(R.id.lstData);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The auto-fit grid is expected to settle on two spans at the test's screen size.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);
        assertEquals("Ann", ((TextView) cell.itemView.findViewById(R.id.txtStyleFont)).getText().toString());

        clickItem(grid, 0);
        assertTrue(screen(activity) instanceof FragmentCreate);
    }

    @Test
    public void withoutTheResourcesFolderTheEditorOpensWithEmptyStrips() throws Exception {
        MainActivity activity = startApp();
        File resources = new File(activity.getFilesDir(), "resources");
        // File.delete fails on a non-empty folder, so each folder's files go first, then the
        // folder, then resources itself.
        for (File folder : resources.listFiles()) {
            for (File file : folder.listFiles())
                assertTrue(file.delete());
            assertTrue(folder.delete());
        }
        assertTrue(resources.delete());

        assertTrue(openEnglishEditor(activity, "Ann") instanceof FragmentCreate);
        // With no resources folder the editor still opens, and its heart strip is empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.lstHearts)).getAdapter().getItemCount());
    }
}
