/*
 * Stand-in for the FaceUnity UI module's body panel (demo source module, not served; two of its
 * control panels are in the tree): a list of body parameters. The app's ControlBinder (kind 0)
 * handles taps on it. FaceUnityView does not show it: no body data holder is in the tree.
 */
package com.faceunity.nama.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter4;
import app.beauty2.BeautyTouchListener;
import app.beauty2.ControlBinder;

import com.faceunity.nama.R;

import java.util.ArrayList;

public class BodyBeautyControlView extends BaseControlView {
    public static final int DEFAULT_MODE = 0;

    public MultiTypeAdapter4 adapter;
    public int selectedIndex = -1;

    public BodyBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_make_up_control, this);
        getChildAt(0).setOnTouchListener(new BeautyTouchListener(0));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);
        adapter = new MultiTypeAdapter4(new ArrayList<>(), new ControlBinder(this, 0), new int[]{R.layout.list_item_control_title_image_square});
        recyclerView.setAdapter(adapter);
    }
}
