/*
 * Stores the vibrate and sound notification switches per user in MMKV: type 0 handles vibrate and
 * type 1 handles sound. Changes that were not made by touch are not saved.
 */
package com.dx.prilalia.activity.setting;

import android.widget.CompoundButton;

import com.tencent.mmkv.MMKV;

public final class VibrateSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final int type;

    public VibrateSoundSwitchListener(int type) {
        this.type = type;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                if (compoundButton.isPressed()) {
                    MMKV mmkvDefaultMMKV = MMKV.defaultMMKV();
                    // The key is the stored userId string plus a suffix, e.g. userId 42 gives
                    // 42_vibrate; the sound branch builds 42_sound the same way.
                    mmkvDefaultMMKV.encode(mmkvDefaultMMKV.decodeString("userId") + "_vibrate", isChecked);
                    break;
                }
                break;
            case 1:
                if (compoundButton.isPressed()) {
                    MMKV mmkvDefaultMMKV2 = MMKV.defaultMMKV();
                    mmkvDefaultMMKV2.encode(mmkvDefaultMMKV2.decodeString("userId") + "_sound", isChecked);
                    break;
                }
                break;
            default:
                compoundButton.isPressed();
                break;
        }
    }
}
