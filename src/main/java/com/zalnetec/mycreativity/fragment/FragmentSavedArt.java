package com.zalnetec.mycreativity.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.custom.AutoFitGridRecyclerView;
import com.zalnetec.mycreativity.custom.CircleProgressBarDrawable;
import com.zalnetec.mycreativity.data.SavedArtData;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <h2>FragmentSavedArt</h2>
 *
 * @purpose This class is used for showing the saved stickers whose name starts with the given initial
 */


public class FragmentSavedArt extends Fragment {

    @BindView(R.id.lstData)
    AutoFitGridRecyclerView lstData;

    @BindView(R.id.txtError)
    AppCompatTextView txtError;

    String name;
    SavedArtAdapter mAdapter;

    List<SavedArtData> savedArtList;


    /**
     * onCreate method for called when Fragment call and get data from name.
     *
     * @param savedInstanceState get all variable of Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "initial" argument is required. Missing arguments or a missing key throw
        // NullPointerException here.
        name = getArguments().getString("initial").toString();
        //logs..
        LogUtils.debug(FragmentSavedArt.class, name);
    }

    /**
     * @purpose This method is used for get layout of fragment_saved_art xml file
     * Set Main Fragment
     * Set Header Title
     * called setData(name) method
     * @define bind this Fragment
     * invalidateOptionsMenu function call When you need to change the items on a menu or contextual menu
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_art, null);

        AppUtils.fragment = new FragmentSavedArt();

        ButterKnife.bind(this, view);

        getActivity().setTitle(getString(R.string.nav_saved_art));
        getActivity().invalidateOptionsMenu();

        // setData runs after ButterKnife.bind because it changes lstData and txtError.
        setData(name);

        return view;
    }

    /**
     * @param text prefix the saved image names are matched against
     * @purpose This method is used for filtering the saved art by name and showing it in the list
     */
    public void setData(String text) {
        // If the shared list is null or empty, nothing is changed. lstData and txtError keep the
        // visibility set in the layout, and no "no saved art" text is set.
        if (AppUtils.savedArtList != null && AppUtils.savedArtList.size() > 0) {
            savedArtList = new ArrayList<>();

            for (int i = 0; i < AppUtils.savedArtList.size(); i++) {
                SavedArtData savedData = AppUtils.savedArtList.get(i);

                // This is a case-insensitive prefix match with both sides trimmed. For example, "
                // Sun.png" matches the text "su". An empty text matches every item, because every
                // string starts with "". getImage_name() must be non-null.
                if (savedData.getImage_name().toLowerCase().trim().startsWith(text.toLowerCase().trim())) {
                    savedArtList.add(savedData);
                }
            }

            if (savedArtList.size() > 0) {
                lstData.setVisibility(View.VISIBLE);
                txtError.setVisibility(View.GONE);

                mAdapter = new SavedArtAdapter(savedArtList);
                lstData.setItemAnimator(new DefaultItemAnimator());
                lstData.setAdapter(mAdapter);
            } else {
                lstData.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(getString(R.string.no_saved_art));
            }
        }
    }

    /**
     * <h2>SavedArtAdapter</h2>
     *
     * @purpose This class is used for displaying the saved art images
     */

    public class SavedArtAdapter extends RecyclerView.Adapter<SavedArtAdapter.MyViewHolder> {
        private List<SavedArtData> savedArt;

        /**
         * Define SavedArtData
         *
         * @param data getter setter of SavedArtData
         */
        public SavedArtAdapter(List<SavedArtData> data) {
            this.savedArt = data;
        }

        /**
         * @purpose This method is used for get layout of row_art_design and define MyViewHolder
         */

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_art_design, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * @purpose This method is used for showing the saved image at the given position
         * call Define bundle and setArguments after getActivity call using fragment new then.
         * Replace and commit the main
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // position indexes the list given to the constructor. Later changes to the fragment's
            // savedArtList are not seen by an adapter that has already been built.
            final SavedArtData data = savedArt.get(position);
            //logs
            LogUtils.debug(FragmentSavedArt.class, "Image path " + data.getImage_path());

            // getImage_path() must be a URI string Fresco can load. If loading fails, the launcher
            // icon is shown. ic_background shows while loading, with a circular progress drawable.
            Uri imgUri = Uri.parse(data.getImage_path());
            //set fresco image
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setFailureImage(R.mipmap.ic_launcher)
                    .setPlaceholderImage(R.drawable.ic_background)
                    .setProgressBarImage(new CircleProgressBarDrawable())
                    .build();

            // The hierarchy is built fresh on every bind, so a recycled row never keeps the
            // previous row's drawables.
            holder.imgFresco.setHierarchy(hierarchy);
            holder.imgFresco.setImageURI(imgUri);

            //open the detail screen of the clicked image
            holder.linMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the image path under "ImageName" and the record
                    // id under "id".
                    bundle.putString("ImageName", data.getImage_path());
                    bundle.putString("id", data.getId());

                    FragmentSavedArtDetail fragment = new FragmentSavedArtDetail();
                    fragment.setArguments(bundle);

                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main, fragment);
                    fragmentTransaction.commit();
                }
            });
        }

        /**
         * @purpose This method is used for get size to return a Saved art adapter size
         */
        @Override
        public int getItemCount() {
            return savedArt.size();
        }

        /**
         * <h2>MyViewHolder</h2>
         * @purpose This class holds the views of row_art_design: sticker image, linear layout, fresco image.
         */

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgSticker)
            AppCompatImageView imgSticker;

            @BindView(R.id.linMain)
            LinearLayout linMain;

            @BindView(R.id.imgFresco)
            SimpleDraweeView imgFresco;

            public MyViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                // The row layout has both image views, and this adapter only uses the Fresco one.
                imgSticker.setVisibility(View.GONE);
                imgFresco.setVisibility(View.VISIBLE);
            }
        }
    }
}
