/*
 * Shows a flat list of TrendsComment items, where top-level comments use a ConstraintLayout row
 * held by FolderViewHolder and replies use a RelativeLayout row held by ReplyViewHolder.
 * getItemViewType picks the row type from isReply, onCreateViewHolder inflates the matching
 * CommentItemBinding variant, and onBindViewHolder fills it and attaches the shared listeners. A
 * reply sitting right after a comment is read as part of that comment's expanded thread, which
 * decides whether the expand label and the reply action show. Listeners get the comment through
 * the view tag, except the avatar listener, which gets the user id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.TrendsComment;
import com.dx.prilalia.fragment.TrendsCommentFragment;
import com.dx.prilalia.fragment.CommentClickListener;
import com.dx.prilalia.fragment.CommentLikeClickListener;

import viewbinding.CommentItemBinding;

import java.util.ArrayList;

import app.common.CommonUtils2;
import ui.click.ClickDispatcher;

public final class CommentAdapter2 extends RecyclerView.Adapter {
    /**
     * Mixed list of comments and replies; binding looks at the item after position i, so replies
     * must directly follow their parent.
     */
    public ArrayList comments;
    /**
     * Passed to CommonUtils2.loadCropCircleImage as the image-loading context.
     */
    public TrendsCommentFragment fragment;
    public CommentClickListener itemClickListener;
    public CommentLikeClickListener likeListener;
    public CommentClickListener expandListener;
    public CommentClickListener replyListener;
    /**
     * Attached to avatar images, whose tag is the user id rather than the comment.
     */
    public ClickDispatcher avatarClickListener;

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    // Replies use their own layout (type 1), top-level comments type 0
    @Override
    public final int getItemViewType(int i) {
        return ((TrendsComment) this.comments.get(i)).isReply() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder class decides the branch: FolderViewHolder comes from view type 0,
        // ReplyViewHolder from type 1.
        boolean isFolder = viewHolder instanceof FolderViewHolder;
        ClickDispatcher clickDispatcher = this.avatarClickListener;
        TrendsCommentFragment trendsCommentFragment = this.fragment;
        ArrayList arrayList = this.comments;
        if (isFolder) {
            TrendsComment trendsComment = (TrendsComment) arrayList.get(i);
            FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
            ((ConstraintLayout) folderViewHolder.folderData.root).setTag(trendsComment);
            CommentItemBinding commentItemBinding = folderViewHolder.folderData;
            ((ConstraintLayout) commentItemBinding.root).setOnClickListener(this.itemClickListener);
            // The binding's fields are shared by both layouts and hold different content per
            // layout: here nicknameOrTimeText shows the nickname and timeOrContentText the time,
            // while the reply branch gives them other roles.
            TextView textView = (TextView) commentItemBinding.nicknameOrTimeText;
            textView.setText(trendsComment.getUser_nickname());
            Object contentText = commentItemBinding.contentOrCollapseText;
            ((TextView) contentText).setText(trendsComment.getComment_content());
            TextView textView2 = (TextView) commentItemBinding.timeOrContentText;
            textView2.setText(trendsComment.getCreated_at());
            TextView textView3 = (TextView) commentItemBinding.likeCountText;
            textView3.setText(String.valueOf(trendsComment.getLike_count()));
            // Only the exact string "1" counts as liked; null or any other value shows the unliked
            // icon, and both cases set an image so a recycled row never keeps the old one.
            boolean equals = "1".equals(trendsComment.getIs_like());
            ImageView imageView = (ImageView) commentItemBinding.likeIcon;
            if (equals) {
                imageView.setImageResource(2131233165);
            } else {
                imageView.setImageResource(2131233164);
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) commentItemBinding.root;
            constraintLayout.setTag(trendsComment);
            constraintLayout.setOnClickListener(this.itemClickListener);
            imageView.setTag(trendsComment);
            imageView.setOnClickListener(this.likeListener);
            String user_avatar = trendsComment.getUser_avatar();
            ImageView imageView2 = (ImageView) commentItemBinding.avatarImage;
            CommonUtils2.loadCropCircleImage(trendsCommentFragment, user_avatar, 2131230854, imageView2);
            imageView2.setTag(trendsComment.getUser_id());
            imageView2.setOnClickListener(clickDispatcher);
            // A reply count of zero or less hides the expand label; setting GONE here also clears
            // a label left visible by a recycled row.
            if (trendsComment.getComments_number() <= 0) {
                ((TextView) commentItemBinding.expandOrNicknameText).setVisibility(View.GONE);
                return;
            }
            int nextPosition = i + 1;
            // The label shows only when the replies are not yet listed below: for a comment at
            // position 3 with 2 replies, it shows the count 2 if position 4 is the end or another
            // comment, and is hidden once replies fill positions 4 and 5.
            if (nextPosition >= arrayList.size() || !((TrendsComment) arrayList.get(nextPosition)).isReply()) {
                TextView textView4 = (TextView) commentItemBinding.expandOrNicknameText;
                textView4.setText("展开" + trendsComment.getComments_number() + "条回复");
                textView4.setVisibility(View.VISIBLE);
                textView4.setTag(trendsComment);
                textView4.setOnClickListener(this.expandListener);
                return;
            }
            ((TextView) commentItemBinding.expandOrNicknameText).setVisibility(View.GONE);
            return;
        }
        if (viewHolder instanceof ReplyViewHolder) {
            TrendsComment trendsComment2 = (TrendsComment) arrayList.get(i);
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) viewHolder;
            ((RelativeLayout) replyViewHolder.binding.root).setTag(trendsComment2);
            CommentItemBinding commentItemBinding2 = replyViewHolder.binding;
            ((RelativeLayout) commentItemBinding2.root).setOnClickListener(this.itemClickListener);
            // In the reply layout expandOrNicknameText holds the nickname, timeOrContentText the
            // content and nicknameOrTimeText the time.
            TextView textView5 = (TextView) commentItemBinding2.expandOrNicknameText;
            textView5.setText(trendsComment2.getUser_nickname());
            // contentOrCollapseText gets no text here and serves only as the reply action on the
            // last reply of a run.
            Object replyText = commentItemBinding2.contentOrCollapseText;
            ((TextView) commentItemBinding2.timeOrContentText).setText(trendsComment2.getComment_content());
            TextView textView6 = (TextView) commentItemBinding2.nicknameOrTimeText;
            textView6.setText(trendsComment2.getCreated_at());
            TextView textView7 = (TextView) commentItemBinding2.likeCountText;
            textView7.setText(String.valueOf(trendsComment2.getLike_count()));
            boolean equals2 = "1".equals(trendsComment2.getIs_like());
            ImageView imageView3 = (ImageView) commentItemBinding2.likeIcon;
            if (equals2) {
                imageView3.setImageResource(2131233165);
            } else {
                imageView3.setImageResource(2131233164);
            }
            RelativeLayout relativeLayout = (RelativeLayout) commentItemBinding2.root;
            relativeLayout.setTag(trendsComment2);
            relativeLayout.setOnClickListener(this.itemClickListener);
            imageView3.setTag(trendsComment2);
            imageView3.setOnClickListener(this.likeListener);
            String user_avatar2 = trendsComment2.getUser_avatar();
            ImageView imageView4 = (ImageView) commentItemBinding2.avatarImage;
            CommonUtils2.loadCropCircleImage(trendsCommentFragment, user_avatar2, 2131230854, imageView4);
            imageView4.setTag(trendsComment2.getUser_id());
            imageView4.setOnClickListener(clickDispatcher);
            // Only the last reply in a run gets the reply listener on replyText and a visible
            // divider; earlier replies hide both. For example, with replies at positions 4 to 6
            // and a comment at 7, only position 6 gets them.
            int nextPosition = i + 1;
            if (nextPosition >= arrayList.size() || !((TrendsComment) arrayList.get(nextPosition)).isReply()) {
                TextView textView8 = (TextView) replyText;
                textView8.setTag(trendsComment2);
                textView8.setOnClickListener(this.replyListener);
                textView8.setVisibility(View.VISIBLE);
                commentItemBinding2.replyDivider.setVisibility(View.VISIBLE);
                return;
            }
            ((TextView) replyText).setVisibility(View.GONE);
            // Both GONE calls reset views that a recycled holder may have shown as an earlier last
            // reply.
            commentItemBinding2.replyDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Only view types 0 and 1 produce a holder; getItemViewType returns nothing else, and any
     * other type gets null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            CommentItemBinding replyBinding = CommentItemBinding.inflateRelative(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            ReplyViewHolder replyViewHolder = new ReplyViewHolder((RelativeLayout) replyBinding.root);
            replyViewHolder.binding = replyBinding;
            return replyViewHolder;
        }
        // Type 0 uses the ConstraintLayout variant, which the root cast in onBindViewHolder relies
        // on.
        CommentItemBinding commentItemBinding = CommentItemBinding.inflateConstraint(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        FolderViewHolder folderViewHolder = new FolderViewHolder((ConstraintLayout) commentItemBinding.root);
        folderViewHolder.folderData = commentItemBinding;
        return folderViewHolder;
    }
}
