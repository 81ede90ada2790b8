/*
 * Handles the results of comment requests for a TagEditDialog, with the request kind fixed by the
 * mode given at construction. Mode 1 puts a newly posted comment at the top of the dialog's list.
 * Mode 2 finishes a reply by broadcasting the replied-to comment. Mode 3 (any mode other than 0, 1
 * or 2 on success) merges a page of comments according to the request's "description" header.
 * Modes 1 and 2 show the dialog's progress view around the request, and every success path in
 * modes 1 to 3 posts the new comment count on TagBus under "event_trends_comment_num".
 */
package com.dx.prilalia.fragment;

import android.widget.TextView;

import com.dx.prilalia.model.TotalData;
import com.dx.prilalia.model.TrendsComment;
import com.dx.prilalia.model.XtomResult;

import java.util.List;

import app.bus.TagBus;
import app.network.RequestCallback;
import retrofit2.Call;

public final class CommentLoadCallback extends RequestCallback {
    /**
     * Selects which branch every callback method takes; mode 0 makes onBefore, onAfter and
     * onSuccess do nothing at all.
     */
    public final int mode;
    public final TagEditDialog owner;

    private void prepare() {
    }

    private void release() {
    }

    private void cancel() {
    }

    private void finish() {
    }

    private void handleResponse(Call call, List list) {
    }

    public CommentLoadCallback(TagEditDialog fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onBefore() {
        // Only the posting modes 1 and 2 show the spinner; page loads in mode 3 rely on the
        // refresh layout's own indicators, which onSuccess finishes.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                this.owner.binding.progressView.showLoading();
                return;
            case 2:
                this.owner.binding.progressView.showLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onNetFailure(Call call) {
        // Only a mode 3 page load overrides the base handling: the dialog rebinds its comments
        // with true, where every success path passes false.
        switch (this.mode) {
            case 3:
                this.owner.bindComments(true);
                return false;
            default:
                return super.onNetFailure(call);
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        return false;
    }

    @Override
    public final void onAfter() {
        // Mirrors onBefore, so the spinner is hidden for exactly the modes that showed it.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                this.owner.binding.progressView.hideLoading();
                return;
            case 2:
                this.owner.binding.progressView.hideLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Call call, List arrayList) {
        TagEditDialog pagedFragment;
        switch (this.mode) {
            case 0:
                return;
            case 1:
                pagedFragment = this.owner;
                ((TextView) pagedFragment.binding.inputText).setText("");
                ((TextView) pagedFragment.binding.inputText).clearFocus();
                // Expects the response list to hold the created comment at index 0, so an empty
                // list would throw here; inserting at index 0 puts it at the top.
                TrendsComment comment = (TrendsComment) arrayList.get(0);
                pagedFragment.comments.add(0, comment);
                // The count is raised locally rather than fetched again, so the title and the bus
                // event both show one more than before.
                pagedFragment.trend.add_comment_count();
                pagedFragment.bindComments(false);
                TagEditDialog.updateCommentTitle(pagedFragment);
                TagBus.getInstance().post(pagedFragment.trend.getComment_count(), "event_trends_comment_num");
                return;
            case 2:
                TagBus tagBus = TagBus.getInstance();
                pagedFragment = this.owner;
                // The comment being replied to is posted before replyComment is set to null; the
                // other order would broadcast null.
                tagBus.post(pagedFragment.replyComment, "event_trends_refresh_comment");
                pagedFragment.trend.add_comment_count();
                TagBus.getInstance().post(pagedFragment.trend.getComment_count(), "event_trends_comment_num");
                pagedFragment.replyComment = null;
                ((TextView) pagedFragment.binding.inputText).setText("");
                ((TextView) pagedFragment.binding.inputText).clearFocus();
                TagEditDialog.updateCommentTitle(pagedFragment);
                return;
            default:
                break;
        }
        // A request built without this header matches neither branch below, so its page is
        // appended without finishing either indicator.
        String description = call.request().header("description");
        TotalData data = (TotalData) arrayList.get(0);
        List list = data.getList();
        pagedFragment = this.owner;
        // On refresh the old comments are dropped before the new page is added, so the list ends
        // up holding only the first page.
        if ("refresh".equals(description)) {
            pagedFragment.comments.clear();
            pagedFragment.binding.refreshLayout.finishRefresh();
        } else if ("loadmore".equals(description)) {
            pagedFragment.binding.refreshLayout.finishLoadMore();
        }
        // Example: with pageSize 20, a page of 12 comments, or a null list, ends paging and shows
        // the no-more-data state; a full page of 20 leaves load-more on.
        if (list == null || list.size() < pagedFragment.pageSize) {
            pagedFragment.binding.refreshLayout.setEnableLoadMore(false);
            pagedFragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!pagedFragment.isListEmpty2(list)) {
            pagedFragment.comments.addAll(list);
        }
        // The server total replaces the local count, so drift from the local increments in modes 1
        // and 2 is overwritten.
        pagedFragment.trend.setComment_count(data.getTotal());
        pagedFragment.bindComments(false);
        TagEditDialog.updateCommentTitle(pagedFragment);
        TagBus.getInstance().post(data.getTotal(), "event_trends_comment_num");
    }
}
