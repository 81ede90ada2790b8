package com.prilalia.activity;

import guide.GuideListener;

/** Told when the voice-sign guide closes; the edit page needs nothing then, its flag is stored before. */
public final class VoiceGuideListener implements GuideListener {
    public final EditInfoActivity activity;

    public VoiceGuideListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
