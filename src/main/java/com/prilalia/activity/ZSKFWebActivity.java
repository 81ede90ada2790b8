/*
 * Web page screen built on CommonWebActivity that hides the navigation bar and shows the bar-less
 * layout with its own back image. It answers three extra page actions, each after the base class
 * has handled it. toInvite opens the invite share dialog, myInvite opens MyInviteActivity, and
 * isShareWxHide stores the page's status.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dx.prilalia.activity.invite.MyInviteActivity;
import app.dialog.ShareDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSKFWebActivity extends CommonWebActivity {

    /**
     * Status from the last isShareWxHide action, passed to the share dialog; it stays 0 until a
     * parsable status arrives.
     */
    public int shareWxHide = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarHeight(views.statusBarView);
        ((RelativeLayout) views.navLayout).setVisibility(View.GONE);
        ((LinearLayout) views.noNavLayout).setVisibility(View.VISIBLE);

        ((ImageView) views.backImage).setImageResource(2131232803);
        ((ImageView) views.backImage).setOnClickListener(new GenericClickListener(this,0));
    }

    @Override
    public final void setStatusBar() {

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions = setStatusBarDarkFont(uiOptions, false);
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public final void dispatchAction(String action, JSONObject jsonObject) {
        super.dispatchAction(action, jsonObject);

        if("toInvite".equals(action)){
            // 邀请好友
            //弹出  邀请页分享的dialog
            ShareDialogFragment inviteDialog = new ShareDialogFragment();
            Bundle args = new Bundle();
            // The dialog gets whatever status was stored last; with "1" received earlier it gets
            // 1.
            args.putInt("isShareWxHide",shareWxHide);
            inviteDialog.setArguments(args);
            inviteDialog.show(getSupportFragmentManager(),"InviteShareDialogFragment");
            return;
        }

        if("myInvite".equals(action)){
            //跳转到  我的邀请页
            Intent intent=new Intent(mContext, MyInviteActivity.class);
            startActivity(intent);
            return;
        }

        if("isShareWxHide".equals(action)){
            String status =null;
            // If getString throws, status stays null. A non-numeric status fails the parse, and
            // shareWxHide keeps its old value.
            try {
                status = jsonObject.getString("status");
            } catch (JSONException e) {
            }

            if(!isNull(status)){
                try {
                    this.shareWxHide =Integer.parseInt(status);
                } catch (NumberFormatException e) {
                }
            }
            return;
        }
    }
}
