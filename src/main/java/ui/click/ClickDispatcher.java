/*
 * Routes clicks from many screens and list adapters through one View.OnClickListener: each
 * instance pairs a target object with an integer kind, and onClick casts the target to the type
 * that kind expects before acting on it. Most kinds open a profile page, another activity or a
 * dialog, or finish the target activity. A few send server requests or step through a paged guide.
 * Many branches read an id, position or model from the clicked view's tag, so whoever builds the
 * row must set that tag before the click. The pairing of kind and target type exists only in the
 * casts, so a mismatched pair fails with ClassCastException when the view is clicked.
 */
package ui.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.adapter.CityFollowAdapter;
import app.adapter.CommentAdapter;
import app.adapter.CommentAdapter2;
import app.adapter.GuardListAdapter;
import app.adapter.MixedItemAdapter;
import app.adapter.MultiTypeAdapter4;
import app.adapter.MultiTypeAdapter7;
import app.adapter.TrendsAdapter;

import app.callback.RequestCallback;
import app.callback.TaskRunnable;

import app.dialog.SocialAppDialog;
import app.dialog.VoiceNoteDialog2;

import app.dispatch.CallbackRouter;

import app.network.ApiClient;

import keystore.AuthSession;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.prilalia.activity.BlurVideoActivity;
import com.prilalia.activity.CallWarnActivity;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.EditInfoCallback2;
import com.prilalia.activity.ForbidDialogActivity;
import com.prilalia.activity.GuideVideoActivity;
import com.prilalia.activity.HomePageActivity;
import com.prilalia.activity.HomeTrendsActivity;
import com.prilalia.activity.MainActivity;
import com.prilalia.activity.OffLineDialogActivity;
import com.prilalia.activity.PhotoWallActivity;
import com.prilalia.activity.SendTrendsActivity;
import com.prilalia.activity.SendVideoActivity;
import com.prilalia.activity.UnsubscribeDialogActivity;
import com.prilalia.activity.UserTrendsActivity;
import com.prilalia.activity.VipActivity;
import com.prilalia.activity.VoiceDanmuActivity;
import com.dx.prilalia.activity.setting.ChangePhoneActivity1;
import com.dx.prilalia.activity.young.YoungShowActivity;
import com.dx.prilalia.activity.young.YoungVerifyCodeActivity;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.faceunity.FaceBeautyActivity;
import com.dx.prilalia.fragment.BlacklistFragment;
import com.dx.prilalia.fragment.FansFragment;
import com.dx.prilalia.fragment.GuardListFragment;
import com.dx.prilalia.fragment.InteractsFragment;
import com.dx.prilalia.fragment.InteractsFragment2;
import com.dx.prilalia.model.DanMuData;
import com.dx.prilalia.model.FollowUser;
import com.dx.prilalia.model.LikeUser;
import com.dx.prilalia.model.MyFollow;
import com.dx.prilalia.model.ThirdApp;
import com.dx.prilalia.model.VoiceNote;
import com.dx.prilalia.model.XUser;
import com.dx.prilalia.util.TempDataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import guide.Callback2;
import curtain.VideoPanel;

