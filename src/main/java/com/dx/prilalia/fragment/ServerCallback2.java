/*
 * Applies events to the video feed of VideoFeedFragment, switching on the type given at
 * construction. Type 0 takes an edited Trends; if it is the current item, it copies the title and
 * check status and updates the matching page's text and buttons. Every other type takes a
 * UserLike, sets is_like_user on each trend by that user, and restyles each attached page's music
 * label.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import android.widget.ImageView;

import com.prilalia.app.R;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.UserLike;
import app.emoji.picker.RefreshListener;
import app.trends.ItemViewHolder;


import rx.functions.Action1;

public final class ServerCallback2 implements Action1, RefreshListener {
    public final int type;
    public final VideoFeedFragment owner;

    public ServerCallback2(VideoFeedFragment videoFeedFragment, int n) {
        this.type = n;
        this.owner = videoFeedFragment;
    }

    /** MyRefreshLayout's pull tip came into view: the feed's video pauses while the user pulls. */
    public final void onRefreshShow() {
        if (owner.videoView != null) {
            owner.videoView.pause();
        }
    }

    /** The pull was released: the feed loads its next page afresh. */
    public static void executeRefreshVideoForBus(ServerCallback2 callback) {
        VideoFeedFragment.advancePageOrReset(callback.owner);
    }

    @Override
    public void call(Object object) {
        switch (this.type) {
            case 0: {
                VideoFeedFragment owner = this.owner;
                Trends trends = (Trends) object;
                Trends current;
                try {
                    // Any exception from this lookup, such as currentIndex falling outside
                    // trendsList, ends the call with no change.
                    current = owner.trendsList.get(owner.currentIndex);
                } catch (Exception exception) {
                    return;
                }
                // Only the trend at currentIndex is updated; an event for any other trend is
                // ignored.
                if (current.getTrend_id().equals(trends.getTrend_id())) {
                    current.setTrend_title(trends.getTrend_title());
                    current.setCheck_status(trends.getCheck_status());
                    // Searches only attached pager children and updates the first one whose
                    // position equals currentIndex. Every tag is cast to ItemViewHolder.
                    int childCount = owner.viewPager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        ItemViewHolder holder = (ItemViewHolder) owner.viewPager.getChildAt(i).getTag();
                        if (holder.position == owner.currentIndex) {
                            String trendTitle = current.getTrend_title();
                            holder.descriptionText.setText(trendTitle);
                            int checkStatus = current.getCheck_status();
                            View shareButton = holder.shareButton;
                            // The share button shows for check status 1 or 3 and hides for any
                            // other; status 2, for example, hides it.
                            if (checkStatus != 1 && current.getCheck_status() != 3) {
                                shareButton.setVisibility(View.GONE);
                            } else {
                                shareButton.setVisibility(View.VISIBLE);
                            }
                            int checkStatus2 = current.getCheck_status();
                            View shareCountText = holder.shareCountText;
                            ImageView commentIcon = holder.commentIcon;
                            ImageView shareIcon = holder.shareIcon;
                            View commentCountText = holder.commentCountText;
                            ImageView likeIcon = holder.likeIcon;
                            View likeCountText = holder.likeCountText;
                            // For status 2 or 3 the six count and icon views become INVISIBLE,
                            // keeping their space; any other status shows them. So status 3 shows
                            // share but hides the counts.
                            if (checkStatus2 != 2 && current.getCheck_status() != 3) {
                                likeCountText.setVisibility(View.VISIBLE);
                                likeIcon.setVisibility(View.VISIBLE);
                                commentCountText.setVisibility(View.VISIBLE);
                                shareIcon.setVisibility(View.VISIBLE);
                                commentIcon.setVisibility(View.VISIBLE);
                                shareCountText.setVisibility(View.VISIBLE);
                                return;
                            }
                            likeCountText.setVisibility(View.INVISIBLE);
                            likeIcon.setVisibility(View.INVISIBLE);
                            commentCountText.setVisibility(View.INVISIBLE);
                            shareIcon.setVisibility(View.INVISIBLE);
                            commentIcon.setVisibility(View.INVISIBLE);
                            shareCountText.setVisibility(View.INVISIBLE);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                UserLike like = (UserLike) object;
                VideoFeedFragment owner = this.owner;
                String uid = like.getUid();
                // Every trend by that user is updated, not only the current one, since trendsList
                // can hold several trends by the same user.
                for (Trends trends : owner.trendsList) {
                    if (trends.getUser_id().equals(uid)) {
                        trends.setIs_like_user(like.getIs_like());
                    }
                }
                int childCount = owner.viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    Object tag = owner.viewPager.getChildAt(i).getTag();
                    // Children whose tag is not an ItemViewHolder are skipped in this branch.
                    if (tag instanceof ItemViewHolder) {
                        ItemViewHolder holder = (ItemViewHolder) tag;
                        // The flag is read from the Trends stored in likeIcon's tag, which the
                        // pager adapter sets to the page's Trends.
                        int isLikeUser = ((Trends) holder.likeIcon.getTag()).getIs_like_user();
                        View musicText = holder.musicText;
                        // A value of 1 selects the play background; any other value selects the
                        // stop background.
                        if (isLikeUser == 1) {
                            musicText.setBackgroundResource(R.drawable.bg_music_play);
                        } else {
                            musicText.setBackgroundResource(R.drawable.bg_music_stop);
                        }
                    }
                }
                return;
            }
        }
    }
}
