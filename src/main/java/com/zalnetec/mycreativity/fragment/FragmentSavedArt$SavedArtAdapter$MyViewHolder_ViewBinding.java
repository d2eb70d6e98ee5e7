/*
 * Binds the three views of one saved-art list row into its view holder: an AppCompatImageView, a
 * LinearLayout and a Fresco SimpleDraweeView, each found by id in the row view. unbind() nulls the
 * holder reference first and then the three fields, and throws if called again.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnetec.mycreativity.R;

public class FragmentSavedArt$SavedArtAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FragmentSavedArt.SavedArtAdapter.MyViewHolder target;

  /**
   * source is the row's item view. A missing id or a wrong view type throws during holder
   * construction.
   */
  public FragmentSavedArt$SavedArtAdapter$MyViewHolder_ViewBinding(FragmentSavedArt.SavedArtAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", AppCompatImageView.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.linMain, "field 'linMain'", LinearLayout.class);
    target.imgFresco = Utils.findRequiredViewAsType(source, R.id.imgFresco, "field 'imgFresco'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FragmentSavedArt.SavedArtAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSticker = null;
    target.linMain = null;
    target.imgFresco = null;
  }
}
