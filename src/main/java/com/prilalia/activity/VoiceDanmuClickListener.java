/*
 * Click handler for the voice danmu screen. Variant 0 opens a VoiceNoteDialog tagged
 * VoiceNoteSendDialog, but only when checkHasXZAuth returns true. Any other variant finishes the
 * activity.
 */
package com.prilalia.activity;

import android.view.View;

import app.dialog.VoiceNoteDialog;

public final class VoiceDanmuClickListener implements View.OnClickListener {
    public final int variant;
    public final VoiceDanmuActivity activity;

    public VoiceDanmuClickListener(VoiceDanmuActivity voiceDanmuActivity, int i) {
        this.variant = i;
        this.activity = voiceDanmuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VoiceDanmuActivity voiceDanmuActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i = VoiceDanmuActivity.VOICE_AUTH;
                if (voiceDanmuActivity.checkHasXZAuth()) {
                    // A new dialog instance is created on every click, so each shown dialog starts
                    // with fresh fields.
                    new VoiceNoteDialog().show(voiceDanmuActivity.getSupportFragmentManager(), "VoiceNoteSendDialog");
                    return;
                }
                return;
            default:
                int i2 = VoiceDanmuActivity.VOICE_AUTH;
                voiceDanmuActivity.finish();
                return;
        }
    }
}
