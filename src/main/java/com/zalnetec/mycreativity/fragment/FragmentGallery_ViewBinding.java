/*
 * Looks up FragmentGallery's error text and RecyclerView in the inflated fragment layout, assigns
 * them to its fields, and clears them again on unbind. readGallery depends on both fields being
 * set.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class FragmentGallery_ViewBinding implements Unbinder {
  private FragmentGallery target;

  @UiThread
  public FragmentGallery_ViewBinding(FragmentGallery target, View source) {
    this.target = target;

    // Throws an exception naming the field if fragment_gallery lacks this id or holds a different
    // view type there.
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", AppCompatTextView.class);
    target.lstData = Utils.findRequiredViewAsType(source, R.id.lstData, "field 'lstData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGallery target = this.target;
    // unbind may run only once per binding; a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtError = null;
    target.lstData = null;
  }
}
