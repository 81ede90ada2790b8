/*
 * One RequestCallback subclass serves eight request sites, and the kind code selects the branch in
 * every hook. The target is cast to the screen for that kind, and extra carries that site's data.
 * onBefore shows a loading indicator and onAfter hides it. onFailure and onNetFailure report
 * per-kind results. onSuccess writes the response into the target's fields and views, so it shares
 * state with the screen that owns the request.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ui4.AppUtils;
import app.bus.TagBus;
import views.ViewUtils;
import app.dialog.TalentOrderDialog;
import app.network.RequestCallback;
import app.pay.MultiTaskHelper;
import alipay.AliPayHelper;
import toast.ToastUtil;
import app.trends.ItemViewHolder;
import app.ui.vip.VipFragment;
import com.dx.prilalia.fragment.TagEditDialog;
import com.dx.prilalia.fragment.DispatchRunnable;
import com.dx.prilalia.fragment.TrendsCommentFragment;
import com.dx.prilalia.fragment.VideoFeedFragment;
import com.dx.prilalia.model.FileUrl;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.VideoAttAchInfo;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.slideshow.SlideshowPreviewActivity;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.activity.setting.ChangePhoneActivity;
import com.dx.prilalia.activity.setting.ChangePhoneActivity1;
import com.dx.prilalia.activity.setting.ChangePhoneActivity2;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiCallback extends RequestCallback {

    /**
     * Target types by kind: 0 SendContentActivity, 1 SendVideoActivity, 2 ChangePhoneActivity2, 3
     * TrendsCommentFragment, 4 and 5 VideoFeedFragment, 6 TagEditDialog, and any other value
     * VipFragment.
     */
    public final int kind;
    public final Object target;
    /**
     * Per kind, extra holds a new title (0, 1), a new mobile number (2), a fallback comment id (3,
     * 6), a load mode (4), a Trends item (5) or a payment channel code (default).
     */
    public final Object extra;

    public MultiCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    private final void emptyStepA() {
        // empty
    }
    private final void emptyStepB() {
        // empty
    }
    private final void emptyStepC() {
        // empty
    }
    private final void emptyStepD() {
        // empty
    }

    @Override
	public final void onBefore() {
        // Kinds 3 and 6 show no indicator; every other kind shows the target's progress view,
        // except kind 4.
        switch (kind) {
            case 0: ((ProgressView) ((SendContentActivity) target).binding.progressView).showLoading(); return;
            case 1: ((ProgressView) ((SendVideoActivity) target).binding.progressView).showLoading(); return;
            case 2: ((ProgressView) ((ChangePhoneActivity2) target).binding.progressView).showLoading(); return;
            case 3: return;
            case 4: {
                VideoFeedFragment activityEdit = (VideoFeedFragment) target;
                // On the feed's first load the Lottie animation plays and lottieShown is set so
                // onSuccess can stop it later. After that, the progress view appears only when
                // extra is "loadmore", so later refreshes show no indicator here.
                if (activityEdit.firstLoad) {
                    // 第一次加载，显示等待动画图
                    ((LottieAnimationView) activityEdit.binding.imageView).playAnimation();
                    ((LottieAnimationView) activityEdit.binding.imageView).setVisibility(View.VISIBLE);
                    activityEdit.lottieShown = true;
                } else {
                    // 非第一次加载，显示进度条
                    if ("loadmore".equals((String) extra)) {
                        ((ProgressView) activityEdit.binding.progressView).showLoading();
                    }
                }
                return;
            }
            case 5: ((ProgressView) ((VideoFeedFragment) target).binding.progressView).showLoading(); return;
            case 6: return;
            default: ((VipFragment) target).binding.progressView.showLoading(); return;
        }
    }

    @Override
	public final void onAfter() {
        switch (kind) {
            case 0: ((ProgressView) ((SendContentActivity) target).binding.progressView).hideLoading(); return;
            case 1: ((ProgressView) ((SendVideoActivity) target).binding.progressView).hideLoading(); return;
            case 2: ((ProgressView) ((ChangePhoneActivity2) target).binding.progressView).hideLoading(); return;
            case 3: return;
            case 4: {
                VideoFeedFragment activityEdit = (VideoFeedFragment) target;
                // The progress view is hidden only if it is visible, because the refresh path in
                // onBefore never showed it.
                if (((ProgressView) activityEdit.binding.progressView).getVisibility() == View.VISIBLE) {
                    ((ProgressView) activityEdit.binding.progressView).hideLoading();
                }
                // The event is posted only for the main feed, meaning no uid, not opened from
                // search and not in visitor mode.
                if (activityEdit.isStringEmpty(activityEdit.uid) && !activityEdit.isFromSearch && !activityEdit.visitor) {
                    TagBus.getInstance().post("event_video_tab_double_r", "event_video_tab_double_r");
                }
                // Clearing firstLoad after the first completed request sends later onBefore calls
                // to the progress-bar path.
                activityEdit.firstLoad = false;
                return;
            }
            case 5: ((ProgressView) ((VideoFeedFragment) target).binding.progressView).hideLoading(); return;
            case 6: return;
            default: ((VipFragment) target).binding.progressView.hideLoading(); return;
        }
    }

    @Override
	public final boolean onFailure(Call call, XtomResult result) {
        switch (kind) {
            // Only kind 5 returns true; all other kinds return false.
            case 0: {
                ((SendContentActivity) target).log_w("onFailure");
                return false;
            }
            case 1: {
                ((SendVideoActivity) target).log_w("onFailure");
                return false;
            }
            case 2: return false;
            case 3: return false;
            case 4: {
                VideoFeedFragment activityEdit = (VideoFeedFragment) target;
                // The loading flag is cleared on failure here, and at the end of a successful kind
                // 4 response, so it does not stay set.
                activityEdit.loading = false;
                return false;
            }
            case 5: return true;
            case 6: return false;
            default: return false;
        }
    }

 @Override
	public boolean onNetFailure(Call call) {
        switch (kind) {
            // Only kind 4 overrides network failure handling; every other kind defers to the
            // superclass.
            case 4: ((VideoFeedFragment) target).loading = false; return false;
            default: return super.onNetFailure(call);
        }
    }

    @Override
	@SuppressWarnings("unchecked")
