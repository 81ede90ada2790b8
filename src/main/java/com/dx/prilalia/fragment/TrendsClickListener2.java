/*
 * Handles clicks in a VideoFeedFragment, choosing the behaviour by the mode fixed at construction.
 * Mode 0 reads the clicked view's id and its Trends tag and starts the matching action (calls,
 * comment and tag dialogs, deletion, sharing, liking a user or a trend, gifts, location
 * permission, profile or editing), mostly through the fragment's fields and its getDataFromServer.
 * Mode 1 records a share of the tagged trend, and any other mode sends the text from the
 * fragment's barrage dialog with the chosen gift. Several actions hand their trend to dialogs or
 * activities through the shared TempDataUtil instance, and the gift flow spans two clicks through
 * nearbyHint and oldTrendId.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.prilalia.app.R;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.SendVideoActivity;
import com.prilalia.activity.MultiCallback;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.UserLike;
import com.dx.prilalia.util.TempDataUtil;
import com.hjq.permissions.XXPermissions;

import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.dialog.ShareDialog2;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import retrofit2.Call;
import app.trends.ItemViewHolder;
import ui.dialog.ChoiceDialog;

public final class TrendsClickListener2 implements View.OnClickListener{
    public final int mode;
    public final VideoFeedFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode){
            // Needs the fragment's dialog and gift to be set already, since both are dereferenced;
            // blank text leaves the dialog open and sends nothing.
            default:
                VideoFeedFragment videoFeedFragment = this.fragment;
                EditText editText = (EditText) videoFeedFragment.dialog.findViewById(R.id.edit_barrage);
                String temp = editText.getEditableText().toString();
                if (!videoFeedFragment.isStringEmpty(temp)){
                    videoFeedFragment.dialog.dismiss();
                    String gift_id = videoFeedFragment.gift.getGoods_id();
                    // The recipient is the nearbyHint stored by the gift-button branch below, and
                    // the typed text is sent along with the gift id.
                    Call call_send_chat = ApiClient.api.getService().sendGifts((String)null,videoFeedFragment.nearbyHint,gift_id,temp,"0");
                    videoFeedFragment.getDataFromServer(call_send_chat,new TrendsRequestCallback(videoFeedFragment,7));
                    return;
                }
                return;
            case 1:
                // The view's tag must be a Trends; the share count is raised locally right after
                // the request is queued, without waiting for its reply.
                Trends trends = (Trends) view.getTag();
                VideoFeedFragment the1 = this.fragment;
                Call _call = ApiClient.api.getService().shareStream(trends.getTrend_id());
                the1.getDataFromServer(_call, new TrendsRequestCallback(the1,4));
                trends.add_share_count();
                // The visible holder is updated only if one is found, while the refresh event is
                // posted either way.
                ItemViewHolder itemHolder = the1.findCurrentHolder();
                if (itemHolder != null) {
                    itemHolder.shareCountText.setText(trends.getShares_number());
                }
                TagBus.getInstance().post(trends, "event_video_trends_refresh");
                return;
            case 0:
                int id = view.getId();
                Trends trends1;
                // The tag is cast before the id switch, so every branch shares it; branches such
                // as title_back and the video-reply button never read it.
                trends1 = (Trends)view.getTag();
                VideoFeedFragment _the= this.fragment;
                Call call;
                switch (id) {
                    case 2131296642:
                        // A video_status of 1 starts a video call and any other value an audio
                        // call; both cast the activity to BaseActivity, so the fragment must sit
                        // in one.
                        if (trends1.getVideo_status()==1) {
                            ((BaseActivity) _the.getActivity()).callPlusVideo(trends1.getUser_id(), 0,"video");
                            break;
                        }
                        ((BaseActivity) _the.getActivity()).callPlusAudio(trends1.getUser_id(), 0,"video");
                        break;
                    case 2131296778:
                    case 2131298824: {
                        BaseDialogFragment dialog = new TagEditDialog();
                        // The trend is stored in the shared TempDataUtil slot before show so it is
                        // in place when the dialog opens; the next branch that sets the slot
                        // replaces it.
                        TempDataUtil.instance().trends = trends1;
                        dialog.show(_the.getChildFragmentManager(), "VideoInfoFragment");
                        break;
                    }
                    case 2131296795:
                        // This branch uses the fragment's currentTrendId, not the tapped trend's
                        // id, and does nothing while that id is empty; the tapped trend goes to
                        // the callback.
                        if (_the.isStringEmpty(_the.currentTrendId)){
                            break;
                        }
                        call = ApiClient.api.getService().getAttachedInfo(_the.currentTrendId);
                        _the.getDataFromServer(call, new MultiCallback(5, _the, trends1));
                        break;
                    case R.id.ischecked: // the nearby prompt's key (VideoFeedFragment.showNearbyPrompt)
                    case 2131296952:
                        // lastActionTime is stamped before the permission request, and the result
                        // is handled by an ActionDispatcher built on this listener.
                        _the.lastActionTime = System.nanoTime();
                        String desc = "获取附近需要您授予 获取当前地理位置的权限";
                        CallUtils2.interceptPermissions(desc, XXPermissions.with(_the.getActivity()).permission("android.permission.ACCESS_FINE_LOCATION")).request(new ActionDispatcher(this, 22));
                        break;
                    case 2131297783: {
                        BaseDialogFragment dialog = new CommentInputDialogFragment();
                        TempDataUtil.instance().trends = trends1;
                        dialog.show(_the.getChildFragmentManager(), "VideoInfoDialogFragment2");
                        break;
                    }
                    case 2131297822: {
                        Intent video_responses_intent = new Intent(_the.getContext(), SendVideoActivity.class);
                        // The intent carries the send_video flag and the fragment's channel, and
                        // no trend is put in TempDataUtil.
                        video_responses_intent.putExtra("send_video", true);
                        video_responses_intent.putExtra("channel_id", _the.channel);
                        _the.startActivity(video_responses_intent);
                        break;
                    }
                    case 2131298162:
                        // currentTrends is set first because the confirmation dialog receives only
                        // refreshAction, not the trend to delete.
                        _the.currentTrends = trends1;
                        ChoiceDialog confirmationDialog = new ChoiceDialog(_the.getActivity(), "确定要删除这条视频吗？", null, "再想想", "确定", -7697782, -35034, _the.refreshAction);
                        confirmationDialog.show();
                        break;
                    case 2131298314:
                    case 2131298856: {
                        // Visitors get the activity finished instead of the share dialog; the same
                        // check guards the fan, like-user and like-trend branches.
                        if (_the.visitor) {
                            _the.getActivity().finish();
                            break;
                        }
                        ShareDialog2 shareWxFragment = new ShareDialog2();
                        // This listener is attached before show so that it records the share.
                        shareWxFragment.listener = _the.clickListener;
                        TempDataUtil.instance().trends = trends1;
                        shareWxFragment.show(_the.getChildFragmentManager(), "ShareDialogWxFragment");
                        // Share and like actions also record a named video event with the trend id
                        // and a click count.
                        _the.trackVideoEvent("video_share_click", trends1.getTrend_id());
                        _the.trackClickCount("share");
                        break;
                    }
                    case R.id.title_back:
                        _the.getActivity().finish();
                        break;
                    case 2131298618: {
                        if (_the.visitor) {
                            _the.getActivity().finish();
                            break;
                        }
                        Intent intent = new Intent(_the.getActivity(), UserFanBuyActivity.class);
                        intent.putExtra("uid", trends1.getUser_id());
                        _the.startActivity(intent);
                        break;
                    }
                    case 2131298623: {
                        if(_the.visitor) {
                            _the.getActivity().finish();
                            break;
                        }
                        FragmentActivity activity = _the.getActivity();
                        // Without the required auth, or when already liked, nothing happens
                        if ((activity instanceof BaseActivity ? !((BaseActivity) activity).checkHasXZAuth() : false)
                                || trends1.getIs_like_user() == 1) {
                            break;
                        }
                        _the.trackVideoEvent("video_like_user", trends1.getTrend_id());
                        _the.trackClickCount("like");
                        call = ApiClient.api.getService().likeUser(null, trends1.getUser_id());
                        _the.getDataFromServer(call, new TrendsRequestCallback(_the, 5));
                        // After the guard, is_like_user is not 1, so a 0 becomes 1 and any other
                        // value becomes 0; for example, 0 sends likeUser, sets 1 and posts
                        // UserLike(uid, 1).
                        if (trends1.getIs_like_user() == 0) {
                            trends1.setIs_like_user(1);
                        } else {
                            trends1.setIs_like_user(0);
                        }
                        UserLike like = new UserLike(trends1.getUser_id(), trends1.getIs_like_user());
                        TagBus.getInstance().post(like, "event_refresh_like_user");
                        break;
                    }
                    case 2131298827:
                        _the.openUserInfo(trends1.getUser_id());
                        break;
                    case 2131298835: {
                        Intent intent = new Intent(_the.getContext(), SendVideoActivity.class);
                        // The intent carries only the edit_trends flag; the trend itself goes
                        // through TempDataUtil.
                        intent.putExtra("edit_trends", true);
                        TempDataUtil.instance().trends = trends1;
                        _the.startActivity(intent);
                        break;
                    }
                    case 2131298840:
                        // These are kept on the fragment because the gift send later uses
                        // nearbyHint as the recipient and oldTrendId (the gifted trend) for tracking.
                        _the.nearbyHint = trends1.getUser_id();
                        _the.oldTrendId = trends1.getTrend_id();
                        // Only the gift list is requested here; the gift itself is sent later from
                        // the barrage dialog in the default mode.
                        call = ApiClient.api.getService().getGiftInfo(null);
                        _the.getDataFromServer(call, new TrendsRequestCallback(_the, 6));
                        break;
                    case 2131298861:
                    case 2131298984:
                        if (_the.visitor) {
                            _the.getActivity().finish();
                            break;
                        }
                        // is_like is a string here, unlike the integer is_like_user;
                        // event_video_love is posted only when the trend was not yet liked, before
                        // likeTrend runs.
                        if ("0".equals(trends1.getIs_like())) {
                            TagBus.getInstance().post("event_video_love", "event_video_love");
                        }
                        _the.likeTrend(trends1);
                        _the.trackVideoEvent("video_zan_click", trends1.getTrend_id());
                        _the.trackClickCount("zan");
                        break;
                    default:
                        break;
                }
                return;
        }
    }
    public TrendsClickListener2(VideoFeedFragment videoFeedFragment ,int mode){
        this.mode = mode;
        this.fragment = videoFeedFragment;
    }
}
