/*
 * Shows one gallery item full size in an activity with a toolbar and an Up arrow. The item is
 * picked by the "position" extra from the shared AppUtils.galleryList, and its Uri is loaded into
 * the image view. Up finishes the activity.
 */
package com.zalnetec.mycreativity.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.util.AppUtils;

/**
 * One gallery image full size: the item of AppUtils.galleryList at the extra "position".
 */
public class GalleryFullImageView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_full_image_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.nav_gallery));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra gives 0. AppUtils.galleryList must already hold an item at this index,
        // or get throws.
        int position = getIntent().getIntExtra("position", 0);
        AppCompatImageView imgFullImage = findViewById(R.id.imgFullImage);
        // setImageURI decodes the image from the item's Uri on the main thread.
        imgFullImage.setImageURI(AppUtils.galleryList.get(position).getUri());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled above reports this id.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
