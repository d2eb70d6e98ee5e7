/*
 * Puts the linMain and imgSticker views of an inflated row into a background-strip row holder, and
 * sets those fields back to null on unbind.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class FragmentCreate$BackgroundAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FragmentCreate.BackgroundAdapter.MyViewHolder target;

  public FragmentCreate$BackgroundAdapter$MyViewHolder_ViewBinding(
      FragmentCreate.BackgroundAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view has another type,
    // so the layout must contain both views with these types.
    target.linMain = Utils.findRequiredViewAsType(source, R.id.linMain, "field 'linMain'", LinearLayout.class);
    target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FragmentCreate.BackgroundAdapter.MyViewHolder target = this.target;
    // A binding can be cleared only once: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMain = null;
    target.imgSticker = null;
  }
}
