package com.zalnetec.mycreativity.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.util.AppUtils;

/**
 * <h2>FragmentHome</h2>
 *
 * @purpose This class is used for Show Create Own button you want o create your own sticker its navigate as per user choice
 */

public class FragmentHome extends Fragment implements View.OnClickListener {
    @BindView(R.id.rlEnglish)
    RelativeLayout rlEnglish;

    @BindView(R.id.rlGuj)
    RelativeLayout rlGuj;

    /**
     * onCreate method for called when Fragment call and set options menu
     *
     * @param savedInstanceState get all variable of Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    /**
     * @purpose This method is used for get layout of fragment_home xml file
     * Set Main Fragment
     * Set Header Title
     * called showAd() method
     * @define bind this Fragment
     * invalidateOptionsMenu function call When you need to change the items on a menu or contextual menu
     */

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container's layout params are not applied
        // to the root of fragment_home.
        View view = inflater.inflate(R.layout.fragment_home, null);

        AppUtils.fragment = new FragmentHome();

        // This must run before the listeners are set, because rlEnglish and rlGuj stay null until
        // binding.
        ButterKnife.bind(this, view);

        getActivity().setTitle(getString(R.string.nav_home));
        getActivity().invalidateOptionsMenu();

        rlEnglish.setOnClickListener(this);
        rlGuj.setOnClickListener(this);

        // getArguments() must be non-null here. "isOpenDefault" reads as false when absent, and
        // then nothing opens automatically. When it is true, "languageCode" must be present for
        // showButton.
        if (getArguments().getBoolean("isOpenDefault"))
            showButton(getArguments().getString("languageCode"));

        showAd();

        return view;
    }

    public void showButton(String languageCode) {
        // Only "1" takes the English path. Any other code, including an unknown one, takes the
        // Gujarati path. performClick goes through onClick, so the result matches a tap.
        if (languageCode.equals("1")) //English
            rlEnglish.performClick();
        else                        //Gujarati
            rlGuj.performClick();
    }

    /**
     * @purpose This method is used for ShowDialog() method functionality
     * get the layout of dialog_input_name name file
     */

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_input_name, null);

        final AppCompatImageView imgClose = dialogView.findViewById(R.id.imgClose);
        final TextInputEditText edtName = dialogView.findViewById(R.id.edtName);
        final AppCompatButton btnCreateOwn = dialogView.findViewById(R.id.btnCreateOwn);

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The dialog is not cancelable, so only imgClose or a valid name closes it.
        dialog.setCancelable(false);
        // A transparent window background lets the dialog layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnCreateOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name of only spaces counts as empty. The error is shown and the dialog stays
                // open.
                if (edtName.getText().toString().trim().isEmpty()) {
                    edtName.setError(getString(R.string.input_name_error));
                } else {
                    edtName.setError(null);

                    AppUtils.language_type = getString(R.string.lang_english);

                    // The trimmed text is stored, so "  abc " becomes "abc".
                    AppUtils.typedName = edtName.getText().toString().trim();

                    FragmentGridFontView fragment = new FragmentGridFontView();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main, fragment);
                    fragmentTransaction.commit();

                    dialog.dismiss();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void showAd() {
    }

    /**
     * @purpose This method is used for click on button and get user choice condition based
     * called ShowDialog() method
     */
    @Override
    public void onClick(View view) {
        // Views are matched by identity with the bound fields. Clicks from any other view do
        // nothing.
        if (view == rlEnglish) {
            showDialog();
        } else if (view == rlGuj) {
            FragmentGujarati fragment = new FragmentGujarati();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main, fragment);
            fragmentTransaction.commit();
        }
    }
}
