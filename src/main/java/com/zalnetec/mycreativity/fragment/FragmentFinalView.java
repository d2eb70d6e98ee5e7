package com.zalnetec.mycreativity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.util.AppUtils;

/**
 * The finished creation, AppUtils.bitmap, with the saved art screen's save and share menu. It has
 * no server id, so saving posts no download count.
 */
public class FragmentFinalView extends FragmentSavedArtDetail {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saved_art_details, null);
        AppUtils.fragment = new FragmentFinalView();
        ButterKnife.bind(this, rootView);

        getActivity().setTitle(getString(R.string.app_name));
        getActivity().invalidateOptionsMenu();
        // Save and share read this layout's drawing cache.
        FL_ImageFinal.setDrawingCacheEnabled(true);
        imageView.setImageBitmap(AppUtils.bitmap);
        return rootView;
    }

    @Override
    public void updateDownloadCount() {
    }
}
