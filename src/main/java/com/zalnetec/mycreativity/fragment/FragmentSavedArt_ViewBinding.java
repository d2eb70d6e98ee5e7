/*
 * Fills FragmentSavedArt's lstData grid and txtError text from the ids lstData and txtError in a
 * root view, and unbind sets both back to null.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.custom.AutoFitGridRecyclerView;

public class FragmentSavedArt_ViewBinding implements Unbinder {
  private FragmentSavedArt target;

  @UiThread
  public FragmentSavedArt_ViewBinding(FragmentSavedArt target, View source) {
    this.target = target;

    target.lstData = Utils.findRequiredViewAsType(source, R.id.lstData, "field 'lstData'", AutoFitGridRecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSavedArt target = this.target;
    // Clearing twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstData = null;
    target.txtError = null;
  }
}
