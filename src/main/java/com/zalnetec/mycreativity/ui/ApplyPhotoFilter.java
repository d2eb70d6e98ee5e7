/*
 * Lets the user pick a colour-filtered version of an image and hands the choice back through
 * AppUtils. onCreate loads the image from the URI extra, falling back to the launcher icon, and
 * makes a mutable ARGB copy. setAndInitAdapter puts the original and grey, sepia and negative
 * renderings into AppUtils.bitmapList and shows them as round thumbnails in a horizontal list.
 * Tapping a thumbnail previews it; Save writes the tapped bitmap to AppUtils.selectedBitmap, Back
 * writes the original, and both finish with RESULT_OK.
 */
package com.zalnetec.mycreativity.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyPhotoFilter extends AppCompatActivity {

    @BindView(R.id.lstFilterData)
    RecyclerView lstFilterData;
    @BindView(R.id.imgMainImage)
    AppCompatImageView imgMainImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * tempBitmap is the decoded source, originalBitmap its mutable copy, and selectedBitmap the
     * version the last thumbnail tap chose.
     */
    Bitmap tempBitmap, originalBitmap, selectedBitmap;
    List<Bitmap> bitmapList;
    ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_photo_filter);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        initToolbar();

        // Get image uri
        Uri imageUri = Uri.parse(getIntent().getStringExtra("imageURI"));
        try {
            // A missing or unreadable URI throws here; the exception is only logged and tempBitmap
            // stays null.
            tempBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback guarantees a non-null bitmap, so the copy and the filters below always have
        // a source.
        if (tempBitmap == null)
            tempBitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);

        // Get main image
        originalBitmap = tempBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The preview starts on the unfiltered image, and selectedBitmap matches it until a
        // thumbnail is tapped.
        imgMainImage.setImageBitmap(originalBitmap);
        selectedBitmap = originalBitmap;
        // Seeded now so that AppUtils already holds a valid choice before the user saves or goes
        // back.
        AppUtils.selectedBitmap = selectedBitmap;

        // Create bitmap List
        AppUtils.bitmapList = new ArrayList<>();
        // bitmapList must be created before this call, because setAndInitAdapter appends to it.
        setAndInitAdapter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing first stops menu items from being added twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Only Save is shown; Share from the same menu resource is hidden.
        menu.findItem(R.id.action_save).setVisible(true);
        menu.findItem(R.id.action_share).setVisible(false);

        return true;
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.nav_apply_photo_filter));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, so it discards the filter choice exactly as Back
                // does.
                onBackPressed();
                break;
            case R.id.action_save:
                Intent intent = new Intent();
                // Returns the bitmap last tapped in the list, or originalBitmap if none was tapped.
                AppUtils.selectedBitmap = selectedBitmap;
                intent.putExtra("msg", "OK");    //pass arbitrary data to launching activity
                setResult(RESULT_OK, intent);
                // The launching activity gets RESULT_OK with msg "OK", but the bitmap itself
                // travels through AppUtils, not the intent.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Leaving without saving always hands back the unfiltered copy, whatever was tapped.
        AppUtils.selectedBitmap = originalBitmap;
        intent.putExtra("msg", "OK");    //pass arbitrary data to launching activity
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fills AppUtils.bitmapList with the picked image as it is and through each colour filter
     * (grey, sepia, negative), and lists them as thumbnails.
     */
    public void setAndInitAdapter() {
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 turns every pixel grey while keeping alpha.
        grey.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setScale(1f, 0.95f, 0.82f, 1f);
        // preConcat makes grey run first, then the scale tints it: a grey value of 200 becomes red
        // 200, green 190, blue 164.
        sepia.preConcat(grey);
        // Each colour channel becomes 255 minus its value and alpha is unchanged; for example red
        // 100 becomes 155.
        ColorMatrix negative = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});

        // The list order is 0 original, 1 grey, 2 sepia, 3 negative, and each thumbnail uses its
        // position in this order.
        AppUtils.bitmapList.add(originalBitmap);
        for (ColorMatrix filter : new ColorMatrix[]{grey, sepia, negative}) {
            // Each filter draws into a new full-size bitmap, so the list holds four
            // full-resolution images.
            Bitmap filtered = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(filter));
            new Canvas(filtered).drawBitmap(originalBitmap, 0, 0, paint);
            AppUtils.bitmapList.add(filtered);
        }

        // The adapter holds the same list object that AppUtils.bitmapList refers to.
        mAdapter = new ImageAdapter(AppUtils.bitmapList);
        lstFilterData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        lstFilterData.setAdapter(mAdapter);
    }

    // Adapter for filter thumbnails
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Bitmap> dataSet;
        public ImageAdapter(List<Bitmap> data) {
            dataSet = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_filter, parent, false);
            return new ThumbnailsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Captured as final so the click listener shows the bitmap for this row's position at
            // bind time.
            final Bitmap thumbnailItem = dataSet.get(position);
            ThumbnailsViewHolder thumbnailsViewHolder = (ThumbnailsViewHolder) holder;

            // thumbnail image
            thumbnailsViewHolder.thumbnail.setImageBitmap(AppUtils.generateCircularBitmap(thumbnailItem));
            thumbnailsViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Changes only the preview and the pending choice; nothing reaches
                        // AppUtils until Save.
                        selectedBitmap = thumbnailItem;
                        imgMainImage.setImageBitmap(thumbnailItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void setFilter(List<Bitmap> filterList) {
            if (filterList == null)
                LogUtils.error(ImageAdapter.class, "Empty");
            // The adapter then works on its own copy, so later changes to filterList do not affect
            // the rows shown.
            dataSet = new ArrayList<>();
            dataSet.addAll(filterList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Four rows after setAndInitAdapter: the original plus three filters.
            return dataSet.size();
        }

        public class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
            public AppCompatImageView thumbnail;

            public ThumbnailsViewHolder(View v) {
                super(v);
                // The row layout must contain imgFilterImage, or thumbnail is null when a row is
                // bound.
                thumbnail = v.findViewById(R.id.imgFilterImage);
            }
        }
    }
}
