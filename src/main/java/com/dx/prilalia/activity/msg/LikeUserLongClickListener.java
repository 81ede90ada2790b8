/*
 * Long-press handler that stores the LikeUser held in the pressed view's tag as the activity's
 * selected user, then opens the option menu at that view; returning true consumes the press.
 */
package com.dx.prilalia.activity.msg;

import android.view.View;

import com.dx.prilalia.model.LikeUser;

public final class LikeUserLongClickListener implements View.OnLongClickListener { public final MyLikeUsersActivity activity; public LikeUserLongClickListener(MyLikeUsersActivity activity) {this.activity=activity;}
    @Override
    public final boolean onLongClick(View v) {
        LikeUser likeUser = (LikeUser) v.getTag();
        activity.selectedUser = likeUser;
        MyLikeUsersActivity.showOption(activity,v);
        return true;
    }
}
