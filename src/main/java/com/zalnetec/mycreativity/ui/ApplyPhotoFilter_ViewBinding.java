/*
 * Assigns ApplyPhotoFilter's toolbar, main image and filter list fields from its layout and clears
 * them on unbind. A missing or mistyped view throws IllegalStateException, and unbinding twice
 * throws as well.
 */
package com.zalnetec.mycreativity.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class ApplyPhotoFilter_ViewBinding implements Unbinder {
  private ApplyPhotoFilter target;

  public ApplyPhotoFilter_ViewBinding(ApplyPhotoFilter target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPhotoFilter_ViewBinding(ApplyPhotoFilter target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgMainImage = Utils.findRequiredViewAsType(source, R.id.imgMainImage, "field 'imgMainImage'", AppCompatImageView.class);
    target.lstFilterData = Utils.findRequiredViewAsType(source, R.id.lstFilterData, "field 'lstFilterData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyPhotoFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the null check.
    this.target = null;

    target.toolbar = null;
    target.imgMainImage = null;
    target.lstFilterData = null;
  }
}
