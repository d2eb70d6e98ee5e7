/*
 * Exercises the saved-art flow against a SavedArtServer on a free local port. DownloadService
 * pulls rows into AppDB and records the last id in shared preferences. The Saved Art screen
 * spreads the rows over 26 letter tabs, and the detail screen saves, counts and shares an image.
 * Before each test the server starts and AppUtils.APP_IP and APP_URL point at it before the app
 * starts; after each test it stops. Helpers run the recorded service start, read the last id, open
 * the screen from the drawer and find a tab page by its "initial" argument. Work on other threads
 * is awaited by idleUntil, which polls the main looper.
 */
package com.zalnetec.mycreativity;

import static com.zalnetec.mycreativity.TestSupport.clickItem;
import static com.zalnetec.mycreativity.TestSupport.idle;
import static com.zalnetec.mycreativity.TestSupport.idleUntil;
import static com.zalnetec.mycreativity.TestSupport.latestDialog;
import static com.zalnetec.mycreativity.TestSupport.screen;
import static com.zalnetec.mycreativity.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.zalnetec.mycreativity.data.SavedArtData;
import com.zalnetec.mycreativity.database.AppDB;
import com.zalnetec.mycreativity.fragment.FragmentSavedArtDetail;
import com.zalnetec.mycreativity.fragment.FragmentSavedArtTab;
import com.zalnetec.mycreativity.service.DownloadService;
import com.zalnetec.mycreativity.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import server.SavedArtServer;

@RunWith(RobolectricTestRunner.class)
public class SavedArtTest {

    private SavedArtServer server;
    private MainActivity activity;
    private AppDB db;

    @Before
    public void startServerAndApp() throws Exception {
        // Port 0 lets the system pick a free port, and server.port() reports the one chosen.
        server = SavedArtServer.start(0, Paths.get("stubs/server"));
        // Both URL fields are set before startApp, so requests made during and after start-up go
        // to this server.
        AppUtils.APP_IP = "127.0.0.1:" + server.port();
        AppUtils.APP_URL = "http://" + AppUtils.APP_IP + "/";
        activity = startApp();
        // A separate AppDB on the activity's context reads what the service writes.
        db = new AppDB(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the download service that MainActivity started, until the database has the server's rows and it stops. */
    private Intent download() throws InterruptedException {
        // Robolectric only records the start; the service is built here from that intent so it
        // runs with the extras MainActivity gave it.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        // Both conditions are required: the five rows can be written before the service has
        // stopped itself, and the wait gives up after ten seconds.
        assertTrue(idleUntil(() -> db.getAllSavedArt().size() == 5 && shadowOf(service).isStoppedBySelf(), 10000));
        return started;
    }

    /**
     * Returns null until a download has stored a last id.
     */
    private String lastId() {
        return activity.getSharedPreferences(activity.getString(R.string.pref_name), Context.MODE_PRIVATE)
                .getString(activity.getString(R.string.pref_last_download_id), null);
    }

    private FragmentSavedArtTab openSavedArt() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_saved_art, 0);
        return screen(activity);
    }

    /** Downloads, opens the first art under A and grants the storage permissions that save needs. */
    private void openFirstArtWithStorageGranted() throws InterruptedException {
        download();
        FragmentSavedArtTab tabs = openSavedArt();
        clickItem(page(tabs, "A").findViewById(R.id.lstData), 0);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static View page(FragmentSavedArtTab tabs, String initial) {
        // Idling lets the pager create and attach its child fragments before they are searched.
        idle();
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            // Pages are matched by their "initial" argument, not by position, because ViewPager
            // only builds pages near the current one.
            if (initial.equals(page.getArguments().getString("initial")))
                return page.getView();
        }
        // Fails when the page for that letter has not been created, for example when it is far
        // from the current tab.
        throw new AssertionError("no page " + initial);
    }

    @Test
    public void theStartedServiceStoresTheSavedArtAndLaterAsksOnlyForNewer() throws Exception {
        Intent started = download();
        SavedArtData first = db.getAllSavedArt().get(0);
        assertEquals("1", first.getId());
        assertEquals("Aarav", first.getImage_name());
        // The stored image path is built from the server address plus the image's path on that
        // server.
        assertEquals("http://127.0.0.1:" + server.port() + "/images/aarav.png", first.getImage_path());
        assertEquals("12", first.getDownload_count());
        assertEquals("English", first.getLanguage());
        // After five rows the stored last id is "5"; the next run sends it to ask only for newer
        // rows.
        assertEquals("5", lastId());

        // nothing is newer than id 5: the server answers success 0 and the service stops
        DownloadService again = Robolectric.buildService(DownloadService.class, started).create().get();
        assertTrue(idleUntil(() -> shadowOf(again).isStoppedBySelf(), 10000));
        // The second run adds no rows.
        assertEquals(5, db.getAllSavedArt().size());
    }

