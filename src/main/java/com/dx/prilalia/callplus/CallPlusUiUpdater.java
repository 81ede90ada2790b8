/*
 * Runs UI refreshes for CallPlusActivity as Runnables, and the action code picks between two jobs.
 * Action 0 creates a remote video view for each remote user of the current session and registers
 * them all with the call client. Any other action reads the static CallPlusActivity.callStatus and
 * sets buttons, status text and the local camera preview for statuses 1 to 5. All state lives in
 * the activity, so the outcome depends on its fields at the moment the runnable runs.
 */
package com.dx.prilalia.callplus;

import android.view.View;
import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import java.util.ArrayList;

/**
 * Unlike CallMainUiUpdater, every action other than 0 means the status refresh.
 */
public final class CallPlusUiUpdater implements Runnable {
    public final int action;
    public final CallPlusActivity activity;

    public CallPlusUiUpdater(CallPlusActivity callPlusActivity, int action) {
        this.action = action;
        this.activity = callPlusActivity;
    }

    @Override
    public final void run() {
        CallPlusActivity callPlusActivity = this.activity;
        switch (this.action) {
            case 0:
                // Show the remote users' video
                int status = CallPlusActivity.callStatus;
                ArrayList<String> userIds = new ArrayList<>();
                ArrayList<RCCallPlusRemoteVideoView> remoteVideoViews = new ArrayList<>();
                // getCurrentCallSession is dereferenced directly, so a session must exist here.
                for (RCCallPlusUser user : callPlusActivity.callClient.getCurrentCallSession().getRemoteUserList()) {
                    String userId = user.getUserId();
                    userIds.add(userId);
                    callPlusActivity.callClient.removeVideoView(userIds);
                    RCCallPlusRemoteVideoView remoteVideoView = new RCCallPlusRemoteVideoView(userId, callPlusActivity.getApplicationContext(), false);
                    // Because the container is emptied on each pass, it ends up holding only the
                    // last remote user's view, though every view is still passed to the client.
                    callPlusActivity.remoteVideoContainer.removeAllViews();
                    callPlusActivity.remoteVideoContainer.addView(remoteVideoView);
                    remoteVideoViews.add(remoteVideoView);
                }
                callPlusActivity.callClient.setVideoView(remoteVideoViews);
                return;
            default:
                // Refresh the screen for the current call status
                if (CallPlusActivity.callStatus == 1) {
                    callPlusActivity.localVideoContainer.removeAllViews();
                    callPlusActivity.remoteVideoContainer.removeAllViews();
                    callPlusActivity.statusText.setText("--");
                    callPlusActivity.acceptButton.setVisibility(View.VISIBLE);
                    callPlusActivity.acceptButton.setText(2131886237);
                    callPlusActivity.acceptButton.setBackground(callPlusActivity.getResources().getDrawable(2131232576));
                    callPlusActivity.hangupButton.setVisibility(View.GONE);
                    callPlusActivity.hintText.setText(2131886316);
                    callPlusActivity.firstOptionEnabled = true;
                    callPlusActivity.secondOptionEnabled = true;
                    callPlusActivity.thirdOptionEnabled = true;
                    callPlusActivity.fourthOptionEnabled = true;
                    callPlusActivity.firstOptionButton.setText(2131886446);
                    callPlusActivity.firstOptionButton.setBackground(callPlusActivity.getResources().getDrawable(2131232580));
                    callPlusActivity.firstOptionButton.setTextColor(callPlusActivity.getResources().getColor(2131099693));
                    callPlusActivity.secondOptionButton.setText(2131886444);
                    callPlusActivity.secondOptionButton.setBackground(callPlusActivity.getResources().getDrawable(2131232580));
                    callPlusActivity.secondOptionButton.setTextColor(callPlusActivity.getResources().getColor(2131099693));
                    callPlusActivity.thirdOptionButton.setBackground(callPlusActivity.getResources().getDrawable(2131232580));
                    callPlusActivity.thirdOptionButton.setTextColor(callPlusActivity.getResources().getColor(2131099693));
                    callPlusActivity.fourthOptionButton.setText(2131887440);
                    callPlusActivity.fourthOptionButton.setBackground(callPlusActivity.getResources().getDrawable(2131232580));
                    callPlusActivity.fourthOptionButton.setTextColor(callPlusActivity.getResources().getColor(2131099693));
                    callPlusActivity.connectedLayout.setVisibility(View.GONE);
                    return;
                }
                // Status 4 hides accept and updates the status text, leaving the video containers
                // untouched.
                if (CallPlusActivity.callStatus == 4) {
                    callPlusActivity.acceptButton.setVisibility(View.GONE);
                    callPlusActivity.statusText.setText(2131886113);
                    return;
                }
                // Status 5 only reveals the connected layout and sets the status text.
                if (CallPlusActivity.callStatus == 5) {
                    callPlusActivity.connectedLayout.setVisibility(View.VISIBLE);
                    callPlusActivity.statusText.setText(2131886246);
                    return;
                } else if (CallPlusActivity.callStatus == 2) {
                    callPlusActivity.acceptButton.setVisibility(View.VISIBLE);
                    callPlusActivity.hangupButton.setVisibility(View.VISIBLE);
                    callPlusActivity.acceptButton.setBackground(callPlusActivity.getResources().getDrawable(2131232574));
                    callPlusActivity.acceptButton.setText(2131886112);
                    callPlusActivity.statusText.setText(2131886238);
                    RCCallPlusLocalVideoView localVideoView = new RCCallPlusLocalVideoView(callPlusActivity.getApplicationContext());
                    callPlusActivity.callClient.setVideoView(localVideoView);
                    callPlusActivity.localVideoContainer.addView(localVideoView);
                    callPlusActivity.callClient.startCamera();
                    return;
                } else {
                    // Status 3 replaces any existing local preview with a new one before starting
                    // the camera and leaves only hangup visible; statuses outside 1 to 5 change
                    // nothing.
                    if (CallPlusActivity.callStatus == 3) {
                        RCCallPlusLocalVideoView localVideoView = new RCCallPlusLocalVideoView(callPlusActivity.getApplicationContext());
                        callPlusActivity.callClient.setVideoView(localVideoView);
                        callPlusActivity.localVideoContainer.removeAllViews();
                        callPlusActivity.localVideoContainer.addView(localVideoView);
                        callPlusActivity.callClient.startCamera();
                        callPlusActivity.statusText.setText(2131886247);
                        callPlusActivity.acceptButton.setVisibility(View.GONE);
                        callPlusActivity.hangupButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
        }
    }
}
