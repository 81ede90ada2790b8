/*
 * A clickable span whose index, set at construction, decides what a click does, how the link is
 * drawn, and what type the target object must have. Index 0 treats target as a SystemMsgActivity
 * and routes message pages much like SystemMsgClickListener; 1 opens the permissions explanation
 * from a PermissionsActivity; 2 opens the identity rule page from an IdentityAuthDialog. Any other
 * index, including 3 from the SpanHost constructor, ignores clicks and keeps ClickableSpan's
 * default look.
 */
package com.dx.prilalia.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.bus.TagBus;
import app.dialog.IdentityAuthDialog;

import com.prilalia.activity.CommonWebActivity;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.MyLevelActivity;
import com.prilalia.activity.TrendsDetailActivity;
import com.prilalia.activity.VipActivity;
import com.dx.prilalia.activity.account.MyCardActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.invite.InviteShareWebActivity;
import com.dx.prilalia.activity.setting.PermissionsActivity;
import com.dx.prilalia.activity.setting.PermissionsExplainActivity;
import com.dx.prilalia.model.SystemMsg;
import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

import spans.SpanHost;

public final class SystemMsgLinkSpan extends ClickableSpan { public final Object target; public final int index; public SystemMsgLinkSpan(Object target,int index) {this.index=index;this.target=target;}
    /**
     * Index 3 has no case in either switch, so such spans fall to the default branches.
     */
    public SystemMsgLinkSpan(SpanHost spanHost) {this.index=3;target=spanHost;}
    @Override
    public final void onClick(View view) {
        switch (index){
            case 0:
                // The clicked view's tag must hold a SystemMsg and target must be a
                // SystemMsgActivity, or the casts throw.
                SystemMsg msg = (SystemMsg) view.getTag();
        int targetPage = msg.getTarget_page();
        SystemMsgActivity activity = (SystemMsgActivity) target;
        // Unlike SystemMsgClickListener, most screens start from the clicked view's context, page
        // 7 goes through the activity's routeToConversationActivity, and pages above 11 are
        // ignored.
        switch (targetPage) {
            case 1:
                view.getContext().startActivity(new Intent(view.getContext(), RealAuthInputActivity.class));
                break;
            case 2:
                view.getContext().startActivity(new Intent(view.getContext(), EditInfoActivity.class));
                break;
            case 3:
                SystemMsgActivity.openMyAccount(activity);
                break;
            case 4:
                view.getContext().startActivity(new Intent(view.getContext(), MyCardActivity.class));
                break;
            case 5:
                view.getContext().startActivity(new Intent(view.getContext(), MyLevelActivity.class));
                break;
            case 6: {
                activity.finish();
                TagBus.getInstance().post("event_goto_mine", "event_goto_mine");
            }
            break;
            case 7: {
                activity.finish();
                String userId = msg.getTarget_id();
                activity.routeToConversationActivity(userId);
            }
            break;
            case 8:
                view.getContext().startActivity(new Intent(view.getContext(), VipActivity.class));
                break;
            case 9: {
                Intent intent = new Intent(view.getContext(), TrendsDetailActivity.class);
                intent.putExtra("id", msg.getTarget_id());
                view.getContext().startActivity(intent);
            }
            break;
            case 10: {
                activity.finish();
                TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
            }
            break;
            case 11:
                InviteShareWebActivity.launch(view.getContext());
                break;
        }
                break;
            case 1:
                PermissionsActivity permissionsActivity = (PermissionsActivity) target;
        // The explanation screen is started by the permissions activity using the context its
        // static helper returns.
        Activity hostActivity = PermissionsActivity.getActivityContext(permissionsActivity);
        permissionsActivity.startActivity(new Intent(hostActivity, PermissionsExplainActivity.class));
                break;
            case 2:
                // Reads the WebInit stored under "webInit" in the default MMKV store and opens its
                // identity rule in CommonWebActivity from the dialog's host activity.
                WebInit _webInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
        String _rule = _webInit.getRule_identify();
        IdentityAuthDialog dialog = (IdentityAuthDialog) target;
        CommonWebActivity.open(dialog.getActivity(), _rule);
                break;
            default:
                break;

        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Kinds 0 and 1 share one accent colour and kind 2 uses dark grey, all with the underline
        // removed; other kinds keep the default link styling.
        switch (index){
            case 0:
                ds.setColor(Color.parseColor("#FF9947"));
        ds.setUnderlineText(false);
                break;
            case 1:
                ds.setColor(Color.parseColor("#FF9947"));
        ds.setUnderlineText(false);
                break;
            case 2:
                ds.setColor(Color.parseColor("#333333"));
        ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
        }
    }
}
