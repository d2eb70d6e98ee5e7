/*
 * Connects the AddGujaratiSticker activity's annotated view fields to views in its layout and
 * clears them again on unbind. The constructor looks up every field's view by resource id and
 * casts it to the field's declared type, and unbind nulls the same fields. A binding object serves
 * one bind/unbind cycle, because unbind refuses to run twice.
 */
package com.zalnetec.mycreativity.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnetec.mycreativity.R;

public class AddGujaratiSticker_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null between construction and unbind, and unbind
   * uses null here to detect a repeated call.
   */
  private AddGujaratiSticker target;

  /**
   * Searches the activity's whole window, starting from the decor view, so the activity's content
   * view must already be set when this runs.
   */
  public AddGujaratiSticker_ViewBinding(AddGujaratiSticker target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views found under the given root. A missing id or a view of the wrong class makes
   * findRequiredViewAsType throw IllegalStateException, and the quoted field text appears in that
   * message.
   */
  public AddGujaratiSticker_ViewBinding(AddGujaratiSticker target, View source) {
    // The target is stored before any lookup, so unbind can later reach the same fields.
    this.target = target;

    // Each lookup is independent; an exception on one line leaves the fields assigned above it set
    // and the ones below it unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.LL_NoDataFound = Utils.findRequiredViewAsType(source, R.id.LL_NoDataFound, "field 'LL_NoDataFound'", LinearLayout.class);
    target.txtdialog = Utils.findRequiredViewAsType(source, R.id.txtdialog, "field 'txtdialog'", RelativeLayout.class);
    // The title input is bound as the Material TextInputEditText type, so the layout element with
    // this id must be that class or a subclass of it.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextInputEditText.class);
    target.lledittext = Utils.findRequiredViewAsType(source, R.id.lledittext, "field 'lledittext'", LinearLayout.class);
    target.btncancel = Utils.findRequiredViewAsType(source, R.id.btncancel, "field 'btncancel'", AppCompatButton.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", AppCompatButton.class);
    // The container with id keyboard is held as a plain LinearLayout; its child keys are bound one
    // by one below.
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", LinearLayout.class);
    // MainText1 through MainText16 are sixteen separate text views, each with its own id, bound in
    // numeric order.
    target.MainText1 = Utils.findRequiredViewAsType(source, R.id.MainText1, "field 'MainText1'", AppCompatTextView.class);
    target.MainText2 = Utils.findRequiredViewAsType(source, R.id.MainText2, "field 'MainText2'", AppCompatTextView.class);
    target.MainText3 = Utils.findRequiredViewAsType(source, R.id.MainText3, "field 'MainText3'", AppCompatTextView.class);
    target.MainText4 = Utils.findRequiredViewAsType(source, R.id.MainText4, "field 'MainText4'", AppCompatTextView.class);
    target.MainText5 = Utils.findRequiredViewAsType(source, R.id.MainText5, "field 'MainText5'", AppCompatTextView.class);
    target.MainText6 = Utils.findRequiredViewAsType(source, R.id.MainText6, "field 'MainText6'", AppCompatTextView.class);
    target.MainText7 = Utils.findRequiredViewAsType(source, R.id.MainText7, "field 'MainText7'", AppCompatTextView.class);
    target.MainText8 = Utils.findRequiredViewAsType(source, R.id.MainText8, "field 'MainText8'", AppCompatTextView.class);
    target.MainText9 = Utils.findRequiredViewAsType(source, R.id.MainText9, "field 'MainText9'", AppCompatTextView.class);
    target.MainText10 = Utils.findRequiredViewAsType(source, R.id.MainText10, "field 'MainText10'", AppCompatTextView.class);
    target.MainText11 = Utils.findRequiredViewAsType(source, R.id.MainText11, "field 'MainText11'", AppCompatTextView.class);
    target.MainText12 = Utils.findRequiredViewAsType(source, R.id.MainText12, "field 'MainText12'", AppCompatTextView.class);
    target.MainText13 = Utils.findRequiredViewAsType(source, R.id.MainText13, "field 'MainText13'", AppCompatTextView.class);
    target.MainText14 = Utils.findRequiredViewAsType(source, R.id.MainText14, "field 'MainText14'", AppCompatTextView.class);
    target.MainText15 = Utils.findRequiredViewAsType(source, R.id.MainText15, "field 'MainText15'", AppCompatTextView.class);
    target.MainText16 = Utils.findRequiredViewAsType(source, R.id.MainText16, "field 'MainText16'", AppCompatTextView.class);
    // btn1 through btn31 are all bound as AppCompatTextView, so each of those ids must be a text
    // view in the layout.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", AppCompatTextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", AppCompatTextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", AppCompatTextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", AppCompatTextView.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", AppCompatTextView.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", AppCompatTextView.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", AppCompatTextView.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", AppCompatTextView.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", AppCompatTextView.class);
    target.btn10 = Utils.findRequiredViewAsType(source, R.id.btn10, "field 'btn10'", AppCompatTextView.class);
    target.btn11 = Utils.findRequiredViewAsType(source, R.id.btn11, "field 'btn11'", AppCompatTextView.class);
    target.btn12 = Utils.findRequiredViewAsType(source, R.id.btn12, "field 'btn12'", AppCompatTextView.class);
    target.btn13 = Utils.findRequiredViewAsType(source, R.id.btn13, "field 'btn13'", AppCompatTextView.class);
    target.btn14 = Utils.findRequiredViewAsType(source, R.id.btn14, "field 'btn14'", AppCompatTextView.class);
    target.btn15 = Utils.findRequiredViewAsType(source, R.id.btn15, "field 'btn15'", AppCompatTextView.class);
    target.btn16 = Utils.findRequiredViewAsType(source, R.id.btn16, "field 'btn16'", AppCompatTextView.class);
    target.btn17 = Utils.findRequiredViewAsType(source, R.id.btn17, "field 'btn17'", AppCompatTextView.class);
    target.btn18 = Utils.findRequiredViewAsType(source, R.id.btn18, "field 'btn18'", AppCompatTextView.class);
    target.btn19 = Utils.findRequiredViewAsType(source, R.id.btn19, "field 'btn19'", AppCompatTextView.class);
    target.btn20 = Utils.findRequiredViewAsType(source, R.id.btn20, "field 'btn20'", AppCompatTextView.class);
    target.btn21 = Utils.findRequiredViewAsType(source, R.id.btn21, "field 'btn21'", AppCompatTextView.class);
    target.btn22 = Utils.findRequiredViewAsType(source, R.id.btn22, "field 'btn22'", AppCompatTextView.class);
    target.btn23 = Utils.findRequiredViewAsType(source, R.id.btn23, "field 'btn23'", AppCompatTextView.class);
    target.btn24 = Utils.findRequiredViewAsType(source, R.id.btn24, "field 'btn24'", AppCompatTextView.class);
    target.btn25 = Utils.findRequiredViewAsType(source, R.id.btn25, "field 'btn25'", AppCompatTextView.class);
    target.btn26 = Utils.findRequiredViewAsType(source, R.id.btn26, "field 'btn26'", AppCompatTextView.class);
    target.btn27 = Utils.findRequiredViewAsType(source, R.id.btn27, "field 'btn27'", AppCompatTextView.class);
    target.btn28 = Utils.findRequiredViewAsType(source, R.id.btn28, "field 'btn28'", AppCompatTextView.class);
    target.btn29 = Utils.findRequiredViewAsType(source, R.id.btn29, "field 'btn29'", AppCompatTextView.class);
    target.btn30 = Utils.findRequiredViewAsType(source, R.id.btn30, "field 'btn30'", AppCompatTextView.class);
    target.btn31 = Utils.findRequiredViewAsType(source, R.id.btn31, "field 'btn31'", AppCompatTextView.class);
    // btn34 is bound as an image view, unlike the text-view buttons around it, so its layout
    // element must be an AppCompatImageView.
    target.btn34 = Utils.findRequiredViewAsType(source, R.id.btn34, "field 'btn34'", AppCompatImageView.class);
    target.btn35 = Utils.findRequiredViewAsType(source, R.id.btn35, "field 'btn35'", AppCompatTextView.class);
    target.btn36 = Utils.findRequiredViewAsType(source, R.id.btn36, "field 'btn36'", AppCompatTextView.class);
    target.btn37 = Utils.findRequiredViewAsType(source, R.id.btn37, "field 'btn37'", AppCompatTextView.class);
    // btn40 comes before btn38 and btn32 here. Lookups do not depend on one another, so the order
    // only decides which failure is reported first.
    target.btn40 = Utils.findRequiredViewAsType(source, R.id.btn40, "field 'btn40'", AppCompatTextView.class);
    // btn38 and btn39 are also image views; btn34, btn38 and btn39 are the only image-typed
    // buttons.
    target.btn38 = Utils.findRequiredViewAsType(source, R.id.btn38, "field 'btn38'", AppCompatImageView.class);
    // btn32 and btn33 are text views bound after the higher-numbered buttons.
    target.btn32 = Utils.findRequiredViewAsType(source, R.id.btn32, "field 'btn32'", AppCompatTextView.class);
    target.btn33 = Utils.findRequiredViewAsType(source, R.id.btn33, "field 'btn33'", AppCompatTextView.class);
    target.btn39 = Utils.findRequiredViewAsType(source, R.id.btn39, "field 'btn39'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the fields are nulled.
    AddGujaratiSticker target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as used, even if a later line were to fail.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order.
    target.toolbar = null;
    target.LL_NoDataFound = null;
    target.txtdialog = null;
    target.titletext = null;
    target.lledittext = null;
    target.btncancel = null;
    target.btnOK = null;
    target.keyboard = null;
    // The sixteen MainText fields are cleared in order, matching their binding.
    target.MainText1 = null;
    target.MainText2 = null;
    target.MainText3 = null;
    target.MainText4 = null;
    target.MainText5 = null;
    target.MainText6 = null;
    target.MainText7 = null;
    target.MainText8 = null;
    target.MainText9 = null;
    target.MainText10 = null;
    target.MainText11 = null;
    target.MainText12 = null;
    target.MainText13 = null;
    target.MainText14 = null;
    target.MainText15 = null;
    target.MainText16 = null;
    // Button fields are cleared in the same mixed order used when binding, including the three
    // image-typed ones.
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn10 = null;
    target.btn11 = null;
    target.btn12 = null;
    target.btn13 = null;
    target.btn14 = null;
    target.btn15 = null;
    target.btn16 = null;
    target.btn17 = null;
    target.btn18 = null;
    target.btn19 = null;
    target.btn20 = null;
    target.btn21 = null;
    target.btn22 = null;
    target.btn23 = null;
    target.btn24 = null;
    target.btn25 = null;
    target.btn26 = null;
    target.btn27 = null;
    target.btn28 = null;
    target.btn29 = null;
    target.btn30 = null;
    target.btn31 = null;
    target.btn34 = null;
    target.btn35 = null;
    target.btn36 = null;
    target.btn37 = null;
    target.btn40 = null;
    target.btn38 = null;
    target.btn32 = null;
    target.btn33 = null;
    // After the last field is cleared, the activity holds none of these views; using any of these
    // fields now would hit null.
    target.btn39 = null;
  }
}
