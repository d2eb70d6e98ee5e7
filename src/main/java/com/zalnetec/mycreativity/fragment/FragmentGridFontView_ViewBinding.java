/*
 * Binds FragmentGridFontView's single grid field from the inflated layout and nulls it on unbind.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.custom.AutoFitGridRecyclerView;

public class FragmentGridFontView_ViewBinding implements Unbinder {
  private FragmentGridFontView target;

  @UiThread
  public FragmentGridFontView_ViewBinding(FragmentGridFontView target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks lstData or it is not an
    // AutoFitGridRecyclerView; listFontFile relies on this field.
    target.lstData = Utils.findRequiredViewAsType(source, R.id.lstData, "field 'lstData'", AutoFitGridRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGridFontView target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstData = null;
  }
}
