/*
 * Handles two server replies for the fan purchase screen, picked by kind. Kind 0 receives follower
 * data, fills the header, and either builds one pager page per available fan level or, when the
 * pages already exist, refreshes them. Any other kind receives a purchase result, asks for the
 * follower data again with a new kind 0 callback, shows the renewal dialog, inserts a local chat
 * message about the purchase and posts event_fans_buy_ok. Both kinds share the same loading
 * indicator and failure logging.
 */
package app.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.network.ApiClient;
import app.network.RequestCallback;

import app.dialog.PrivilegeRenewDialog;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.model.FansBuyResult;
import com.dx.prilalia.model.FansFirstMsg;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.rong.provider.FansFirstMessage;
import com.dx.prilalia.view.ProgressView;
import com.google.gson.Gson;

import obmerex.FanBuyFragment;

import app.bus.TagBus;

import app.common.CommonUtils2;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

import toast.ToastUtil;

public final class UserFanBuyCallback extends RequestCallback {
    /**
     * 0 handles a FanUserData reply; any other value handles a FansBuyResult reply.
     */
    public final int kind;
    public final UserFanBuyActivity activity;

    public UserFanBuyCallback(UserFanBuyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAfter() {
        // Both kinds hide the same indicator, so the branches are identical.
        switch (kind) {
            case 0: {
                ((ProgressView) activity.binding.firstLayout).hideLoading();
                return;
            }
            default:{
                ((ProgressView) activity.binding.firstLayout).hideLoading();
                return;
            }
        }
    }

    @Override
    public final void onBefore() {
        // Both kinds show the same loading indicator before the request runs.
        switch (kind) {
            case 0: {
                ((ProgressView) activity.binding.firstLayout).showLoading();
                return;
            }
            default:{
                ((ProgressView) activity.binding.firstLayout).showLoading();
                return;
            }
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        BaseActivity baseActivity = this.activity;
        // Both kinds only log a warning and return false; nothing on screen changes.
        switch (kind) {
            case 0: {
                final int defaultLevel = UserFanBuyActivity.DEFAULT_LEVEL;
                baseActivity.log_w("onFailure");
                return false;
            }
            default:{
                final int defaultLevel = UserFanBuyActivity.DEFAULT_LEVEL;
                baseActivity.log_w("onFailure");
                return false;
            }
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (this.kind) {
            case 0: {
                // The reply list is expected to hold the follower data as its first element; an
                // empty list throws IndexOutOfBoundsException here.
                FanUserData fanUserData = (FanUserData) list.get(0);
                UserFanBuyActivity userFanBuyActivity = this.activity;
                userFanBuyActivity.fanUserData = fanUserData;
                CommonUtils2.loadCropCircleImage(userFanBuyActivity, fanUserData.getUserAvatar(), 0, userFanBuyActivity.binding.iconOne);
                ((TextView) userFanBuyActivity.binding.firstShape).setText(userFanBuyActivity.fanUserData.getUserNickname());
                // The badge in thirdLayout shows only when userAuthArtist is 1.
                if (userFanBuyActivity.fanUserData.getUserAuthArtist() == 1) {
                    ((ImageView) userFanBuyActivity.binding.thirdLayout).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) userFanBuyActivity.binding.thirdLayout).setVisibility(View.GONE);
                }

                // Stops at the first follower with active status 1 and marks the user as an
                // existing fan: purchased icon, fixed message in labelOne, a chat button wired to
                // UserFanBuyClickListener kind 1, and a new radioTwo background. Only when no
                // follower is active does labelOne get the server notice instead.
                Iterator<FanUserData.Follower> it = userFanBuyActivity.fanUserData.getFollowers().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        userFanBuyActivity.binding.labelOne.setText(userFanBuyActivity.fanUserData.getNotice());
                        break;
                    }
                    FanUserData.Follower next = it.next();
                    if (next.getActiveStatus() == 1) {
                        userFanBuyActivity.binding.iconTwo.setImageResource(R.drawable.fan_purchased_icon);
                        userFanBuyActivity.binding.labelOne.setText("你已经是Ta的粉丝了~");
                        userFanBuyActivity.binding.labelOne.setTextColor(-45021);
                        ((TextView) userFanBuyActivity.binding.radioFour).setVisibility(View.VISIBLE);
                        ((TextView) userFanBuyActivity.binding.radioFour).setOnClickListener(new UserFanBuyClickListener(userFanBuyActivity, 1)); // 聊天
                        ((LinearLayout) userFanBuyActivity.binding.radioTwo).setBackgroundResource(R.drawable.shape_font_badge);
                        break;
                    }
                }

                // Pages already exist on a later reply, such as the reload started after a
                // purchase, so they are refreshed in place instead of rebuilt.
                if (!userFanBuyActivity.isListNull(userFanBuyActivity.fragments)) {
                    for (FanBuyFragment fragment : userFanBuyActivity.fragments) {
                        fragment.updateViews();
                    }
                    // Maps the current page to its level and then to a follower, the same lookup
                    // BuyFansClickListener uses, so the buy button matches the page on screen.
                    int currentItem = ((ViewPager) userFanBuyActivity.binding.radioGroup).getCurrentItem();
                    FanUserData.Follower findFollowerByName = null;
                    int intValue = userFanBuyActivity.levels.get(currentItem).intValue();
                    if (intValue == 0) {
                        findFollowerByName = userFanBuyActivity.findFollowerByName("铁粉");
                    } else if (intValue == 1) {
                        findFollowerByName = userFanBuyActivity.findFollowerByName("银粉");
                    } else if (intValue == 2) {
                        findFollowerByName = userFanBuyActivity.findFollowerByName("金粉");
                    }

                    // A level with no follower entry, or one outside 0..2, leaves the button as it
                    // was.
                    if (findFollowerByName != null) {
                        userFanBuyActivity.updateBuyButton(findFollowerByName);
                    }
                } else {
                    // First reply: fragments and levels are filled side by side in the order 铁粉
                    // (0), 银粉 (1), 金粉 (2), skipping absent levels, so levels.get(i) is the level
                    // of page i. With only 银粉 and 金粉 present, the pages are [银粉, 金粉] and levels is
                    // [1, 2].
                    userFanBuyActivity.fragments = new ArrayList<>();
                    userFanBuyActivity.levels = new ArrayList<>();
                    if (userFanBuyActivity.findFollowerByName("铁粉") != null) {
                        FanBuyFragment purchaseFragment = new FanBuyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", userFanBuyActivity.userId);
                        bundle.putString("name", "铁粉");
                        purchaseFragment.setArguments(bundle);
                        userFanBuyActivity.fragments.add(purchaseFragment);
                        userFanBuyActivity.levels.add(0);
                    } else {
                        // An absent level also hides its tab label and the view beside it.
                        userFanBuyActivity.binding.labelTwo.setVisibility(View.GONE);
                        userFanBuyActivity.binding.divider.setVisibility(View.GONE);
                    }

                    if (userFanBuyActivity.findFollowerByName("银粉") != null) {
                        FanBuyFragment purchaseFragment2 = new FanBuyFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("uid", userFanBuyActivity.userId);
                        bundle2.putString("name", "银粉");
                        purchaseFragment2.setArguments(bundle2);
                        userFanBuyActivity.fragments.add(purchaseFragment2);
                        userFanBuyActivity.levels.add(1);
                    } else {
                        userFanBuyActivity.binding.labelThree.setVisibility(View.GONE);
                        userFanBuyActivity.binding.firstFrame.setVisibility(View.GONE);
                    }

                    if (userFanBuyActivity.findFollowerByName("金粉") != null) {
                        FanBuyFragment purchaseFragment3 = new FanBuyFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("uid", userFanBuyActivity.userId);
                        bundle3.putString("name", "金粉");
                        purchaseFragment3.setArguments(bundle3);
                        userFanBuyActivity.fragments.add(purchaseFragment3);
                        userFanBuyActivity.levels.add(2);
                    } else {
                        userFanBuyActivity.binding.labelFour.setVisibility(View.GONE);
                        userFanBuyActivity.binding.secondFrame.setVisibility(View.GONE);
                    }

                    // With no level present the pager gets no adapter and no listeners.
                    if (!userFanBuyActivity.isListNull(userFanBuyActivity.fragments)) {
                        ((ViewPager) userFanBuyActivity.binding.radioGroup).setAdapter(
                                new TabPagerAdapter(
                                        userFanBuyActivity, userFanBuyActivity.getSupportFragmentManager(), 8
                                )
                        );
                        // The tab click listeners take the fixed values 0, 1 and 2, one per tab
                        // label.
                        userFanBuyActivity.binding.labelTwo.setOnClickListener(new FanBuyTabClickListener(userFanBuyActivity, 0));
                        userFanBuyActivity.binding.labelThree.setOnClickListener(new FanBuyTabClickListener(userFanBuyActivity, 1));
                        userFanBuyActivity.binding.labelFour.setOnClickListener(new FanBuyTabClickListener(userFanBuyActivity, 2));
                        ((ViewPager) userFanBuyActivity.binding.radioGroup).addOnPageChangeListener(new FanBuyPageListener(userFanBuyActivity));
                        // The first page's level picks the follower for the initial buy button,
                        // for example levels [1, 2] gives "银粉".
                        int intValue2 = userFanBuyActivity.levels.get(0).intValue();
                        String levelName = null;
                        if (intValue2 == 0) {
                            levelName = "铁粉";
                        } else if (intValue2 == 1) {
                            levelName = "银粉";
                        }
                        // This is a separate if rather than else-if, but since the value is a
                        // single level, at most one branch sets levelName.
                        if (intValue2 == 2) {
                            levelName = "金粉";
                        }
                        // 需要的等级为 2 时切到银粉所在页并选中银粉，否则选中第一页的等级
                        if (userFanBuyActivity.needLevel == 2) {
                            // indexOf(1) finds the page holding level 1: with levels [0, 1, 2]
                            // that is page 1, and with no 银粉 page it is -1, so the pager stays
                            // where it is.
                            int silverPage = userFanBuyActivity.levels.indexOf(1);
                            if (silverPage >= 0) {
                                ((ViewPager) userFanBuyActivity.binding.radioGroup).setCurrentItem(silverPage);
                                levelName = "银粉";
                            }
                            // The toast shows activity.message whether or not a 银粉 page was found.
                            ToastUtil.show(userFanBuyActivity.message);
                        }
                        // levelName stays null when the first level is outside 0..2, and that null is
                        // passed to findFollowerByName.
                        userFanBuyActivity.updateBuyButton(userFanBuyActivity.findFollowerByName(levelName));
                        return;
                    }
                    return;
                }
                return;
            }
            default:{
                // Purchase reply: the result is kept on the activity for the dialog and the chat
                // message below.
                FansBuyResult fansBuyResult = (FansBuyResult) list.get(0);
                UserFanBuyActivity userFanBuyActivity = this.activity;
                userFanBuyActivity.buyResult = fansBuyResult;
                // Requests follower data again with a kind 0 callback; when fragments already
                // exist, that reply takes the refresh branch and updates the pages and the buy
                // button.
                Call get_user_fans_infoCall = (Call) ApiClient.api.service().getPrepareFollowerData(userFanBuyActivity.userId);
                userFanBuyActivity.getDataFromServer(get_user_fans_infoCall, new UserFanBuyCallback(userFanBuyActivity, 0));
                PrivilegeRenewDialog userVipDialog = new PrivilegeRenewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("uid", userFanBuyActivity.userId);
                bundle.putString("avatar", userFanBuyActivity.fanUserData.getUserAvatar());
                bundle.putString("name", userFanBuyActivity.fanUserData.getUserNickname());
                bundle.putString("time", userFanBuyActivity.buyResult.getExpiration_desc());
                // isPaying, set when the badge dialog opened, tells this dialog whether the chosen
                // level was already active.
                bundle.putBoolean("xufei", userFanBuyActivity.isPaying);
                userVipDialog.setArguments(bundle);
                userVipDialog.show(userFanBuyActivity.getSupportFragmentManager(), "DialogBuyFansFragment");
                // The message payload is this FansFirstMsg serialized to JSON with Gson, carrying
                // the active period, nickname and top reply count.
                FansFirstMsg fansFirstMsg = new FansFirstMsg();
                fansFirstMsg.setHy_time(userFanBuyActivity.buyResult.getActive_period());
                fansFirstMsg.setName(userFanBuyActivity.fanUserData.getUserNickname());
                fansFirstMsg.setTop_num(userFanBuyActivity.buyResult.getTop_reply_count());
                FansFirstMessage obtain = FansFirstMessage.obtain(new Gson().toJson(fansFirstMsg));
                Message.SentStatus sentStatus = Message.SentStatus.SENT;
                long currentTimeMillis = System.currentTimeMillis();
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                String userId = userFanBuyActivity.userId;
                // Stored as an outgoing private message to userId, already marked SENT and stamped
                // with the current time.
                IMCenter.getInstance().insertOutgoingMessage(conversationType, userId, sentStatus, obtain, currentTimeMillis, null);
                // Posts event_fans_buy_ok on TagBus so other listeners can react to the purchase.
                TagBus.getInstance().post("event_fans_buy_ok", "event_fans_buy_ok");
                return;
            }
        }
    }
}
