/*
 * Receives the replies to the my-invite screen's requests and writes them into a MyInviteActivity,
 * with mode naming the request: 0 for the account header, 1 for the reward ranking, 2 for the
 * people ranking, and 3 and the default for a paged list. Every mode counts in-flight requests in
 * the activity's pendingCount, raising it in onBefore and lowering it in onAfter, and calls
 * updateLoadMoreState after each change. Failures are only logged. List replies fill the shared
 * activity list and drive the refresh layout's refresh, load-more and enable states before the
 * adapter is refreshed.
 */
package app.invite.ui;

import android.util.TypedValue;
import android.view.View;
import com.dx.prilalia.activity.invite.MyInviteActivity;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.InviteAccount;
import com.dx.prilalia.model.InviteRkInfo;
import com.dx.prilalia.model.XtomResult;

import app.network.RequestCallback;

import app.common.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class MyInviteCallback extends RequestCallback {
    public final MyInviteActivity activity;
    public final int mode;

    public MyInviteCallback(MyInviteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        MyInviteActivity activity;
        switch (this.mode){
            case 0:
                activity = this.activity;
                // onBefore and onAfter must run in pairs for each request; otherwise pendingCount
                // drifts and updateLoadMoreState counts requests that are no longer running.
                activity.pendingCount++;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            case 1:
                activity = this.activity;
                activity.pendingCount++;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            case 2:
                activity = this.activity;
                activity.pendingCount++;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            case 3:
                activity = this.activity;
                activity.pendingCount++;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            default:
                activity = this.activity;
                activity.pendingCount++;
                MyInviteActivity.updateLoadMoreState(activity);
        }
    }

    @Override
    public final void onAfter() {
        MyInviteActivity activity;
        switch (this.mode){
            case 0:
                activity = this.activity;
                activity.pendingCount--;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            case 1:
                activity = this.activity;
                activity.pendingCount--;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            case 2:
                activity = this.activity;
                activity.pendingCount--;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            case 3:
                activity = this.activity;
                activity.pendingCount--;
                MyInviteActivity.updateLoadMoreState(activity);
                return;

            default:
                activity = this.activity;
                activity.pendingCount--;
                MyInviteActivity.updateLoadMoreState(activity);
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        BaseActivity activity = this.activity;
        switch (this.mode){
            case 0:
                // Both arms of the condition give the same text, so each mode logs "onFailure"
                // whatever MyInviteActivity.NONE holds, and then returns false.
                activity.log_w(((MyInviteActivity.NONE < 0) ? 1 : 0 )!= 0 ? "onFailure" : "onFailure");
                return false;

            case 1:
                activity.log_w(((MyInviteActivity.NONE < 0) ? 1 : 0 )!= 0 ? "onFailure" : "onFailure");
                return false;

            case 2:
                activity.log_w(((MyInviteActivity.NONE < 0) ? 1 : 0 )!= 0 ? "onFailure" : "onFailure");
                return false;

            case 3:
                activity.log_w(((MyInviteActivity.NONE < 0) ? 1 : 0 )!= 0 ? "onFailure" : "onFailure");
                return false;

            default:
                activity.log_w(((MyInviteActivity.NONE < 0) ? 1 : 0 )!= 0 ? "onFailure" : "onFailure");
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List dataList) {
        String description;
        boolean refresh;
        MyInviteActivity activity;
        InviteAccount inviteAccount;
        MyInviteActivity activity2;
        InviteRkInfo inviteRkInfo;

        switch (this.mode){
            case 0:
                // The first element of dataList is taken as the account, so this mode expects a
                // non-empty list.
                inviteAccount = (InviteAccount)dataList.get(0);
                activity2= this.activity;
                activity2.account = inviteAccount;
                inviteAccount = activity2.account;
                CommonUtils2.loadCropCircleImage(activity2, inviteAccount.getAvatar(), 0, activity2.binding.iconView);
                activity2.binding.sectionView.setText(inviteAccount.getNickname());
                // Amounts arrive as integers in hundredths, are divided by 100 and are printed
                // with two decimals, so an accumulated reward of 12345 shows as 123.45 and 5 shows
                // as 0.05. String.format uses the default locale, which can change the decimal
                // separator.
                String accumulatedAmount = String.format("%.2f", (float)inviteAccount.getAccumulated_reward() * 1f / 100f);
                activity2.binding.phoneView.setText(accumulatedAmount);
                String balance = String.format("%.2f", (float)inviteAccount.getBalance() * 1f / 100f);
                activity2.binding.descriptionView.setText(balance);
                return;

            case 1:
                inviteRkInfo = (InviteRkInfo)dataList.get(0);
                activity2 = this.activity;
                // The reward reply is written only while tab 0 is selected, so a reply that
                // arrives after the user switched to tab 1 does not overwrite the people figures.
                if(activity2.tabType == 0){
                    // Same hundredths conversion as the header: a reward of 250 becomes "2.50".
                    float reward = (float)inviteRkInfo.getReward() * 1f / 100f;
                    String rewardStr = String.format("%.2f", reward);
                    activity2.binding.nicknameView.setText(rewardStr);
                    activity2.binding.bioView.setVisibility(View.VISIBLE);
                    String rank = inviteRkInfo.getRanking();
                    activity2.binding.genderView.setText(rank);
                    // The fixed placeholder ranking text gets the smaller 16 size,
                    // and real ranks get 26.
                    if("暂无排名".equals(rank))
                        activity2.binding.genderView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                    else
                        activity2.binding.genderView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0f);
                }
                return;

            case 2:
                inviteRkInfo = (InviteRkInfo)dataList.get(0);
                activity2 = this.activity;
                // Tab 1 shows the people count as plain text and hides bioView, which tab 0 makes
                // visible.
                if(activity2.tabType == 1){
                    String peopleStr = inviteRkInfo.getPeople();
                    activity2.binding.nicknameView.setText(peopleStr);
                    activity2.binding.bioView.setVisibility(View.GONE);
                    String rank = inviteRkInfo.getRanking();
                    activity2.binding.genderView.setText(rank);
                    if("暂无排名".equals(rank))
                        activity2.binding.genderView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                    else
                        activity2.binding.genderView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0f);
                }
                return;

            case 3:
                // The request's "description" header tells a refresh apart from a load-more page;
                // any other value skips both the reset and the finish calls.
                description = call.request().header("description");
                refresh = "refresh".equals(description);
                activity2 = this.activity;
                if(refresh){
                    // A refresh replaces the list content and creates the list on first use, while
                    // a load-more page relies on the list that an earlier refresh created.
                    if(activity2.list == null)
                        activity2.list = new ArrayList();
                    else
                        activity2.list.clear();
                    activity2.binding.refreshLayout.finishRefresh();
                }else if ("loadmore".equals(description))
                    activity2.binding.refreshLayout.finishLoadMore();

                // An empty or null page adds nothing but still goes through the load-more check
                // below.
                if(dataList != null && dataList.size() > 0)
                    activity2.list.addAll(dataList);

                // A full page means more may follow: with a pageSize of 20, a reply of 20 items
                // keeps load-more enabled, while 7 items or a null list turns it off.
                if(dataList != null && dataList.size() >= activity2.pageSize)
                    activity2.binding.refreshLayout.setEnableLoadMore(true);
                else
                    activity2.binding.refreshLayout.setEnableLoadMore(false);
                // The adapter is refreshed even when nothing was added, so a refresh that returns
                // no rows shows an empty list.
                MyInviteActivity.refreshAdapter(activity2);
                return;

            default:
                // Handles its page exactly like mode 3, on the same activity list and pageSize.
                description = call.request().header("description");
                refresh = "refresh".equals(description);
                activity = this.activity;
                if(refresh){
                    if(activity.list == null)
                        activity.list = new ArrayList();
                    else
                        activity.list.clear();
                    activity.binding.refreshLayout.finishRefresh();
                }else if ("loadmore".equals(description))
                    activity.binding.refreshLayout.finishLoadMore();

                if(dataList != null && dataList.size() > 0)
                    activity.list.addAll(dataList);

                if(dataList != null && dataList.size() >= activity.pageSize)
                    activity.binding.refreshLayout.setEnableLoadMore(true);
                else
                    activity.binding.refreshLayout.setEnableLoadMore(false);
                MyInviteActivity.refreshAdapter(activity);
        }
    }
}
