/*
 * Receives the sensitive-word result for the comment box of TrendsDetailActivity and sends the
 * text only when it is clean and non-empty. Kind 0 posts a reply to activity.replyTo through
 * replyComment and hands the result to TrendsDetailCallback2 kind 2. Any other kind posts a
 * top-level comment on the trend through replyTrend, handled by kind 1. A sensitive result shows a
 * toast and sends nothing.
 */
package com.prilalia.activity;

import com.tencent.mmkv.MMKV;

import app.network.ApiClient;
import toast.ToastUtil;

import retrofit2.Call;

import rx.functions.Action1;

/**
 * TrendsDetailActivity 的敏感词检测回调：kind=0 发送回复，其余发送评论。
 */
public final class TrendsDetailCallback implements Action1 {

    public final TrendsDetailActivity activity;
    public final int kind;

    public TrendsDetailCallback(TrendsDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        switch (kind) {

            // ──── kind=0: 回复评论 ────
            case 0: {
                TrendsDetailCallback.submitReply(activity, (Boolean) o);
                break;
            }

            // ──── 其余: 发表评论 ────
            default:
                TrendsDetailCallback.submitComment(activity, (Boolean) o);
                break;
        }
    }

    // ════════════════════════════════════════════════════════════════
    // kind=0：无敏感词时提交回复（回复某条回复时加上 "回复@昵称: " 前缀）
    // ════════════════════════════════════════════════════════════════

    private static void submitReply(TrendsDetailActivity activity, Boolean hasSensitive) {
        String LIMIT4 = TrendsDetailActivity.lastTrendIdCache;
        if (!hasSensitive) {
            String contentStr = activity.binding.commentInput.getText().toString();
            if (!activity.isNull(contentStr)) {
                // For a reply to a reply, the nickname "abc" and the text "hi" become "回复@abc:
                // hi"; a reply to a top-level comment sends the text as typed.
                if (activity.replyTo != null && activity.replyTo.isReply()) {
                    contentStr = "回复@" + activity.replyTo.getUser_nickname() + ": " + contentStr;
                }
                // replyTo.getId() is read unconditionally, so this path requires activity.replyTo
                // to be set; the check above only decides the prefix.
                Call<?> firstUpdate = ApiClient.api.service().replyComment("",
                        activity.trend.getTrend_id(), activity.replyTo.getId(), contentStr);
                activity.getDataFromServer(firstUpdate, new TrendsDetailCallback2(activity, 2));
            }
        } else {
            ToastUtil.show("不能含有敏感词汇，请修改");
        }
    }

    // ════════════════════════════════════════════════════════════════
    // 其余 kind：无敏感词时提交评论
    // ════════════════════════════════════════════════════════════════

    private static void submitComment(TrendsDetailActivity activity, Boolean hasSensitive) {
        String LIMIT4 = TrendsDetailActivity.lastTrendIdCache;
        if (!hasSensitive) {
            activity.getApplicationContext().getMyInfo();
            String simpleCommandStr = activity.binding.commentInput.getText().toString();
            if (!activity.isNull(simpleCommandStr)) {
                // The first argument is the "token" string from the default MMKV instance, where
                // the reply request passes "".
                activity.getDataFromServer(
                        ApiClient.api.service().replyTrend(
                                        MMKV.defaultMMKV().decodeString("token"),
                                        activity.trend.getTrend_id(),
                                        simpleCommandStr),
                        new TrendsDetailCallback2(activity, 1));
            }
        } else {
            ToastUtil.show("不能含有敏感词汇，请修改");
        }
    }
}
