/*
 * Dispatches clicks on the fans screen by kind: 0 closes it, 1 opens the apply editor, 2 shows
 * pager page 0, and any other value shows page 1.
 */
package app.fans;

import android.view.View;

import com.dx.prilalia.activity.fans.MyFansActivity;

/** 我的粉丝 - 返回上一级、申请、切换到第一页、切换到第二页 */
public final class MyFansClickListener implements View.OnClickListener {
    public final int kind;
    public final MyFansActivity activity;

    public MyFansClickListener(MyFansActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MyFansActivity activity = this.activity;
        // Every kind above 2 lands on the second page, so a new action needs its own case placed
        // before default.
        switch (kind) {
            case 0: {
                final int unset = MyFansActivity.UNSET;
                activity.finish();
                return;
            }
            case 1:{
                MyFansActivity.openApplyEdit(activity);
                return;
            }
            case 2:{  // 第一页
                activity.binding.viewPager.setCurrentItem(0);
                return;
            }
            default:{  // 第二页
                activity.binding.viewPager.setCurrentItem(1);
                return;
            }
        }
    }
}
