/*
 * Turns seek bar movement into parameter changes for the beauty panels, with kind choosing the
 * panel type as in the other listeners of this package. Every branch ignores changes that are not
 * fromUser, so values set from code, such as setSeekBarValue after a row tap, are not written
 * back. Progress is mapped to a fraction as (i - min) / 100. Shape and skin scale it by the
 * selected item's maxValue, store it in dataFactory, refresh the recover button and redraw the
 * selected row's icon. The filter branch stores the fraction itself as the active filter's
 * intensity and sends it to the engine as filter_level.
 */
package app.beauty2;

import app.geometry.ComposeUtils;

import app.adapter.MultiTypeAdapter4;

import com.faceunity.nama.R;
import com.faceunity.nama.control.BaseControlView;
import com.faceunity.nama.control.BodyBeautyControlView;
import com.faceunity.nama.control.FaceBeautyShapeControlView;
import com.faceunity.nama.control.FaceBeautySkinControlView;
import com.faceunity.nama.control.FilterControlView;
import com.faceunity.nama.control.MakeupControlView;
import com.faceunity.nama.seekbar.DiscreteSeekBar;

import java.util.HashMap;

import com.faceunity.nama.seekbar.ProgressListenerBase;

import holder.ItemHolder;

import model.ControlItem;
import model.FilterItem;
import model.ParamRange;

import app.theme.BeautyEngine;

public final class ControlSeekListener extends ProgressListenerBase {
    public final int kind;
    public final BaseControlView control;

    public ControlSeekListener(BaseControlView view, int kind) {
        super();
        this.kind = kind;
        this.control = view;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean fromUser) {
        // Stays null when the adapter has no holder for the selected position, and then the icon
        // update and notifyDataSetChanged are skipped.
        ItemHolder holder = null;
        BaseControlView controlView = this.control;
        switch (this.kind) {
            case 0:
                if (fromUser) {
                    discreteSeekBar.getMin();
                    int ignored = BodyBeautyControlView.DEFAULT_MODE;
                    throw null;
                }
                return;
            case 1:
                if (fromUser) {
                    // Worked case: with min 0 and i 30 the fraction is 0.3. With min -50 and i 0
                    // it is 0.5, so the bar's full span is taken as 100 steps.
                    double fraction = (i - discreteSeekBar.getMin()) * 1.0d / 100.0d;
                    FaceBeautyShapeControlView faceBeautyShapeControlView = (FaceBeautyShapeControlView) controlView;
                    // The parameter changed is always the one for the row at selectedIndex, so
                    // onCommand must have set a valid index before the bar is moved.
                    ControlItem controlItem = faceBeautyShapeControlView.items.get(faceBeautyShapeControlView.selectedIndex);
                    // For example, a fraction of 0.3 with maxValue 2.0 stores 0.6; the result
                    // ranges from 0 to maxValue when the bar spans 100 steps.
                    double newValue = fraction * faceBeautyShapeControlView.paramRanges.get(controlItem.key).maxValue;
                    // Moves within nearlyEqual's tolerance write nothing, which avoids redundant
                    // setParam calls and redraws while dragging.
                    if (!ComposeUtils.nearlyEqual(newValue, faceBeautyShapeControlView.dataFactory.getParam(controlItem.key))) {
                        faceBeautyShapeControlView.dataFactory.setParam(controlItem.key, newValue);
                        // checkChanged is read after setParam, so the recover button reflects the
                        // value just written.
                        faceBeautyShapeControlView.setRecoverEnable(faceBeautyShapeControlView.checkChanged());
                        // The adapter's itemListener is used as a map from position to bound
                        // ItemHolder; only rows present in it can be updated here.
                        HashMap holders = (HashMap) faceBeautyShapeControlView.adapter.itemListener;
                        if (holders.containsKey(faceBeautyShapeControlView.selectedIndex)) {
                            holder = (ItemHolder) holders.get(faceBeautyShapeControlView.selectedIndex);
                        }
                        String shapeKey = controlItem.key;
                        double current = faceBeautyShapeControlView.dataFactory.getParam(shapeKey);
                        double defaultValue = faceBeautyShapeControlView.paramRanges.get(shapeKey).defaultValue;
                        if (holder != null) {
                            if (ComposeUtils.nearlyEqual(current, defaultValue)) {
                                holder.setImageResource(R.id.iv_control, controlItem.defaultIconRes);
                            } else {
                                holder.setImageResource(R.id.iv_control, controlItem.changedIconRes);
                            }
                            faceBeautyShapeControlView.adapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            case 2:
                if (fromUser) {
                    // Same mapping and update steps as kind 1, against the skin panel's items,
                    // ranges and adapter.
                    double fraction2 = (i - discreteSeekBar.getMin()) * 1.0d / 100.0d;
                    FaceBeautySkinControlView faceBeautySkinControlView = (FaceBeautySkinControlView) controlView;
                    ControlItem controlItem2 = faceBeautySkinControlView.items.get(faceBeautySkinControlView.selectedIndex);
                    double newValue2 = fraction2 * faceBeautySkinControlView.paramRanges.get(controlItem2.key).maxValue;
                    if (!ComposeUtils.nearlyEqual(newValue2, faceBeautySkinControlView.dataFactory.getParam(controlItem2.key))) {
                        faceBeautySkinControlView.dataFactory.setParam(controlItem2.key, newValue2);
                        faceBeautySkinControlView.setRecoverEnable(faceBeautySkinControlView.checkChanged());
                        HashMap holders2 = (HashMap) faceBeautySkinControlView.adapter.itemListener;
                        if (holders2.containsKey(faceBeautySkinControlView.selectedIndex)) {
                            holder = (ItemHolder) holders2.get(faceBeautySkinControlView.selectedIndex);
                        }
                        String skinKey = controlItem2.key;
                        double current2 = faceBeautySkinControlView.dataFactory.getParam(skinKey);
                        double defaultValue2 = faceBeautySkinControlView.paramRanges.get(skinKey).defaultValue;
                        if (holder != null) {
                            if (ComposeUtils.nearlyEqual(current2, defaultValue2)) {
                                holder.setImageResource(R.id.iv_control, controlItem2.defaultIconRes);
                            } else {
                                holder.setImageResource(R.id.iv_control, controlItem2.changedIconRes);
                            }
                            faceBeautySkinControlView.adapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            case 3:
                if (fromUser) {
                    double fraction3 = (i - discreteSeekBar.getMin()) * 1.0d / 100.0d;
                    FilterControlView filterControlView = (FilterControlView) controlView;
                    // The active filter is the one at dataFactory.filterPosition, the same index
                    // onCommand updates on a tap.
                    FilterItem filterItem = filterControlView.filters.get(filterControlView.dataFactory.filterPosition);
                    // Filter intensity is the raw fraction with no maxValue scaling, so with min 0
                    // a bar at 45 gives 0.45.
                    if (!ComposeUtils.nearlyEqual(filterItem.intensity, fraction3)) {
                        // Writing into the FilterItem keeps the level, and onCommand sends it to
                        // the engine again when this filter is re-selected.
                        filterItem.intensity = fraction3;
                        BeautyEngine beautyEngine = (BeautyEngine) filterControlView.dataFactory.engine;
                        beautyEngine.filterLevel = fraction3;
                        beautyEngine.updateParam(fraction3, "filter_level");
                    }
                }
                return;
            default:
                if (fromUser) {
                    discreteSeekBar.getMin();
                    MultiTypeAdapter4 adapter = ((MakeupControlView) controlView).adapter;
                    throw null;
                }
                return;
        }
    }
}
