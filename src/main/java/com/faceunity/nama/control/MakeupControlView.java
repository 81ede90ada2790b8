/*
 * Builds a control panel from an inflated layout that holds a list and a seek bar. The list is
 * filled through a multi-type adapter that starts empty, and seek bar changes go to a listener
 * tied to this view. Both constructors run the same setup after the base class is built.
 */
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;

import com.faceunity.nama.seekbar.DiscreteSeekBar;

import java.util.ArrayList;

import app.beauty2.ControlBinder;
import app.beauty2.ControlSeekListener;

public class MakeupControlView extends BaseControlView {

    public RecyclerView recyclerView;
    public DiscreteSeekBar seekBar;
    public MultiTypeAdapter4 adapter;

    public static final int DEFAULT_MODE = 0;

    public MakeupControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MakeupControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflation must come first, because the findViewById calls below return null until the
        // layout is attached to this view.
        LayoutInflater.from(context).inflate(com.faceunity.nama.R.layout.layout_make_up_control, this);
        recyclerView = findViewById(com.faceunity.nama.R.id.recycler_view);
        seekBar = findViewById(com.faceunity.nama.R.id.seek_bar);

        initRecyclerView(recyclerView);

        adapter = new MultiTypeAdapter4(new ArrayList<>(),
                new ControlBinder(this, 4),
                new int[]{com.faceunity.nama.R.layout.list_item_control_title_image_square});
        recyclerView.setAdapter(adapter);

        seekBar.setOnProgressChangeListener(new ControlSeekListener(this, 4));
    }
}
