/*
 * Stand-in for the FaceUnity UI module's skin panel (demo source module, not served; two of
 * its control panels are in the tree): a list of skin parameters with a strength bar. The app's
 * ControlBinder (kind 2) binds the rows and handles taps, its ControlSeekListener (kind 2) turns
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

import java.util.ArrayList;
import java.util.HashMap;

import app.geometry.ComposeUtils;
import model.ControlItem;
import model.ParamRange;

public class FaceBeautySkinControlView extends BaseControlView {
    public static final int DEFAULT_MODE = 0;

    /** The beauty data holder (format 3): current values by key. */
    public v dataFactory;
    public final HashMap<String, ParamRange> paramRanges = new HashMap<>();
    public final ArrayList<ControlItem> items = new ArrayList<>();
    public int selectedIndex = -1;
    public MultiTypeAdapter4 adapter;
    public DiscreteSeekBar seekBar;
    /** Whether the panel's reset (recover) choice is offered: some value differs from its default. */
    public boolean recoverEnabled;

    public FaceBeautySkinControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_make_up_control, this);
        getChildAt(0).setOnTouchListener(new BeautyTouchListener(2));
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setVisibility(INVISIBLE);
        seekBar.setOnProgressChangeListener(new ControlSeekListener(this, 2));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        adapter = new MultiTypeAdapter4(items, new ControlBinder(this, 2), new int[]{R.layout.list_item_control_title_image_square});
        recyclerView.setAdapter(adapter);
    }

    /** Shows the data's skin parameters, with the ranges the data gives. */
    public void bindDataFactory(v dataFactory) {
        this.dataFactory = dataFactory;
        paramRanges.putAll(v.defaultParamRanges());
        items.clear();
        items.add(FaceBeautyShapeControlView.item("blur_level", R.string.beauty_blur_level));
        items.add(FaceBeautyShapeControlView.item("color_level", R.string.beauty_color_level));
        items.add(FaceBeautyShapeControlView.item("red_level", R.string.beauty_red_level));
        items.add(FaceBeautyShapeControlView.item("sharpen", R.string.beauty_sharpen));
        items.add(FaceBeautyShapeControlView.item("eye_bright", R.string.beauty_eye_bright));
        items.add(FaceBeautyShapeControlView.item("tooth_whiten", R.string.beauty_tooth_whiten));
        items.add(FaceBeautyShapeControlView.item("remove_pouch_strength", R.string.beauty_remove_pouch));
        items.add(FaceBeautyShapeControlView.item("remove_nasolabial_folds_strength", R.string.beauty_remove_nasolabial_folds));
        selectedIndex = -1;
        seekBar.setVisibility(INVISIBLE);
        setRecoverEnable(checkChanged());
        adapter.notifyDataSetChanged();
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
