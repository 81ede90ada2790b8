package app.beauty2;

import app.geometry.ComposeUtils;
import app.geometry.MiscUtils;

import android.content.Context;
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

/**
 * Binds list items and handles item taps for the beauty panels. kind selects the view type the
 * control is cast to: 1 shape, 2 skin, 3 filter.
 */
public final class ControlBinder extends MiscUtils {
    public final int kind;
    public final BaseControlView control;

    public ControlBinder(BaseControlView view, int kind) {
        super();
        this.kind = kind;
        this.control = view;
    }

    /**
     * Each call fully sets the label, icon, selection and alpha, because holders are reused across
     * positions.
     */
    @Override
    public void onDataReceived(ItemHolder holder, Object obj, int pos) {
        BaseControlView controlView = this.control;
        switch (this.kind) {
            case 0:
                throw FragmentHelpers.newClassCastException(obj);
            case 1:
                ControlItem controlItem = (ControlItem) obj;
                ((TextView) holder.getView(R.id.tv_control)).setText(controlItem.nameRes);
                FaceBeautyShapeControlView faceBeautyShapeControlView = (FaceBeautyShapeControlView) controlView;
                // The changed icon shows once the current value differs from the range default by
                // more than nearlyEqual's tolerance. c must contain the item key.
                if (ComposeUtils.nearlyEqual(faceBeautyShapeControlView.b.h(controlItem.key), ((ParamRange) faceBeautyShapeControlView.c.get(controlItem.key)).defaultValue)) {
                    holder.setImageResource(R.id.iv_control, controlItem.defaultIconRes);
                } else {
                    holder.setImageResource(R.id.iv_control, controlItem.changedIconRes);
                }
                // Only the position equal to e is marked selected.
                holder.itemView.setSelected(faceBeautyShapeControlView.e == pos);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_control);
                // Disabled items are still bound but drawn at alpha 154 of 255, about 60% opacity.
                if (controlItem.enabled) {
                    imageView.setImageAlpha(255);
                    return;
                } else {
                    imageView.setImageAlpha(154);
                    return;
                }
            case 2:
                ControlItem controlItem2 = (ControlItem) obj;
                ((TextView) holder.getView(R.id.tv_control)).setText(controlItem2.nameRes);
                FaceBeautySkinControlView faceBeautySkinControlView = (FaceBeautySkinControlView) controlView;
                // Same icon rule as the shape list, for skin parameters.
                if (ComposeUtils.nearlyEqual(faceBeautySkinControlView.b.h(controlItem2.key), ((ParamRange) faceBeautySkinControlView.c.get(controlItem2.key)).defaultValue)) {
                    holder.setImageResource(R.id.iv_control, controlItem2.defaultIconRes);
                } else {
                    holder.setImageResource(R.id.iv_control, controlItem2.changedIconRes);
                }
                holder.itemView.setSelected(faceBeautySkinControlView.e == pos);
                ImageView imageView2 = (ImageView) holder.getView(R.id.iv_control);
                if (controlItem2.enabled) {
                    imageView2.setImageAlpha(255);
                    return;
                } else {
                    imageView2.setImageAlpha(154);
                    return;
                }
            case 3:
                FilterItem filterItem = (FilterItem) obj;
                ((TextView) holder.getView(R.id.tv_control)).setText(filterItem.nameRes);
                holder.setImageResource(R.id.iv_control, filterItem.iconRes);
                // A filter item is selected when its position equals b.a.
                holder.itemView.setSelected(((FilterControlView) controlView).b.a == pos);
                return;
            case 4: {
                MakeupItem makeupItem = (MakeupItem) obj;
                ((TextView) holder.getView(R.id.tv_control)).setText(makeupItem.nameRes);
                holder.setImageResource(R.id.iv_control, makeupItem.iconRes);
                int ignored = MakeupControlView.e;
                throw null;
            }
            default: {
                PropItem propItem = (PropItem) obj;
                holder.setImageResource(R.id.iv_control, propItem.iconRes);
                int ignored = PropControlView.c;
                throw null;
            }
        }
    }

    /**
     * Handles a tap on an item. Tapping the item that is already selected does nothing in the
     * shape, skin and filter paths.
     */
    @Override
    public void onCommand(int pos, Object obj) {
        BaseControlView controlView = this.control;
        FlowController flowController;
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    throw new ClassCastException();
                }
                BodyBeautyControlView bodyBeautyControlView = (BodyBeautyControlView) controlView;
                int selected = bodyBeautyControlView.i;
                if (selected != pos) {
                    BaseControlView.a(bodyBeautyControlView.h, selected, pos);
                    bodyBeautyControlView.i = pos;
                    throw null;
                }
                return;
            case 1:
                ControlItem controlItem = (ControlItem) obj;
                FaceBeautyShapeControlView faceBeautyShapeControlView = (FaceBeautyShapeControlView) controlView;
                // The tap is handled here only when m is set or n is null. Otherwise
                // n.onIntercept() runs and the selection stays as it was.
                if (faceBeautyShapeControlView.m || (flowController = faceBeautyShapeControlView.n) == null) {
                    if (pos == faceBeautyShapeControlView.e) {
                        return;
                    }
                    // A disabled item shows a toast with its name and leaves the selection
                    // unchanged.
                    if (!controlItem.enabled) {
                        Context context = faceBeautyShapeControlView.a;
                        LogUtil.showToast(context, context.getString(R.string.face_beauty_function_tips, new Object[]{context.getString(controlItem.nameRes)}));
                        return;
                    }
                    // a() gets the old and the new position, so it must run before e is
                    // overwritten.
                    BaseControlView.a(faceBeautyShapeControlView.f, faceBeautyShapeControlView.e, pos);
                    faceBeautyShapeControlView.e = pos;
                    // The slider is set from the current value, the range default and the range
                    // max for the new key.
                    String str = controlItem.key;
                    ((FaceBeautyShapeControlView) controlView).i(faceBeautyShapeControlView.b.h(str), ((ParamRange) faceBeautyShapeControlView.c.get(str)).defaultValue, ((ParamRange) faceBeautyShapeControlView.c.get(str)).maxValue);
                    return;
                }
                flowController.onIntercept();
                return;
            case 2:
                ControlItem controlItem2 = (ControlItem) obj;
                FaceBeautySkinControlView faceBeautySkinControlView = (FaceBeautySkinControlView) controlView;
                // Same flow as the shape path, without the intercept check.
                if (pos == faceBeautySkinControlView.e) {
                    return;
                }
                if (!controlItem2.enabled) {
                    Context context = faceBeautySkinControlView.a;
                    LogUtil.showToast(context, context.getString(R.string.face_beauty_function_tips, new Object[]{context.getString(controlItem2.nameRes)}));
                    return;
                }
                BaseControlView.a(faceBeautySkinControlView.f, faceBeautySkinControlView.e, pos);
                faceBeautySkinControlView.e = pos;
                String str2 = controlItem2.key;
                ((FaceBeautySkinControlView) controlView).i(faceBeautySkinControlView.b.h(str2), ((ParamRange) faceBeautySkinControlView.c.get(str2)).defaultValue, ((ParamRange) faceBeautySkinControlView.c.get(str2)).maxValue);
                return;
            case 3:
                FilterItem filterItem = (FilterItem) obj;
                FilterControlView filterControlView = (FilterControlView) controlView;
                // Reselecting the current filter is ignored.
                if (pos != filterControlView.b.a) {
                    BaseControlView.a(filterControlView.d, filterControlView.b.a, pos);
                    v filterState = filterControlView.b;
                    filterState.a = pos;
                    BeautyEngine beautyEngine = (BeautyEngine) filterState.c;
                    // The engine gets the filter name, and the item's stored intensity is applied
                    // as "filter_level".
                    beautyEngine.setFilterName(filterItem.key);
                    beautyEngine.filterLevel = filterItem.intensity;
                    beautyEngine.updateParam(filterItem.intensity, "filter_level");
                    // Position 0 hides the slider as INVISIBLE, which keeps its layout space. Any
                    // other position shows it at the item's intensity.
                    if (pos == 0) {
                        filterControlView.f.setVisibility(4);
                        return;
                    } else {
                        filterControlView.e(filterItem.intensity);
                        return;
                    }
                }
                return;
            case 4: {
                MakeupItem makeupItem = (MakeupItem) obj;
                int ignored = MakeupControlView.e;
                throw null;
            }
            default: {
                PropItem propItem = (PropItem) obj;
                int ignored = PropControlView.c;
                throw null;
            }
        }
    }
}
