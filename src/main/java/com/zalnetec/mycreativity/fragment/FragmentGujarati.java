/*
 * Shows the Gujarati keyboard layout as a screen inside MainActivity and hands the typed name on.
 * OK asks GujaratiKeyboard to accept the name and, only if it does, replaces the main container
 * with the font grid. Cancel returns home through MainActivity. The views are bound by ButterKnife
 * before the listeners are attached, and the keyboard helper gets the same inflated root.
 */
package com.zalnetec.mycreativity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnetec.mycreativity.MainActivity;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.custom.GujaratiKeyboard;
import com.zalnetec.mycreativity.util.AppUtils;

/**
 * Home's Gujarati route: the name is typed on the Gujarati keyboard, and OK opens the Gujarati
 * font grid with it.
 */
public class FragmentGujarati extends Fragment implements View.OnClickListener {

    /**
     * ButterKnife fills these fields from the inflated layout on bind. It throws if any id is
     * missing from that layout, so each field must keep a matching view. This class reads only
     * btnOK and btncancel itself.
     */
    @BindView(R.id.LL_NoDataFound)
    LinearLayout LL_NoDataFound;
    @BindView(R.id.txtdialog)
    RelativeLayout txtdialog;
    @BindView(R.id.titletext)
    TextInputEditText titletext;
    @BindView(R.id.lledittext)
    LinearLayout lledittext;
    @BindView(R.id.btncancel)
    AppCompatButton btncancel;
    @BindView(R.id.btnOK)
    AppCompatButton btnOK;
    @BindView(R.id.keyboard)
    LinearLayout keyboard;
    @BindView(R.id.MainText1)
    AppCompatTextView MainText1;
    @BindView(R.id.MainText2)
    AppCompatTextView MainText2;
    @BindView(R.id.MainText3)
    AppCompatTextView MainText3;
    @BindView(R.id.MainText4)
    AppCompatTextView MainText4;
    @BindView(R.id.MainText5)
    AppCompatTextView MainText5;
    @BindView(R.id.MainText6)
    AppCompatTextView MainText6;
    @BindView(R.id.MainText7)
    AppCompatTextView MainText7;
    @BindView(R.id.MainText8)
    AppCompatTextView MainText8;
    @BindView(R.id.MainText9)
    AppCompatTextView MainText9;
    @BindView(R.id.MainText10)
    AppCompatTextView MainText10;
    @BindView(R.id.MainText11)
    AppCompatTextView MainText11;
    @BindView(R.id.MainText12)
    AppCompatTextView MainText12;
    @BindView(R.id.MainText13)
    AppCompatTextView MainText13;
    @BindView(R.id.MainText14)
    AppCompatTextView MainText14;
    @BindView(R.id.MainText15)
    AppCompatTextView MainText15;
    @BindView(R.id.MainText16)
    AppCompatTextView MainText16;
    @BindView(R.id.btn1)
    AppCompatTextView btn1;
    @BindView(R.id.btn2)
    AppCompatTextView btn2;
    @BindView(R.id.btn3)
    AppCompatTextView btn3;
    @BindView(R.id.btn4)
    AppCompatTextView btn4;
    @BindView(R.id.btn5)
    AppCompatTextView btn5;
    @BindView(R.id.btn6)
    AppCompatTextView btn6;
    @BindView(R.id.btn7)
    AppCompatTextView btn7;
    @BindView(R.id.btn8)
    AppCompatTextView btn8;
    @BindView(R.id.btn9)
    AppCompatTextView btn9;
    @BindView(R.id.btn10)
    AppCompatTextView btn10;
    @BindView(R.id.btn11)
    AppCompatTextView btn11;
    @BindView(R.id.btn12)
    AppCompatTextView btn12;
    @BindView(R.id.btn13)
    AppCompatTextView btn13;
    @BindView(R.id.btn14)
    AppCompatTextView btn14;
    @BindView(R.id.btn15)
    AppCompatTextView btn15;
    @BindView(R.id.btn16)
    AppCompatTextView btn16;
    @BindView(R.id.btn17)
    AppCompatTextView btn17;
    @BindView(R.id.btn18)
    AppCompatTextView btn18;
    @BindView(R.id.btn19)
    AppCompatTextView btn19;
    @BindView(R.id.btn20)
    AppCompatTextView btn20;
    @BindView(R.id.btn21)
    AppCompatTextView btn21;
    @BindView(R.id.btn22)
    AppCompatTextView btn22;
    @BindView(R.id.btn23)
    AppCompatTextView btn23;
    @BindView(R.id.btn24)
    AppCompatTextView btn24;
    @BindView(R.id.btn25)
    AppCompatTextView btn25;
    @BindView(R.id.btn26)
    AppCompatTextView btn26;
    @BindView(R.id.btn27)
    AppCompatTextView btn27;
    @BindView(R.id.btn28)
    AppCompatTextView btn28;
    @BindView(R.id.btn29)
    AppCompatTextView btn29;
    @BindView(R.id.btn30)
    AppCompatTextView btn30;
    @BindView(R.id.btn31)
    AppCompatTextView btn31;
    @BindView(R.id.btn32)
    AppCompatTextView btn32;
    @BindView(R.id.btn33)
    AppCompatTextView btn33;
    /**
     * btn34, btn38 and btn39 are image views, unlike the other keys. The declared type must match
     * the view in the layout, or the cast during bind fails.
     */
    @BindView(R.id.btn34)
    AppCompatImageView btn34;
    @BindView(R.id.btn35)
    AppCompatTextView btn35;
    @BindView(R.id.btn36)
    AppCompatTextView btn36;
    @BindView(R.id.btn37)
    AppCompatTextView btn37;
    @BindView(R.id.btn38)
    AppCompatImageView btn38;
    @BindView(R.id.btn39)
    AppCompatImageView btn39;
    @BindView(R.id.btn40)
    AppCompatTextView btn40;

    /**
     * Created in onCreateView and asked on each OK whether the typed name is accepted.
     */
    GujaratiKeyboard gujaratiKeyboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen adds no items of its own to the activity's options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so it is not attached here; the fragment manager
        // adds the returned view to its container.
        View view = inflater.inflate(R.layout.layout_gujarati_keyboard, null);
        // Records a new instance of this screen as the last one shown, which MainActivity's Back
        // reads; it is not this instance.
        AppUtils.fragment = new FragmentGujarati();
        // Must run before the listeners below, since btnOK and btncancel are null until bound.
        ButterKnife.bind(this, view);

        getActivity().setTitle(getString(R.string.lang_gujarati));
        // Rebuilds the activity's menu so it matches this screen, which adds none.
        getActivity().invalidateOptionsMenu();

        // Receives the root of this screen's layout, the same tree the fields were bound from.
        gujaratiKeyboard = new GujaratiKeyboard(view);
        btnOK.setOnClickListener(this);
        btncancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == btnOK) {
            // When acceptName returns false, nothing else happens and the screen stays.
            if (gujaratiKeyboard.acceptName()) {
                // The replace is not added to the back stack, so the system back stack does not
                // return here; Back goes through AppUtils.fragment instead.
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main, new FragmentGridFontView());
                fragmentTransaction.commit();
            }
        } else if (view == btncancel) {
            ((MainActivity) getActivity()).openHome(false, null);
        }
    }
}
