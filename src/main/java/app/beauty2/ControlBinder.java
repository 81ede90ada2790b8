/*
 * Binds the rows of a beauty control panel's list and handles taps on them, with kind choosing
 * which BaseControlView subclass control is cast to (1 face shape, 2 face skin, 3 filter, 4
 * makeup, other values prop, 0 body). onDataReceived draws a row from the panel's current state,
 * and onCommand changes that state when a row is tapped. The two share state: selectedIndex on the
 * shape and skin views and dataFactory.filterPosition on the filter view. So a tap handled by
 * onCommand decides which row the next bind marks as selected. kind must match the concrete type
 * of control, or the casts throw ClassCastException.
 */
package app.beauty2;

import app.geometry.ComposeUtils;
import app.geometry.MiscUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.v;

import com.faceunity.nama.R;
import com.faceunity.nama.control.BaseControlView;
import com.faceunity.nama.control.BodyBeautyControlView;
import com.faceunity.nama.control.FaceBeautyShapeControlView;
import com.faceunity.nama.control.FaceBeautySkinControlView;
import com.faceunity.nama.control.FilterControlView;
import com.faceunity.nama.control.MakeupControlView;
import com.faceunity.nama.control.PropControlView;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import app.theme.BeautyEngine;

import util.LogUtil;

import holder.ItemHolder;

import model.ControlItem;
import model.FilterItem;
import model.MakeupItem;
import model.ParamRange;
import model.PropItem;

import flow.FlowController;

public final class ControlBinder extends MiscUtils {
    /**
     * Fixed at construction, so one instance always serves a single panel type; both methods
     * switch on it.
     */
    public final int kind;
    /**
     * The panel whose adapter, selection and parameter store both methods read and write.
     */
    public final BaseControlView control;

    public ControlBinder(BaseControlView view, int kind) {
        super();
        this.kind = kind;
        this.control = view;
    }

