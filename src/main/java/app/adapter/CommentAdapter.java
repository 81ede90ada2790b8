/*
 * Renders a flat list of TrendsComment objects below a fixed header at position 0, followed by
 * either one row per comment or a single empty-state row. getItemCount, getItemViewType and
 * onBindViewHolder share a header offset of one, so adapter position i reads comments.get(i - 1).
 * View types are 0 for the header, 1 for a top-level comment, 2 for a reply and 3 for the empty
 * state; onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Clickable
 * views are tagged with the comment, a user id or a Boolean, so the shared listener fields can
 * tell which row was hit. Replies must follow their parent directly, because the expand and
 * collapse links inspect the next entry.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.media2.MultiHandler;
import app.ui4.AppUtils2;
import com.prilalia.app.R;
import com.dx.prilalia.fragment.CommentActionListener;
import com.dx.prilalia.fragment.CommentClickListener2;
import com.dx.prilalia.fragment.TagEditDialog;
import com.dx.prilalia.model.TrendsComment;
import viewbinding.CommentItemBinding;
import ui.click.ClickDispatcher;

import java.util.ArrayList;

public final class CommentAdapter extends RecyclerView.Adapter {
    public TagEditDialog fragment;
    /**
     * A flat list that mixes top-level comments and replies; null and empty lists both produce the
     * empty-state row.
     */
    public ArrayList comments = null;
    /**
     * The listener fields are attached to views in onBindViewHolder, and each such view is tagged
     * with the TrendsComment it shows.
     */
    public CommentClickListener2 itemClickListener = null;
    public CommentActionListener likeClickListener = null;
    public CommentClickListener2 emptyActionListener = null;
    public CommentClickListener2 replyExpandListener = null;
    public CommentClickListener2 replyCollapseListener = null;
    /**
     * Selects the empty-state wording and is stored on that row's button as a Boolean tag, so
     * emptyActionListener can tell the failed case from the no-comments case.
     */
    public boolean loadFailed = false;
    /**
     * Attached to avatar images, whose tag is the comment author's user id rather than the
     * comment.
     */
    public ClickDispatcher userClickListener = null;

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.comments;
        // Examples: a null or empty list gives 1 + 1 = 2 rows (header and empty row), and 5
        // comments give 6 rows.
        int size = arrayList != null ? arrayList.size() : 0;
        // One header row plus either the comments or a single empty-state row
        return (size == 0 ? 1 : size) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 is the header: three children are only checked for presence, and the holder
        // wraps just the root.
        if (i == 0) {
            View inflateView = CallUtils2.inflateView(viewGroup, R.layout.nimstop_menu, viewGroup, false);
            // missingId always holds the id being looked up, so the exception names the first required
            // view that is missing.
            int missingId = R.id.broadcast_item3;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(R.id.broadcast_item3, inflateView);
            if (textView != null) {
                missingId = R.id.choice_single;
                View view2 = AppUtils2.findViewByIdRecursive(R.id.choice_single, inflateView);
                if (view2 != null) {
                    missingId = R.id.linear_selected;
                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(R.id.linear_selected, inflateView);
                    if (textView3 != null) {
                        return new HeaderHolder((ConstraintLayout) inflateView);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
        } else if (i == 1) {
            // View type 1 is a top-level comment, built from the constraint-rooted variant of
            // CommentItemBinding.
            CommentItemBinding inflateConstraint = CommentItemBinding.inflateConstraint(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            CommentItemHolder commentItemHolder = new CommentItemHolder((ConstraintLayout) inflateConstraint.root);
            commentItemHolder.binding = inflateConstraint;
            return commentItemHolder;
        } else if (i != 2) {
            if (i != 3) {
                return null;
            }
            // Same pattern as the header: every required child must exist, and missingId names whichever
            // lookup failed first.
            View inflateView = CallUtils2.inflateView(viewGroup, R.layout.register_layout2, viewGroup, false);
            int missingId = 2131296776;
            Button button = (Button) AppUtils2.findViewByIdRecursive(2131296776, inflateView);
            if (button != null) {
                missingId = 2131296952;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296952, inflateView);
                if (textView != null) {
                    ConstraintLayout layout = (ConstraintLayout) inflateView;
                    // The image view is only checked for presence and is not passed to
                    // MultiHandler; missingId is set to it only after that check fails.
                    if ((ImageView) AppUtils2.findViewByIdRecursive(2131298525, inflateView) != null) {
                        MultiHandler multiHandler = new MultiHandler(layout, button, textView, 18);
                        BinderItemHolder binderItemHolder = new BinderItemHolder(layout);
                        binderItemHolder.binding = multiHandler;
                        return binderItemHolder;
                    }
                    missingId = 2131298525;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
        } else {
            // View type 2 is a reply, built from the relative-layout variant, whose binding fields
            // take different text roles than in a top-level comment.
            CommentItemBinding inflateRelative = CommentItemBinding.inflateRelative(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            CommentReplyHolder commentReplyHolder = new CommentReplyHolder((RelativeLayout) inflateRelative.root);
            commentReplyHolder.binding = inflateRelative;
            return commentReplyHolder;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Example: for comments [A, rA, B] where only rA is a reply, positions 0 to 3 give types
        // 0, 1, 2 and 1.
        if (i == 0) {
            return 0;
        }
        ArrayList arrayList = this.comments;
        // Without comments, position 1 is the only non-header row, as getItemCount ensures, and it
        // gets type 3.
        if (arrayList == null || arrayList.size() == 0) {
            return 3;
        }
        return ((TrendsComment) this.comments.get(i - 1)).isReply() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The header shows no data, so nothing is bound.
        if (holder instanceof HeaderHolder) {
            return;
        }
        boolean isComment = holder instanceof CommentItemHolder;
        ClickDispatcher userClickListener = this.userClickListener;
        TagEditDialog fragment = this.fragment;
        ArrayList comments = this.comments;
        if (isComment) {
            // Subtract one from the position to skip the header.
            TrendsComment comment = (TrendsComment) comments.get(i - 1);
            CommentItemHolder commentItemHolder = (CommentItemHolder) holder;
            ((ConstraintLayout) commentItemHolder.binding.root).setTag(comment);
            CommentItemBinding binding = commentItemHolder.binding;
            ((ConstraintLayout) binding.root).setOnClickListener(itemClickListener);
            ((TextView) binding.nicknameOrTimeText).setText(comment.getUser_nickname());
            ((TextView) binding.contentOrCollapseText).setText(comment.getComment_content());
            ((TextView) binding.timeOrContentText).setText(comment.getCreated_at());
            ((TextView) binding.likeCountText).setText(String.valueOf(comment.getLike_count()));
            // is_like counts as liked only when it equals the string "1"; null or any other value
            // shows the unliked icon.
            boolean liked = "1".equals(comment.getIs_like());
            ImageView likeIcon = (ImageView) binding.likeIcon;
            if (liked) {
                likeIcon.setImageResource(2131233165);
            } else {
                likeIcon.setImageResource(2131233164);
            }
            View root = (ConstraintLayout) binding.root;
            root.setTag(comment);
            root.setOnClickListener(itemClickListener);
            View likeLayout = (LinearLayout) binding.likeLayout;
            likeLayout.setTag(comment);
            likeLayout.setOnClickListener(likeClickListener);
            String userAvatar = comment.getUser_avatar();
            ImageView avatar = (ImageView) binding.avatarImage;
            CommonUtils2.loadImageWithPlaceholder(fragment, userAvatar, 2131230854, avatar);
            // The avatar is tagged with the user id, so userClickListener receives the user rather
            // than the comment.
            avatar.setTag(comment.getUser_id());
            avatar.setOnClickListener(userClickListener);
            int commentsNumber = comment.getComments_number();
            TextView expandText = (TextView) binding.expandOrNicknameText;
            // The next entry is comments.get(i) because position i maps to index i - 1. Example:
            // for [A with 3 replies, rA], A at position 1 finds rA at index 1, which is a reply,
            // so the link is hidden. For [A, B], the link is shown with the count 3.
            if (commentsNumber > 0) {
                // Replies already shown below this comment: no expand link
                if (i < comments.size() && ((TrendsComment) comments.get(i)).isReply()) {
                    expandText.setVisibility(View.GONE);
                    return;
                }
                expandText.setText("\u5c55\u5f00" + comment.getComments_number() + "\u6761\u56de\u590d");
                expandText.setVisibility(View.VISIBLE);
                // The tag lets replyExpandListener find which comment to expand.
                expandText.setTag(comment);
                expandText.setOnClickListener(replyExpandListener);
                return;
            }
            expandText.setVisibility(View.GONE);
            return;
        }
        if (holder instanceof CommentReplyHolder) {
            TrendsComment comment = (TrendsComment) comments.get(i - 1);
            CommentReplyHolder replyHolder = (CommentReplyHolder) holder;
            ((RelativeLayout) replyHolder.binding.root).setTag(comment);
            CommentItemBinding binding = replyHolder.binding;
            ((RelativeLayout) binding.root).setOnClickListener(itemClickListener);
            ((TextView) binding.expandOrNicknameText).setText(comment.getUser_nickname());
            ((TextView) binding.timeOrContentText).setText(comment.getComment_content());
            ((TextView) binding.nicknameOrTimeText).setText(comment.getCreated_at());
            ((TextView) binding.likeCountText).setText(String.valueOf(comment.getLike_count()));
            boolean liked = "1".equals(comment.getIs_like());
            ImageView likeIcon = (ImageView) binding.likeIcon;
            if (liked) {
                likeIcon.setImageResource(2131233165);
            } else {
                likeIcon.setImageResource(2131233164);
            }
            View root = (RelativeLayout) binding.root;
            root.setTag(comment);
            root.setOnClickListener(itemClickListener);
            View likeLayout = (LinearLayout) binding.likeLayout;
            likeLayout.setTag(comment);
            likeLayout.setOnClickListener(likeClickListener);
            String userAvatar = comment.getUser_avatar();
            ImageView avatar = (ImageView) binding.avatarImage;
            CommonUtils2.loadImageWithPlaceholder(fragment, userAvatar, 2131230854, avatar);
            avatar.setTag(comment.getUser_id());
            avatar.setOnClickListener(userClickListener);
            // Example with [A, r1, r2]: r1 at position 2 sees r2 at index 2, a reply, so it hides
            // the link and divider. r2 at position 3 has i equal to size 3, so it shows them.
            int size = comments.size();
            View divider = binding.replyDivider;
            View collapseText = (TextView) binding.contentOrCollapseText;
            // Only the last reply of a thread shows the collapse link
            if (i < size && ((TrendsComment) comments.get(i)).isReply()) {
                collapseText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                return;
            }
            collapseText.setTag(comment);
            collapseText.setOnClickListener(this.replyCollapseListener);
            collapseText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            return;
        }
        if (holder instanceof BinderItemHolder) {
            BinderItemHolder binderItemHolder = (BinderItemHolder) holder;
            // The empty row's message and button label both depend on loadFailed.
            if (this.loadFailed) {
                ((TextView) binderItemHolder.binding.data2).setText("\u8bc4\u8bba\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                ((Button) binderItemHolder.binding.data).setText("\u91cd\u8bd5");
            } else {
                ((TextView) binderItemHolder.binding.data2).setText("\u8fd8\u6ca1\u6709\u8bc4\u8bba\u54e6");
                ((Button) binderItemHolder.binding.data).setText("\u62a2\u9996\u8bc4");
            }
            ((Button) binderItemHolder.binding.data).setTag(Boolean.valueOf(this.loadFailed));
            ((Button) binderItemHolder.binding.data).setOnClickListener(emptyActionListener);
        }
    }
}
