/*
 * Stand-in for the FaceUnity UI module's face shape panel (demo source module, not served; two of
 * its control panels are in the tree): a list of shape parameters with a strength bar. The app's
 * ControlBinder (kind 1) binds the rows and handles taps, its ControlSeekListener (kind 1) turns
 * the bar into values; values live in the beauty data holder.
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

import com.faceunity.nama.R;
import com.faceunity.nama.seekbar.DiscreteSeekBar;

import flow.FlowController;

import java.util.ArrayList;
import java.util.HashMap;

import app.geometry.ComposeUtils;
import model.ControlItem;
import model.ParamRange;

public class FaceBeautyShapeControlView extends BaseControlView {
    public static final int DEFAULT_MODE = 0;

    /** The beauty data holder (format 3): current values by key. */
    public v dataFactory;
    public final HashMap<String, ParamRange> paramRanges = new HashMap<>();
    public final ArrayList<ControlItem> items = new ArrayList<>();
    public int selectedIndex = -1;
    public MultiTypeAdapter4 adapter;
    public DiscreteSeekBar seekBar;
    /** Once true, taps select items without asking interceptListener first. */
    public boolean unlocked;
    public FlowController interceptListener;
    /** Whether the panel's reset (recover) choice is offered: some value differs from its default. */
    public boolean recoverEnabled;

    public FaceBeautyShapeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_make_up_control, this);
        getChildAt(0).setOnTouchListener(new BeautyTouchListener(1));
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setVisibility(INVISIBLE);
        seekBar.setOnProgressChangeListener(new ControlSeekListener(this, 1));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        adapter = new MultiTypeAdapter4(items, new ControlBinder(this, 1), new int[]{R.layout.list_item_control_title_image_square});
        recyclerView.setAdapter(adapter);
    }

    /** Shows the data's shape parameters, with the ranges the data gives. */
    public void bindDataFactory(v dataFactory) {
        this.dataFactory = dataFactory;
        paramRanges.putAll(v.defaultParamRanges());
        items.clear();
        items.add(item("cheek_thinning", R.string.beauty_cheek_thinning));
        items.add(item("cheek_v", R.string.beauty_cheek_v));
        items.add(item("cheek_narrow", R.string.beauty_cheek_narrow));
        items.add(item("cheek_small", R.string.beauty_cheek_small));
        items.add(item("eye_enlarging", R.string.beauty_eye_enlarging));
        items.add(item("intensity_chin", R.string.beauty_chin));
        items.add(item("intensity_forehead", R.string.beauty_forehead));
        items.add(item("intensity_nose", R.string.beauty_nose));
        items.add(item("intensity_mouth", R.string.beauty_mouth));
        selectedIndex = -1;
        seekBar.setVisibility(INVISIBLE);
        setRecoverEnable(checkChanged());
        adapter.notifyDataSetChanged();
    }

    static ControlItem item(String key, int nameRes) {
        return new ControlItem(key, nameRes, R.drawable.fu_item_default, R.drawable.fu_item_changed);
    }

    /** Whether any listed parameter differs from its default. */
    public boolean checkChanged() {
        for (ControlItem item : items) {
            if (!ComposeUtils.nearlyEqual(dataFactory.getParam(item.key), paramRanges.get(item.key).defaultValue)) {
                return true;
            }
        }
        return false;
    }

    public void setRecoverEnable(boolean enable) {
        recoverEnabled = enable;
    }

    /** Shows value on the bar: 100 steps up to maxValue, centred on 0 when the default is half of it. */
    public void setSeekBarValue(double value, double defaultValue, double maxValue) {
        seekBar.setVisibility(VISIBLE);
        seekBar.setMin(defaultValue * 2 == maxValue ? -50 : 0);
        seekBar.setMax(seekBar.getMin() + 100);
        seekBar.setProgress(seekBar.getMin() + (int) Math.round(value / maxValue * 100));
    }
}
