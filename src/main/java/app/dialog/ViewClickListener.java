/*
 * Serves as one click listener for many unrelated screens. The kind value picks a branch in
 * onClick, and that branch casts target to the one type it expects, so each kind must be paired
 * with a target of that type. Branches read the clicked view's tag or id and fields of the target.
 * They then dismiss dialogs, finish or start activities, post TagBus events, or send server
 * requests through the target's getDataFromServer. Kinds without a case, such as 5, 6 and 8 to 14,
 * do nothing.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.PreviewPagerAdapter;
import layout.EditDialog;
import app.auth.ui.GesturePrompt;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import gesture.IndicatorMode;
import widget.PatternStatus;
import app.ui2.ListenerHolder;
import app.network.ApiClient;
import app.talent.RecodeActiveCallback;
import app.trends.TrendsPagerAdapter;
import com.prilalia.activity.ActivityRequestCallback;
import com.prilalia.activity.HomePageActivity;
import com.dx.prilalia.activity.account.MyDataActivity;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.activity.auth.RealAuthOkActivity;
import com.dx.prilalia.activity.fans.MyFollowUsersActivity;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.dx.prilalia.activity.invite.InviteShareActivity;
import com.dx.prilalia.activity.invite.InviteShareWebActivity;
import com.dx.prilalia.activity.invite.MyInviteActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.activity.talent.ManageTalentActivity;
import com.dx.prilalia.activity.talent.TalentRecodeActivity;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;
import com.dx.prilalia.fragment.DispatchHolder;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.InitInteract;
import com.dx.prilalia.model.MyData;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.GiftSelView;
import com.valmeza.etas.activity.GestureLockActivity;
import com.valmeza.etas.views.GestureIndicatorView;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import obmerex.FanOpenFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;


import retrofit2.Call;


// Click listener shared by many screens; kind selects the action, target holds its owner
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Fixed at construction.
     */
    public final int kind;
    /**
     * Not final, and left null by the no-argument constructor. Each case casts it to its own type,
     * so a mismatched target throws ClassCastException on click.
     */
    public Object target;

    /**
     * Selects kind 9, the image library's view-function click (target a WeakReference), which the
     * library runs itself (see ViewClickListenerLibraryCopies); here a click does nothing.
     */
    public ViewClickListener() {
        this.kind = 9;
    }

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditTextHolder holder = (EditTextHolder) this.target;
                String text = ((EditText) holder.binding.commentInput).getEditableText().toString();
                // Text that isBlankText rejects is not posted, and the dialog stays open for more
                // editing.
                if (!holder.isBlankText(text)) {
                    // The comment text goes out on TagBus before the dialog closes.
                    TagBus.getInstance().post(text, "event_video_comment_input_send");
                    holder.dismiss();
                }

                return;
            }
            case 1: {
                FanOpenFragment fanOpenFragment = (FanOpenFragment) this.target;
                UserFanOpenActivity activity = (UserFanOpenActivity) fanOpenFragment.getActivity();
                // getActivity() is null when the fragment is not attached, and then nothing is
                // shown.
                if (activity != null) {
                    InfoDialog infoDialog = new InfoDialog();
                    Bundle bundle = new Bundle();
                    // The info dialog shows the host's income statement text, passed under the
                    // "info" key.
                    bundle.putString("info", activity.userData.getIncome_statement());
                    infoDialog.setArguments(bundle);
                    infoDialog.show(activity.getSupportFragmentManager(), "FansSysmDialog");
                }

                return;
            }
            case 2: {
                EditDialog editDialog = (EditDialog) this.target;
                ((AlertDialog) editDialog.alertDialog).dismiss();
                // Clearing the reference after dismiss leaves the EditDialog holding no closed
                // AlertDialog.
                editDialog.alertDialog = null;
                return;
            }
            case 3: {
                // The close event is posted with an empty payload before the album finishes.
                // overridePendingTransition right after finish sets the exit animation.
                TagBus.getInstance().post("", "event_close_photo_activity");
                AlbumActivity albumActivity = (AlbumActivity) ((DispatchHolder) this.target).target;
                albumActivity.finish();
                albumActivity.overridePendingTransition(2130772029, 2130771991);
                return;
            }
            case 4: {
                // Same steps as kind 3, but for PhotosActivity reached through a ListenerHolder.
                TagBus.getInstance().post("", "event_close_photo_activity");
                PhotosActivity photosActivity = (PhotosActivity) ((ListenerHolder) this.target).target;
                photosActivity.finish();
                photosActivity.overridePendingTransition(2130772029, 2130771991);
                return;
            }
            case 7: {
                PreviewPagerAdapter adapter = (PreviewPagerAdapter) this.target;
                PhotoPreviewActivity previewActivity = (PhotoPreviewActivity) adapter.data;
                // This toggles the preview. When the flag was false, SYSTEM_UI_FLAG_FULLSCREEN hides
                // the system bars and the status and bottom bars become invisible. Otherwise all of
                // them return.
                boolean flag = previewActivity.pendingFlag;
                previewActivity.pendingFlag = !flag;
                if (!flag) {
                    previewActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    ((PhotoPreviewActivity) adapter.data).statusBarView.setVisibility(View.INVISIBLE);
                    ((PhotoPreviewActivity) adapter.data).bottomBar.setVisibility(View.INVISIBLE);
                } else {
                    previewActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    ((PhotoPreviewActivity) adapter.data).statusBarView.setVisibility(View.VISIBLE);
                    ((PhotoPreviewActivity) adapter.data).bottomBar.setVisibility(View.VISIBLE);
                }

                return;
            }
            case 15: {
                // The clicked view's tag carries the MyData row to edit.
                MyData myData = (MyData) view.getTag();
                MyDataActivity myDataActivity = (MyDataActivity) this.target;
                myDataActivity.showEditDialog(myData);
                return;
            }
            case 16: {
                TrendsPagerAdapter pagerAdapter = (TrendsPagerAdapter) this.target;
                // Without an image loader there is no context, so nothing opens and no events are
                // logged.
                if (pagerAdapter.imageLoader != null) {
                    Context context = pagerAdapter.imageLoader.getContext();
                    // The view's plain tag is the string passed to HomePageActivity.start, and the
                    // tag keyed 2131298692 holds the video id.
                    HomePageActivity.start(context, (String) view.getTag(), pagerAdapter.isLoading());
                    String videoId = (String) view.getTag(2131298692);
                    HashMap homeClickParams = new HashMap();
                    homeClickParams.put("videoId", videoId);
                    // Two analytics events follow the launch through MobclickAgent:
                    // video_home_click with the video id, and video_click_count with type avatar.
                    MobclickAgent.onEventObject(context, "video_home_click", homeClickParams);
                    HashMap clickCountParams = new HashMap();
                    clickCountParams.put("type", "avatar");
                    MobclickAgent.onEventObject(context, "video_click_count", clickCountParams);
                }

                return;
            }
            case 17: {
                GiftSelView giftSelView = (GiftSelView) this.target;
                // This needs both a listener and loaded gifts. The gift is chosen by
                // defaultSelection, and the count comes from gift_counts at selectedIndex.
                if (giftSelView.giftGiveListener != null && giftSelView.gifts != null) {
                    InitInteract interact = giftSelView.gifts;
                    Gift gift = interact.getGifts().get(giftSelView.defaultSelection);
                    giftSelView.giftGiveListener.onGive(gift, giftSelView.gifts.getGift_counts().get(giftSelView.selectedIndex));
                }

                return;
            }
            case 18: {
                int clickedId = view.getId();
                BeautifulAuthActivity authActivity = (BeautifulAuthActivity) this.target;
                // Only two ids act. 2131297518 asks for camera and microphone permissions with a
                // rationale message and reports to ListenerHolder code 22. 2131297519 opens the
                // video picker. Any other id does nothing.
                if (clickedId != 2131297518) {
                    if (clickedId == 2131297519) {
                        BeautifulAuthActivity.launchVideoPicker(authActivity);
                    }
                } else {
                    // The click time is saved on the activity before the permission request.
                    authActivity.timestamp = System.currentTimeMillis();
                    String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

                    CallUtils2.interceptPermissions("拍摄视频需要您授予 使用设备的相机,麦克风的权限", XXPermissions.with(authActivity).permission(permissions)).request(new ListenerHolder(authActivity, 22));
                }

                return;
            }
            case 19: {
                RealAuthOkActivity authOkActivity = (RealAuthOkActivity) this.target;
                authOkActivity.finish();
                return;
            }
            case 20: {
                MyFollowUsersActivity followActivity = (MyFollowUsersActivity) this.target;
                // myFans decides between opening the album and closing the screen.
                if (followActivity.myFans) {
                    MyFollowUsersActivity.openAlbum(followActivity);
                } else {
                    followActivity.finish();
                }

                return;
            }
            case 21: {
                InviteShareActivity shareActivity = (InviteShareActivity) this.target;
                // MyInviteActivity is started with the host context that getHostContext returns.
                Activity activity = InviteShareActivity.getHostContext(shareActivity);
                Intent intent = new Intent(activity, MyInviteActivity.class);
                shareActivity.startActivity(intent);
                return;
            }
            case 22: {
                InviteShareWebActivity shareWebActivity = (InviteShareWebActivity) this.target;
                shareWebActivity.finish();
                return;
            }
            case 23: {
                GestureLockActivity lockActivity = (GestureLockActivity) this.target;
                // Resets the gesture screen to its start: prompt hidden, pattern cleared, and the
                // lock view and every indicator back to default.
                lockActivity.repaintPromptView.setVisibility(View.INVISIBLE);
                // Only while registering is the prompt reset to the ENROLL_DEFAULT colour and
                // text.
                if (lockActivity.isRegister) {
                    lockActivity.repaintPromptView.setVisibility(View.INVISIBLE);
                    TextView promptView = lockActivity.promptView;
                    GesturePrompt prompt = GesturePrompt.ENROLL_DEFAULT;
                    promptView.setTextColor(lockActivity.getResources().getColor(prompt.colorResId));
                    lockActivity.promptView.setText(prompt.promptResId);
                }

                // Setting patternList to null drops any pattern drawn so far.
                lockActivity.patternList = null;
                lockActivity.lockViewGroup.setPattern(PatternStatus.DEFAULT);
                GestureIndicatorView[] indicators = lockActivity.indicatorGroup.indicators;
                int count = indicators.length;

                for (int index = 0; index < count; ++index) {
                    indicators[index].setDisplayMode(IndicatorMode.DEFAULT);
                }

                return;
            }
            case 24: {
                int clickedId = view.getId();
                TalentRecode record = (TalentRecode) view.getTag();
                ManageTalentActivity manageActivity = (ManageTalentActivity) this.target;
                // The clicked id picks what happens to the record in the view's tag: 2131298160
                // deletes it, 2131298310 edits it and 2131298324 toggles it. Other ids do nothing.
                if (clickedId != 2131298160) {
                    if (clickedId != 2131298310) {
                        if (clickedId == 2131298324) {
                            int active;
                            // Active 0 becomes 1, and any other value becomes 0; for example, 2
                            // turns into 0.
                            if (record.getActive() == 0) {
                                active = 1;
                            } else {
                                active = 0;
                            }

                            int recordId = record.getId();
                            int defaultValue = ManageTalentActivity.defaultValue;
                            Call call = (Call) ApiClient.api.getService().setTalentActive(String.valueOf(recordId), String.valueOf(active));
                            // RecodeActiveCallback receives the activity, the record id and the
                            // new value along with the server reply.
                            RecodeActiveCallback callback = new RecodeActiveCallback(manageActivity, recordId, active);
                            manageActivity.getDataFromServer(call, callback);
                        }
                    } else {
                        // The whole record is handed over through TempDataUtil; only its id goes
                        // in the intent, under talent_id.
                        TempDataUtil.instance().talentRecord = record;
                        Activity hostActivity = ManageTalentActivity.getHostActivity(manageActivity);
                        Intent intent = new Intent(hostActivity, ApplyTalentActivity.class);
                        intent.putExtra("talent_id", record.getId());
                        manageActivity.startActivity(intent);
                    }
                } else {
                    int recordId = record.getId();
                    int defaultValue = ManageTalentActivity.defaultValue;
                    Call call = (Call) ApiClient.api.getService().deleteTalent(String.valueOf(recordId));
                    // ActivityRequestCallback receives the record id and code 2 together with the
                    // activity.
                    ActivityRequestCallback callback = new ActivityRequestCallback(recordId, 2, manageActivity);
                    manageActivity.getDataFromServer(call, callback);
                }

                return;
            }
            case 25: {
                int clickedId = view.getId();
                TalentRecode record = (TalentRecode) view.getTag();
                // Only 2131298160 acts here, opening the tagged record's details.
                if (clickedId == 2131298160) {
                    TalentRecodeActivity recodeActivity = (TalentRecodeActivity) this.target;
                    TalentRecodeActivity.openRecodeInfo(recodeActivity, record);
                }
                return;
            }
        }
    }
}