    /**
     * Fills one row at pos: label, icon, selected state and, for shape and skin, the icon alpha
     * that shows whether the item can be used.
     */
    @Override
    public void onDataReceived(ItemHolder holder, Object item, int pos) {
        BaseControlView controlView = this.control;
        switch (this.kind) {
            case 0:
                throw FragmentHelpers.newClassCastException(item);
            case 1:
                // Shape rows show a second icon once the stored parameter for controlItem.key
                // moves away from its default, read live from dataFactory rather than from the
                // item.
                ControlItem controlItem = (ControlItem) item;
                ((TextView) holder.getView(R.id.tv_control)).setText(controlItem.nameRes);
                FaceBeautyShapeControlView faceBeautyShapeControlView = (FaceBeautyShapeControlView) controlView;
                // The changed icon shows once the current value differs from the range default by
                // more than nearlyEqual's tolerance. paramRanges must contain the item key.
                if (ComposeUtils.nearlyEqual(faceBeautyShapeControlView.dataFactory.getParam(controlItem.key), faceBeautyShapeControlView.paramRanges.get(controlItem.key).defaultValue)) {
                    holder.setImageResource(R.id.iv_control, controlItem.defaultIconRes);
                } else {
                    holder.setImageResource(R.id.iv_control, controlItem.changedIconRes);
                }
                // Only the position equal to selectedIndex is marked selected.
                holder.itemView.setSelected(faceBeautyShapeControlView.selectedIndex == pos);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_control);
                // Disabled items stay visible but dimmed: 154 of 255 is about 60% opacity, while
                // enabled items are drawn fully opaque.
                if (controlItem.enabled) {
                    imageView.setImageAlpha(255);
                    return;
                } else {
                    imageView.setImageAlpha(154);
                    return;
                }
            case 2:
                // Same steps as the shape branch, but against the skin panel's own dataFactory,
                // paramRanges and selectedIndex.
                ControlItem controlItem2 = (ControlItem) item;
                ((TextView) holder.getView(R.id.tv_control)).setText(controlItem2.nameRes);
                FaceBeautySkinControlView faceBeautySkinControlView = (FaceBeautySkinControlView) controlView;
                if (ComposeUtils.nearlyEqual(faceBeautySkinControlView.dataFactory.getParam(controlItem2.key), faceBeautySkinControlView.paramRanges.get(controlItem2.key).defaultValue)) {
                    holder.setImageResource(R.id.iv_control, controlItem2.defaultIconRes);
                } else {
                    holder.setImageResource(R.id.iv_control, controlItem2.changedIconRes);
                }
                holder.itemView.setSelected(faceBeautySkinControlView.selectedIndex == pos);
                ImageView imageView2 = (ImageView) holder.getView(R.id.iv_control);
                if (controlItem2.enabled) {
                    imageView2.setImageAlpha(255);
                    return;
                } else {
                    imageView2.setImageAlpha(154);
                    return;
                }
            case 3:
                // Filter rows always show one fixed icon; unlike shape and skin they have no
                // changed-value icon and no alpha state.
                FilterItem filterItem = (FilterItem) item;
                ((TextView) holder.getView(R.id.tv_control)).setText(filterItem.nameRes);
                holder.setImageResource(R.id.iv_control, filterItem.iconRes);
                // A filter item is selected when its position equals dataFactory.filterPosition.
                holder.itemView.setSelected(((FilterControlView) controlView).dataFactory.filterPosition == pos);
                return;
            case 4: {
                MakeupItem makeupItem = (MakeupItem) item;
                ((TextView) holder.getView(R.id.tv_control)).setText(makeupItem.nameRes);
                holder.setImageResource(R.id.iv_control, makeupItem.iconRes);
                int ignored = MakeupControlView.DEFAULT_MODE;
                throw null;
            }
            default: {
                PropItem propItem = (PropItem) item;
                holder.setImageResource(R.id.iv_control, propItem.iconRes);
                int ignored = PropControlView.DEFAULT_MODE;
                throw null;
            }
        }
    }

    /**
     * Handles a tap on row pos. Shape and skin taps move the highlight and load the item's value
     * into the seek bar; filter taps switch the active filter on the engine.
     */
    @Override
    public void onCommand(int pos, Object item) {
        BaseControlView controlView = this.control;
        FlowController flowController;
        switch (this.kind) {
            case 0:
                // The body branch accepts only a null item; any other object is rejected before
                // the view is touched.
                if (item != null) {
                    throw new ClassCastException();
                }
                BodyBeautyControlView bodyBeautyControlView = (BodyBeautyControlView) controlView;
                int selected = bodyBeautyControlView.selectedIndex;
                // Tapping the row that is already selected leaves the adapter and selectedIndex
                // alone.
                if (selected != pos) {
                    BaseControlView.changeAdapterSelected(bodyBeautyControlView.adapter, selected, pos);
                    bodyBeautyControlView.selectedIndex = pos;
                    throw null;
                }
                return;
            case 1:
                ControlItem controlItem = (ControlItem) item;
                FaceBeautyShapeControlView faceBeautyShapeControlView = (FaceBeautyShapeControlView) controlView;
                // The tap is handled here only when unlocked is set or interceptListener is null. Otherwise
                // interceptListener.onIntercept() runs and the selection stays as it was.
                if (faceBeautyShapeControlView.unlocked || (flowController = faceBeautyShapeControlView.interceptListener) == null) {
                    // Re-tapping the selected row returns early, so the seek bar is not reset to
                    // the stored value.
                    if (pos == faceBeautyShapeControlView.selectedIndex) {
                        return;
                    }
                    // A disabled item keeps the old selection and shows a toast with the item's
                    // name formatted into face_beauty_function_tips.
                    if (!controlItem.enabled) {
                        Context context = faceBeautyShapeControlView.context;
                        LogUtil.showToast(context, context.getString(R.string.face_beauty_function_tips, new Object[]{context.getString(controlItem.nameRes)}));
                        return;
                    }
                    // changeAdapterSelected() gets the old and the new position, so it must run before selectedIndex is
                    // overwritten.
                    BaseControlView.changeAdapterSelected(faceBeautyShapeControlView.adapter, faceBeautyShapeControlView.selectedIndex, pos);
                    faceBeautyShapeControlView.selectedIndex = pos;
                    String shapeKey = controlItem.key;
                    ((FaceBeautyShapeControlView) controlView).setSeekBarValue(faceBeautyShapeControlView.dataFactory.getParam(shapeKey), faceBeautyShapeControlView.paramRanges.get(shapeKey).defaultValue, faceBeautyShapeControlView.paramRanges.get(shapeKey).maxValue);
                    return;
                }
                flowController.onIntercept();
                return;
            case 2:
                ControlItem controlItem2 = (ControlItem) item;
                FaceBeautySkinControlView faceBeautySkinControlView = (FaceBeautySkinControlView) controlView;
                // Unlike the shape branch, skin taps have no unlocked or interceptListener check
                // and go straight to selection.
                if (pos == faceBeautySkinControlView.selectedIndex) {
                    return;
                }
                if (!controlItem2.enabled) {
                    Context context = faceBeautySkinControlView.context;
                    LogUtil.showToast(context, context.getString(R.string.face_beauty_function_tips, new Object[]{context.getString(controlItem2.nameRes)}));
                    return;
                }
                // The old index is passed before selectedIndex is overwritten, so the adapter can
                // clear the previous row and mark the new one.
                BaseControlView.changeAdapterSelected(faceBeautySkinControlView.adapter, faceBeautySkinControlView.selectedIndex, pos);
                faceBeautySkinControlView.selectedIndex = pos;
                String skinKey = controlItem2.key;
                ((FaceBeautySkinControlView) controlView).setSeekBarValue(faceBeautySkinControlView.dataFactory.getParam(skinKey), faceBeautySkinControlView.paramRanges.get(skinKey).defaultValue, faceBeautySkinControlView.paramRanges.get(skinKey).maxValue);
                return;
            case 3:
                FilterItem filterItem = (FilterItem) item;
                FilterControlView filterControlView = (FilterControlView) controlView;
                // Only a change of filter does anything. For example, with filterPosition 2, a tap
                // on 2 returns, while a tap on 5 moves the highlight from 2 to 5.
                if (pos != filterControlView.dataFactory.filterPosition) {
                    // This runs while filterPosition still holds the old position, which the
                    // adapter needs to unmark that row.
                    BaseControlView.changeAdapterSelected(filterControlView.adapter, filterControlView.dataFactory.filterPosition, pos);
                    v filterState = filterControlView.dataFactory;
                    filterState.filterPosition = pos;
                    BeautyEngine beautyEngine = (BeautyEngine) filterState.engine;
                    // The engine takes the filter's key as its name and the item's stored
                    // intensity as filter_level, so a filter comes back at the level last set for
                    // it.
                    beautyEngine.setFilterName(filterItem.key);
                    beautyEngine.filterLevel = filterItem.intensity;
                    beautyEngine.updateParam(filterItem.intensity, "filter_level");
                    // The first filter hides the seek bar; INVISIBLE keeps its layout space, so
                    // the list below does not shift.
                    if (pos == 0) {
                        filterControlView.seekBar.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        // Any other filter shows the seek bar at that filter's stored intensity.
                        filterControlView.showSeekBar(filterItem.intensity);
                        return;
                    }
                }
                return;
            case 4: {
                MakeupItem makeupItem = (MakeupItem) item;
                int ignored = MakeupControlView.DEFAULT_MODE;
                throw null;
            }
            default: {
                PropItem propItem = (PropItem) item;
                int ignored = PropControlView.DEFAULT_MODE;
                throw null;
            }
        }
    }
}
