/*
 * Fills FragmentSavedArtTab's four view fields (the tab strip, pager, loader and error text) from
 * the matching ids in a root view, and unbind sets them back to null.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FragmentSavedArtTab_ViewBinding implements Unbinder {
  private FragmentSavedArtTab target;

  @UiThread
  public FragmentSavedArtTab_ViewBinding(FragmentSavedArtTab target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type. The quoted field name describes
    // the lookup.
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ContentLoadingProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSavedArtTab target = this.target;
    // Clearing twice throws, because the first call sets target to null before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagertab = null;
    target.viewpager = null;
    target.loader = null;
    target.txtError = null;
  }
}
