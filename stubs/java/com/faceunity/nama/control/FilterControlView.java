/*
 * Stand-in for the FaceUnity UI module's filter panel (demo source module, not served; two of its
 * control panels are in the tree): a list of filters with a strength bar. The app's ControlBinder
 * (kind 3) binds the rows and handles taps; the chosen position and the engine live in the beauty
 * data holder.
 */
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.v;

import app.adapter.MultiTypeAdapter4;
import app.beauty2.ControlBinder;

import com.faceunity.nama.R;
import com.faceunity.nama.seekbar.DiscreteSeekBar;

import java.util.ArrayList;

import model.FilterItem;

public class FilterControlView extends BaseControlView {
    /** The beauty data holder (format 3): a is the chosen filter's position, c the engine. */
    public v dataFactory;
    public final ArrayList<FilterItem> filters = new ArrayList<>();
    public MultiTypeAdapter4 adapter;
    public DiscreteSeekBar seekBar;

    public FilterControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_make_up_control, this);
        seekBar = findViewById(R.id.seek_bar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        adapter = new MultiTypeAdapter4(filters, new ControlBinder(this, 3), new int[]{R.layout.list_item_control_title_image_square});
        recyclerView.setAdapter(adapter);
    }

    /** Shows the bar at intensity (0 to 1) in 100 steps. */
    public void showSeekBar(double intensity) {
        seekBar.setVisibility(VISIBLE);
        seekBar.setMin(0);
        seekBar.setMax(100);
        seekBar.setProgress((int) Math.round(intensity * 100));
    }
}
