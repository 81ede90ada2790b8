/*
 * Switches the face beauty engine item on or off when a compound button changes, with kind
 * choosing whether the engine is reached through the face shape panel (1) or the face skin panel
 * (other values). The engine is found as faceBeauty on the FaceTracker held in the panel's
 * dataFactory. Nothing happens when there is no engine or the button already matches
 * engine.enabled. While the engine is deferred, the change is stored in pendingActions under
 * "enable" as a ChargePackClick. Otherwise it is applied at once through setItemEnabled with the
 * engine's handle.
 */
package app.beauty2;

import android.widget.CompoundButton;

import com.faceunity.nama.control.BaseControlView;
import com.faceunity.nama.control.BodyBeautyControlView;
import com.faceunity.nama.control.FaceBeautyShapeControlView;
import com.faceunity.nama.control.FaceBeautySkinControlView;

import action.ChargePackClick;

import app.theme.BeautyEngine;

import tracking.FaceTracker;

public final class ControlCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseControlView control;

    public ControlCheckListener(BaseControlView view, int kind) {
        this.kind = kind;
        this.control = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                int i = BodyBeautyControlView.DEFAULT_MODE;
                throw null;
            case 1:
                BeautyEngine beauty = ((FaceTracker) ((FaceBeautyShapeControlView) control).dataFactory.b).faceBeauty;
                // Comparing with beauty.enabled first skips repeated events for the same state, so
                // the controller is called only on a real change.
                if (beauty != null && isChecked != beauty.enabled) {
                    beauty.enabled = isChecked;
                    // enabled is set before this check, so the queued action and the direct call
                    // both see the new state.
                    if (beauty.deferred) {
                        beauty.pendingActions.put("enable", new ChargePackClick(beauty, 7));
                    } else {
                        beauty.controller().setItemEnabled(beauty.handle, beauty.enabled);
                    }
                }
                return;
            default:
                // Same steps as kind 1, but the engine comes from the skin panel's dataFactory.
                BeautyEngine beauty2 = ((FaceTracker) ((FaceBeautySkinControlView) control).dataFactory.b).faceBeauty;
                if (beauty2 != null && isChecked != beauty2.enabled) {
                    beauty2.enabled = isChecked;
                    if (beauty2.deferred) {
                        beauty2.pendingActions.put("enable", new ChargePackClick(beauty2, 7));
                    } else {
                        beauty2.controller().setItemEnabled(beauty2.handle, beauty2.enabled);
                    }
                }
        }
    }
}
