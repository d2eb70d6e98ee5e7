package com.zalnetec.mycreativity.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.util.AppUtils;

/**
 * The Gujarati keyboard of layout_gujarati_keyboard, shared by FragmentGujarati and
 * AddGujaratiSticker. A letter key fills MainText1 to MainText16 with its sixteen forms, in place
 * of LL_NoDataFound; a tapped form is appended to titletext. The image keys delete the last
 * character (btn34), add a space (btn38) and clear the text (btn39).
 */
public class GujaratiKeyboard implements View.OnClickListener {

    /** A consonant's forms: the consonant alone, then joined with each sign in turn. */
    private static final String[] SIGNS = {"", "ા", "િ", "ી", "ુ", "ૂ", "ૃ", "ે", "ૈ", "ો", "ૌ", "ં", "ઃ", "્", "ૅ", "ૉ"};
    /** The forms of the vowel key, whose label is the first of them. */
    private static final String[] VOWELS = {"અ", "આ", "ઇ", "ઈ", "ઉ", "ઊ", "ઋ", "એ", "ઐ", "ઓ", "ઔ", "અં", "અઃ", "ઍ", "ઑ", "ૠ"};
    private static final int[] FORM_IDS = {R.id.MainText1, R.id.MainText2, R.id.MainText3, R.id.MainText4,
            R.id.MainText5, R.id.MainText6, R.id.MainText7, R.id.MainText8, R.id.MainText9, R.id.MainText10,
            R.id.MainText11, R.id.MainText12, R.id.MainText13, R.id.MainText14, R.id.MainText15, R.id.MainText16};
    /** The 36 consonant keys and the vowel key; their labels are in the layout. */
    private static final int[] LETTER_KEY_IDS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15,
            R.id.btn16, R.id.btn17, R.id.btn18, R.id.btn19, R.id.btn20, R.id.btn21, R.id.btn22, R.id.btn23,
            R.id.btn24, R.id.btn25, R.id.btn26, R.id.btn27, R.id.btn28, R.id.btn29, R.id.btn30, R.id.btn31,
            R.id.btn32, R.id.btn33, R.id.btn35, R.id.btn36, R.id.btn37, R.id.btn40};

    private final TextInputEditText titletext;
    private final View noDataFound;
    private final TextView[] forms = new TextView[FORM_IDS.length];
    private final View delete;
    private final View space;
    private final View clear;

    /**
     * @param root a view that holds layout_gujarati_keyboard
     */
    public GujaratiKeyboard(View root) {
        titletext = root.findViewById(R.id.titletext);
        noDataFound = root.findViewById(R.id.LL_NoDataFound);
        delete = root.findViewById(R.id.btn34);
        space = root.findViewById(R.id.btn38);
        clear = root.findViewById(R.id.btn39);
        for (int i = 0; i < FORM_IDS.length; i++) {
            forms[i] = root.findViewById(FORM_IDS[i]);
            forms[i].setOnClickListener(this);
        }
        for (int id : LETTER_KEY_IDS)
            root.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showForms(((TextView) view).getText().toString());
                }
            });
        delete.setOnClickListener(this);
        space.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String typed = titletext.getText().toString();
        if (view == delete) {
            if (!typed.isEmpty())
                setText(typed.substring(0, typed.length() - 1));
        } else if (view == space) {
            setText(typed + " ");
        } else if (view == clear) {
            setText("");
        } else {
            setText(typed + ((TextView) view).getText());
        }
    }

    private void setText(String text) {
        titletext.setText(text);
        titletext.setSelection(text.length());
    }

    private void showForms(String letter) {
        for (int i = 0; i < forms.length; i++) {
            forms[i].setText(letter.equals(VOWELS[0]) ? VOWELS[i] : letter + SIGNS[i]);
            forms[i].setVisibility(View.VISIBLE);
        }
        noDataFound.setVisibility(View.GONE);
    }

    /**
     * A blank name shows input_name_error and is refused. Otherwise the trimmed name becomes
     * AppUtils.typedName, in Gujarati.
     */
    public boolean acceptName() {
        Context context = titletext.getContext();
        String name = titletext.getText().toString().trim();
        if (name.isEmpty()) {
            titletext.setError(context.getString(R.string.input_name_error));
            return false;
        }
        titletext.setError(null);
        AppUtils.typedName = name;
        AppUtils.language_type = context.getString(R.string.lang_gujarati);
        return true;
    }
}
