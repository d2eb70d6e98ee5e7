package com.zalnetec.mycreativity.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lays itself out as a grid: as many columns as android:columnWidth (120dp
 * when not given) fits into its measured width, at least one.
 */
public class AutoFitGridRecyclerView extends RecyclerView {

    private final GridLayoutManager manager;
    private final int columnWidth;

    public AutoFitGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
        columnWidth = array.getDimensionPixelSize(0, (int) (120 * getResources().getDisplayMetrics().density));
        array.recycle();
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
    }
}
