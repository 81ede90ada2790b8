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

/**
 * One listener class serves several home-page views. The action given at construction picks the
 * branch, so each view needs its own action value.
 */
public final class HomePageClickListener2 implements View.OnClickListener {
    public final int action;
    public final HomePageActivity4 activity;

    public HomePageClickListener2(HomePageActivity4 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomePageActivity4 homePageActivity4 = activity;
        switch (action) {
            case 0:
                Intent intent = new Intent(homePageActivity4, TaGiftActivity.class);
                intent.putExtra("uid", homePageActivity4.userId);
                homePageActivity4.startActivity(intent);
                break;
            case 1:
                homePageActivity4.startActivity(new Intent(homePageActivity4, MyGiftActivity.class));
                break;
            case 2:
                // Action 2 reads the quantity from the gift dialog. When isNull rejects the text,
                // nothing is sent and the dialog stays open.
                String string = ((EditText) homePageActivity4.dialog.findViewById(R.id.gift_num)).getEditableText().toString();
                if (!homePageActivity4.isNull(string)) {
                    homePageActivity4.dialog.dismiss();
                    String goods_id = homePageActivity4.selectedGift.getGoods_id();
                    // The quantity is sent as the typed string. HomePageCallback2 kind 5 handles
                    // the reply by posting the gift message and showing the animation.
                    homePageActivity4.getDataFromServer((Call) ApiClient.api.service().sendGifts(null, homePageActivity4.userId, goods_id, string, "1"), new HomePageCallback2(homePageActivity4, 5));
                    break;
                }
                break;
            case 3:
                // With a single avatar the gallery always opens at index 0, whatever the view tag
                // holds.
                if (homePageActivity4.avatarUrls.size() == 1) {
                    HomePageActivity4.showAvatarGallery(homePageActivity4, 0);
                    break;
                } else {
                    // The tag must be an Integer position, shifted down by one and clamped at 0.
                    // Tag 3 opens index 2, and tag 0 opens index 0.
                    Integer valueOf = Integer.valueOf(((Integer) view.getTag()).intValue() - 1);
                    if (valueOf.intValue() < 0) {
                        valueOf = 0;
                    }
                    HomePageActivity4.showAvatarGallery(homePageActivity4, valueOf.intValue());
                    break;
                }
            case 4:
                // Action 4 dispatches on the view id. Ids other than the four menu items do
                // nothing.
                int id = view.getId();
                if (id == R.id.menu_1) {
                    // Visitors are sent to the visitor page instead of liking, subscribing or
                    // blocking. Reporting (menu_4) has no visitor check.
                    if (homePageActivity4.visitor) {
                        homePageActivity4.goToVisitorPage();
                    } else {
                        homePageActivity4.log_w("menu_1");
                        homePageActivity4.like_user();
                    }
                } else if (id == R.id.menu_2) {
                    if (homePageActivity4.visitor) {
                        homePageActivity4.goToVisitorPage();
                    } else {
                        homePageActivity4.getDataFromServer((Call) ApiClient.api.service().subscribeUser(homePageActivity4.userId), new HomePageCallback2(homePageActivity4, 2));
                    }
                } else if (id == R.id.menu_3) {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    homePageActivity4.log_w("menu_3");
                    if (homePageActivity4.visitor) {
                        homePageActivity4.goToVisitorPage();
                    } else if (homePageActivity4.userHome.getIs_black().equals("1")) {
                        homePageActivity4.getDataFromServer((Call) ApiClient.api.service().removeBlack(null, homePageActivity4.userId), new HomePageCallback2(homePageActivity4, 7));
                    } else {
                        new ChoiceDialog(homePageActivity4, "确定要拉黑Ta吗？", "拉黑后你将不再收到对方的消息和呼叫", "再想想", "确定", -7697782, -35034, homePageActivity4.scrollListener).show();
                    }
                } else if (id == R.id.menu_4) {
                    int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                    homePageActivity4.log_w("menu_4");
                    Intent intent2 = new Intent(homePageActivity4, ReportActivity.class);
                    intent2.putExtra("uid", homePageActivity4.userId);
                    homePageActivity4.startActivity(intent2);
                }
                break;
            case 5:
                // Action 5 checks video_status "1" before voice_status. A can_heartbeat of 1
                // places a "match_free" call, and any other value places the plain call. If
                // neither status is "1", no call is made.
                if (!"1".equals(homePageActivity4.userHome.getVideo_status())) {
                    if ("1".equals(homePageActivity4.userHome.getVoice_status())) {
                        if (homePageActivity4.userHome.getCan_heartbeat() == 1) {
                            homePageActivity4.callPlusAudio(homePageActivity4.userId, 1, "match_free");
                            break;
                        } else {
                            homePageActivity4.callPlusAudio(homePageActivity4.userId, 0);
                            break;
                        }
                    }
                } else if (homePageActivity4.userHome.getCan_heartbeat() == 1) {
                    homePageActivity4.callPlusVideo(homePageActivity4.userId, 1, "match_free");
                    break;
                } else {
                    homePageActivity4.callPlusVideo(homePageActivity4.userId, 0);
                    break;
                }
                break;
            case 6:
                if (homePageActivity4.visitor) {
                    homePageActivity4.goToVisitorPage();
                } else if (homePageActivity4.checkHasXZAuth()) {
                    // The clicked view's tag must hold a TalentRecode. It travels through the
                    // shared TempDataUtil slot, not the bundle, and is set before show().
                    TalentRecode talentRecode = (TalentRecode) view.getTag();
                    TalentOrderDialogFragment talentOrderDialogFragment = new TalentOrderDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("useTalentRecode", true);
                    bundle.putString("user_name", homePageActivity4.userHome.getNickname());
                    bundle.putString("user_avatar", homePageActivity4.userHome.getAvatar());
                    bundle.putString("talent_order_channel", "3");
                    bundle.putString("user_id", homePageActivity4.userId);
                    talentOrderDialogFragment.setArguments(bundle);
                    TempDataUtil.instance().talentRecord = talentRecode;
                    talentOrderDialogFragment.show(homePageActivity4.getSupportFragmentManager(), "TalentBuyDialogFragment");
                    break;
                }
                break;
            case 7:
                // Action 7 pauses only when the player exists and is playing. If voicePlaying is
                // true but the player is stopped or null, nothing changes and the flag stays set.
                if (homePageActivity4.voicePlaying) {
                    MediaPlayer mediaPlayer = homePageActivity4.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        homePageActivity4.mediaPlayer.pause();
                        homePageActivity4.voicePlaying = false;
                        homePageActivity4.binding.animationView.cancelAnimation();
                        homePageActivity4.binding.animationIcon.setImageResource(R.drawable.user_profile_play);
                        break;
                    }
                } else {
                    homePageActivity4.playVoiceSign();
                    break;
                }
                break;
            default:
                // 8 is View.GONE. Only a GONE layout expands, while INVISIBLE counts as shown and
                // collapses.
                if (homePageActivity4.binding.detailLayout.getVisibility() == 8) {
                    homePageActivity4.binding.detailLayout.setVisibility(View.VISIBLE);
                    homePageActivity4.binding.detailToggleText.setText("收起");
                    break;
                } else {
                    homePageActivity4.binding.detailLayout.setVisibility(View.GONE);
                    homePageActivity4.binding.detailToggleText.setText("详情");
                    break;
                }
        }
    }
}
