/*
 * Fills the two RelativeLayout fields of a FragmentHome from its inflated layout and clears them
 * in unbind(). unbind() works only once, because it nulls the target reference first and a second
 * call throws.
 */
package com.zalnetec.mycreativity.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetec.mycreativity.R;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

/**
 * Both ids must exist in source as RelativeLayout or a subclass, otherwise the lookup throws
 * before the constructor returns.
 */
public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    target.rlEnglish = Utils.findRequiredViewAsType(source, R.id.rlEnglish, "field 'rlEnglish'", RelativeLayout.class);
    target.rlGuj = Utils.findRequiredViewAsType(source, R.id.rlGuj, "field 'rlGuj'", RelativeLayout.class);
}

    @Override
    public void unbind() {
        FragmentHome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEnglish = null;
        target.rlGuj = null;
    }
}
