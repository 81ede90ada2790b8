/*
 * Handles the two server requests made by UserFanOpenActivity, with action choosing which one. For
 * both actions the loading view is shown before the request and hidden after it, and a failure
 * only logs a warning and returns false. Action 0 follows a successful activation: it shows a
 * confirmation dialog, requests the follower data again with a new action 1 callback and posts an
 * event on TagBus. Action 1 stores the returned FanUserData, fills the profile header and sets the
 * open button from the activation state. On the first load it also builds one FanOpenFragment page
 * per level that findFollower returns, and on later loads it only refreshes those pages.
 */
package app.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.dx.prilalia.model.FanUserData;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.XtomResult;

import app.dialog.RechargeTipDialog;
import app.bus.TagBus;
import app.common.CommonUtils2;
import app.network.ApiClient;
import app.network.RequestCallback;
import app.text2.RongUtils2;
import obmerex.FanOpenFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/* action 0: opening the fan circle, 1: loading the fan user data. */
public final class FanOpenCallback extends RequestCallback {
    public final UserFanOpenActivity activity;
    public final int action;

    public FanOpenCallback(UserFanOpenActivity userFanOpenActivity, int action) {
        this.action = action;
        this.activity = userFanOpenActivity;
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.action) {
            case 0:
                int i = UserFanOpenActivity.DEFAULT_INDEX;
                this.activity.log_w("onFailure");
                return false;
            default:
                int i2 = UserFanOpenActivity.DEFAULT_INDEX;
                this.activity.log_w("onFailure");
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        switch (this.action) {
            case 0:
                this.activity.binding.loadingView.showLoading();
                return;
            default:
                this.activity.binding.loadingView.showLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        String levelName;
        switch (this.action) {
            case 0:
                int i = UserFanOpenActivity.DEFAULT_INDEX;
                RechargeTipDialog rechargeTipDialog = new RechargeTipDialog();
                // Presenter action 5 falls into the default branch of FanOpenClickListener, which
                // fetches the first guide image and opens its preview.
                rechargeTipDialog.presenter = new FanOpenClickListener(this.activity, 5);
                rechargeTipDialog.show(this.activity.getSupportFragmentManager(), "FansOpenOkDialog");
                // The data is reloaded through action 1, so the button, requirement area and pages
                // are redrawn from the server's new state.
                this.activity.getDataFromServer(ApiClient.api.getService().getActivateFollowerData(null), new FanOpenCallback(this.activity, 1));
                TagBus.getInstance().post("event_fans_my_open", "event_fans_my_open");
                return;
            default:
                // The response list must hold at least one element; only the first one is read.
                this.activity.userData = (FanUserData) list.get(0);
                // The avatar, nickname and real-name badge come from the locally stored MyInfo,
                // not from this response.
                MyInfo myInfo = this.activity.getApplicationContext().getMyInfo();
                CommonUtils2.loadCropCircleImage(this.activity, myInfo.getAvatar(), 0, this.activity.binding.avatarImage);
                this.activity.binding.nicknameText.setText(myInfo.getNickname());
                // Only an exact 1 shows the badge; any other value removes it with GONE.
                if (myInfo.getAuth_real_name() == 1) {
                    this.activity.binding.realNameBadge.setVisibility(View.VISIBLE);
                } else {
                    this.activity.binding.realNameBadge.setVisibility(View.GONE);
                }
                // 2: already opened, 1: requirements not met, 0: can be opened
                int openState;
                // Activation is checked first, so an opened account is state 2 even when
                // is_fulfill_requirement is 0.
                if (this.activity.userData.getIs_activate_follower() == 1) {
                    openState = 2;
                } else if (this.activity.userData.getIs_fulfill_requirement() == 0) {
                    openState = 1;
                } else {
                    openState = 0;
                }
                // The test is for exactly 0, so any value other than 0 or 1 leaves the requirement
                // text as it was.
                if (this.activity.userData.getIs_activate_follower() == 0) {
                    String trendCount = String.valueOf(this.activity.userData.getTrend_count());
                    String requirement = RongUtils2.concatThree("需发布", trendCount, "个以上短视频并通过审核");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(requirement);
                    // Colors just the count. It starts at 3, the length of "需发布", and ends after
                    // the digits. For example, a count of 12 gives the span 3 to 5.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA9A82")), 3, trendCount.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    this.activity.binding.requirementText.setText(spannableStringBuilder);
                }
                if (openState == 1) {
                    // The enabled flag is not changed here; only state 0 below sets it, to true.
                    this.activity.binding.openButton.setBackgroundResource(2131230963);
                    ((TextView) this.activity.binding.openButton).setText("暂未满足开通条件");
                    this.activity.binding.firstConditionIcon.setImageResource(2131231630);
                    this.activity.binding.secondConditionIcon.setImageResource(2131231639);
                } else if (openState == 2) {
                    // An opened account hides the requirement and agreement areas and only shows
                    // the opened label on the button.
                    this.activity.binding.requirementLayout.setVisibility(View.GONE);
                    this.activity.binding.agreementLayout.setVisibility(View.GONE);
                    this.activity.binding.openButton.setBackgroundResource(2131230962);
                    ((TextView) this.activity.binding.openButton).setText("已开通粉丝圈");
                } else {
                    // Nothing in this callback disables the button again, so it stays enabled if a
                    // later reload lands in another state.
                    this.activity.binding.openButton.setEnabled(true);
                }
                this.activity.binding.noticeText.setText(this.activity.userData.getNotice());
                // If pages is already filled from an earlier load, each fragment is refreshed and
                // no new pages, adapter or listeners are created.
                if (!this.activity.isListNull(this.activity.pages)) {
                    Iterator it = this.activity.pages.iterator();
                    while (it.hasNext()) {
                        ((FanOpenFragment) it.next()).updateViews();
                    }
                    return;
                }
                // pages and pageIds are filled in step, so pageIds.get(i) is the level (0, 1 or 2)
                // of pages.get(i), in that order. For example, if only "银粉" and "金粉" are found,
                // pages has two fragments and pageIds is [1, 2].
                this.activity.pages = new ArrayList<>();
                this.activity.pageIds = new ArrayList<>();
                // A level that findFollower does not return gets no page, and its tab text and
                // indicator are removed with GONE.
                if (this.activity.findFollower("铁粉") != null) {
                    Fragment fanOpenFragment = new FanOpenFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment gets the activity's uid and its own level name as arguments.
                    bundle.putString("uid", this.activity.uid);
                    bundle.putString("name", "铁粉");
                    fanOpenFragment.setArguments(bundle);
                    this.activity.pages.add(fanOpenFragment);
                    this.activity.pageIds.add(0);
                } else {
                    this.activity.binding.ironTabText.setVisibility(View.GONE);
                    this.activity.binding.ironTabIndicator.setVisibility(View.GONE);
                }
                if (this.activity.findFollower("银粉") != null) {
                    Fragment fanOpenFragment2 = new FanOpenFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("uid", this.activity.uid);
                    bundle2.putString("name", "银粉");
                    fanOpenFragment2.setArguments(bundle2);
                    this.activity.pages.add(fanOpenFragment2);
                    this.activity.pageIds.add(1);
                } else {
                    this.activity.binding.silverTabText.setVisibility(View.GONE);
                    this.activity.binding.silverTabIndicator.setVisibility(View.GONE);
                }
                if (this.activity.findFollower("金粉") != null) {
                    Fragment fanOpenFragment3 = new FanOpenFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("uid", this.activity.uid);
                    bundle3.putString("name", "金粉");
                    fanOpenFragment3.setArguments(bundle3);
                    this.activity.pages.add(fanOpenFragment3);
                    this.activity.pageIds.add(2);
                } else {
                    this.activity.binding.goldTabText.setVisibility(View.GONE);
                    this.activity.binding.goldTabIndicator.setVisibility(View.GONE);
                }
                if (!this.activity.isListNull(this.activity.pages)) {
                    ((ViewPager) this.activity.binding.viewPager).setAdapter(new TabPagerAdapter(this.activity, this.activity.getSupportFragmentManager(), 9));
                    // Tab taps map to FanOpenClickListener actions 2, 3 and 4, which select levels
                    // 0, 1 and 2.
                    this.activity.binding.ironTabText.setOnClickListener(new FanOpenClickListener(this.activity, 2));
                    this.activity.binding.silverTabText.setOnClickListener(new FanOpenClickListener(this.activity, 3));
                    this.activity.binding.goldTabText.setOnClickListener(new FanOpenClickListener(this.activity, 4));
                    ((ViewPager) this.activity.binding.viewPager).addOnPageChangeListener(new FanOpenPageListener(this.activity));
                    // The first page's level id is turned back into its name, so pageIds [1, 2]
                    // yields "银粉" for the lookup.
                    int intValue = this.activity.pageIds.get(0).intValue();
                    if (intValue == 0) {
                        levelName = "铁粉";
                    } else {
                        levelName = intValue == 1 ? "银粉" : intValue == 2 ? "金粉" : null;
                    }
                    this.activity.findFollower(levelName);
                    return;
                }
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        // Hides the loading view that onBefore showed, whichever action ran.
        switch (this.action) {
            case 0:
                this.activity.binding.loadingView.hideLoading();
                return;
            default:
                this.activity.binding.loadingView.hideLoading();
                return;
        }
    }
}
