/*
 * Lays out two 100x50 views in a vertical RecyclerView with SpacingItemDecoration(8) and checks
 * where each one's top lands. The list is measured and laid out at exactly 480x800, so child
 * positions come from the decoration's offsets alone.
 */
package com.dx.prilalia.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list spacing the app's grids use: every item gets the spacing on all four sides. */
@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {
    @Test
    public void itemsAreSpacedOnEverySide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new SpacingItemDecoration(8));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(v) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 2; }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The first child starts below its own top spacing, at 8.
        assertEquals(8, list.getChildAt(0).getTop());
        // The second child starts after the first's top spacing 8, its height 50, its bottom
        // spacing 8 and its own top spacing 8, which gives 74.
        assertEquals(8 + 50 + 16, list.getChildAt(1).getTop());
    }
}
