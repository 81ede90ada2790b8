/*
 * Opens one of three user list screens for the host, which supplies both the starting context and
 * startActivity; the screen is fixed by the type given at construction.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.msg.LikeMeUsersActivity;
import com.dx.prilalia.activity.msg.MyLikeUsersActivity;
import com.dx.prilalia.activity.msg.QinmiUserActivity;

public final class UserListClickListener implements View.OnClickListener {
    public final int type;
    public final CallMessageCallback host;

    public UserListClickListener(CallMessageCallback host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens QinmiUserActivity and 1 opens MyLikeUsersActivity; every other value,
        // negatives included, opens LikeMeUsersActivity.
        switch (this.type) {
            case 0:
                host.startActivity(new Intent(host.getActivity(), QinmiUserActivity.class));
                break;
            case 1:
                host.startActivity(new Intent(host.getActivity(), MyLikeUsersActivity.class));
                break;
            default:
                host.startActivity(new Intent(host.getActivity(), LikeMeUsersActivity.class));
                break;
        }
    }
}
