/*
 * Web page screen for inviting and sharing. It is opened with the share URL saved in MMKV and
 * reacts to named actions received in dispatchAction. A page action can set shareWxHide, which is
 * copied into the share dialog each time toInvite opens it, so the page should send isShareWxHide
 * first. onCreate swaps the base navigation bar for the no-nav layout and gives the status-bar
 * spacer its height, and setStatusBar makes the bar transparent with content drawn under it.
 */
package com.dx.prilalia.activity.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

import app.dialog.ShareDialogFragment;
import app.dialog.ViewClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteShareWebActivity extends CommonWebActivity {
    /**
     * Starts at 0, and only a parseable isShareWxHide status changes it; toInvite reads it when it
     * builds the dialog.
     */
    public int shareWxHide;

    public static void launch(Context context) {
        Intent intent = new Intent(context, InviteShareWebActivity.class);
        // Precondition: a WebInit must already be stored under the key webInit in the default MMKV
        // instance, because its share URL is read straight from the decoded object.
        intent.putExtra("url", MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_share());
        context.startActivity(intent);
    }

    @Override
    public final void dispatchAction(String request, JSONObject arg) {
        // The base handler runs first for every request, and then this class handles its three
        // tags; any other tag gets only the base handling.
        super.dispatchAction(request, arg);
        String tag = request;
        if ("toInvite".equals(tag)) {   // 邀请好友
            ShareDialogFragment inviteShareDialog = new ShareDialogFragment();
            Bundle arguments = new Bundle();
            // The current flag is copied in when the dialog is built, so a later change does not
            // reach a dialog already on screen.
            arguments.putInt("isShareWxHide", shareWxHide);
            inviteShareDialog.setArguments(arguments);
            inviteShareDialog.show(getSupportFragmentManager(), "InviteShareDialogFragment");
        }
        else if ("myInvite".equals(tag)) {  // 我的邀请
            startActivity(new Intent(mContext, MyInviteActivity.class));
        }
        else if ("isShareWxHide".equals(tag)) {  // 分享到微信是否隐藏
            String status = null;
            try {
                // getString throws JSONException when status is absent, which leaves status null
                // and the flag unchanged.
                status = arg.getString("status");
            } catch (JSONException e) {
                // no status given
            }
            if (!isNull(status)) {
                try {
                    // A non-numeric status such as "yes" throws here, and the previous flag is
                    // kept.
                    shareWxHide = Integer.parseInt(status);
                } catch (NumberFormatException e) {
                    // keep the previous value
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // views are read only after super.onCreate has returned.
        setStatusBarHeight(views.statusBarView);
        ((RelativeLayout) views.navLayout).setVisibility(View.GONE);
        ((LinearLayout) views.noNavLayout).setVisibility(View.VISIBLE);

        ((ImageView) views.backImage).setOnClickListener(new ViewClickListener(this, 22));
    }

    @Override
    public final void setStatusBar() {
        // Same status-bar setup as the invite-share screen: a transparent bar, layout extended
        // under it, and the flags from setStatusBarDarkFont with dark font off.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int sysuiVis = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
        getWindow().getDecorView().setSystemUiVisibility(sysuiVis);
    }
}
