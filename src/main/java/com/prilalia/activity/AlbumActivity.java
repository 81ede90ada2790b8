/*
 * Builds a screen with a title bar and a three-column grid list. onCreate inflates the layout,
 * finds the list and the header by resource ID, wraps them in a MultiHandler, shows the root, then
 * wires the header's image and title and gives the list a grid layout manager. If either required
 * view is absent, it throws instead of showing a half-built screen.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CodecWrapper;
import com.prilalia.app.BaseActivity;
import app.media2.MultiHandler;
import app.callback.ActivityClickListener;
import viewutil.ViewLookup;

public class AlbumActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public MultiHandler binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492896, null, false);
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // after the block names that exact view.
        int id = 2131298141;
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(2131298141, view);
        if (recyclerView != null) {
            id = 2131298606;
            View titleView = ViewLookup.findChildViewById(2131298606, view);
            if (titleView != null) {
                CodecWrapper titleBar = CodecWrapper.bindHeader(titleView);
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                binding = new MultiHandler(rootLayout, recyclerView, titleBar, 14);
                setContentView(rootLayout);
                ((ImageView) ((CodecWrapper) binding.data2).secondary).setOnClickListener(new ActivityClickListener(this, 3));
                ((TextView) ((CodecWrapper) binding.data2).tertiary).setText("我的相册");
                // A span count of 3 puts three cells on each row of the list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                ((RecyclerView) binding.data).setLayoutManager(gridLayoutManager);
                return;
            }
        }
        // Reached only when a lookup failed; getResourceName turns the ID left in id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
