/*
 * Runs one EditInfoActivity action chosen by type: 0 shows the voice sign guide, 1 calls
 * saveInfo(true), and any other value shows an upload progress dialog.
 */
package com.prilalia.activity;

public final class EditInfoRunnable implements Runnable {
    public final int type;
    public final EditInfoActivity activity;

    public EditInfoRunnable(EditInfoActivity editInfoActivity, int i) {
        this.type = i;
        this.activity = editInfoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        EditInfoActivity editInfoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = EditInfoActivity.NO_RESULT;
                editInfoActivity.showVoiceSignGuide();
                return;
            case 1:
                int i3 = EditInfoActivity.NO_RESULT;
                editInfoActivity.saveInfo(true);
                return;
            default:
                // Reached by every type other than 0 and 1.
                editInfoActivity.showProgressDialog("正在上传图片");
                return;
        }
    }
}
