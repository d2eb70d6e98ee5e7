/*
 * Connects FragmentCreate's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each view by its resource id under the given root, checks it against
 * the field's type and writes it straight into the fragment. unbind nulls those same fields so the
 * fragment stops holding the views. The constructor runs once per root, and unbind may follow it
 * at most once.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;
import com.zalnetec.mycreativity.custom.stickerview.StickerView;

public class FragmentCreate_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set by the constructor and nulled by unbind, which uses that null to
   * detect a second unbind call.
   */
  private FragmentCreate target;

  /**
   * source is the root whose descendants carry the ids; the fields on target are assigned
   * directly, so they cannot be private to FragmentCreate.
   */
  public FragmentCreate_ViewBinding(FragmentCreate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with the id exists under source or the view is not
    // of the given class, and the quoted field description is used in that error message.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    target.lstDesign = Utils.findRequiredViewAsType(source, R.id.lstDesign, "field 'lstDesign'", RecyclerView.class);
    target.lstCool = Utils.findRequiredViewAsType(source, R.id.lstCool, "field 'lstCool'", RecyclerView.class);
    target.lstTexture = Utils.findRequiredViewAsType(source, R.id.lstTexture, "field 'lstTexture'", RecyclerView.class);
    target.lstFeather = Utils.findRequiredViewAsType(source, R.id.lstFeather, "field 'lstFeather'", RecyclerView.class);
    target.lstHearts = Utils.findRequiredViewAsType(source, R.id.lstHearts, "field 'lstHearts'", RecyclerView.class);
    target.lstDotes = Utils.findRequiredViewAsType(source, R.id.lstDotes, "field 'lstDotes'", RecyclerView.class);
    target.lstStrokes = Utils.findRequiredViewAsType(source, R.id.lstStrokes, "field 'lstStrokes'", RecyclerView.class);
    target.lstExtra = Utils.findRequiredViewAsType(source, R.id.lstExtra, "field 'lstExtra'", RecyclerView.class);
    target.lstGradients = Utils.findRequiredViewAsType(source, R.id.lstGradients, "field 'lstGradients'", RecyclerView.class);
    target.lstBackgrounds = Utils.findRequiredViewAsType(source, R.id.lstBackgrounds, "field 'lstBackgrounds'", RecyclerView.class);
    target.lstCouples = Utils.findRequiredViewAsType(source, R.id.lstCouples, "field 'lstCouples'", RecyclerView.class);
    // The same lookup is used for the containers, so a layout widget that is not a LinearLayout or
    // HorizontalScrollView fails the type check here when the fragment binds.
    target.linWidget = Utils.findRequiredViewAsType(source, R.id.linWidget, "field 'linWidget'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    target.linAddText = Utils.findRequiredViewAsType(source, R.id.linAddText, "field 'linAddText'", LinearLayout.class);
    target.linFontStyle = Utils.findRequiredViewAsType(source, R.id.linFontStyle, "field 'linFontStyle'", LinearLayout.class);
    target.linTexture = Utils.findRequiredViewAsType(source, R.id.linTexture, "field 'linTexture'", LinearLayout.class);
    target.linFeather = Utils.findRequiredViewAsType(source, R.id.linFeather, "field 'linFeather'", LinearLayout.class);
    target.linHearts = Utils.findRequiredViewAsType(source, R.id.linHearts, "field 'linHearts'", LinearLayout.class);
    target.linDotes = Utils.findRequiredViewAsType(source, R.id.linDotes, "field 'linDotes'", LinearLayout.class);
    target.linStrokes = Utils.findRequiredViewAsType(source, R.id.linStrokes, "field 'linStrokes'", LinearLayout.class);
    target.linExtra = Utils.findRequiredViewAsType(source, R.id.linExtra, "field 'linExtra'", LinearLayout.class);
    target.linTextColor = Utils.findRequiredViewAsType(source, R.id.linTextColor, "field 'linTextColor'", LinearLayout.class);
    target.linCouples = Utils.findRequiredViewAsType(source, R.id.linCouples, "field 'linCouples'", LinearLayout.class);
    target.linGradients = Utils.findRequiredViewAsType(source, R.id.linGradients, "field 'linGradients'", LinearLayout.class);
    target.linBackgrounds = Utils.findRequiredViewAsType(source, R.id.linBackgrounds, "field 'linBackgrounds'", LinearLayout.class);
    target.linGallery = Utils.findRequiredViewAsType(source, R.id.linGallery, "field 'linGallery'", LinearLayout.class);
    target.linCool = Utils.findRequiredViewAsType(source, R.id.linCool, "field 'linCool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCreate target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently, because the first
    // call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment first, while the local copy is still
    // used to clear the fields below.
    this.target = null;

    // Nulling each bound view releases the fragment's references to the layout, and any use of
    // these fields after unbind will find null.
    target.stickerView = null;
    target.lstDesign = null;
    target.lstCool = null;
    target.lstTexture = null;
    target.lstFeather = null;
    target.lstHearts = null;
    target.lstDotes = null;
    target.lstStrokes = null;
    target.lstExtra = null;
    target.lstGradients = null;
    target.lstBackgrounds = null;
    target.lstCouples = null;
    target.linWidget = null;
    target.scroll = null;
    target.linAddText = null;
    target.linFontStyle = null;
    target.linTexture = null;
    target.linFeather = null;
    target.linHearts = null;
    target.linDotes = null;
    target.linStrokes = null;
    target.linExtra = null;
    target.linTextColor = null;
    target.linCouples = null;
    target.linGradients = null;
    target.linBackgrounds = null;
    target.linGallery = null;
    // This list must stay in step with the constructor, because a field bound there but not
    // cleared here keeps its view referenced after unbind.
    target.linCool = null;
  }
}
