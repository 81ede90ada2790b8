/*
 * One click listener class serves many controls on a user's home page, chosen by action code. It
 * opens the trends, gift and received-gift pages, sends a gift with a typed count and previews
 * avatars. It also handles the more-menu items (authorisation, subscribe, block or unblock,
 * report), starts a video or audio call, orders a talent service, copies the user id, toggles the
 * voice-sign player and shows a fans dialog. Most branches read HomePageOldActivity state such as
 * userId, userHome, isVisitor and selectedGift, and server calls go through getDataFromServer with
 * a HomePageOldRequestCallback whose action code handles the reply. Several actions send visitors
 * to openVisitorPage before anything else.
 */
package com.prilalia.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prilalia.app.R;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.util.TempDataUtil;

import ui.dialog.ChoiceDialog;
import app.dialog.TalentOrderDialogFragment;
import app.dialog.UserInfoDialog;
import app.dialog.UserInfoDialog2;
import app.dialog.UserProfileDialog;
import app.network.ApiClient;
import retrofit2.Call;
import toast.ToastUtil;

public final class HomePageOldClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 9 each have a case, and any other value shows the
     * fans dialog.
     */
    public final int action;
    public final HomePageOldActivity activity;

    public HomePageOldClickListener2(HomePageOldActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void onClick(View view) {
        String content;
        HomePageOldActivity that = this.activity;
        Intent intent;
        switch (this.action) {
            case 0:
                if (that.isVisitor) {
                    that.openVisitorPage();
                    return;
                }
                Object obj = view.getTag();
                intent = new Intent(HomePageOldActivity.getContext(that), UserTrendsActivity.class);
                intent.putExtra("uid", that.userId);
                // A Trends tag picks the starting tab: trend type 4 opens tab 0 and any other type
                // tab 1. A missing or non-Trends tag adds no page_index at all.
                if (obj != null && (obj instanceof Trends)) {
                    if (((Trends) obj).getTrend_type() == 4) {
                        intent.putExtra("page_index", 0);
                    } else {
                        intent.putExtra("page_index", 1);
                    }
                }
                that.startActivity(intent);
                return;
            case 1:
                // Opens TaGiftActivity for the viewed user; unlike action 0 there is no visitor
                // check.
                intent = new Intent(HomePageOldActivity.getContext(that), TaGiftActivity.class);
                intent.putExtra("uid", that.userId);
                that.startActivity(intent);
                return;
            case 2:
                that.startActivity(new Intent(HomePageOldActivity.getContext(that), MyGiftActivity.class));
                return;
            case 3:
                // The text comes from edit_num in progressDialog; text rejected by isNull
                // leaves the dialog open.
                content = ((EditText) that.progressDialog.findViewById(R.id.edit_num)).getEditableText().toString();
                if (!that.isNull(content)) {
                    that.progressDialog.dismiss();
                    // The dialog is dismissed before the request is made; HomePageOldRequestCallback with
                    // action 5 handles the reply.
                    that.getDataFromServer((Call) ApiClient.api.getService().sendGifts(null, that.userId, that.selectedGift.getGoods_id(), content, "1"), new HomePageOldRequestCallback(that, 5));
                    return;
                }
                return;
            case 4:
                // Tags are 1-based; fall back to the first avatar
                if (that.avatarUrls.size() == 1) {
                    // With a single avatar the tag is never read, so this path works even when the
                    // view has no Integer tag.
                    HomePageOldActivity.showAvatarPreview(that, 0);
                    return;
                } else {
                    // The tag is the 1-based position, so tag 3 previews index 2. A tag of 0 would
                    // give -1, which is clamped to 0. With more than one avatar the tag must be an
                    // Integer.
                    Integer valueOf = Integer.valueOf(((Integer) view.getTag()).intValue() - 1);
                    HomePageOldActivity.showAvatarPreview(that, valueOf.intValue() < 0 ? 0 : valueOf.intValue());
                    return;
                }
            case 5:
                boolean isBlack;
                // Action 5 serves a menu. The clicked view's id picks the item, and ids other than
                // the four menu items do nothing.
                switch (view.getId()) {
                    case R.id.menu_1:
                        if (that.isVisitor) {
                            that.openVisitorPage();
                            return;
                        }
                        that.log_w("menu_1");
                        that.loadAuthorizedData();
                        return;
                    case R.id.menu_2:
                        if (that.isVisitor) {
                            that.openVisitorPage();
                            return;
                        }
                        // The subscribe request is sent at once with no confirmation; callback
                        // action 2 handles the reply.
                        that.getDataFromServer((Call) ApiClient.api.getService().subscribeUser(that.userId), new HomePageOldRequestCallback(that, 2));
                        return;
                    case R.id.menu_3:
                        that.log_w("menu_3");
                        if (that.isVisitor) {
                            that.openVisitorPage();
                            return;
                        }
                        // isBlack ends up true only when is_black is something other than "1". A
                        // value of "1" leads to the unblock request below.
                        if (that.userHome.getIs_black().equals("1")) {
                            isBlack = false;
                        } else {
                            isBlack = true;
                        }
                        // Already blocked: unblock directly, otherwise ask before blocking
                        if (!isBlack) {
                            that.getDataFromServer((Call) ApiClient.api.getService().removeBlack(null, that.userId), new HomePageOldRequestCallback(that, 7));
                            return;
                        }
                        // Blocking waits for confirmation in ChoiceDialog, whose buttons report to
                        // the activity's fansListener.
                        new ChoiceDialog(that, "确定要拉黑Ta吗？", "拉黑后你将不再收到对方的消息和呼叫", "再想想", "确定", -7697782, -35034, that.fansListener).show();
                        return;
                    case R.id.menu_4:
                        that.log_w("menu_4");
                        // Reporting opens ReportActivity for the viewed user and, unlike the other
                        // menu items, has no visitor check.
                        Intent intent2 = new Intent(HomePageOldActivity.getContext(that), ReportActivity.class);
                        intent2.putExtra("uid", that.userId);
                        that.startActivity(intent2);
                        return;
                    default:
                        return;
                }
            case 6:
                boolean audioGuest;
                // A visible callFlagView (0 is View.VISIBLE) makes the guest flag 1 for the call
                // methods; invisible or gone gives 0.
                if (that.binding.callFlagView.getVisibility() == 0) {
                    audioGuest = true;
                } else {
                    audioGuest = false;
                }
                // Video wins over audio: with video_status "1" a video call starts even if voice
                // is also on, and with neither set to "1" the click does nothing. A can_heartbeat
                // of 1 always uses the "match_free" variant with flag 1, whatever callFlagView
                // shows.
                if ("1".equals(that.userHome.getVideo_status())) {
                    if (that.userHome.getCan_heartbeat() == 1) {
                        that.callPlusVideo(that.userId, 1, "match_free");
                        return;
                    } else {
                        that.callPlusVideo(that.userId, audioGuest ? 1 : 0);
                        return;
                    }
                } else if ("1".equals(that.userHome.getVoice_status())) {
                    if (that.userHome.getCan_heartbeat() == 1) {
                        that.callPlusAudio(that.userId, 1, "match_free");
                        return;
                    } else {
                        that.callPlusAudio(that.userId, audioGuest ? 1 : 0);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                if (that.isVisitor) {
                    that.openVisitorPage();
                    return;
                } else if (that.checkHasXZAuth()) {
                    // The view's tag must be a TalentRecode for this action.
                    TalentRecode talentRecode = (TalentRecode) view.getTag();
                    TalentOrderDialogFragment dialog = new TalentOrderDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("useTalentRecode", true);
                    bundle.putString("user_name", that.userHome.getNickname());
                    bundle.putString("user_avatar", that.userHome.getAvatar());
                    bundle.putString("talent_order_channel", "3");
                    bundle.putString("user_id", that.userId);
                    dialog.setArguments(bundle);
                    // The TalentRecode travels through the TempDataUtil singleton rather than the
                    // Bundle. The Bundle carries only the useTalentRecode flag, the channel and
                    // the user details.
                    TempDataUtil.instance().talentRecord = talentRecode;
                    dialog.show(that.getSupportFragmentManager(), "TalentBuyDialogFragment");
                    return;
                } else {
                    return;
                }
            case 8:
                // If no clipboard service is returned, nothing is copied and no toast is shown.
                ClipboardManager clipboard = (ClipboardManager) HomePageOldActivity.getContext(that).getSystemService("clipboard");
                if (clipboard != null) {
                    // The copied text is userHome's id, with a null label.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, that.userHome.getId()));
                    ToastUtil.show("已复制");
                    return;
                }
                return;
            case 9:
                // While isVoicePlaying is set, a click can only pause and never calls
                // playVoiceSign. If the player is missing or not actually playing, the click does
                // nothing and the flag stays set.
                if (that.isVoicePlaying) {
                    MediaPlayer mediaPlayer = that.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        that.mediaPlayer.pause();
                        // Pausing clears the flag, stops the loading animation and restores the
                        // idle mark icon, so the next click plays again.
                        that.isVoicePlaying = false;
                        that.binding.loadingAnimation.cancelAnimation();
                        that.binding.markIcon.setImageResource(R.drawable.ic_home_tasp1);
                        return;
                    }
                    return;
                }
                that.playVoiceSign();
                return;
            default:
                if (that.isVisitor) {
                    that.openVisitorPage();
                    return;
                } else if (that.checkHasXZAuth()) {
                    // check_status 1 and 2 each get their own dialog class; any other value shows
                    // UserProfileDialog.
                    int check_status = that.userHome.getFans_info().getCheck_status();
                    if (check_status == 1) {
                        that.showFansDialog(new UserInfoDialog());
                        return;
                    } else if (check_status == 2) {
                        that.showFansDialog(new UserInfoDialog2());
                        return;
                    } else {
                        that.showFansDialog(new UserProfileDialog());
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
