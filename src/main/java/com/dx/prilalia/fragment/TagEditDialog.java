/*
 * Full-screen dialog that shows the comments of one trend, with paged loading and inline reply
 * threads. The trend is handed over through TempDataUtil before the dialog opens. onCreateView
 * builds the binding and window; onActivityCreated registers bus observers and click listeners,
 * then fetches page 1 with a "refresh" tag. Comments and replies share one flat list:
 * insertReplies places a parent's replies right after it, and bindComments creates the
 * CommentAdapter once and afterwards only notifies it. Typing happens in a separate EditTextHolder
 * dialog, and an "event_video_comment_input" flag is posted as 1 when it opens and as 0 when this
 * dialog closes.
 */
package com.dx.prilalia.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.geometry.DayRecommendBinding;
import app.dispatch.CallbackRouter;
import ui.click.ClickDispatcher;
import app.call.ui.CallUtils2;
import app.adapter.CommentAdapter;
import app.dialog.EditTextHolder;
import app.network.ApiClient;
import app.bus.TagBus;
import refresh.RefreshHelper;
import app.ui4.AppUtils2;
import app.dispatch3.ActionDispatcher;
import app.listener.CallbackAdapter;
import app.listener.DispatchListener;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.TrendsComment;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TagEditDialog extends BaseDialogFragment {
    /**
     * Copied from trend in onActivityCreated and sent as the trend key of each comment request.
     */
    public String trendId;
    public Trends trend;
    public DayRecommendBinding binding;
    /**
     * Flat list of top-level comments and replies together; insertReplies tags each reply with its
     * parent's id in comment_id.
     */
    public ArrayList comments;
    public HashMap replyMap;
    /**
     * page and pageSize are reset to 1 and 20 in onActivityCreated before the first load.
     */
    public int page = 1;
    public int pageSize = 20;
    public CommentAdapter adapter;
    /**
     * When set, the input hint names this comment's author; when null, the hint asks for a plain
     * comment.
     */
    public TrendsComment replyComment;

    /**
     * Rewrites the header from trend.getComment_count(). trend must be non-null, which holds once
     * onActivityCreated finishes without dismissing.
     */
    public static void updateCommentTitle(TagEditDialog dialog) {
        ((TextView) dialog.binding.commentCountText).setText("全部评论 " + dialog.trend.getComment_count());
    }

    /**
     * Replaces the reply block under parentId with replies. The parent is found by a linear scan
     * on id; if it is absent, or replies is empty by isListEmpty2, the list is left unchanged.
     * Example: comments [A, B] with two replies for A become [A, r1, r2, B], and A's
     * comments_number becomes 2.
     */
    public final void insertReplies(String parentId, List replies) {
        int index;
        if (!isListEmpty2(replies)) {
            int cnt = replies.size();
            int len = comments.size();
            int i = 0;
            // -1 stands for "parent not found" when the scan ends without a match.
            index = -1;
            while (true) {
                if (i >= len) {
                    break;
                } else if (((TrendsComment) comments.get(i)).getId().equals(parentId)) {
                    index = i;
                    break;
                } else {
                    i++;
                }
            }
            if (index >= 0) {
                ((TrendsComment) comments.get(index)).setComments_number(cnt);
                // Drop the replies already shown under this comment before inserting the new ones
                Iterator existing = comments.iterator();
                while (existing.hasNext()) {
                    TrendsComment c = (TrendsComment) existing.next();
                    if (parentId.equals(c.getComment_id())) {
                        existing.remove();
                    }
                }
                // Each new reply gets the parent id and the reply flag, which is what the removal
                // loop above matches on the next call for the same parent.
                Iterator repeat = replies.iterator();
                while (repeat.hasNext()) {
                    TrendsComment reply = (TrendsComment) repeat.next();
                    reply.setComment_id(parentId);
                    reply.setReply(true);
                }
                // addAll at index + 1 keeps the replies contiguous and in the order the server
                // returned them.
                comments.addAll(index + 1, replies);
            }
        }
    }

    /**
     * The token is read from MMKV default storage on every call. tag is passed through as the last
     * argument, and the response goes to CommentLoadCallback with code 3.
     */
    public final void loadComments(String tag) {
        MMKV mmkv = MMKV.defaultMMKV();
        String token = mmkv.decodeString("token");
        getDataFromServer(ApiClient.api.getService().getTrendComments(token, this.trendId, String.valueOf(this.page), String.valueOf(this.pageSize), tag), new CommentLoadCallback(this, 3));
    }

    /**
     * Opens the separate text entry dialog. emoji is passed as "emo", and the hint names the reply
     * target when replyComment is set. Text already shown in inputText is passed as "input", but
     * only when it is non-empty.
     */
    public final void showCommentInput(boolean emoji) {
        TagBus tagBus = TagBus.getInstance();
        // Posts 1 under "event_video_comment_input"; onDismiss posts 0 under the same tag.
        tagBus.post(1, "event_video_comment_input");
        EditTextHolder dialog = new EditTextHolder();
        Bundle args = new Bundle();
        args.putBoolean("emo", emoji);

        if (this.replyComment != null) {
            args.putString("hint", "回复@" + this.replyComment.getUser_nickname());
        } else {
            args.putString("hint", "请输入评论");
        }

        String inputText = ((TextView) this.binding.inputText).getText().toString();
        if (!isStringEmpty(inputText)) {
            args.putString("input", inputText);
        }
        dialog.setArguments(args);
        // Shown through the child fragment manager, so the entry dialog is attached to this
        // dialog.
        dialog.show(getChildFragmentManager(), "VideoCommentInputDialog");
    }

    /**
     * showEmpty is stored as the adapter's loadFailed flag. The first call builds the adapter
     * around this.comments itself, the same list object, so later edits to comments appear on the
     * next notifyDataSetChanged. Every later call only updates the flag and refreshes.
     */
    public final void bindComments(boolean showEmpty) {
        CommentAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            ArrayList comments2 = this.comments;
            CommentAdapter adapter3 = new CommentAdapter();
            adapter3.userClickListener = new ClickDispatcher(adapter3, 0x11);

            adapter3.fragment = this;
            adapter3.comments = comments2;
            this.adapter = adapter3;

            // The listener classes are shared; the int passed with this fragment picks the action
            // each adapter slot runs.
            CommentActionListener likeListener = new CommentActionListener(this, 0x00);
            adapter3.likeClickListener = likeListener;
            CommentClickListener2 itemListener = new CommentClickListener2(this, 0x00);
            adapter3.itemClickListener = itemListener;
            CommentClickListener2 empty = new CommentClickListener2(this, 0x01);
            adapter3.emptyActionListener = empty;
            CommentClickListener2 expandClickListener = new CommentClickListener2(this, 2);
            adapter3.replyExpandListener = expandClickListener;
            CommentClickListener2 collapseClickListener = new CommentClickListener2(this, 3);
            adapter3.replyCollapseListener = collapseClickListener;
            adapter3.loadFailed = showEmpty;
            RecyclerView commentList = (RecyclerView) this.binding.commentList;
            commentList.setAdapter(adapter3);
            return;
        }

        // The existing adapter already references this.comments, so a flag update and a full
        // refresh are enough.
        adapter2.loadFailed = showEmpty;
        adapter2.notifyDataSetChanged();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Three bus tags are observed through requestManager, each routed with its own code: a
        // comment refresh request, input content and input send.
        requestManager.observe("event_trends_refresh_comment", new CallbackRouter(this, 0x19));
        requestManager.observe("event_video_comment_input_content", new ActionDispatcher(this, 0x17));
        requestManager.observe("event_video_comment_input_send", new CallbackAdapter(this, 0x18));

        ((TextView) this.binding.inputText).setOnClickListener(new CommentActionListener(this, 0x01));
        ((ImageView) this.binding.imageButton).setOnClickListener(new CommentActionListener(this, 0x02));
        ((ImageView) this.binding.emojiButton).setOnClickListener(new CommentActionListener(this, 0x03));
        ((RelativeLayout) this.binding.sendLayout).setOnClickListener(new CommentActionListener(this, 0x04));
        RefreshHelper.init(getActivity(), this.binding.refreshLayout);

        // Paging events go to DispatchListener code 0x1C. Refresh is disabled right after, so only
        // load-more remains.
        this.binding.refreshLayout.setOnRefreshLoadMoreListener(new DispatchListener(this, 0x1C));

        this.binding.refreshLayout.setEnableRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView commentList = (RecyclerView) this.binding.commentList;
        commentList.setLayoutManager(layoutManager);
        // The trend must be placed in TempDataUtil before the dialog opens. It is consumed and
        // cleared here, so a second opening without setting it again gets null and closes (e.g. the
        // dialog is made again after a rotation).
        this.trend = TempDataUtil.instance().trends;
        if (this.trend == null) {
            dismiss();
            return;
        }
        this.trendId = this.trend.getTrend_id();
        TempDataUtil.instance().trends = null;
        // Page state and both collections are rebuilt on each creation, before the first "refresh"
        // load.
        this.page = 1;
        this.pageSize = 20;
        this.comments = new ArrayList(0);
        this.replyMap = new HashMap(0);
        loadComments("refresh");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The title feature has to be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(2131493275, container, false);
        // Same scheme as the other layouts: id is advanced before each lookup, so the exception
        // names the first missing view. The LinearLayout, ShapeButton and ConstraintLayout are
        // only checked for presence and are not kept.
        int id = 2131296400;
        LottieAnimationView anim = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131296400, root);
        if (anim != null) {
            id = 2131296552;
            if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131296552, root) != null) {
                id = 2131296712;
                ImageView imgBtn = (ImageView) AppUtils2.findViewByIdRecursive(2131296712, root);
                if (imgBtn != null) {
                    id = 2131296751;
                    ImageView emojiBtn = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, root);
                    if (emojiBtn != null) {
                        id = 2131296778;
                        TextView cntText = (TextView) AppUtils2.findViewByIdRecursive(2131296778, root);
                        if (cntText != null) {
                            id = 2131296779;
                            if ((ShapeButton) AppUtils2.findViewByIdRecursive(2131296779, root) != null) {
                                id = 2131297319;
                                TextView inputText = (TextView) AppUtils2.findViewByIdRecursive(2131297319, root);
                                if (inputText != null) {
                                    id = 2131297320;
                                    if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131297320, root) != null) {
                                        id = 2131297917;
                                        ProgressView progress = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, root);
                                        if (progress != null) {
                                            id = 2131298141;
                                            RecyclerView list = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, root);
                                            if (list != null) {
                                                id = 2131298347;
                                                SmartRefreshLayout refresh = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, root);
                                                if (refresh != null) {
                                                    id = 2131298669;
                                                    RelativeLayout sendLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298669, root);
                                                    if (sendLayout != null) {
                                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                        this.binding = new DayRecommendBinding(rootLayout, anim, imgBtn, emojiBtn, cntText, inputText, progress, list, refresh, sendLayout);

                                                        // Full-screen dialog window without background
                                                        Window window = getDialog().getWindow();
                                                        WindowManager.LayoutParams params = CallUtils2.applyPaddingAndGetAttributes(window, 0x00, 0x00, 0x00, 0x00);
                                                        // The dialog window fills the screen in both directions.
                                                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                                                        params.windowAnimations = 2131952684;
                                                        window.setAttributes(params);
                                                        ColorDrawable drwable = new ColorDrawable();
                                                        window.setBackgroundDrawable(drwable);
                                                        // SOFT_INPUT_ADJUST_PAN pans the window when the
                                                        // keyboard appears.
                                                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                                                        return rootLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TagBus tagBus = TagBus.getInstance();
        // Clears the input flag that showCommentInput set to 1, before the base class handles the
        // dismissal.
        tagBus.post(Integer.valueOf(0x00), "event_video_comment_input");
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This changes the host activity's window, not this dialog's, whose soft input mode was
        // set in onCreateView.
        Window window = getActivity().getWindow();
        int v = 0x20;
        window.setSoftInputMode(v);
    }
}
