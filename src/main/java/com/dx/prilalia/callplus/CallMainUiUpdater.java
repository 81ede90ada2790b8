/*
 * Runs UI refreshes for the main call screen as Runnables built by CallMainActivity, and the
 * action code picks one of three jobs. Action 0 reads the static CallMainActivity.callStatus and
 * redraws the matching waiting, answer, connected or failure layout from the activity's fields.
 * For some statuses it also attaches a local camera preview or closes the screen. Action 1
 * attaches a remote video view for each remote user, and any other action lines up the floating
 * layout with the anchor view. The connected branch itself posts the alignment job 200 ms later,
 * so alignment always follows that redraw.
 */
package com.dx.prilalia.callplus;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import com.dx.prilalia.util.AppLogger;

import com.tencent.mmkv.MMKV;

import app.common.CommonUtils2;

import java.util.ArrayList;

/**
 * Holds nothing but the action code and the activity. Each run reads the activity's fields at run
 * time, so the result depends on when the runnable executes, not when it was built.
 */
public final class CallMainUiUpdater implements Runnable {
    public final int action;
    public final CallMainActivity activity;

    public CallMainUiUpdater(CallMainActivity callMainActivity, int action) {
        this.action = action;
        this.activity = callMainActivity;
    }

    @Override
    public final void run() {
        CallMainActivity callMainActivity = this.activity;
        switch (this.action) {
            case 0:
                // Refresh the call screen for the current call status
                if (CallMainActivity.callStatus == 1) {
                    // Status 1 empties both video containers, dropping any preview or remote view
                    // left from an earlier state.
                    callMainActivity.binding.bigVideoContainer.removeAllViews();
                    callMainActivity.binding.smallVideoContainer.removeAllViews();
                    callMainActivity.binding.tipText.setText("");
                    return;
                }
                // Status 5 shows the waiting screen with the answer controls, filled from
                // incomingCallInfo. That object and its extra must be non-null here because they
                // are dereferenced directly.
                if (CallMainActivity.callStatus == 5) {
                    callMainActivity.binding.waitingLayout.setVisibility(View.VISIBLE);
                    callMainActivity.binding.answerLayout.setVisibility(View.VISIBLE);
                    callMainActivity.binding.connectedLayout.setVisibility(View.GONE);
                    // The caller's nickname and avatar come from incomingCallInfo.extra, so this
                    // state relies on the incoming call data set before the refresh.
                    callMainActivity.binding.waitingNameText.setText(callMainActivity.incomingCallInfo.extra.getFrom_nickname());
                    CommonUtils2.loadImageWithPlaceholder(callMainActivity, callMainActivity.incomingCallInfo.extra.getFrom_avatar(), 0, callMainActivity.binding.waitingAvatar);
                    // callType 0 selects the voice invitation text and 1 the video one; any other
                    // value keeps the previous text.
                    if (callMainActivity.callType == 0) {
                        callMainActivity.binding.waitingStatusText.setText("邀请你语音聊天…");
                    } else if (callMainActivity.callType == 1) {
                        callMainActivity.binding.waitingStatusText.setText("邀请你视频聊天…");
                    }
                    // A user who is not male sees earnings: with positive freeTimeSeconds the free
                    // card and cardGolds, otherwise the caller's price with a prefix. A male user
                    // sees no price row, GONE with a talent service and INVISIBLE (keeping its
                    // space) without.
                    if (!callMainActivity.isMaleUser) {
                        if (callMainActivity.freeTimeSeconds > 0) {
                            callMainActivity.binding.freeCardLayout.setVisibility(View.VISIBLE);
                            callMainActivity.binding.waitingPriceText.setText(callMainActivity.cardGolds);
                        } else {
                            callMainActivity.binding.freeCardLayout.setVisibility(View.GONE);
                            callMainActivity.binding.waitingPriceText.setText("预计收益 " + callMainActivity.incomingCallInfo.extra.getPrice());
                        }
                    } else if (callMainActivity.hasTalentService) {
                        callMainActivity.binding.waitingPriceLayout.setVisibility(View.GONE);
                    } else {
                        callMainActivity.binding.waitingPriceLayout.setVisibility(View.INVISIBLE);
                    }
                    // The speaker and mic toggles with their labels are hidden in this state.
                    callMainActivity.binding.waitingSpeakerIcon.setVisibility(View.GONE);
                    callMainActivity.binding.waitingMicIcon.setVisibility(View.GONE);
                    callMainActivity.binding.waitingSpeakerText.setVisibility(View.GONE);
                    callMainActivity.binding.waitingMicText.setVisibility(View.GONE);
                    callMainActivity.binding.tipText.setText("相遇就是缘，聊聊吧");
                    // The talent service card is shown only when isNull(serviceId) is false. For
                    // duration 30 and quantity 2 the duration text reads 30分钟*2单.
                    if (!callMainActivity.isNull(callMainActivity.serviceId)) {
                        callMainActivity.binding.talentServiceLayout.setVisibility(View.VISIBLE);
                        CommonUtils2.loadImageSimple(callMainActivity, callMainActivity.talentIcon1, callMainActivity.binding.talentServiceIcon);
                        callMainActivity.binding.talentServiceName.setText(callMainActivity.talentName);
                        callMainActivity.binding.talentServiceDescription.setText(callMainActivity.talentDescription);
                        callMainActivity.binding.talentServiceGoodNum.setText(callMainActivity.talentGoodNum);
                        String serviceText = callMainActivity.talentDuration + "分钟*" + callMainActivity.talentQuantity + "单";
                        callMainActivity.binding.talentServiceDuration.setText(serviceText);
                        return;
                    }
                    return;
                }
                // Status 6 builds the connected screen. callType 0 shows the voice avatar block
                // and hides the video one, and any other callType does the reverse.
                if (CallMainActivity.callStatus == 6) {
                    callMainActivity.log_w("updateUI Connected");
                    if (callMainActivity.callType == 0) {
                        callMainActivity.binding.videoAvatar.setVisibility(View.GONE);
                        callMainActivity.binding.videoNameText.setVisibility(View.GONE);
                        callMainActivity.binding.goodCountText.setVisibility(View.GONE);
                        callMainActivity.binding.videoPriceLayout.setVisibility(View.GONE);
                        callMainActivity.binding.videoInfoLayout.setVisibility(View.GONE);
                        callMainActivity.binding.videoCoinsLayout.setVisibility(View.GONE);
                        callMainActivity.binding.voiceAvatar.setVisibility(View.VISIBLE);
                        callMainActivity.binding.voiceNameText.setVisibility(View.VISIBLE);
                        if (!callMainActivity.isMaleUser) {
                            if (!callMainActivity.isNull(callMainActivity.fromCoins)) {
                                callMainActivity.binding.voiceCoinsLayout.setVisibility(View.GONE);
                            } else {
                                callMainActivity.binding.voiceCoinsLayout.setVisibility(View.GONE);
                            }
                            callMainActivity.binding.maleActionView.setVisibility(View.INVISIBLE);
                        } else {
                            callMainActivity.binding.voiceCoinsLayout.setVisibility(View.GONE);
                            callMainActivity.binding.maleActionView.setVisibility(View.VISIBLE);
                        }
                        // A price of exactly "0" hides the price row. Otherwise the row is shown,
                        // but its text, icon and suffix are rewritten only when vouchersTime is
                        // not positive, so while vouchers remain the row keeps its earlier
                        // content.
                        if ("0".equals(callMainActivity.price)) {
                            callMainActivity.binding.voicePriceLayout.setVisibility(View.GONE);
                        } else {
                            callMainActivity.binding.voicePriceLayout.setVisibility(View.VISIBLE);
                            if (callMainActivity.vouchersTime <= 0) {
                                if (!callMainActivity.isMaleUser) {
                                    if (callMainActivity.freeTimeSeconds > 0) {
                                        // Example: a user who is not male with price "20" and
                                        // freeTimeSeconds 0 sees 收益：20; with free time left,
                                        // cardGolds replaces the price.
                                        callMainActivity.binding.voicePriceText.setText("收益：" + callMainActivity.cardGolds);
                                    } else {
                                        callMainActivity.binding.voicePriceText.setText("收益：" + callMainActivity.price);
                                    }
                                } else {
                                    // Male users see the bare price string with no prefix.
                                    callMainActivity.binding.voicePriceText.setText(callMainActivity.price);
                                }
                                callMainActivity.binding.voicePriceIcon.setVisibility(View.VISIBLE);
                                callMainActivity.binding.voicePriceSuffix.setVisibility(View.VISIBLE);
                            }
                        }
                        callMainActivity.binding.voiceInfoLayout.setVisibility(View.VISIBLE);
                        CommonUtils2.loadCropCircleImage(callMainActivity, callMainActivity.avatarUrl, 0, callMainActivity.binding.voiceAvatar);
                        callMainActivity.binding.voiceNameText.setText(callMainActivity.userName);
                    } else {
                        callMainActivity.binding.videoAvatar.setVisibility(View.VISIBLE);
                        callMainActivity.binding.videoNameText.setVisibility(View.VISIBLE);
                        callMainActivity.binding.videoInfoLayout.setVisibility(View.VISIBLE);
                        callMainActivity.binding.videoCoinsLayout.setVisibility(View.VISIBLE);
                        callMainActivity.binding.voiceAvatar.setVisibility(View.GONE);
                        callMainActivity.binding.voiceNameText.setVisibility(View.GONE);
                        callMainActivity.binding.voiceCoinsLayout.setVisibility(View.GONE);
                        callMainActivity.binding.voicePriceLayout.setVisibility(View.GONE);
                        callMainActivity.binding.voiceInfoLayout.setVisibility(View.GONE);
                        // In video calls maleActionView is visible regardless of user type, unlike
                        // the voice branch.
                        callMainActivity.binding.maleActionView.setVisibility(View.VISIBLE);
                        CommonUtils2.loadCropCircleImage(callMainActivity, callMainActivity.avatarUrl, 0, callMainActivity.binding.videoAvatar);
                        callMainActivity.binding.videoNameText.setText(callMainActivity.userName);
                        // The good-review count shows for male users without a talent service and
                        // for talent service calls with talentRecallFlag set; otherwise it is
                        // hidden.
                        if (!callMainActivity.hasTalentService) {
                            if (!callMainActivity.isMaleUser) {
                                callMainActivity.binding.goodCountText.setVisibility(View.GONE);
                                if (!callMainActivity.isNull(callMainActivity.fromCoins)) {
                                    callMainActivity.binding.videoCoinsLayout.setVisibility(View.GONE);
                                } else {
                                    callMainActivity.binding.videoCoinsLayout.setVisibility(View.GONE);
                                }
                            } else {
                                callMainActivity.binding.videoCoinsLayout.setVisibility(View.GONE);
                                callMainActivity.binding.goodCountText.setVisibility(View.VISIBLE);
                                callMainActivity.binding.goodCountText.setText("Ta有" + callMainActivity.goodCount + "次好评");
                            }
                        } else if (callMainActivity.talentRecallFlag) {
                            callMainActivity.binding.videoCoinsLayout.setVisibility(View.GONE);
                            callMainActivity.binding.goodCountText.setVisibility(View.VISIBLE);
                            callMainActivity.binding.goodCountText.setText("Ta有" + callMainActivity.goodCount + "次好评");
                        } else {
                            callMainActivity.binding.goodCountText.setVisibility(View.GONE);
                            if (!callMainActivity.isNull(callMainActivity.fromCoins)) {
                                callMainActivity.binding.videoCoinsLayout.setVisibility(View.GONE);
                            } else {
                                callMainActivity.binding.videoCoinsLayout.setVisibility(View.GONE);
                            }
                        }
                        // Talent service calls never show the video price. Other calls follow the
                        // voice rules: "0" hides the row, and the text is updated only when
                        // vouchersTime is not positive. Here the row is made visible after the
                        // text is set.
                        if (callMainActivity.hasTalentService) {
                            callMainActivity.binding.videoPriceLayout.setVisibility(View.GONE);
                        } else if ("0".equals(callMainActivity.price)) {
                            callMainActivity.binding.videoPriceLayout.setVisibility(View.GONE);
                        } else {
                            if (callMainActivity.vouchersTime <= 0) {
                                if (callMainActivity.isMaleUser) {
                                    callMainActivity.binding.videoPriceText.setText(callMainActivity.price);
                                } else if (callMainActivity.freeTimeSeconds > 0) {
                                    callMainActivity.binding.videoPriceText.setText("收益：" + callMainActivity.cardGolds);
                                } else {
                                    callMainActivity.binding.videoPriceText.setText("收益：" + callMainActivity.price);
                                }
                                callMainActivity.binding.videoPriceIcon.setVisibility(View.VISIBLE);
                                callMainActivity.binding.videoPriceSuffix.setVisibility(View.VISIBLE);
                            }
                            callMainActivity.binding.videoPriceLayout.setVisibility(View.VISIBLE);
                        }
                        // On calls with callDirection 1, the camera tip shows only while the
                        // camera is off and the stored callCameraTip flag is false. Writing true
                        // to MMKV right away keeps it from showing again while that stored value
                        // lasts.
                        if (callMainActivity.callDirection == 1) {
                            MMKV defaultMMKV = MMKV.defaultMMKV();
                            boolean decodeBool = defaultMMKV.decodeBool("callCameraTip", false);
                            if (!callMainActivity.cameraOn && !decodeBool) {
                                callMainActivity.binding.cameraTipLayout.setVisibility(View.VISIBLE);
                                callMainActivity.binding.cameraTipPointer.setVisibility(View.VISIBLE);
                                defaultMMKV.encode("callCameraTip", true);
                            }
                        }
                    }
                    // The talent icon and name are shown for both call types whenever a talent
                    // service is attached.
                    if (callMainActivity.hasTalentService) {
                        callMainActivity.binding.connectedTalentIcon.setVisibility(View.VISIBLE);
                        callMainActivity.binding.connectedTalentName.setVisibility(View.VISIBLE);
                        CommonUtils2.loadImageSimple(callMainActivity, callMainActivity.talentIcon2, callMainActivity.binding.connectedTalentIcon);
                        callMainActivity.binding.connectedTalentName.setText(callMainActivity.talentName);
                    }
                    // Voice calls refresh the speaker and mic controls from speakerOff and the
                    // client's current microphone state, then reset the top-up and gift buttons
                    // and hide the camera switch.
                    if (callMainActivity.callType == 0) {
                        if (callMainActivity.speakerOff) {
                            callMainActivity.binding.speakerIcon.setImageResource(2131231357);
                            callMainActivity.binding.speakerText.setText("扬声器已关");
                        } else {
                            callMainActivity.binding.speakerIcon.setImageResource(2131231358);
                            callMainActivity.binding.speakerText.setText("扬声器");
                        }
                        if (callMainActivity.callClient.isMicrophoneEnabled()) {
                            callMainActivity.binding.micIcon.setImageResource(2131231339);
                            callMainActivity.binding.micText.setText("麦克风");
                        } else {
                            callMainActivity.binding.micIcon.setImageResource(2131231338);
                            callMainActivity.binding.micText.setText("静音");
                        }
                        callMainActivity.binding.topUpIcon.setImageResource(2131231349);
                        callMainActivity.binding.topUpText.setText("充值");
                        callMainActivity.binding.giftIcon.setImageResource(2131231332);
                        callMainActivity.binding.giftText.setText("送礼物");
                        callMainActivity.binding.cameraSwitchIcon.setVisibility(View.GONE);
                        callMainActivity.binding.cameraSwitchText.setVisibility(View.GONE);
                    } else if (callMainActivity.hasTalentService ? !callMainActivity.talentRecallFlag : !callMainActivity.isMaleUser) {
                        callMainActivity.binding.micIcon.setImageResource(2131231324);
                        callMainActivity.binding.micText.setText("看对方");
                        callMainActivity.binding.cameraSwitchIcon.setVisibility(View.GONE);
                        callMainActivity.binding.cameraSwitchText.setVisibility(View.GONE);
                    }
                    // Alignment reads the anchor view's position in the window, so it is posted
                    // 200 ms later rather than run inline while visibilities are still changing
                    // below.
                    callMainActivity.uiHandler.postDelayed(new CallMainUiUpdater(callMainActivity, 2), 200L);
                    // Match calls (fromSource match_fixed or match_free) swap the info and price
                    // rows for the match info. INVISIBLE keeps the rows' space so the layout does
                    // not shift.
                    if ("match_fixed".equals(callMainActivity.fromSource) || "match_free".equals(callMainActivity.fromSource)) {
                        callMainActivity.binding.videoInfoLayout.setVisibility(View.INVISIBLE);
                        callMainActivity.binding.videoPriceLayout.setVisibility(View.INVISIBLE);
                        callMainActivity.binding.voiceInfoLayout.setVisibility(View.INVISIBLE);
                        callMainActivity.binding.voicePriceLayout.setVisibility(View.INVISIBLE);
                        callMainActivity.binding.matchInfoLayout.setVisibility(View.VISIBLE);
                        callMainActivity.binding.matchTipText.setVisibility(View.VISIBLE);
                        callMainActivity.binding.matchTipIcon.setVisibility(View.VISIBLE);
                    }
                    callMainActivity.binding.tipText.setText(2131886246);
                    callMainActivity.binding.connectedLayout.setVisibility(View.VISIBLE);
                    callMainActivity.binding.waitingLayout.setVisibility(View.GONE);
                    // Only voice calls get the connected background; video calls keep the
                    // background they already had.
                    if (callMainActivity.callType == 0) {
                        callMainActivity.binding.connectedBackground.setBackgroundResource(2131230922);
                        return;
                    }
                    return;
                }
                // Status 2 hands a new local video view to the client, adds it to the big
                // container, then starts the camera; the view must be attached before the camera
                // starts.
                if (CallMainActivity.callStatus == 2) {
                    callMainActivity.binding.tipText.setText(2131886238);
                    RCCallPlusLocalVideoView localVideoView = new RCCallPlusLocalVideoView(callMainActivity.getApplicationContext());
                    callMainActivity.callClient.setVideoView(localVideoView);
                    callMainActivity.binding.bigVideoContainer.addView(localVideoView);
                    callMainActivity.callClient.startCamera();
                    callMainActivity.log_w("client: setVideoView  startCamera");
                    return;
                }
                // Status 3 shows the waiting layout without answer controls, named after
                // requestCall's target.
                if (CallMainActivity.callStatus == 3) {
                    callMainActivity.binding.waitingLayout.setVisibility(View.VISIBLE);
                    callMainActivity.binding.connectedLayout.setVisibility(View.GONE);
                    callMainActivity.binding.answerLayout.setVisibility(View.GONE);
                    callMainActivity.binding.waitingNameText.setText(callMainActivity.requestCall.getTarget_name());
                    if (callMainActivity.hasTalentService) {
                        callMainActivity.binding.waitingPriceLayout.setVisibility(View.GONE);
                    } else if (callMainActivity.isMaleUser) {
                        // All three parses share one try block, so a failure also leaves the later
                        // values at zero. If my_vouchers is not a number, the target price and
                        // cards stay 0 as well.
                        int targetPrice = 0;
                        int vouchers = 0;
                        int cards = 0;
                        try {
                            vouchers = Integer.parseInt(callMainActivity.requestCall.getMy_vouchers());
                            targetPrice = Integer.parseInt(callMainActivity.requestCall.getTarget_price());
                            cards = Integer.parseInt(callMainActivity.requestCall.getMy_cards());
                        } catch (Exception e) {
                            // values that could not be parsed stay zero
                        }
                        // Example: 1 voucher and 2 cards with a target price of 30 hide the price
                        // and show a tip for 3 cards. With no cards, a price of 0 or below, or a
                        // match_free call, the raw target price string is shown instead.
                        int cardCount = vouchers + cards;
                        if (cardCount <= 0 || targetPrice <= 0 || "match_free".equals(callMainActivity.fromSource)) {
                            callMainActivity.binding.waitingPriceText.setText(callMainActivity.requestCall.getTarget_price());
                        } else {
                            callMainActivity.binding.waitingPriceLayout.setVisibility(View.INVISIBLE);
                            callMainActivity.binding.cardTipText.setText("本次将先使用通话卡（1分钟）*" + cardCount + "张");
                            callMainActivity.binding.cardTipText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        callMainActivity.binding.waitingPriceLayout.setVisibility(View.INVISIBLE);
                    }
                    // Voice calls reset the waiting speaker and mic controls to their default
                    // icons and labels; video calls change only the status text.
                    if (callMainActivity.callType == 0) {
                        callMainActivity.binding.waitingSpeakerIcon.setImageResource(2131231358);
                        callMainActivity.binding.waitingMicIcon.setImageResource(2131231339);
                        callMainActivity.binding.waitingSpeakerText.setText("扬声器");
                        callMainActivity.binding.waitingMicText.setText("麦克风");
                        callMainActivity.binding.waitingStatusText.setText("正在接通语音聊天…");
                    } else if (callMainActivity.callType == 1) {
                        callMainActivity.binding.waitingStatusText.setText("正在接通视频聊天…");
                    }
                    callMainActivity.binding.tipText.setText("别急哦 我马上就接");
                    callMainActivity.binding.durationText.setText("");
                    // The talent card is filled the same way as in status 5 and is skipped when
                    // isNull(serviceId) is true.
                    if (callMainActivity.isNull(callMainActivity.serviceId)) {
                        return;
                    }
                    callMainActivity.binding.talentServiceLayout.setVisibility(View.VISIBLE);
                    CommonUtils2.loadImageSimple(callMainActivity, callMainActivity.talentIcon1, callMainActivity.binding.talentServiceIcon);
                    callMainActivity.binding.talentServiceName.setText(callMainActivity.talentName);
                    callMainActivity.binding.talentServiceDescription.setText(callMainActivity.talentDescription);
                    callMainActivity.binding.talentServiceGoodNum.setText(callMainActivity.talentGoodNum);
                    String serviceText = callMainActivity.talentDuration + "分钟*" + callMainActivity.talentQuantity + "单";
                    callMainActivity.binding.talentServiceDuration.setText(serviceText);
                    return;
                }
                if (CallMainActivity.callStatus == 4) {
                    // For video calls status 4 empties the big container before adding the new
                    // local view, so only the fresh preview stays; voice calls only clear the
                    // duration.
                    if (callMainActivity.callType == 1) {
                        RCCallPlusLocalVideoView localVideoView = new RCCallPlusLocalVideoView(callMainActivity.getApplicationContext());
                        callMainActivity.callClient.setVideoView(localVideoView);
                        callMainActivity.binding.bigVideoContainer.removeAllViews();
                        callMainActivity.binding.bigVideoContainer.addView(localVideoView);
                        callMainActivity.callClient.startCamera();
                        callMainActivity.log_w("client.setVideoView: startCamera");
                        AppLogger.d("CallMain startCallSuccess");
                    }
                    callMainActivity.binding.durationText.setText("");
                    return;
                }
                // Status 7 opens the call end screen and then finishes this one; any status not
                // handled above does nothing.
                if (CallMainActivity.callStatus != 8) {
                    if (CallMainActivity.callStatus == 7) {
                        callMainActivity.startCallEndActivity();
                        callMainActivity.finish();
                    }
                    return;
                }
                // Status 8 goes back to the waiting layout with a failure text, hides the tip and
                // clears the duration.
                callMainActivity.binding.connectedLayout.setVisibility(View.GONE);
                callMainActivity.binding.waitingLayout.setVisibility(View.VISIBLE);
                callMainActivity.binding.waitingStatusText.setText("视频拨打失败");
                callMainActivity.binding.tipText.setVisibility(View.INVISIBLE);
                callMainActivity.binding.durationText.setText("");
                return;
            case 1:
                // Show each remote user's video in the big container and move the previous view to the small one
                int status = CallMainActivity.callStatus;
                ArrayList<String> userIds = new ArrayList<>();
                ArrayList<RCCallPlusRemoteVideoView> remoteVideoViews = new ArrayList<>();
                // getCurrentCallSession is dereferenced directly, so a session must exist when
                // this job runs.
                for (RCCallPlusUser user : callMainActivity.callClient.getCurrentCallSession().getRemoteUserList()) {
                    String userId = user.getUserId();
                    userIds.add(userId);
                    // The id list grows each pass, so removeVideoView receives a copy of every id
                    // collected so far, including the current one, before its new view is created.
                    callMainActivity.callClient.removeVideoView(new ArrayList<>(userIds));
                    RCCallPlusRemoteVideoView remoteVideoView = new RCCallPlusRemoteVideoView(userId, callMainActivity.getApplicationContext(), false);
                    // The big container's current first child moves to the small container and the
                    // new remote view takes its place. With several remote users, each one pushes
                    // the previous view down, and the small container keeps only the last view
                    // moved.
                    View childAt = callMainActivity.binding.bigVideoContainer.getChildAt(0);
                    if (childAt != null) {
                        callMainActivity.binding.bigVideoContainer.removeView(childAt);
                    }
                    callMainActivity.binding.bigVideoContainer.addView(remoteVideoView);
                    callMainActivity.binding.smallVideoContainer.removeAllViews();
                    if (childAt != null) {
                        callMainActivity.binding.smallVideoContainer.addView(childAt);
                    }
                    // With the camera off, addBlackView is applied to the small container after
                    // each move.
                    if (!callMainActivity.cameraOn) {
                        callMainActivity.addBlackView(callMainActivity.binding.smallVideoContainer);
                    }
                    remoteVideoViews.add(remoteVideoView);
                }
                // All remote views are registered with the client in one call after the loop.
                callMainActivity.callClient.setVideoView(remoteVideoViews);
                callMainActivity.log_w("client.setVideoView");
                return;
            default:
                // Align the floating layout's top margin with the anchor view's position in the window
                int[] location = new int[2];
                callMainActivity.binding.anchorView.getLocationInWindow(location);
                // Only the y coordinate is used; setting the layout params again applies the
                // changed margin.
                int top = location[1];
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) callMainActivity.binding.floatingLayout.getLayoutParams();
                layoutParams.topMargin = top;
                callMainActivity.binding.floatingLayout.setLayoutParams(layoutParams);
                return;
        }
    }
}
