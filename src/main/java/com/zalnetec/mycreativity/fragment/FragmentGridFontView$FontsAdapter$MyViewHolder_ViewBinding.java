/*
 * Binds the font sample text and the clickable card of one font row into
 * FontsAdapter.MyViewHolder, and nulls them on unbind. onBindViewHolder and its click listener
 * read both fields, so the row layout must contain both ids with these view types.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class FragmentGridFontView$FontsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FragmentGridFontView.FontsAdapter.MyViewHolder target;

  @UiThread
  public FragmentGridFontView$FontsAdapter$MyViewHolder_ViewBinding(
      FragmentGridFontView.FontsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a different view type makes this throw, with the quoted field name in the
    // message.
    target.txtStyleFont = Utils.findRequiredViewAsType(source, R.id.txtStyleFont, "field 'txtStyleFont'", AppCompatTextView.class);
    target.cardMain = Utils.findRequiredViewAsType(source, R.id.cardMain, "field 'cardMain'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGridFontView.FontsAdapter.MyViewHolder target = this.target;
    // Reached on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStyleFont = null;
    target.cardMain = null;
  }
}
