/*
 * Shows the images saved in the "My Creativity" folder of external storage as a vertical list, or
 * shows an error text when that folder yields no entries. onCreateView binds the views and sets
 * the title. If both storage permissions are already held, it calls readGallery at once; otherwise
 * it requests write permission and lets onRequestPermissionsResult call readGallery once that is
 * granted. readGallery turns each file into a GalleryData item and hands the list to
 * GalleryAdapter. Tapping a row opens GalleryFullImageView at that position, and the list itself
 * travels through the static AppUtils.galleryList rather than the intent.
 */
package com.zalnetec.mycreativity.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.data.GalleryData;
import com.zalnetec.mycreativity.ui.GalleryFullImageView;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FragmentGallery extends Fragment {

    /**
     * Null until readGallery finds at least one entry in the folder.
     */
    List<GalleryData> galleryImageList;
    @BindView(R.id.lstData)
    RecyclerView lstData;
    GalleryAdapter mAdapter;
    @BindView(R.id.txtError)
    AppCompatTextView txtError;
    /**
     * The request code that onRequestPermissionsResult matches on; it ignores any other code.
     */
    public static final int PERM_RQST_CODE = 110;

    public FragmentGallery() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_gallery, null);
        AppUtils.fragment = new FragmentGallery();
        // Binding has to happen before readGallery, because readGallery touches lstData and
        // txtError.
        ButterKnife.bind(this, view);

        getActivity().setTitle(getString(R.string.nav_gallery));
        getActivity().invalidateOptionsMenu();
        showAd();

        // The gallery is read right away only when both permissions are already granted. Otherwise
        // just the write permission is requested, and the list is filled from the result callback.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            readGallery();
        } else {
            requestPermissions(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERM_RQST_CODE);
        }

        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only grantResults[0] is checked, because a single permission is requested above.
            case PERM_RQST_CODE:
                // Results are empty when the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readGallery();
                }
                break;
            default:
                break;
        }
    }

    public void readGallery() {
        // The folder path is fixed. listFiles returns null when the folder does not exist or
        // cannot be read, which leads to the error branch below.
        String path = Environment.getExternalStorageDirectory().toString() + "/My Creativity/";
        LogUtils.debug(FragmentGallery.class, "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();

        if (files != null && files.length > 0) {
            galleryImageList = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                LogUtils.debug(FragmentGallery.class, "FileName:" + fileName);
                // Integer division truncates, so a 1536-byte file records 1 KB and any file under
                // 1024 bytes records 0.
                long fileSizeKb = files[i].length() / 1024;
                LogUtils.debug(FragmentGallery.class, "File Size in KB " + fileSizeKb);
                Date lastModDate = new Date(files[i].lastModified());
                // The date is stored as Date.toString() text and reformatted by
                // AppUtils.changeDateFormat when bound.
                GalleryData myImagesData = new GalleryData(lastModDate.toString(), fileName, "" + fileSizeKb, Uri.fromFile(files[i]));
                galleryImageList.add(myImagesData);
            }
        }

        if (galleryImageList != null && galleryImageList.size() > 0) {
            // This reverses whatever order listFiles returned. That order is not guaranteed to be
            // sorted, so the reversal does not by itself put the newest file first.
            Collections.reverse(galleryImageList);
            lstData.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
            // A new adapter and layout manager are set on each call, replacing any earlier ones.
            mAdapter = new GalleryAdapter(galleryImageList);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            lstData.setLayoutManager(mLayoutManager);
            lstData.setItemAnimator(new DefaultItemAnimator());
            lstData.setAdapter(mAdapter);
        } else {
            // Reached when the folder is missing, unreadable or empty.
            txtError.setVisibility(View.VISIBLE);
            lstData.setVisibility(View.GONE);
        }


    }

    public void showAd(){

    }


    /**
     * An inner class, so that row clicks can call getActivity and startActivity on the enclosing
     * fragment. It keeps the list it was built with, and none of its methods change that list.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

        private List<GalleryData> galleryList;

        public GalleryAdapter(List<GalleryData> galleryList) {
            this.galleryList = galleryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            final GalleryData data = galleryList.get(position);
            holder.txtAddedDate.setText("Created On " + AppUtils.changeDateFormat(data.getDateAdded()));
            holder.imgGallerImageView.setImageURI(data.getUri());

            // A new listener is set on every bind, replacing the one left from the row's previous
            // item.
            holder.linMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-image screen is given the list only through this static field, so
                    // the field is refilled before each launch; the intent carries just the index.
                    AppUtils.galleryList = new ArrayList<>();
                    AppUtils.galleryList.addAll(galleryList);
                    Intent intent = new Intent(getActivity(), GalleryFullImageView.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return galleryList.size();
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor, using the matching
         * _ViewBinding class.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgGallerImageView)
            AppCompatImageView imgGallerImageView;
            @BindView(R.id.txtAddedDate)
            AppCompatTextView txtAddedDate;

            @BindView(R.id.cardMain)
            CardView cardMain;
            @BindView(R.id.linMain)
            LinearLayout linMain;


            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
