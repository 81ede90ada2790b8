/*
 * Sets up a list-only control panel: it inflates its layout, lets the base class configure the
 * RecyclerView, then attaches an adapter that starts with an empty list and one square image item
 * layout. Unlike the makeup panel, it has no seek bar.
 */
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;


import java.util.ArrayList;

import app.beauty2.ControlBinder;

public class PropControlView extends BaseControlView {

    public RecyclerView recyclerView;

    public static final int DEFAULT_MODE = 0;

    public PropControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PropControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(com.faceunity.nama.R.layout.layout_effect_control, this);
        recyclerView = findViewById(com.faceunity.nama.R.id.recycler_view);
        initRecyclerView(recyclerView);

        // The RecyclerView alone holds this adapter, because the class keeps no field for it.
        MultiTypeAdapter4 adapter = new MultiTypeAdapter4(new ArrayList<>(),
                new ControlBinder(this, 5),
                new int[]{com.faceunity.nama.R.layout.list_item_control_image_square});
        recyclerView.setAdapter(adapter);
    }
}
