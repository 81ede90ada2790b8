/*
 * Handles three buttons of a FansFragment, with the constructor's index choosing one. Index 0
 * shows a prompt dialog while the user's auths_artist value is 0. Otherwise it requests the user's
 * talents, and FansCallback index 1 handles that reply. Index 1 closes the activity and posts a
 * main-tab event, and any other index closes the activity and opens EditInfoActivity.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.view.View;

import com.prilalia.activity.EditInfoActivity;
import app.network.ApiClient;
import app.bus.TagBus;
import ui.dialog.ChoiceDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final FansFragment fragment;

    public SettingsClickListener(FansFragment item, int index) {
        this.type = index;
        this.fragment = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                FansFragment fragment = this.fragment;

                // 未完成颜值认证时先提示认证
                if (fragment.getApp().getMyInfo().getAuths_artist() == 0) {
                    final String authHint = "需要先完成颜值认证才能申请开通密友";
                    final String laterStr = "暂不认证";
                    final String goAuthStr = "颜值认证";

                    // The second dialog button is handled by the fragment's handler.
                    ChoiceDialog dialog = new ChoiceDialog(fragment.getActivity(),
                            authHint,
                            null,
                            laterStr,
                            goAuthStr,
                            -7697782,
                            -35034,
                            fragment.handler);
                    dialog.show();
                } else {
                    // 已通过认证，发起网络请求
                    final String uid = fragment.getUser().getUser_id();

                    // The "1" argument is sent as is. FansCallback index 1 then opens the edit
                    // screen, or prompts for skill certification when the returned list is empty.
                    fragment.getDataFromServer(ApiClient.api.getService().getTalentsByUser(uid, "1"), new FansCallback(fragment, 1));
                }
                return;
            }
            case 1:
                this.fragment.getActivity().finish();

                final String CONST_EVENT_GOTO_MAIN_TAB = "event_goto_main_tab";
                // Posted under tag 0 with this event name. Calling finish() first does not stop
                // the post, because finish() only schedules the end of the activity.
                TagBus.getInstance().post(0, CONST_EVENT_GOTO_MAIN_TAB);
                return;
            default:
                this.fragment.getActivity().finish();

                // finish() only schedules the close, so the fragment is still attached and can
                // still start the new activity.
                Intent intent = new Intent(this.fragment.getContext(), EditInfoActivity.class);
                this.fragment.startActivity(intent);
                return;
        }
    }
}
