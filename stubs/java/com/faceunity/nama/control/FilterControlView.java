/*
 * Stand-in for the FaceUnity UI module's filter panel (demo source module, not served; two of its
 * control panels are in the tree): a list of filters with a strength bar. The app's ControlBinder
 * (kind 3) binds the rows and handles taps, its ControlSeekListener (kind 3) turns the bar into the
 * filter's strength; the chosen position and the engine live in the beauty data holder.
 */
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.v;

import app.adapter.MultiTypeAdapter4;
import app.beauty2.BeautyTouchListener;
import app.beauty2.ControlBinder;
import app.beauty2.ControlSeekListener;
import app.theme.BeautyEngine;

import com.faceunity.nama.R;
import com.faceunity.nama.seekbar.DiscreteSeekBar;

import java.util.ArrayList;

import model.FilterItem;

public class FilterControlView extends BaseControlView {
    public static final int DEFAULT_MODE = 0;

    /** The beauty data holder (format 3): a is the chosen filter's position, c the engine. */
    public v dataFactory;
    public final ArrayList<FilterItem> filters = new ArrayList<>();
    public MultiTypeAdapter4 adapter;
    public DiscreteSeekBar seekBar;

    public FilterControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_make_up_control, this);
        getChildAt(0).setOnTouchListener(new BeautyTouchListener(3));
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnProgressChangeListener(new ControlSeekListener(this, 3));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        adapter = new MultiTypeAdapter4(filters, new ControlBinder(this, 3), new int[]{R.layout.list_item_control_title_image_square});
        recyclerView.setAdapter(adapter);
    }

    /** Lists the filters; the chosen one shows the engine's strength on the bar (none for the original). */
    public void bindDataFactory(v dataFactory) {
        this.dataFactory = dataFactory;
        double level = ((BeautyEngine) dataFactory.engine).filterLevel;
        filters.clear();
        filters.add(new FilterItem("origin", R.string.filter_origin, R.drawable.fu_filter, level));
        filters.add(new FilterItem("ziran1", R.string.filter_ziran1, R.drawable.fu_filter, level));
        filters.add(new FilterItem("bailiang1", R.string.filter_bailiang1, R.drawable.fu_filter, level));
        filters.add(new FilterItem("fennen1", R.string.filter_fennen1, R.drawable.fu_filter, level));
        filters.add(new FilterItem("lengsediao1", R.string.filter_lengsediao1, R.drawable.fu_filter, level));
        if (dataFactory.filterPosition == 0) {
            seekBar.setVisibility(INVISIBLE);
        } else {
            showSeekBar(level);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the bar at intensity (0 to 1) in 100 steps. */
    public void showSeekBar(double intensity) {
        seekBar.setVisibility(VISIBLE);
        seekBar.setMin(0);
        seekBar.setMax(100);
        seekBar.setProgress((int) Math.round(intensity * 100));
    }
}