import xyz.doikki.videoplayer.player.VideoView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 and 2 to 28 have their own cases, and any other value,
     * 1 included, runs the default voice danmu branch.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on. Its runtime type must match the cast for kind; for
     * example, kind 18 needs a BlurVideoActivity and kind 22 needs an AuthSession.
     */
    public final Object target;

    /**
     * Stores both values as given, with no check that target fits kind. Case 22 builds further
     * instances from here with the same session to re-arm the guide's next button.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every branch returns right after acting, so at most one branch runs per click.
        switch (this.kind) {
            case 0:
                ((FaceBeautyActivity) this.target).finish();
                return;
            case 2: {
                YoungShowActivity youngShowActivity = (YoungShowActivity) this.target;
                // The intent is built on the context returned by the static contextOf helper, but
                // it is started from the activity itself.
                Intent intent = new Intent(YoungShowActivity.contextOf(youngShowActivity), YoungVerifyCodeActivity.class);
                // The extra is only added when the mode is open, so YoungVerifyCodeActivity sees no
                // closeMode key otherwise.
                if (youngShowActivity.opened) {
                    intent.putExtra("closeMode", true);
                }
                youngShowActivity.startActivity(intent);
                return;
            }
            case 3: {
                YoungVerifyCodeActivity youngVerifyCodeActivity = (YoungVerifyCodeActivity) this.target;
                Intent intent = new Intent(YoungVerifyCodeActivity.contextOf(youngVerifyCodeActivity), ChangePhoneActivity1.class);
                intent.putExtra("young_mode", true);
                youngVerifyCodeActivity.startActivity(intent);
                return;
            }
            case 4: {
                // Cases 4 to 14, 16 and 17 all open HomePageActivity. They differ in where the
                // context comes from and in what the tag holds. It is a String user id in 4, 5, 6,
                // 12, 13, 14, 16 and 17; XUser in 7 and 8; FollowUser in 9; MyFollow in 10; and
                // LikeUser, read through getId, in 11. A null host skips navigation. A host of
                // another Fragment subclass fails the cast even though only Fragment methods are
                // used.
                Fragment fragment = (BlacklistFragment) ((MultiTypeAdapter4) this.target).host;
                if (fragment != null) {
                    HomePageActivity.start(fragment.getContext(), (String) v.getTag(), false);
                }
                return;
            }
            case 5: {
                Fragment fragment = (FansFragment) ((MultiTypeAdapter4) this.target).host;
                if (fragment != null) {
                    HomePageActivity.start(fragment.getContext(), (String) v.getTag(), false);
                }
                return;
            }
            case 6: {
                Fragment fragment = ((GuardListAdapter) this.target).fragment;
                if (fragment != null) {
                    HomePageActivity.start(fragment.getContext(), (String) v.getTag(), false);
                }
                return;
            }
            case 7: {
                Fragment fragment = (GuardListFragment) ((MultiTypeAdapter4) this.target).host;
                if (fragment != null) {
                    // The tag must be an XUser here, not a String as in cases 4 to 6, or the cast
                    // throws.
                    HomePageActivity.start(fragment.getContext(), ((XUser) v.getTag()).getUser_id(), false);
                }
                return;
            }
            case 8: {
                Fragment fragment = (InteractsFragment) ((MultiTypeAdapter4) this.target).host;
                if (fragment != null) {
                    HomePageActivity.start(fragment.getContext(), ((XUser) v.getTag()).getUser_id(), false);
                }
                return;
            }
            case 9: {
                Fragment fragment = (FansFragment) ((CityFollowAdapter) this.target).dataSource;
                if (fragment != null) {
                    HomePageActivity.start(fragment.getContext(), ((FollowUser) v.getTag()).getUser_id(), false);
                }
                return;
            }
            case 10: {
                // The host may be a Fragment or a Context, and anything else, null included,
                // returns without navigating. A Fragment that is not attached yields a null
                // context from getContext, and that null is still passed on.
                Object host = ((MixedItemAdapter) this.target).context;
                Context context;
                if (host instanceof Fragment) {
                    context = ((Fragment) host).getContext();
                } else {
                    if (!(host instanceof Context)) {
                        return;
                    }
                    context = (Context) host;
                }
                HomePageActivity.start(context, ((MyFollow) v.getTag()).getUser_id(), false);
                return;
            }
            case 11: {
                Object host = ((MultiTypeAdapter4) this.target).host;
                Context context;
                if (host instanceof Fragment) {
                    context = ((Fragment) host).getContext();
                } else {
                    if (!(host instanceof Context)) {
                        return;
                    }
                    context = (Context) host;
                }
                HomePageActivity.start(context, ((LikeUser) v.getTag()).getId(), false);
                return;
            }
            case 12: {
                Object host = ((MultiTypeAdapter4) this.target).host;
                Context context;
                if (host instanceof Fragment) {
                    context = ((Fragment) host).getContext();
                } else {
                    if (!(host instanceof Context)) {
                        return;
                    }
                    context = (Context) host;
                }
                HomePageActivity.start(context, (String) v.getTag(), false);
                return;
            }
            case 13: {
                Object host = ((MultiTypeAdapter7) this.target).host;
                Context context;
                if (host instanceof Fragment) {
                    context = ((Fragment) host).getContext();
                } else {
                    if (!(host instanceof Context)) {
                        return;
                    }
                    context = (Context) host;
                }
                HomePageActivity.start(context, (String) v.getTag(), false);
                return;
            }
            case 14: {
                Fragment fragment = ((CommentAdapter2) this.target).fragment;
                if (fragment != null) {
                    HomePageActivity.start(fragment.getContext(), (String) v.getTag(), false);
                }
                return;
            }
            case 15: {
                // The tag must hold the Integer position of the tapped image; a null tag throws on
                // unboxing.
                int position = (Integer) v.getTag();
                TrendsAdapter trendsAdapter = (TrendsAdapter) this.target;
                // Each string in the adapter's items becomes one ImageInfos, in order, so the tag
                // position indexes the same list. With three images and tag 2, the preview opens
                // on the third.
                ArrayList<ImageInfos> imageInfos = new ArrayList<>();
                for (String image : (List<String>) trendsAdapter.items) {
                    imageInfos.add(new ImageInfos(image));
                }
                // activity stays null when the host is neither a Fragment nor an Activity, and
                // that null is passed to startPreview unchanged.
                Activity activity = null;
                Object host = trendsAdapter.host;
                if (host instanceof Fragment) {
                    activity = ((Fragment) host).getActivity();
                } else if (host instanceof Activity) {
                    activity = (Activity) host;
                }
                ShowPicAnimationActivity.startPreview(activity, position, imageInfos);
                return;
            }
            case 16: {
                Object host = ((MixedItemAdapter) this.target).context;
                Context context;
                if (host instanceof Fragment) {
                    context = ((Fragment) host).getContext();
                } else {
                    if (!(host instanceof Context)) {
                        return;
                    }
                    context = (Context) host;
                }
                HomePageActivity.start(context, (String) v.getTag(), false);
                return;
            }
            case 17: {
                Fragment fragment = ((CommentAdapter) this.target).fragment;
                if (fragment != null) {
                    HomePageActivity.start(fragment.getContext(), (String) v.getTag(), false);
                }
                return;
            }
            case 18: {
                BlurVideoActivity blurVideoActivity = (BlurVideoActivity) this.target;
                // Only play states 4 and 5 react: 4 resumes playback and 5 replays with true, and
                // both hide the loading panel. Any other state ignores the click.
                int playState = blurVideoActivity.playState;
                if (playState == 4) {
                    ((VideoView) blurVideoActivity.binding.subtitlePanel).resume();
                    ((ImageView) blurVideoActivity.binding.loadingPanel).setVisibility(View.GONE);
                } else if (playState == 5) {
                    ((VideoView) blurVideoActivity.binding.subtitlePanel).replay(true);
                    ((ImageView) blurVideoActivity.binding.loadingPanel).setVisibility(View.GONE);
                }
                return;
            }
            case 19:
                ((CallWarnActivity) this.target).finish();
                return;
            case 20: {
                // One listener serves three views in a row, told apart by view id, and the row's
                // ThirdApp comes from the tag. An id matching none of the three does nothing.
                int id = v.getId();
                ThirdApp thirdApp = (ThirdApp) v.getTag();
                EditInfoActivity editInfoActivity = (EditInfoActivity) this.target;
                if (id != 2131296848) {
                    if (id != 2131296917) {
                        if (id == 2131298868) {
                            // Opens the stored URL with the standard ACTION_VIEW intent, leaving
                            // the choice of handler to the system.
                            Uri uri = Uri.parse(thirdApp.getUrl());
                            editInfoActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                    } else {
                        // The activity's thirdApps list is placed in the shared TempDataUtil
                        // singleton before the dialog opens, and the dialog itself gets only the
                        // row's edit_type.
                        TempDataUtil.instance().rankList = editInfoActivity.thirdApps;
                        SocialAppDialog socialAppDialog = new SocialAppDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("edit_type", thirdApp.getType());
                        socialAppDialog.setArguments(bundle);
                        socialAppDialog.show(editInfoActivity.getSupportFragmentManager(), "ThirdAppEditDialog");
                    }
                } else {
                    // Map the short app type to the platform name the server expects
                    String type = thirdApp.getType();
                    // A type matching none of the five codes leaves platform null. No request is
                    // sent then, but the URL is still cleared locally below.
                    String platform = null;
                    if ("dy".equals(type)) {
                        platform = "douyin";
                    } else if ("ks".equals(type)) {
                        platform = "kuaishou";
                    } else if ("xhs".equals(type)) {
                        platform = "xiaohongshu";
                    } else if ("bili".equals(type)) {
                        platform = "bilibili";
                    } else if ("weibo".equals(type)) {
                        platform = "weibo";
                    }
                    if (platform != null) {
                        editInfoActivity.getDataFromServer((Call) ApiClient.Companion.getApi().removeSocialMedia(platform), new EditInfoCallback2(editInfoActivity, 1));
                    }
                    // Local state is cleared and the list redrawn at once, without waiting for the
                    // server reply handled by EditInfoCallback2.
                    thirdApp.setUrl(null);
                    editInfoActivity.setupThirdApps();
                    editInfoActivity.updateThirdAppVisibility();
                }
                return;
            }
            case 21:
                // All close handling sits in the activity's static handleClose.
                ForbidDialogActivity.handleClose((ForbidDialogActivity) this.target);
                return;
            case 22: {
                // Show the next guide page, or close the guide when none is left
                AuthSession session = (AuthSession) this.target;
                // indexOfKey returns -1 for a missing key, so an unknown operation gives
                // nextIndex 0 and the guide restarts at its first page. With keys {3, 7} and
                // operation 3, nextIndex is 1 and the page under key 7 is shown next.
                int nextIndex = ((SparseArray) session.source).indexOfKey(session.operation) + 1;
                SparseArray pages = (SparseArray) session.source;
                Callback2 nextPage = null;
                try {
                    // Any exception from valueAt leaves nextPage null, which sends control to the
                    // closing branch. With keys {3, 7} and operation 7, nextIndex is 2, past the
                    // end, so the guide closes.
                    nextPage = (Callback2) pages.valueAt(nextIndex);
                } catch (Exception e) {
                }
                if (nextPage != null) {
                    // Here session.extra is used without a null check, unlike the closing branch.
                    // The page is configured first, then the panel's root is emptied, given
                    // contentView again and refreshed.
                    session.configureGuide(nextPage);
                    VideoPanel panel = (VideoPanel) session.extra;
                    panel.rootView.removeAllViews();
                    panel.rootView.addView(panel.contentView);
                    panel.refresh();
                    // Records the key of the page just shown, so the next click advances from it.
                    session.operation = ((SparseArray) session.source).keyAt(nextIndex);
                    // When a payload is set, the next button inside the freshly attached content
                    // gets a new kind 22 dispatcher for the same session. Each page therefore
                    // re-arms the chain for the one after it.
                    if ((CallbackRouter) session.payload != null) {
                        View nextButton = null;
                        VideoPanel currentPanel = (VideoPanel) session.extra;
                        if (currentPanel != null) {
                            View rootView = currentPanel.rootView;
                            if (rootView != null) {
                                nextButton = rootView.findViewById(2131298737);
                            }
                        }
                        nextButton.setOnClickListener(new ClickDispatcher(session, 22));
                    }
                } else {
                    // dismissAllowingStateLoss closes the panel even after the activity has saved
                    // its state, where a plain dismiss would throw.
                    DialogFragment panel = (VideoPanel) session.extra;
                    if (panel != null) {
                        panel.dismissAllowingStateLoss();
                    }
                    // After the panel closes, the GuideVideoActivity held in the router's context
                    // is finished as well.
                    CallbackRouter listener = (CallbackRouter) session.payload;
                    if (listener != null) {
                        ((GuideVideoActivity) listener.context).finish();
                    }
                }
                return;
            }
            case 23: {
                HomeTrendsActivity homeTrendsActivity = (HomeTrendsActivity) this.target;
                // SendTrendsActivity is started on the context returned by getHostActivity.
                homeTrendsActivity.startActivity(new Intent(HomeTrendsActivity.getHostActivity(homeTrendsActivity), SendTrendsActivity.class));
                return;
            }
            case 24: {
                MainActivity mainActivity = (MainActivity) this.target;
                Intent intent = new Intent(mainActivity, AlbumActivity.class);
                // Album picker limits: up to 9 selections with at most 1 video, camera hidden and
                // videos allowed. The result returns through the activity's albumLauncher.
                intent.putExtra("maxselnum", 9);
                intent.putExtra("maxSelectedVideoNum", 1);
                intent.putExtra("isShowCamera", false);
                intent.putExtra("hasVideo", true);
                mainActivity.albumLauncher.launch(intent);
                // Called right after launch, so these two animation resources apply to the
                // transition into the album.
                mainActivity.overridePendingTransition(2130771989, 2130772029);
                return;
            }
            case 25: {
                OffLineDialogActivity offLineDialogActivity = (OffLineDialogActivity) this.target;
                Intent intent = new Intent(OffLineDialogActivity.getActivityContext(offLineDialogActivity), PhotoWallActivity.class);
                // Passes finish_all as true to PhotoWallActivity.
                intent.putExtra("finish_all", true);
                offLineDialogActivity.startActivity(intent);
                return;
            }
            case 26: {
                BaseActivity activity = (UnsubscribeDialogActivity) this.target;
                // Calls cancelUnsubscribe with a null argument, and the reply is handled by
                // RequestCallback with code 6 on this activity.
                activity.getDataFromServer((Call) ApiClient.Companion.getApi().cancelUnsubscribe(null), new RequestCallback(activity, 6));
                return;
            }
            case 27: {
                UserTrendsActivity userTrendsActivity = (UserTrendsActivity) this.target;
                Intent intent = new Intent(userTrendsActivity, SendVideoActivity.class);
                // Passes send_video as true, the only extra SendVideoActivity gets from this
                // click.
                intent.putExtra("send_video", true);
                userTrendsActivity.startActivity(intent);
                return;
            }
            case 28:
                ((VipActivity) this.target).finish();
                return;
            default:
                // Runs for kind 1 and every value without a case, and casts the target to
                // VoiceDanmuActivity.
                VoiceDanmuActivity voiceDanmuActivity = (VoiceDanmuActivity) this.target;
                // The running flag is set before any work, so while it stays true further clicks
                // fall through and do nothing. A TaskRunnable built with this dispatcher and code
                // 27 is posted on the primary view after 1000 ms.
                if (!voiceDanmuActivity.running) {
                    voiceDanmuActivity.running = true;
                    ((ImageView) voiceDanmuActivity.binding.primary).postDelayed(new TaskRunnable(this, 27), 1000L);
                    // The VoiceNote under the plain tag reaches the dialog only through the
                    // TempDataUtil singleton, not through the bundle.
                    VoiceNote voiceNote = (VoiceNote) v.getTag();
                    // The danmu item is kept under the R.id.tag_id0 tag key, separate from the
                    // plain tag that holds the VoiceNote. Its stop_move flag is flipped even when
                    // no dialog can be shown.
                    DanMuData danMuData = (DanMuData) v.getTag(R.id.tag_id0);
                    danMuData.setStop_move(!danMuData.isStop_move());
                    TempDataUtil.instance().voiceNote = voiceNote;
                    // No dialog is shown once the activity is destroyed or finishing, since a
                    // fragment transaction on a dead activity is not allowed.
                    if (!voiceDanmuActivity.isDestroyed() && !voiceDanmuActivity.isFinishing()) {
                        VoiceNoteDialog2 voiceNoteDialog2 = new VoiceNoteDialog2();
                        Bundle bundle = new Bundle();
                        bundle.putInt("vouchers", 1);
                        voiceNoteDialog2.setArguments(bundle);
                        voiceNoteDialog2.show(voiceDanmuActivity.getSupportFragmentManager(), "VoiceNotePlayDialogFragment");
                    }
                    // The analytics event is sent with gender fixed at 1, and it is sent even when
                    // the dialog was skipped.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("gender", 1);
                    MobclickAgent.onEventObject(VoiceDanmuActivity.getContextOf(voiceDanmuActivity), "meet_voice_click", hashMap);
                    return;
                }
                return;
        }
    }
}
