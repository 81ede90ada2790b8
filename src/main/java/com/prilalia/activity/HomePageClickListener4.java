/*
 * Handles clicks on a user's home page through one listener class whose action code, fixed at
 * construction, picks the behaviour. Each branch reads state held by the HomePageActivity it was
 * built with, such as the profile in userHome, userId, the binding views, the voice player and the
 * avatar list. A branch then starts another screen, shows a dialog fragment, or sends a request
 * through getDataFromServer with a HomePageCallback3 that handles the reply. Several branches read
 * the clicked view's text, id or tag, so an action code must only be attached to views of the kind
 * its branch expects.
 */
package com.prilalia.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalia.app.R;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.TempDataUtil;

import app.callback.TaskRunnable;
import app.dialog.QrCodeDialog;
import app.dialog.TalentOrderDialogFragment;
import app.network.ApiClient;
import ui.dialog.ChoiceDialog;

/**
 * One instance is created per clickable role. The int passed in becomes action and picks the
 * switch branch; any value outside 0 to 11 falls to the detail toggle.
 */
public final class HomePageClickListener4 implements View.OnClickListener {
    public final int action;
    public final HomePageActivity activity;

    public HomePageClickListener4(HomePageActivity homePageActivity, int i) {
        this.action = i;
        this.activity = homePageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str9;
        HomePageActivity homePageActivity = this.activity;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(HomePageActivity.getHostActivity(homePageActivity), TaGiftActivity.class);
                intent.putExtra("uid", homePageActivity.userId);
                homePageActivity.startActivity(intent);
                return;
            case 1:
                homePageActivity.startActivity(new Intent(HomePageActivity.getDialogHost(homePageActivity), MyGiftActivity.class));
                return;
            case 2:
                String[] guide_urls = homePageActivity.userHome.getGuide_urls();
                // Only the first guide URL is used. Glide downloads it as a file in the
                // background, and a GlideLoadListener built with code 1 takes over once loading
                // ends, so the loading indicator stays up until then. With no URLs the click is
                // ignored.
                if (guide_urls != null && guide_urls.length > 0) {
                    String str10 = guide_urls[0];
                    homePageActivity.binding.guideLoading.showLoading();
                    com.bumptech.glide.Glide.with(homePageActivity).asFile().load(str10).listener(new GlideLoadListener(homePageActivity, 1)).submit();
                    return;
                }
                return;
            case 3:
                // The view must be a TextView. Its current label, not its id, picks the target, so
                // changing these strings here or where the label is set changes the behaviour. Any
                // label other than the three checked opens the fan purchase.
                String charSequence = ((TextView) view).getText().toString();
                if ("去互动".equals(charSequence)) {
                    homePageActivity.routeToConversationActivity(homePageActivity.userId);
                } else if ("分享拉粉".equals(charSequence)) {
                    String lastVisitedUid = HomePageActivity.lastVisitedUid;
                    QrCodeDialog qrCodeDialog = new QrCodeDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", homePageActivity.userId);
                    qrCodeDialog.setArguments(bundle);
                    qrCodeDialog.show(homePageActivity.getSupportFragmentManager(), "FansShareDialog");
                } else if ("开通粉丝圈".equals(charSequence)) {
                    Intent intent2 = new Intent(HomePageActivity.getPickerHost(homePageActivity), UserFanOpenActivity.class);
                    intent2.putExtra("uid", homePageActivity.userId);
                    homePageActivity.startActivity(intent2);
                } else {
                    HomePageActivity.openFanBuy(homePageActivity);
                }
                return;
            case 4:
                // Video takes priority over voice: if video_status is "1", a video call is placed
                // even when voice is also enabled. When can_heartbeat is 1 the call passes flag 1
                // and the "match_free" source; otherwise the two-argument form with 0 is used. If
                // neither status is "1", nothing happens.
                if ("1".equals(homePageActivity.userHome.getVideo_status())) {
                    if (homePageActivity.userHome.getCan_heartbeat() == 1) {
                        homePageActivity.callPlusVideo(homePageActivity.userId, 1, "match_free");
                        return;
                    } else {
                        homePageActivity.callPlusVideo(homePageActivity.userId, 0);
                        return;
                    }
                } else if ("1".equals(homePageActivity.userHome.getVoice_status())) {
                    if (homePageActivity.userHome.getCan_heartbeat() == 1) {
                        homePageActivity.callPlusAudio(homePageActivity.userId, 1, "match_free");
                        return;
                    } else {
                        homePageActivity.callPlusAudio(homePageActivity.userId, 0);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                // This is the same label test as case 3. The exact text "已开通 查看权益" opens the fan
                // circle screen for this user, and anything else opens the fan purchase.
                if ("已开通 查看权益".equals(((TextView) view).getText().toString())) {
                    Intent intent3 = new Intent(HomePageActivity.getShareHost(homePageActivity), UserFanOpenActivity.class);
                    intent3.putExtra("uid", homePageActivity.userId);
                    homePageActivity.startActivity(intent3);
                    return;
                }
                HomePageActivity.openFanBuy(homePageActivity);
                return;
            case 6:
                // Each listed social media item id maps to one platform link in userHome's
                // social_media; any other id leaves str9 null.
                switch (view.getId()) {
                    case R.id.item_social_media_1 /* 2131296413 */:
                        str9 = homePageActivity.userHome.getSocial_media().getBilibili();
                        break;
                    case R.id.item_social_media_2 /* 2131296414 */:
                        str9 = homePageActivity.userHome.getSocial_media().getDouyin();
                        break;
                    case R.id.item_social_media_4 /* 2131296416 */:
                        str9 = homePageActivity.userHome.getSocial_media().getKuaishou();
                        break;
                    case R.id.item_social_media_7 /* 2131296419 */:
                        str9 = homePageActivity.userHome.getSocial_media().getWeibo();
                        break;
                    case R.id.item_social_media_8 /* 2131296420 */:
                        str9 = homePageActivity.userHome.getSocial_media().getXiaohongshu();
                        break;
                    default:
                        str9 = null;
                        break;
                }
                String lastVisitedUid2 = HomePageActivity.lastVisitedUid;
                // A non-empty link is handed to the system as an ACTION_VIEW intent, so whichever
                // app handles that URI opens it.
                if (!homePageActivity.isNull(str9)) {
                    Uri parse = Uri.parse(str9);
                    homePageActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                }
                return;
            case 7:
                // The gift count comes from the edit_num field inside loadingDialog, so this
                // branch relies on that dialog holding the count layout. An empty entry leaves the
                // dialog open and sends nothing.
                EditText editText = (EditText) homePageActivity.loadingDialog.findViewById(R.id.edit_num);
                String obj = editText.getEditableText().toString();
                if (!homePageActivity.isNull(obj)) {
                    homePageActivity.loadingDialog.dismiss();
                    String goods_id = homePageActivity.selectedGift.getGoods_id();
                    // The typed text is sent unparsed as the count, together with selectedGift's
                    // goods_id; HomePageCallback3 with code 5 handles the reply.
                    homePageActivity.getDataFromServer(ApiClient.api.getService().sendGifts(null, homePageActivity.userId, goods_id, obj, "1"), new HomePageCallback3(homePageActivity, 5));
                    return;
                }
                return;
            case 8:
                // With a single avatar the preview opens at index 0. Otherwise the view tag is
                // read as a 1-based position and shifted to 0-based: tag 3 opens index 2, and tag
                // 0 would give -1, which is clamped to 0.
                if (homePageActivity.avatarUrls.size() == 1) {
                    HomePageActivity.showAvatarPreview(homePageActivity, 0);
                    return;
                }
                int intValue = ((Integer) view.getTag()).intValue();
                int i = intValue - 1;
                if (intValue - 1 < 0) {
                    i = 0;
                }
                HomePageActivity.showAvatarPreview(homePageActivity, i);
                return;
            case 9:
                // isVoicePlaying decides between pausing and starting. Pausing also stops the wave
                // animation and restores the play icon. If the flag is set but the player is null
                // or not playing, the click does nothing and the flag stays set.
                if (homePageActivity.isVoicePlaying) {
                    MediaPlayer mediaPlayer = homePageActivity.voicePlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        homePageActivity.voicePlayer.pause();
                        homePageActivity.isVoicePlaying = false;
                        homePageActivity.binding.voiceWave.cancelAnimation();
                        homePageActivity.binding.voicePlayIcon.setImageResource(R.drawable.bg_yuyingboofang);
                        return;
                    }
                    return;
                }
                homePageActivity.playVoiceSign();
                return;
            case 10:
                // Menu items 1 to 3 send visitors to exitToVisitor before doing anything else;
                // menu_4, which opens the report screen, has no visitor check.
                int id = view.getId();
                if (id == R.id.menu_1) {
                    if (homePageActivity.isVisitor) {
                        homePageActivity.exitToVisitor();
                        return;
                    }
                    homePageActivity.log_w("menu_1");
                    homePageActivity.requestContact();
                    return;
                } else if (id == R.id.menu_2) {
                    if (homePageActivity.isVisitor) {
                        homePageActivity.exitToVisitor();
                    } else {
                        // The subscribe request goes to the server and its reply is handled by
                        // HomePageCallback3 with code 2. This branch then leaves through the
                        // shared return after the if chain.
                        homePageActivity.getDataFromServer(ApiClient.api.getService().subscribeUser(homePageActivity.userId), new HomePageCallback3(homePageActivity, 2));
                    }
                } else if (id == R.id.menu_3) {
                    String lastVisitedUid3 = HomePageActivity.lastVisitedUid;
                    homePageActivity.log_w("menu_3");
                    if (homePageActivity.isVisitor) {
                        homePageActivity.exitToVisitor();
                        return;
                    } else if (homePageActivity.userHome.getIs_black().equals("1")) {
                        homePageActivity.getDataFromServer(ApiClient.api.getService().removeBlack(null, homePageActivity.userId), new HomePageCallback3(homePageActivity, 7));
                        return;
                    } else {
                        new ChoiceDialog(homePageActivity, "确定要拉黑Ta吗？", "拉黑后你将不再收到对方的消息和呼叫", "再想想", "确定", -7697782, -35034, homePageActivity.fansBuyCallback).show();
                        return;
                    }
                } else if (id == R.id.menu_4) {
                    String lastVisitedUid4 = HomePageActivity.lastVisitedUid;
                    homePageActivity.log_w("menu_4");
                    Intent intent4 = new Intent(HomePageActivity.getGiftHost(homePageActivity), ReportActivity.class);
                    intent4.putExtra("uid", homePageActivity.userId);
                    homePageActivity.startActivity(intent4);
                    return;
                } else {
                    return;
                }
                return;
            case 11:
                if (homePageActivity.isVisitor) {
                    homePageActivity.exitToVisitor();
                    return;
                } else if (homePageActivity.checkHasXZAuth()) {
                    TalentRecode talentRecode = (TalentRecode) view.getTag();
                    TalentOrderDialogFragment talentOrderDialogFragment = new TalentOrderDialogFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("useTalentRecode", true);
                    bundle2.putString("user_name", homePageActivity.userHome.getNickname());
                    bundle2.putString("user_avatar", homePageActivity.userHome.getAvatar());
                    bundle2.putString("talent_order_channel", "3");
                    bundle2.putString("user_id", homePageActivity.userId);
                    talentOrderDialogFragment.setArguments(bundle2);
                    // The TalentRecode from the clicked view's tag is not put in the bundle. It is
                    // stored in the shared TempDataUtil instance instead, and it is set before
                    // show.
                    TempDataUtil.instance().talentRecord = talentRecode;
                    talentOrderDialogFragment.show(homePageActivity.getSupportFragmentManager(), "TalentBuyDialogFragment");
                    return;
                } else {
                    return;
                }
            default:
                // 8 is View.GONE. A hidden detail panel is shown and the toggle label becomes
                // "收起"; a visible one is hidden and the label becomes "详情".
                if (homePageActivity.binding.detailLayout.getVisibility() == 8) {
                    homePageActivity.binding.detailLayout.setVisibility(View.VISIBLE);
                    homePageActivity.binding.detailToggle.setText("收起");
                } else {
                    homePageActivity.binding.detailLayout.setVisibility(View.GONE);
                    homePageActivity.binding.detailToggle.setText("详情");
                }
                // After the toggle, a TaskRunnable built with this listener and code 19 is posted
                // on the toggle view to run 100 ms later, after this click has returned.
                homePageActivity.binding.detailToggle.postDelayed(new TaskRunnable(this, 19), 100);
                return;
        }
    }
}
