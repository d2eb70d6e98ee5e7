/*
 * Wires the four views of one gallery row into a FragmentGallery.GalleryAdapter.MyViewHolder and
 * later clears them again. The constructor looks up each view by id inside the row's root view and
 * assigns it to the holder's package-private field. unbind then nulls those fields and drops the
 * holder reference, so it can be called only once per binding.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class FragmentGallery$GalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FragmentGallery.GalleryAdapter.MyViewHolder target;

  @UiThread
  public FragmentGallery$GalleryAdapter$MyViewHolder_ViewBinding(
      FragmentGallery.GalleryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks that id or
    // the view has a different type, so the layout and the holder fields must change together.
    target.linMain = Utils.findRequiredViewAsType(source, R.id.linMain, "field 'linMain'", LinearLayout.class);
    target.cardMain = Utils.findRequiredViewAsType(source, R.id.cardMain, "field 'cardMain'", CardView.class);
    target.imgGallerImageView = Utils.findRequiredViewAsType(source, R.id.imgGallerImageView, "field 'imgGallerImageView'", AppCompatImageView.class);
    target.txtAddedDate = Utils.findRequiredViewAsType(source, R.id.txtAddedDate, "field 'txtAddedDate'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGallery.GalleryAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMain = null;
    target.cardMain = null;
    target.imgGallerImageView = null;
    target.txtAddedDate = null;
  }
}
