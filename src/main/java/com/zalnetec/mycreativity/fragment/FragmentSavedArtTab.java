/*
 * Builds a pager of 26 lettered tabs for saved artwork, each page a FragmentSavedArt whose
 * "initial" argument is its letter. onCreateView fills the title list and loads all saved art from
 * the local AppDB into the shared AppUtils.savedArtList. It attaches the adapter only when that
 * list is non-empty and otherwise shows the no_saved_art message. getSavedArt does the same from a
 * POST to saved_art.php, replacing the shared list and switching between the loader, the pager and
 * the error text. The adapter reads mFragmentTitleList for its count, titles and page arguments,
 * so setData must run before an adapter is attached.
 */
package com.zalnetec.mycreativity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.database.AppDB;
import com.zalnetec.mycreativity.util.AppUtils;
import com.zalnetec.mycreativity.util.LogUtils;
import com.zalnetec.mycreativity.util.MyApplication;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentSavedArtTab extends Fragment {


    /**
     * Local database opened in onCreateView and read for the saved art.
     */
    AppDB db;

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.loader)
    ContentLoadingProgressBar loader;

    @BindView(R.id.txtError)
    AppCompatTextView txtError;

    ViewPagerAdapter viewPagerAdapter;
    /**
     * Tab titles. Index i is both tab i's label and page i's "initial" argument.
     */
    List<String> mFragmentTitleList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_saved_art_tab, null);
        AppUtils.fragment = new FragmentSavedArtTab();
        ButterKnife.bind(this, rootView);
        getActivity().setTitle(getString(R.string.nav_saved_art));
        getActivity().invalidateOptionsMenu();

        db = new AppDB(getActivity());
        showAd();
        // Titles must be filled before the adapter is created because getCount reads this list.
        // Each call refills the same list with the 26 titles.
        setData();
        // An empty result shows no_saved_art and sets no adapter.
        AppUtils.savedArtList = db.getAllSavedArt();
        if (AppUtils.savedArtList != null && AppUtils.savedArtList.size() > 0) {

            txtError.setVisibility(View.GONE);
            // Uses the child fragment manager, since the pages live inside this fragment.
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
            viewpager.setAdapter(viewPagerAdapter);
            viewpager.setCurrentItem(0);
            // The tab strip builds its tabs from the pager's adapter, so it is connected only
            // after setAdapter.
            viewpagertab.setViewPager(viewpager);

        } else {
            txtError.setVisibility(View.VISIBLE);
            txtError.setText(getString(R.string.no_saved_art));
        }

        return rootView;
    }

    public void getSavedArt() {

        String requestTag = "get_saved_art";
        String url = AppUtils.APP_URL + "saved_art.php";
        // Hides the error text and shows the loader before the request. Every reply or error hides
        // the loader again.
        txtError.setVisibility(View.GONE);
        loader.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                LogUtils.debug(FragmentSavedArtTab.class, "Response " + response);
                loader.hide();

                // A blank body skips everything below and shows no message, leaving the old list
                // and views as they were.
                if (!response.trim().equals("")) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // A missing "success" key throws and ends in the no_response message
                        // below.
                        String success = jObj.getString("success");

                        if (success.equals("1")) {

                            // The shared list is replaced, not cleared, so old contents are
                            // dropped even when the reply holds no items.
                            AppUtils.savedArtList = new ArrayList<>();
                            // A missing or non-array "saved_art" leaves the list empty, which
                            // leads to no_saved_art.
                            JSONArray jsonArrayData = jObj.optJSONArray("saved_art");
                            if (jsonArrayData != null) {
                                for (int i = 0; i < jsonArrayData.length(); i++) {

                                    // If any element fails to parse, the loop stops and the catch
                                    // shows no_response, while the list keeps the elements read so
                                    // far.
                                    AppUtils.savedArtList.add(AppUtils.readSavedArt(jsonArrayData.getJSONObject(i)));
                                }
                            }
                            if (AppUtils.savedArtList.size() > 0) {

                                txtError.setVisibility(View.GONE);
                                viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
                                viewpager.setAdapter(viewPagerAdapter);
                                viewpager.setCurrentItem(0);
                                viewpagertab.setViewPager(viewpager);


                            } else {
                                txtError.setVisibility(View.VISIBLE);
                                txtError.setText(getString(R.string.no_saved_art));
                            }

                        } else {
                            txtError.setVisibility(View.VISIBLE);
                            txtError.setText(getString(R.string.no_saved_art));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Here the loader is hidden through its visibility rather than hide().
                        loader.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                        txtError.setText(getString(R.string.no_response));
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.error(FragmentSavedArtTab.class, "Error " + error.getMessage());
                error.printStackTrace();
                loader.hide();
                loader.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(getString(R.string.no_response));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to saved art url
                Map<String, String> params = new HashMap<String, String>();
                // Only the service name is sent; no tab letter or other filter is posted.
                params.put("service", "getSavedArt");
                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, requestTag);

    }

    /**
     * Replaces the list with 26 titles. Their order is the tab order, and each index is the page
     * position.
     */
    public void setData() {
        mFragmentTitleList.clear();
        mFragmentTitleList.add("A");
        mFragmentTitleList.add("B");
        mFragmentTitleList.add("C");
        mFragmentTitleList.add("D");
        mFragmentTitleList.add("E");
        mFragmentTitleList.add("F");
        mFragmentTitleList.add("G");
        mFragmentTitleList.add("H");
        mFragmentTitleList.add("I");
        mFragmentTitleList.add("J");
        mFragmentTitleList.add("K");
        mFragmentTitleList.add("L");
        mFragmentTitleList.add("M");
        mFragmentTitleList.add("N");
        mFragmentTitleList.add("O");
        mFragmentTitleList.add("P");
        mFragmentTitleList.add("Q");
        mFragmentTitleList.add("R");
        mFragmentTitleList.add("S");
        mFragmentTitleList.add("T");
        mFragmentTitleList.add("U");
        mFragmentTitleList.add("V");
        mFragmentTitleList.add("W");
        mFragmentTitleList.add("X");
        mFragmentTitleList.add("Y");
        mFragmentTitleList.add("Z");
    }

    /**
     * Creates pages on demand from the title list. FragmentStatePagerAdapter keeps only the saved
     * state of pages that leave memory.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {


        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public Fragment getItem(int position) {
            // Returning the current tabs
            Bundle bundle = new Bundle();
            // For example, position 2 gives "C", which the new FragmentSavedArt receives as
            // "initial".
            bundle.putString("initial", mFragmentTitleList.get(position));
            FragmentSavedArt fragment = new FragmentSavedArt();
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            LogUtils.error(FragmentSavedArtTab.class, "GetItemPosition Called");
            // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
            // rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public int getCount() {
            // Returning the total number of tabs
            return mFragmentTitleList.size();
        }

    }

    public void showAd() {

    }

}
