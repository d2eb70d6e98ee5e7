/*
 * Puts the txtStyleFont and linMain views of an inflated font row into its holder, and sets both
 * fields back to null on unbind.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class FragmentCreate$FontsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FragmentCreate.FontsAdapter.MyViewHolder target;

  public FragmentCreate$FontsAdapter$MyViewHolder_ViewBinding(
      FragmentCreate.FontsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row_design_style layout lacks the id or the view has a different
    // type, so the holder is never left half filled.
    target.txtStyleFont = Utils.findRequiredViewAsType(source, R.id.txtStyleFont, "field 'txtStyleFont'", AppCompatTextView.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.linMain, "field 'linMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCreate.FontsAdapter.MyViewHolder target = this.target;
    // Unbind works once only: target is set to null here, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStyleFont = null;
    target.linMain = null;
  }
}
