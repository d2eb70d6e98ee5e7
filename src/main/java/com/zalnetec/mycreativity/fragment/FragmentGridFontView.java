/*
 * Lists the font files bundled under assets for the current language and shows each one as a card
 * in an auto-fitting grid, rendering AppUtils.typedName in that font. onCreateView binds the grid
 * and calls listFontFile, which reads the asset folder chosen by AppUtils.language_type and sets
 * FontsAdapter on the grid. Tapping a card stores its Typeface in the static
 * AppUtils.selectedTypeFace and swaps in FragmentCreate, so the choice is passed on only through
 * that field.
 */
package com.zalnetec.mycreativity.fragment;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.custom.AutoFitGridRecyclerView;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentGridFontView extends Fragment {

    List<String> fontNameList;
    FontsAdapter mAdapter;
    @BindView(R.id.lstData)
    AutoFitGridRecyclerView lstData;

    public FragmentGridFontView() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen adds no menu items of its own.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grid_font_view, null);
        AppUtils.fragment = new FragmentGridFontView();
        ButterKnife.bind(this, view);

        getActivity().setTitle(getString(R.string.select_font));
        getActivity().invalidateOptionsMenu();

        // listFontFile needs lstData, so it has to run after ButterKnife.bind.
        listFontFile();
        showAd();
        return view;
    }

    /**
     * fontNameList is replaced on every call. If language_type matches neither language string,
     * fontFileList stays null and the loop throws. The catch below then handles it, and the grid
     * is left without an adapter.
     */
    public void listFontFile() {
        AssetManager assetManager = getActivity().getAssets();
        String[] fontFileList = null;
        fontNameList = new ArrayList<String>();
        try {

            // language_type must be non-null here, because equals is called on it.
            if (AppUtils.language_type.equals(getString(R.string.lang_english))) {
                fontFileList = assetManager.list("fonts/english");
            } else if (AppUtils.language_type.equals(getString(R.string.lang_gujarati))) {
                fontFileList = assetManager.list("fonts/gujarati");
            }
            for (int i = 0; i < fontFileList.length; i++) {
                LogUtils.debug(FragmentGridFontView.class, "Font Name " + fontFileList[i]);
                fontNameList.add(fontFileList[i]);
            }

            // With an empty folder no adapter is set, so the grid stays empty and no message is
            // shown.
            if (fontNameList.size() > 0) {
                mAdapter = new FontsAdapter(fontNameList);
                lstData.setItemAnimator(new DefaultItemAnimator());
                lstData.setAdapter(mAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showAd() {

    }


    /**
     * An inner class, so the bind and click code can use getActivity from the enclosing fragment.
     */
    public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.MyViewHolder> {

        private List<String> fontList;

        public FontsAdapter(List<String> fontList) {
            this.fontList = fontList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid_font_view, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            final String fontName = fontList.get(position);
            // A Typeface is built from the asset on every bind rather than cached. The path is
            // rebuilt from language_type, trimmed and lowercased, so " English " gives
            // fonts/english/ plus the file name. This must name the same folder that listFontFile
            // listed.
            final Typeface finalType = Typeface.createFromAsset(
                    getActivity().getAssets(),
                    "fonts/" + AppUtils.language_type.trim().toLowerCase() + "/" + fontName
            );
            holder.txtStyleFont.setTypeface(finalType);
            // Every row shows the same text, so only the typeface differs from row to row.
            holder.txtStyleFont.setText(AppUtils.typedName);

            holder.cardMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The chosen font is handed on only through this static field; FragmentCreate
                    // is created with no arguments.
                    AppUtils.selectedTypeFace = finalType;

                    final FragmentCreate fragmentCreate = new FragmentCreate();
                    final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Replaces whatever fragment is in R.id.main, without adding the change to the
                    // back stack.
                    fragmentTransaction.replace(R.id.main, fragmentCreate);
                    fragmentTransaction.commit();

                }
            });
        }

        @Override
        public int getItemCount() {
            return fontList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtStyleFont)
            AppCompatTextView txtStyleFont;
            @BindView(R.id.cardMain)
            CardView cardMain;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
