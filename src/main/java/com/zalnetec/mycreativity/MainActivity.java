package com.zalnetec.mycreativity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zalnetec.mycreativity.fragment.FragmentGallery;
import com.zalnetec.mycreativity.fragment.FragmentHome;
import com.zalnetec.mycreativity.fragment.FragmentSavedArtTab;
import com.zalnetec.mycreativity.service.DownloadService;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The launcher: a toolbar, the screen container R.id.main and a drawer with Home, Gallery and
 * Saved Art. The launch intent may ask Home to open a language at once ("isOpenDefault",
 * "languageCode").
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /** The folders that FragmentCreate.getResourceData reads. */
    private static final String[] RESOURCE_FOLDERS = {"background", "cool", "couples", "extra", "feathers",
            "gradient", "heart", "texture", "dot", "strock"};

    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The editor lists its stickers, backgrounds and textures from filesDir/resources.
        copyResources();
        startService(new Intent(this, DownloadService.class));

        if (savedInstanceState == null)
            openHome(getIntent().getBooleanExtra("isOpenDefault", false), getIntent().getStringExtra("languageCode"));
    }

    /**
     * Shows FragmentHome in R.id.main with the arguments it reads.
     */
    public void openHome(boolean isOpenDefault, String languageCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpenDefault", isOpenDefault);
        bundle.putString("languageCode", languageCode);
        FragmentHome fragment = new FragmentHome();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    private void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home)
            openHome(false, null);
        else if (id == R.id.nav_gallery)
            openFragment(new FragmentGallery());
        else if (id == R.id.nav_saved_art)
            openFragment(new FragmentSavedArtTab());
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Closes an open drawer; otherwise goes back to Home from any other screen, and closes the
     * app from Home.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else if (AppUtils.fragment == null || AppUtils.fragment instanceof FragmentHome)
            super.onBackPressed();
        else
            openHome(false, null);
    }

    /**
     * The editor starts the crop on this activity, so its result is handed on to the screen in
     * R.id.main.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main);
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Copies each assets/resources/&lt;folder&gt; into filesDir/resources/&lt;folder&gt; when that
     * folder is not there yet.
     */
    private void copyResources() {
        try {
            for (String folder : RESOURCE_FOLDERS) {
                File dir = new File(getFilesDir(), "resources/" + folder);
                if (dir.exists())
                    continue;
                dir.mkdirs();
                for (String name : getAssets().list("resources/" + folder)) {
                    try (InputStream in = getAssets().open("resources/" + folder + "/" + name);
                         OutputStream out = new FileOutputStream(new File(dir, name))) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) > 0)
                            out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            LogUtils.error(MainActivity.class, "Resources not copied " + e.getMessage());
        }
    }
}
