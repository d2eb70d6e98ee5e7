/*
 * Drives the Gujarati name keyboard from the home screen under Robolectric. Each test presses key
 * buttons and suggestion views by id, then asserts on the typed title, the suggestion texts and
 * which fragment sits in the main container. The first test follows a typed name through the font
 * grid into the editor. The second covers vowel and conjunct suggestions, the clear key, the
 * blank-name error and cancel. The AppUtils fields checked after OK are static, so they hold
 * whatever the last OK press stored.
 */
package com.zalnetec.mycreativity;

import static com.zalnetec.mycreativity.TestSupport.clickItem;
import static com.zalnetec.mycreativity.TestSupport.screen;
import static com.zalnetec.mycreativity.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnetec.mycreativity.fragment.FragmentCreate;
import com.zalnetec.mycreativity.fragment.FragmentGridFontView;
import com.zalnetec.mycreativity.fragment.FragmentGujarati;
import com.zalnetec.mycreativity.fragment.FragmentHome;
import com.zalnetec.mycreativity.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GujaratiTest {

    /**
     * Finds the view under root and reads its text; the id must name a TextView or the cast
     * throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void typedGujaratiNameOpensTheGujaratiFontGridAndAFontOpensTheEditor() {
        MainActivity activity = startApp();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.rlGuj).performClick();
        assertTrue(screen(activity) instanceof FragmentGujarati);
        // Before any key is pressed, the no-data view is shown and the first suggestion slot is
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LL_NoDataFound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.MainText1).getVisibility());

        activity.findViewById(R.id.btn25).performClick();          // મ
        assertEquals(View.GONE, activity.findViewById(R.id.LL_NoDataFound).getVisibility());
        assertEquals("મ", text(root, R.id.MainText1));
        // After a consonant key, the slots hold that consonant and its vowel-sign forms, with the
        // long-i form expected in slot 4.
        assertEquals("મી", text(root, R.id.MainText4));
        // Tapping a suggestion appends it to the title, so the next key starts a fresh syllable.
        activity.findViewById(R.id.MainText4).performClick();
        activity.findViewById(R.id.btn27).performClick();          // ર
        assertEquals("રા", text(root, R.id.MainText2));
        activity.findViewById(R.id.MainText2).performClick();
        // Space then delete leaves the title as "મીરા", so delete removes only the trailing space.
        activity.findViewById(R.id.btn38).performClick();          // space
        activity.findViewById(R.id.btn34).performClick();          // delete
        assertEquals("મીરા", text(root, R.id.titletext));

        activity.findViewById(R.id.btnOK).performClick();
        assertTrue(screen(activity) instanceof FragmentGridFontView);
        // OK stores the typed name and the language in static AppUtils fields that the grid screen
        // and later screens read.
        assertEquals("મીરા", AppUtils.typedName);
        assertEquals("Gujarati", AppUtils.language_type);
        RecyclerView grid = activity.findViewById(R.id.lstData);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1, the second font, renders the typed name; its view holder exists only once
        // the grid has laid out.
        assertEquals("મીરા", text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.txtStyleFont));

        clickItem(grid, 1);
        assertTrue(screen(activity) instanceof FragmentCreate);
    }

    @Test
    public void vowelKeyClearKeyBlankNameAndCancel() {
        MainActivity activity = startApp();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.rlGuj).performClick();
        screen(activity);

        activity.findViewById(R.id.btn40).performClick();          // અ
        assertEquals("અ", text(root, R.id.MainText1));
        // A vowel key fills the slots with the other vowels, reaching at least slot 16.
        assertEquals("ઔ", text(root, R.id.MainText11));
        assertEquals("ૠ", text(root, R.id.MainText16));
        activity.findViewById(R.id.btn36).performClick();          // ક્ષ
        // The conjunct key puts its half form, ending in a virama, in slot 14.
        assertEquals("ક્ષ્", text(root, R.id.MainText14));
        activity.findViewById(R.id.MainText1).performClick();
        activity.findViewById(R.id.btn39).performClick();          // clear
        assertEquals("", text(root, R.id.titletext));
        // After clear the title is empty, and a single space still counts as a blank name, so OK
        // must be refused.
        activity.findViewById(R.id.btn38).performClick();          // a name of a space is blank

        activity.findViewById(R.id.btnOK).performClick();
        assertEquals("Please enter a name", ((TextView) activity.findViewById(R.id.titletext)).getError().toString());
        // A refused name leaves the Gujarati screen in place with the error on the title field.
        assertTrue(screen(activity) instanceof FragmentGujarati);

        activity.findViewById(R.id.btncancel).performClick();
        assertTrue(screen(activity) instanceof FragmentHome);
    }
}