    @Test
    public void withNoNetworkOrNothingNewTheServiceStopsAndKeepsTheLastId() throws Exception {
        Intent started = download();

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the service stops inside create, before any idling, so the check
        // runs straight away.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DownloadService offline = Robolectric.buildService(DownloadService.class, started).create().get();
        assertTrue(shadowOf(offline).isStoppedBySelf());
        // A connected Wi-Fi network is restored so the next run reaches a server.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // A second server that always answers success "1" with an empty list; only APP_URL is
        // switched to it, and APP_IP keeps the first server's address.
        HttpServer nothingNew = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        nothingNew.createContext("/", exchange -> {
            byte[] body = "{\"success\":\"1\",\"saved_art\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        nothingNew.start();
        AppUtils.APP_URL = "http://127.0.0.1:" + nothingNew.getAddress().getPort() + "/";
        try {
            DownloadService again = Robolectric.buildService(DownloadService.class, started).create().get();
            assertTrue(idleUntil(() -> shadowOf(again).isStoppedBySelf(), 10000));
        } finally {
            // The server is stopped even when the wait fails, so its port is not left open.
            nothingNew.stop(0);
        }
        // A successful answer with no rows leaves the last id and the stored rows unchanged.
        assertEquals("5", lastId());
        assertEquals(5, db.getAllSavedArt().size());
    }

    @Test
    public void eachLetterTabListsItsNamesAndATapOpensTheImage() throws Exception {
        download();
        FragmentSavedArtTab tabs = openSavedArt();
        // the same screen's view made again (detached and attached) keeps its 26 tabs
        activity.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        // After the detach and attach, the pager built by the new view still has 26 pages.
        assertEquals(26, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        // Opening from the drawer again gives a new tab screen instance, so its pages are looked
        // up on that instance.
        tabs = openSavedArt();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(26, pager.getAdapter().getCount());
        assertEquals("A", pager.getAdapter().getPageTitle(0));

        // Page index 2 is the letter C, whose page is expected to have no entries and to show the
        // error text.
        pager.setCurrentItem(2);
        View pageC = page(tabs, "C");
        assertEquals(View.VISIBLE, pageC.findViewById(R.id.txtError).getVisibility());
        assertEquals("No saved art found", ((TextView) pageC.findViewById(R.id.txtError)).getText().toString());

        pager.setCurrentItem(0);
        RecyclerView listA = page(tabs, "A").findViewById(R.id.lstData);
        // Two of the five names start with A; tapping the second opens its detail screen.
        assertEquals(2, listA.getAdapter().getItemCount());
        clickItem(listA, 1);
        assertTrue(screen(activity) instanceof FragmentSavedArtDetail);
        ImageView image = activity.findViewById(R.id.main_image);
        // The image loads in the background, so the test waits until a drawable is present and 128
        // pixels wide, the width expected of the served image.
        assertTrue(idleUntil(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 128, 10000));
    }

    @Test
    public void saveCountsTheDownloadAndWritesTheFileAndShareSendsIt() throws Exception {
        openFirstArtWithStorageGranted();

        // The save runs under a German default locale; the finally block restores the previous
        // locale even if the click throws.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            shadowOf(activity).clickMenuItem(R.id.action_save);
        } finally {
            Locale.setDefault(locale);
        }
        // The server counts the save as a download, so row 1 goes from 12 to 13.
        assertTrue(idleUntil(() -> "13".equals(server.downloadCount("1")), 10000));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "My Creativity").listFiles();
        assertEquals(1, saved.length);
        // The saved file name is "zalnetec_" plus seven digits and ".jpg".
        assertTrue(saved[0].getName().matches("zalnetec_\\d{7}\\.jpg"));
        // the gallery entry is asked for (the date is read in any locale)
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // The first insert recorded on the content resolver carries the saved file's absolute path
        // in the _data column.
        assertEquals(saved[0].getAbsolutePath(), inserts.get(0).getContentValues().getAsString("_data"));
        // The latest dialog is closed once the save has finished.
        assertFalse(latestDialog().isShowing());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Share starts a chooser that wraps a send intent; its stream is .share/share.png under
        // external storage.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), ".share/share.png")),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aSaveThatCannotWriteItsFileClosesTheProgressDialog() throws Exception {
        openFirstArtWithStorageGranted();
        // a plain file stands where the folder should be, so the image cannot be written
        File notAFolder = new File(Environment.getExternalStorageDirectory(), "My Creativity");
        // createNewFile puts a plain file at the folder's path, so the save cannot create the
        // folder or write into it.
        assertTrue(notAFolder.createNewFile());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Even when the write fails, the latest dialog is the save's ProgressDialog and it has
        // been dismissed; the plain file is left as it was.
        idle();
        assertTrue(latestDialog() instanceof ProgressDialog);
        assertFalse(latestDialog().isShowing());
        assertTrue(notAFolder.isFile());
    }

    @Test
    public void getSavedArtReloadsFromTheServerAndAnUnreachableServerShowsNoResponse() throws Exception {
        // No download has run in this test, so the tab opens on the empty database and shows the
        // empty message.
        FragmentSavedArtTab tabs = openSavedArt();
        TextView error = activity.findViewById(R.id.txtError);
        assertEquals("No saved art found", error.getText().toString());
        // The list from the database is kept so the reload can be shown to replace it rather than
        // change it in place.
        List<SavedArtData> fromDatabase = AppUtils.savedArtList;

        // getSavedArt fetches from the server in the background; the pager's adapter appearing
        // marks the end of the load.
        tabs.getSavedArt();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertTrue(idleUntil(() -> pager.getAdapter() != null, 10000));
        // A new list object with all five rows replaces the old one, and the error text is hidden.
        assertNotSame(fromDatabase, AppUtils.savedArtList);
        assertEquals(5, AppUtils.savedArtList.size());
        assertEquals("http://127.0.0.1:" + server.port() + "/images/zoya.png", AppUtils.savedArtList.get(4).getImage_path());
        assertEquals(View.GONE, error.getVisibility());

        // With the server stopped, the same call ends with the no-response text visible.
        server.stop();
        tabs.getSavedArt();
        assertTrue(idleUntil(() -> "No response from the server".equals(error.getText().toString()), 10000));
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
