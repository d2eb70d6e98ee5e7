/*
 * Connects FragmentSavedArtDetail's two view fields to the views with ids FL_ImageFinal and
 * main_image inside a given root view, and clears them again in unbind.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class FragmentSavedArtDetail_ViewBinding implements Unbinder {
  private FragmentSavedArtDetail target;

  @UiThread
  public FragmentSavedArtDetail_ViewBinding(FragmentSavedArtDetail target, View source) {
    this.target = target;

    target.FL_ImageFinal = Utils.findRequiredViewAsType(source, R.id.FL_ImageFinal, "field 'FL_ImageFinal'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSavedArtDetail target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FL_ImageFinal = null;
    target.imageView = null;
  }
}
