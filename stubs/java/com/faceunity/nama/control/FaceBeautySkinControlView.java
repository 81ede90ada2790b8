/*
 * Stand-in for the FaceUnity UI module's skin panel (demo source module, not served; two of
 * its control panels are in the tree): a list of shape parameters with a strength bar. The app's
 * ControlBinder (kind 2) binds the rows and handles taps; values live in the beauty data holder.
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
import java.util.HashMap;

import model.ControlItem;
import model.ParamRange;

public class FaceBeautySkinControlView extends BaseControlView {
    /** The beauty data holder (format 3): current values by key. */
    public v dataFactory;
    public final HashMap<String, ParamRange> paramRanges = new HashMap<>();
    public final ArrayList<ControlItem> items = new ArrayList<>();
    public int selectedIndex = -1;
    public MultiTypeAdapter4 adapter;
    public DiscreteSeekBar seekBar;

    public FaceBeautySkinControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_make_up_control, this);
        seekBar = findViewById(R.id.seek_bar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        adapter = new MultiTypeAdapter4(items, new ControlBinder(this, 2), new int[]{R.layout.list_item_control_title_image_square});
        recyclerView.setAdapter(adapter);
    }

    /** Shows value on the bar: 100 steps up to maxValue, centred on 0 when the default is half of it. */
    public void setSeekBarValue(double value, double defaultValue, double maxValue) {
        seekBar.setVisibility(VISIBLE);
        seekBar.setMin(defaultValue * 2 == maxValue ? -50 : 0);
        seekBar.setMax(seekBar.getMin() + 100);
        seekBar.setProgress(seekBar.getMin() + (int) Math.round(value / maxValue * 100));
    }
}
