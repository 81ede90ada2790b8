/*
 * Click handler for TestActivity, chosen by type. Type 0 starts and type 1 stops the VideoGiftView
 * in the binding. Any other type requests MANAGE_EXTERNAL_STORAGE through XXPermissions, wrapped
 * by CallUtils2.interceptPermissions with a storage prompt, and passes the result to
 * ActionDispatcher with code 26.
 */
package permission;

import android.view.View;

import app.call.ui.CallUtils2;
import app.dispatch3.ActionDispatcher;

import com.dx.prilalia.alphaplayer.TestActivity;
import com.dx.prilalia.alphaplayer.VideoGiftView;
import com.hjq.permissions.XXPermissions;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final TestActivity activity;

    public ActionClickListener(TestActivity textActivity, int i) {
        this.type = i;
        this.activity = textActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestActivity testActivity = this.activity;
        switch (this.type) {
            case 0:
                ((VideoGiftView) testActivity.binding.quaternary).startPlay();
                return;
            case 1:
                ((VideoGiftView) testActivity.binding.quaternary).stopPlay();
                return;
            default:
                int i = TestActivity.DEFAULT_VALUE;
                CallUtils2.interceptPermissions("需要您授予 外部存储的权限", XXPermissions.with(testActivity).permission("android.permission.MANAGE_EXTERNAL_STORAGE")).request(new ActionDispatcher(testActivity, 26));
                return;
        }
    }
}
