/*
 * Dispatches clicks for many unrelated screens, dialogs and adapters through one listener type.
 * The constructor fixes an action number and a target, and onClick casts the target to the one
 * class that action expects. Most branches read data from the clicked view's tag or id, then open
 * a page, dismiss a dialog, or start a server request through the target whose reply goes to a
 * callback built with that same target. Action and target must be paired at construction, because
 * a mismatch only shows as a ClassCastException on click. Actions with no case of their own, such
 * as 16 to 21 or above 28, reach the default branch.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.invite.InviteShareWebActivity;
import com.dx.prilalia.activity.msg.LikeUsersCallback;
import com.dx.prilalia.activity.msg.MeetActivity;
import com.dx.prilalia.activity.msg.MyLikeUsersActivity;
import com.dx.prilalia.activity.msg.QinmiUserActivity;
import com.dx.prilalia.activity.msg.RecentVisitorActivity;
import com.dx.prilalia.callplus.CallActionCallback;
import com.dx.prilalia.callplus.CallEndFragment;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallMessageAdapter;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.fragment.BlacklistFragment;
import com.dx.prilalia.fragment.FansFragment;
import com.dx.prilalia.fragment.FollowCallback;
import com.dx.prilalia.fragment.GiftRecordFragment;
import com.dx.prilalia.fragment.GuardListFragment;
import com.dx.prilalia.fragment.GuardListFragment2;
import com.dx.prilalia.fragment.InviteRankFragment;
import com.dx.prilalia.fragment.ListLoadCallback;
import com.dx.prilalia.fragment.ListRequestCallback;
import com.dx.prilalia.fragment.NearbyTabFragment;
import com.dx.prilalia.fragment.VideoFragment;
import com.dx.prilalia.model.CallEndTag;
import com.dx.prilalia.model.Daoju;
import com.dx.prilalia.model.FollowUser;
import com.dx.prilalia.model.GuardForBoy;
import com.dx.prilalia.model.IntimacyUser;
import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.VideoTab;

import app.adapter.MultiTypeAdapter2;
import app.bus.TagBus;
import app.dialog.CharmRuleDialog;
import app.dialog.ImageDialog;
import app.dialog.ImagePreviewDialog;
import app.dialog.InputDialogFragment;
import app.dialog.LevelDialog;
import app.dialog.LevelDialog2;
import app.dialog.ReminderDialog;
import app.dialog.UserInfoDialog2;
import app.network.ApiClient;
import stack.ActivityStack;

import io.rong.imkit.R;

import java.util.ArrayList;

import retrofit2.Call;

// Click handler shared by several screens; action selects how the target handles the click
public final class GenericClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. It picks the branch of onClick and so decides the class the
     * target is cast to.
     */
    public final int action;
    /**
     * Owner of the click. Its runtime class must be the one the chosen action casts to, or the
     * click throws.
     */
    public final Object target;

    public GenericClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((ZSKFWebActivity) target).finish();
                return;
            case 1:
                {
                    // The row's tag must hold a String. It is passed to HomePageActivity.start
                    // unchanged, with the context taken from the MeetActivity.
                    String tag = (String) view.getTag();
                    HomePageActivity.start(MeetActivity.contextOf((MeetActivity) target), tag, false);
                    return;
                }
            case 2:
                {
                    MyLikeUsersActivity likeUsersActivity = (MyLikeUsersActivity) target;
                    // The user comes from selectedUser, set earlier, not from this view's tag. The
                    // popup is dismissed as soon as the request is queued, without waiting for
                    // LikeUsersCallback action 1 to get the reply.
                    String id = likeUsersActivity.selectedUser.getId();
                    likeUsersActivity.getDataFromServer((Call) ApiClient.api.service().likeUser(null, id),
                            new LikeUsersCallback(likeUsersActivity, 1));
                    likeUsersActivity.optionPopup.dismiss();
                    return;
                }
            case 3:
                {
                    IntimacyUser user = (IntimacyUser) view.getTag();
                    QinmiUserActivity qinmiActivity = (QinmiUserActivity) target;
                    // The tapped user stays in selectedUser after the click. A video status of 1
                    // wins over voice, and with neither equal to 1 a conversation opens instead of
                    // a call.
                    qinmiActivity.selectedUser = user;
                    if (qinmiActivity.selectedUser.getVideo_status() == 1) {
                        qinmiActivity.callPlusVideo(qinmiActivity.selectedUser.getId(), 0);
                    } else if (qinmiActivity.selectedUser.getVoice_status() == 1) {
                        qinmiActivity.callPlusAudio(qinmiActivity.selectedUser.getId(), 0);
                    } else {
                        qinmiActivity.routeToConversationActivity(qinmiActivity.selectedUser.getId());
                    }
                    return;
                }
            case 4:
                VipActivity.launch(RecentVisitorActivity.contextOf((RecentVisitorActivity) target));
                return;
            case 5:
                {
                    CallEndTag tag = (CallEndTag) view.getTag();
                    // Only the flag on the tag object flips. notifyDataSetChanged then redraws
                    // every row of the fragment's adapter.
                    tag.setSel(!tag.isSel());
                    ((CallEndFragment) target).adapter.notifyDataSetChanged();
                    return;
                }
            case 6:
                {
                    CallMainActivity callActivity = (CallMainActivity) target;
                    String input = ((EditText) callActivity.dialog.findViewById(2131296925)).getEditableText().toString();
                    // If isNull rejects the text, the dialog stays open and nothing is sent.
                    // Otherwise the dialog closes first and the gift goes to callUserId with the
                    // typed text, answered by CallActionCallback action 1.
                    if (!callActivity.isNull(input)) {
                        callActivity.dialog.dismiss();
                        String goodsId = callActivity.gift.getGoods_id();
                        callActivity.getDataFromServer((Call) ApiClient.api.service().sendGifts(null, callActivity.callUserId, goodsId, input, "0"),
                                new CallActionCallback(callActivity, 1));
                    }
                    return;
                }
            case 7:
                {
                    String uri = ((Uri) view.getTag()).toString();
                    // The single tapped URI is wrapped in a one-item list and shown from index 0.
                    // The adapter's context must be an Activity for the cast to hold.
                    ArrayList list = new ArrayList<>(1);
                    list.add(new ImageInfos(uri));
                    ShowPicAnimationActivity.startPreview((Activity) ((CallMessageAdapter) target).context, 0, list);
                    return;
                }
            case 8:
                {
                    String id = ((LikeUser) view.getTag()).getId();
                    BlacklistFragment blacklistFragment = (BlacklistFragment) target;
                    // The id is kept in pendingRemoveId on the fragment while the remove request
                    // runs, and ListRequestCallback action 1 takes the reply.
                    blacklistFragment.pendingRemoveId = id;
                    blacklistFragment.getDataFromServer(ApiClient.api.service().removeBlack("", id),
                            new ListRequestCallback(blacklistFragment, 1));
                    return;
                }
            case 9:
                {
                    int id = view.getId();
                    GuardListFragment guardFragment = (GuardListFragment) target;
                    // One view id opens the guard's home page. The right icon starts a video call,
                    // else a voice call, passing the guard's free flag, or opens the home page
                    // when neither status is 1. Clicks on any other view do nothing.
                    if (id != 2131297418) {
                        if (id == R.id.right_icon) {
                            GuardForBoy guard = (GuardForBoy) view.getTag();
                            if (guard.getVideo_status() == 1) {
                                ((BaseActivity) guardFragment.getActivity()).callPlusVideo(guard.getId(), guard.getIs_free());
                            } else if (guard.getVoice_status() == 1) {
                                ((BaseActivity) guardFragment.getActivity()).callPlusAudio(guard.getId(), guard.getIs_free());
                            } else {
                                HomePageActivity.start(guardFragment.getActivity(), guard.getId(), false);
                            }
                        }
                    } else {
                        HomePageActivity.start(guardFragment.getActivity(), ((GuardForBoy) view.getTag()).getId(), false);
                    }
                    return;
                }
            case 10:
                // The invite share page opens from the rank fragment's host activity.
                InviteShareWebActivity.launch(((InviteRankFragment) target).getActivity());
                return;
            case 11:
                {
                    Daoju daoju = (Daoju) view.getTag();
                    // Type 7 makes no server call: finishAllExceptMain runs and two bus events are
                    // posted, each using its own name as both payload and tag. Other types store
                    // the type in pageNumber, then ask the server to use the item, with the reply
                    // going to ListLoadCallback action 1.
                    if (daoju.getTemplate().getType() == 7) {
                        ActivityStack.finishAllExceptMain();
                        TagBus.getInstance().post("event_to_firstpage", "event_to_firstpage");
                        TagBus.getInstance().post("event_refresh_firstpage", "event_refresh_firstpage");
                    } else {
                        int type = daoju.getTemplate().getType();
                        GuardListFragment2 daojuFragment = (GuardListFragment2) target;
                        daojuFragment.pageNumber = type;
                        String id = daoju.getId();
                        daojuFragment.getDataFromServer(ApiClient.api.service().useProperty(id, "1"),
                                new ListLoadCallback(daojuFragment, 1));
                    }
                    return;
                }
            case 12:
                {
                    int id = view.getId();
                    FollowUser followUser = (FollowUser) view.getTag();
                    FansFragment fansFragment = (FansFragment) target;
                    // The child view id picks the step. One id opens the fan's home page, but only
                    // when check_status is 1. The next two ids send agree or reject for the fan
                    // record, and FollowCallback gets that record id with 0 for agree or 1 for
                    // reject. Other ids do nothing.
                    switch (id) {
                        case 2131296586:
                            if (followUser.getCheck_status() == 1) {
                                HomePageActivity.start(fansFragment.getActivity(), followUser.getUser_id(), false);
                            }
                            break;
                        case 2131296587:
                            {
                                int fansRecordId = followUser.getFans_record_id();
                                fansFragment.getDataFromServer(ApiClient.api.service().agreeFollow(String.valueOf(fansRecordId)),
                                        new FollowCallback(fansFragment, fansRecordId, 0));
                                break;
                            }
                        case 2131296588:
                            {
                                int fansRecordId = followUser.getFans_record_id();
                                fansFragment.getDataFromServer(ApiClient.api.service().rejectFollow(String.valueOf(fansRecordId)),
                                        new FollowCallback(fansFragment, fansRecordId, 1));
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 13:
                {
                    int id = view.getId();
                    TalentOrder order = (TalentOrder) view.getTag();
                    GiftRecordFragment recordFragment = (GiftRecordFragment) target;
                    // One id starts a video service call for the order id, using the form with an
                    // extra true only when the fragment's type is 1. Another id opens the order
                    // user's home page, and other ids do nothing.
                    if (id == 2131296642) {
                        if (recordFragment.type == 1) {
                            ((BaseActivity) recordFragment.getActivity())
                                    .callPlusVideoService(String.valueOf(order.getId()), true);
                        } else {
                            ((BaseActivity) recordFragment.getActivity()).callPlusVideoService(String.valueOf(order.getId()));
                        }
                    } else if (id == 2131296708) {
                        HomePageActivity.start(recordFragment.getActivity(), order.getUser().getId(), false);
                    }
                    return;
                }
            case 14:
                ((NearbyTabFragment) target).getClass();
                return;
            case 15:
                {
                    // The position is read from a keyed tag and unboxed, so the tab view must
                    // carry an Integer under that key.
                    int position = (Integer) view.getTag(2131297287);
                    VideoFragment videoFragment = (VideoFragment) target;
                    // The match icon is visible only on the tab with this exact name and gone
                    // on all others.
                    if ("心动连麦".equals(((VideoTab) videoFragment.tabs.get(position)).getName())) {
                        ((ImageView) videoFragment.binding.target).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) videoFragment.binding.target).setVisibility(View.GONE);
                    }
                    // count quick repeated taps on the current tab
                    int currentItem = ((ViewPager2) videoFragment.binding.source).getCurrentItem();
                    // tabPosition counts taps on the already-selected tab. A tap more than 1 s
                    // after the previous one starts the count at 1 from 0, and a tap 200 ms or more
                    // after the previous one restarts a count of 2 or more at 1. Each tap under 200
                    // ms after the previous one adds 1, and selecting another tab resets to 0.
                    // Example: idle, then taps 150 ms apart give 1, then 2.
                    long nanoTime = System.nanoTime();
                    long elapsed = nanoTime - videoFragment.lastActionTime;
                    if (videoFragment.tabPosition == 0 && currentItem == position && elapsed > 1000000000L) {
                        videoFragment.tabPosition = 1;
                    }
                    int clicks = videoFragment.tabPosition;
                    if (clicks == 1 && currentItem == position && elapsed < 200000000L) {
                        videoFragment.tabPosition = 2;
                    } else if (clicks > 1 && currentItem == position && elapsed < 200000000L) {
                        videoFragment.tabPosition = clicks + 1;
                    } else if (clicks > 1 && currentItem == position) {
                        videoFragment.tabPosition = 1;
                    }
                    // This check runs after the timing rules, so a tap on a different tab always
                    // ends at 0. The pager moves to the tapped tab in every case.
                    if (currentItem != position) {
                        videoFragment.tabPosition = 0;
                    }
                    // The time is stored on every tap, so the next tap measures its gap from this
                    // one whether or not the count changed.
                    videoFragment.lastActionTime = nanoTime;
                    ((ViewPager2) videoFragment.binding.source).setCurrentItem(position);
                    // The event fires only when the count is exactly 2. A third quick tap makes it
                    // 3 and posts nothing. The event carries the tapped tab's id.
                    if (videoFragment.tabPosition == 2) {
                        int id = ((VideoTab) videoFragment.tabs.get(position)).getId();
                        TagBus.getInstance().post(id, "event_video_tab_double");
                    }
                    return;
                }
            // Actions 22 to 26 only dismiss their dialog.
            case 22:
                ((ReminderDialog) target).dismiss();
                return;
            case 23:
                ((CharmRuleDialog) target).dismiss();
                return;
            case 24:
                ((UserInfoDialog2) target).dismiss();
                return;
            case 25:
                ((ImagePreviewDialog) target).dismiss();
                return;
            case 26:
                ((ImageDialog) target).dismiss();
                return;
            case 27:
                {
                    InputDialogFragment inputDialog = (InputDialogFragment) target;
                    // With no presenter the typed text is dropped, but the dialog is dismissed
                    // either way.
                    if (inputDialog.presenter != null) {
                        String input = ((EditText) inputDialog.binding.inputEdit).getEditableText().toString();
                        inputDialog.presenter.onResult(input);
                    }
                    inputDialog.dismiss();
                    return;
                }
            case 28:
                {
                    // The tag holds a row index. It becomes the dialog's selectedIndex and is
                    // copied into the adapter's selectedPosition, so both agree before the full
                    // redraw.
                    int index = (Integer) view.getTag();
                    LevelDialog levelDialog = (LevelDialog) target;
                    levelDialog.selectedIndex = index;
                    MultiTypeAdapter2 adapter = levelDialog.adapter;
                    adapter.selectedPosition = levelDialog.selectedIndex;
                    adapter.notifyDataSetChanged();
                    return;
                }
            default:
                ((LevelDialog2) target).dismiss();
                return;
        }
    }
}