public final void onSuccess(Call call, List array) {
        switch (kind) {
            case 0: {
                SendContentActivity activityEdit = (SendContentActivity) target;
                String extraData = (String) extra;
                // The new title comes from extra, and check status 2 is set before the edited
                // trend is posted on the bus. Listeners therefore receive the updated object.
                activityEdit.log_w("onSuccess");
				ToastUtil.show("编辑成功");
				activityEdit.editingTrend.setTrend_title(extraData);
				activityEdit.editingTrend.setCheck_status(2);
				TagBus.getInstance().post(activityEdit.editingTrend, "event_video_trends_edit");
				activityEdit.finish();
				// Any open SlideshowPreviewActivity is closed too, along with this activity.
				AppUtils.finishActivitiesOf(SlideshowPreviewActivity.class);
				return;
            }
            case 1: {
                SendVideoActivity activityEdit = (SendVideoActivity) target;
                String extraData = (String) extra;
                activityEdit.log_w("onSuccess");
				ToastUtil.show("编辑成功");
				activityEdit.editingTrends.setTrend_title(extraData);
				activityEdit.editingTrends.setCheck_status(2);
				TagBus.getInstance().post(activityEdit.editingTrends,
						"event_video_trends_edit");
				activityEdit.finish();
				return;
            }
            case 2: {
                // extra is the new mobile number. The two earlier change-phone screens are
                // finished, so the whole flow closes.
                String extraData = (String) extra;
                // 关闭其它修改手机页面
				AppUtils.finishActivitiesOf(ChangePhoneActivity1.class);
				AppUtils.finishActivitiesOf(ChangePhoneActivity.class);

				TagBus.getInstance().post(extraData, "event_change_mobile");
				ToastUtil.show("修改成功");

				// 刷新数据
				ChangePhoneActivity2 activityEdit = (ChangePhoneActivity2) target;
				// The cached user gets the new number and is saved back into the application
				// context before this screen finishes.
				User user = activityEdit.getUser_2();
				user.setMobile(extraData);
				activityEdit.getApplicationContext().setUser(user);
				activityEdit.finish();
				return;
            }
            case 3: {
                String comment_id = null;
		// The request body must be a FormBody or this cast throws. The comment id is read from its
		// comment_id field.
		okhttp3.FormBody params = (okhttp3.FormBody) call.request().body();
		for (int i = 0, size = params.size(); i < size; i++) {
			if ("comment_id".equals(params.name(i))) {
        		comment_id = params.value(i);
				break;
			}
        }

		// When the form has no comment_id field, the id passed in extra is used instead.
		if (null == comment_id) {
			comment_id = (String) extra;
		}

				call.request().header("description");

				TrendsCommentFragment activityEdit = (TrendsCommentFragment) target;
				// Replies are replaced and the adapter refreshed, then the list is cached in
				// commentMap under the same id.
				activityEdit.replaceReplies(comment_id, array);
				
				activityEdit.refreshAdapter();

				activityEdit.commentMap.put(comment_id, array);
				return;
            }
            case 4: {
                // The request's description header tells a "refresh" response from a "loadmore"
                // one.
                final String description = call.request().header("description");
                VideoFeedFragment activityEdit = (VideoFeedFragment) target;

		// In wechatMode 1, has_wechat is cleared on every returned item.
		if (activityEdit.wechatMode == 1 && !activityEdit.isListEmpty(array)) {
			for (Trends trends : (List<Trends>) array) {
				trends.setHas_wechat(0);
			}
		}

		// 附近首页，前五位顺序随机打散
		if (activityEdit.nearby && 1 == activityEdit.pageIndex) {
			// Only on page 1 of the nearby feed are the first five items shuffled. For example, 3
			// items are all shuffled, and with 8 items the subList view of items 0 to 4 is
			// shuffled in place while items 5 to 7 keep their order. A single item is left alone.
			if (!activityEdit.isListEmpty(array)) {
				int size = array.size();
				if (size > 1 && size <= 5) {
					Collections.shuffle(array);
				} else if (size > 5) {
					List<Trends> trendsList = array.subList(0, 5);
					Collections.shuffle(trendsList);
				}
			}
		}

		// 游客模式数据处理
		if (activityEdit.visitor && !activityEdit.isListEmpty(array)) {
			// In visitor mode each item is forced to Rong status "0" and shown as online.
			for (Trends trends : (List<Trends>) array) {
				trends.setUser_rong_status("0");
				trends.setOnline_description("当前在线");
			}
		}
		if (!activityEdit.isListEmpty(array)) {
			int size = array.size();
		} else if (1 == activityEdit.pageIndex) {// 第一页为空时直接拉取下一页
			activityEdit.pageIndex = activityEdit.pageIndex + 1;
			activityEdit.fetchTrends("refresh");
			return;
		}

		// A refresh reuses trendsList, creating it if null. Its old contents are cleared before
		// new items are appended below.
		if ("refresh".equals(description)) {
			if (null == activityEdit.trendsList) {
				activityEdit.trendsList = new ArrayList<>();
			} else {
				activityEdit.trendsList.clear();
			}
			// A channel cover item goes first only when the feed has no uid, the channel name is
			// not "在线" and a thumb exists. A video URL is attached only if channelVideo is set.
			if (activityEdit.isStringEmpty(activityEdit.uid) && !"在线".equals(activityEdit.channelName) && !activityEdit.isStringEmpty(activityEdit.channelThumb)) {
				// 在列表最前面加入频道封面
				Trends trend = new Trends();
				trend.setPerformanceThumb(activityEdit.channelThumb);
				if (!activityEdit.isStringEmpty(activityEdit.channelVideo)) {
					FileUrl videoUrl = new FileUrl();
					videoUrl.setFile_url(activityEdit.channelVideo);
					ArrayList<FileUrl> urls = new ArrayList<>(1);
					urls.add(videoUrl);
					trend.setTrend_content(urls);
				}
				activityEdit.trendsList.add(trend);
			}
		} else if ("loadmore".equals(description)) {
			// nothing to do on load more
		}

		if (array != null && array.size() > 0) {
			activityEdit.trendsList.addAll(array);
		}

		// A non-empty list hides the empty-state title. The Lottie animation is stopped only when
		// the first item's trend type is neither 3 nor 4.
		if (activityEdit.trendsList != null && !activityEdit.trendsList.isEmpty()) {
			((LinearLayout) activityEdit.binding.titleText).setVisibility(View.GONE);
			if (activityEdit.lottieShown) {
				Trends trends = activityEdit.trendsList.get(0);
				if (trends.getTrend_type() != 3 && trends.getTrend_type() != 4) {
					((LottieAnimationView) activityEdit.binding.imageView).cancelAnimation();
					((LottieAnimationView) activityEdit.binding.imageView).setVisibility(View.GONE);
					activityEdit.lottieShown = false;
				}
			}
		} else {
			((LinearLayout) activityEdit.binding.titleText).setVisibility(View.VISIBLE);
			if (activityEdit.videoView != null) {
				// With an empty list, the playing video is paused and detached only while the
				// fragment is resumed, visible and not hidden.
				if (!activityEdit.isHidden() && activityEdit.isVisible() && activityEdit.isResumed()) {
					activityEdit.videoView.pause();
					ViewUtils.removeFromParent(activityEdit.videoView);
				}
			}
		}

		// With pageSize 10, a page of 10 sets hasMore to true. A page of 4, or a null array, still
		// gives true on the main feed (no uid, not nearby, not visitor, not search), and false
		// otherwise.
		if (array != null && array.size() >= activityEdit.pageSize) {
			activityEdit.hasMore = true;
		} else {
			if (activityEdit.isStringEmpty(activityEdit.uid) && !activityEdit.nearby && !activityEdit.visitor && !activityEdit.isFromSearch) {
				activityEdit.hasMore = true;
			} else {
				activityEdit.hasMore = false;
			}
		}

		// The first response builds the pager. Later ones rebuild the adapter, and a refresh also
		// jumps to item 0 and posts a DispatchRunnable 100 ms later.
		if (activityEdit.viewPager == null) {
			activityEdit.initViewPager(false);
		} else {
			activityEdit.setupAdapter();
			if ("refresh".equals(description)) {
				activityEdit.viewPager.setCurrentItem(0);
				activityEdit.viewPager.postDelayed(new DispatchRunnable(this, 0), 100);
			}
		}
		activityEdit.loading = false;
				return;
            }
            case 5: {
                // The first element is read before any check, so this branch expects a non-empty
                // response list.
                VideoAttAchInfo videoAttAchInfo = (VideoAttAchInfo) array.get(0);
				String streamId = null;
		okhttp3.FormBody params = (okhttp3.FormBody) call.request().body();
		for (int i = 0, size = params.size(); i < size; i++) {
			if ("stream_id".equals(params.name(i))) {
        		streamId = params.value(i);
				break;
			}
        }
		VideoFeedFragment activityEdit = (VideoFeedFragment) target;
		// Responses whose stream_id differs from currentTrendId are ignored, so only the trend now
		// in focus opens the dialog.
		if (null == streamId || !streamId.equals(activityEdit.currentTrendId)) {
			return;
		}

		if (videoAttAchInfo == null) {
			return;
		}

		activityEdit.talentRecord = videoAttAchInfo.getAttached_talent_info();
		if (activityEdit.talentRecord == null) {
			return;
		}
		//停止加载动画
		ItemViewHolder currentViewHolder = activityEdit.findCurrentHolder();
		if (currentViewHolder != null) {
			currentViewHolder.loadingView.setVisibility(View.INVISIBLE);
		}

		// The talent record is also placed in the TempDataUtil singleton, alongside the fragment
		// field.
		TempDataUtil.instance().talentRecord = activityEdit.talentRecord;

		TalentOrderDialog dialog = new TalentOrderDialog();
		Bundle bundle = new Bundle();
		// extra is the Trends item whose author's name, avatar and id fill the dialog arguments.
		Trends likeTrends = (Trends) extra;
		bundle.putString("user_name", likeTrends.getUser_nickname());
		bundle.putString("avatar", likeTrends.getUser_avatar());
		bundle.putString("user_id", likeTrends.getUser_id());
		//区分是个人主页还是其它来源
		if (!activityEdit.isStringEmpty(activityEdit.uid)) {
			// Channel codes are "3" with fromUserHome when a uid is set, "2" for the nearby feed,
			// and "1" otherwise.
			bundle.putBoolean("fromUserHome", true);
			bundle.putString("talent_order_channel", "3");
		} else if (activityEdit.nearby) {
			bundle.putString("talent_order_channel", "2");//附近
		} else {
			bundle.putString("talent_order_channel", "1");
		}
		dialog.setArguments(bundle);
		dialog.dismissListener = activityEdit.activityCallback;
		dialog.show(activityEdit.getChildFragmentManager(), "TalentOrderDialog");
		return;
            }
            case 6: {
                okhttp3.FormBody params = (okhttp3.FormBody) call.request().body();
		String description = null;
		for (int i = 0, size = params.size(); i < size; i++) {
			if ("comment_id".equals(params.name(i))) {
				description = params.value(i);
				break;
			}
		}

		if (null == description) {
			description = (String) extra;
		}
		call.request().header("description");

		TagEditDialog activityEdit = (TagEditDialog) target;
		activityEdit.insertReplies(description, array);
		
		activityEdit.bindComments(false);

		activityEdit.replyMap.put(description, array);
				return;
            }
            default: {
                // extra is the payment channel: "1" is WeChat and "2" is Alipay. Any other value
                // does nothing, and pageIndex records the chosen channel.
                String extraData = (String) extra;
                VipFragment activityEdit = (VipFragment) target;
                // 微信
		if ("1".equals(extraData)) {
			activityEdit.pageIndex = 1;
			PayOrderInfo orderInfo = (PayOrderInfo) array.get(0);
			if (null != orderInfo) {
				// The WeChat helper is created once on first use and then reused for later orders.
				if (null == activityEdit.loader) {
					activityEdit.loader = new MultiTaskHelper(activityEdit.getContext(), activityEdit.payClickListener);
				}
				activityEdit.loader.sendWxPay(orderInfo);
			}
		}
		// 支付宝
		else if ("2".equals(extraData)) {
			activityEdit.pageIndex = 2;
			PayOrderInfo orderInfo = (PayOrderInfo) array.get(0);
			String orderString = orderInfo.getOrder_string();
			if (null != orderString) {
				// The Alipay helper is likewise created lazily and reused. It pays only when the
				// order string is non-null.
				if (null == activityEdit.subscription) {
					activityEdit.subscription = new AliPayHelper(activityEdit.getActivity(), activityEdit.payClickListener);
				}
				activityEdit.subscription.pay(orderString);
			}
		}
				return;
            }
        }
    }
}
