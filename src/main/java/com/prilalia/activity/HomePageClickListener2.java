/*
 * Dispatches clicks on HomePageActivity4's views by the action code given at construction. The
 * actions open gift, report and avatar gallery screens, send a gift, run the like, subscribe,
 * block and report menu, start an audio or video call, open a talent order dialog, toggle voice
 * playback and expand the detail section. Server calls go through the activity's getDataFromServer
 * with a HomePageCallback2 whose kind picks how the response is handled. Branches read activity
 * state such as userId, visitor, dialog and userHome, so userHome must be non-null before actions
 * 5 and 6 and the menu_3 item run.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prilalia.app.R;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.TempDataUtil;
import ui.dialog.ChoiceDialog;
import app.dialog.TalentOrderDialogFragment;
import app.network.ApiClient;
import retrofit2.Call;

public final class HomePageClickListener2 implements View.OnClickListener {
    /**
     * Any value outside 0 to 7 runs the default branch, which toggles the detail section.
     */
    public final int action;
    public final HomePageActivity4 activity;

    public HomePageClickListener2(HomePageActivity4 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, TaGiftActivity.class);
                intent.putExtra("uid", activity.userId);
                activity.startActivity(intent);
                break;
            case 1:
                activity.startActivity(new Intent(activity, MyGiftActivity.class));
                break;
            case 2:
                // Reads the quantity typed into the dialog's gift_num field. An empty value, as
                // judged by isNull, leaves the dialog open and sends nothing.
                String string = ((EditText) activity.dialog.findViewById(R.id.gift_num)).getEditableText().toString();
                if (!activity.isNull(string)) {
                    activity.dialog.dismiss();
                    String goods_id = activity.selectedGift.getGoods_id();
                    // The quantity is sent as the typed string. Kind 5 on the callback builds and
                    // sends the gift chat message on success.
                    activity.getDataFromServer((Call) ApiClient.api.service().sendGifts(null, activity.userId, goods_id, string, "1"), new HomePageCallback2(activity, 5));
                    break;
                }
                break;
            case 3:
                // With a single avatar, the gallery always opens at index 0. Otherwise the view
                // tag must be an Integer that is one above the gallery index, so tag 3 opens index
                // 2, and tag 0 is clamped to 0.
                if (activity.avatarUrls.size() == 1) {
                    HomePageActivity4.showAvatarGallery(activity, 0);
                    break;
                } else {
                    Integer valueOf = Integer.valueOf(((Integer) view.getTag()).intValue() - 1);
                    if (valueOf.intValue() < 0) {
                        valueOf = 0;
                    }
                    HomePageActivity4.showAvatarGallery(activity, valueOf.intValue());
                    break;
                }
            case 4:
                int id = view.getId();
                if (id == R.id.menu_1) {
                    if (activity.visitor) {
                        activity.goToVisitorPage();
                    } else {
                        activity.log_w("menu_1");
                        activity.like_user();
                    }
                } else if (id == R.id.menu_2) {
                    if (activity.visitor) {
                        activity.goToVisitorPage();
                    } else {
                        activity.getDataFromServer((Call) ApiClient.api.service().subscribeUser(activity.userId), new HomePageCallback2(activity, 2));
                    }
                } else if (id == R.id.menu_3) {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    activity.log_w("menu_3");
                    if (activity.visitor) {
                        activity.goToVisitorPage();
                    } else if (activity.userHome.getIs_black().equals("1")) {
                        activity.getDataFromServer((Call) ApiClient.api.service().removeBlack(null, activity.userId), new HomePageCallback2(activity, 7));
                    } else {
                        new ChoiceDialog(activity, "确定要拉黑Ta吗？", "拉黑后你将不再收到对方的消息和呼叫", "再想想", "确定", -7697782, -35034, activity.scrollListener).show();
                    }
                } else if (id == R.id.menu_4) {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    activity.log_w("menu_4");
                    Intent intent2 = new Intent(activity, ReportActivity.class);
                    intent2.putExtra("uid", activity.userId);
                    activity.startActivity(intent2);
                }
                break;
            case 5:
                // Video takes precedence: video_status "1" starts a video call, else voice_status
                // "1" starts an audio call, else the click does nothing. can_heartbeat 1 passes 1
                // and "match_free"; any other value passes 0.
                if (!"1".equals(activity.userHome.getVideo_status())) {
                    if ("1".equals(activity.userHome.getVoice_status())) {
                        if (activity.userHome.getCan_heartbeat() == 1) {
                            activity.callPlusAudio(activity.userId, 1, "match_free");
                            break;
                        } else {
                            activity.callPlusAudio(activity.userId, 0);
                            break;
                        }
                    }
                } else if (activity.userHome.getCan_heartbeat() == 1) {
                    activity.callPlusVideo(activity.userId, 1, "match_free");
                    break;
                } else {
                    activity.callPlusVideo(activity.userId, 0);
                    break;
                }
                break;
            case 6:
                if (activity.visitor) {
                    activity.goToVisitorPage();
                } else if (activity.checkHasXZAuth()) {
                    // The view tag must be a TalentRecode. It reaches the dialog through
                    // TempDataUtil, and the bundle only carries useTalentRecode true with the
                    // user's name, avatar and id. If checkHasXZAuth is false, nothing opens.
                    TalentRecode talentRecode = (TalentRecode) view.getTag();
                    TalentOrderDialogFragment talentOrderDialogFragment = new TalentOrderDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("useTalentRecode", true);
                    bundle.putString("user_name", activity.userHome.getNickname());
                    bundle.putString("user_avatar", activity.userHome.getAvatar());
                    bundle.putString("talent_order_channel", "3");
                    bundle.putString("user_id", activity.userId);
                    talentOrderDialogFragment.setArguments(bundle);
                    TempDataUtil.instance().talentRecord = talentRecode;
                    talentOrderDialogFragment.show(activity.getSupportFragmentManager(), "TalentBuyDialogFragment");
                    break;
                }
                break;
            case 7:
                // While voicePlaying is set, the click pauses only if the player exists and is
                // playing, then clears the flag, the animation and the icon. If the flag is set
                // but the player is null or stopped, nothing changes.
                if (activity.voicePlaying) {
                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.pause();
                        activity.voicePlaying = false;
                        activity.binding.animationView.cancelAnimation();
                        activity.binding.animationIcon.setImageResource(R.drawable.user_profile_play);
                        break;
                    }
                } else {
                    activity.playVoiceSign();
                    break;
                }
                break;
            default:
                // 8 is View.GONE. A gone detail layout is shown with the label "收起". A visible or
                // INVISIBLE one is set to GONE with the label "详情".
                if (activity.binding.detailLayout.getVisibility() == 8) {
                    activity.binding.detailLayout.setVisibility(View.VISIBLE);
                    activity.binding.detailToggleText.setText("收起");
                    break;
                } else {
                    activity.binding.detailLayout.setVisibility(View.GONE);
                    activity.binding.detailToggleText.setText("详情");
                    break;
                }
        }
    }
}
