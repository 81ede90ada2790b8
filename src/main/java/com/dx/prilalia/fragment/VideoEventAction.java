/*
 * Serves VideoFeedFragment as two kinds of listener. As an Action1 in mode 0, it turns player
 * events for the current trend into analytics counts: plays are counted once per trend, and
 * completions are derived from duration and position updates. In any other mode it stores an
 * Integer as talentId and calls advancePageOrReset. As a keyboard listener, it dismisses the
 * fragment's dialog when the keyboard hides.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.VideoEvent;

import keyboard.KeyboardVisibilityListener;
import rx.functions.Action1;

public final class VideoEventAction implements Action1, KeyboardVisibilityListener {
    public final int mode;
    public final VideoFeedFragment owner;

    public VideoEventAction(VideoFeedFragment videoFeedFragment, int mode) {
        this.mode = mode;
        this.owner = videoFeedFragment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        int i = this.mode;
        VideoFeedFragment videoFeedFragment = this.owner;
        switch (i) {
            case 0:
                Trends trends = null;
                // Any exception from the lookup, such as an index out of range, leaves trends
                // null, and the event is then ignored.
                try {
                    trends = videoFeedFragment.trendsList.get(videoFeedFragment.currentIndex);
                } catch (Exception unused) {
                }
                if (trends == null || videoFeedFragment.isStringEmpty(trends.getTrend_id())) {
                    return;
                }
                VideoEvent videoEvent = (VideoEvent) obj;
                int event = videoEvent.event;
                // Event 2 resets segmentCount and counts a play. pendingTrendId stops the same
                // trend from being counted twice in a row.
                if (event == 2) {
                    videoFeedFragment.segmentCount = 0;
                    if (trends.getTrend_id().equals(videoFeedFragment.pendingTrendId)) {
                        return;
                    }
                    videoFeedFragment.trackVideoEvent("video_play_count", trends.getTrend_id());
                    // Channel 0 with an empty uid also counts an online play, and channel 1 counts
                    // a beautiful play. Other cases count only the base play.
                    if (videoFeedFragment.channel == 0 && videoFeedFragment.isStringEmpty(videoFeedFragment.uid)) {
                        videoFeedFragment.trackVideoEvent("video_play_count_online", trends.getTrend_id());
                    } else if (videoFeedFragment.channel == 1) {
                        videoFeedFragment.trackVideoEvent("video_play_count_beautiful", trends.getTrend_id());
                    }
                    videoFeedFragment.pendingTrendId = trends.getTrend_id();
                    return;
                }
                if (event == 7) {
                    int duration = videoEvent.duration;
                    int position = videoEvent.position;
                    // A completion is counted when the duration is unchanged and positive and the
                    // position has fallen below the last recorded one, meaning playback wrapped
                    // around. Example: an update at 9800 of 10000 followed by one at 200 of 10000
                    // counts one completion.
                    if (duration == videoFeedFragment.segmentDuration && duration > 0 && position < videoFeedFragment.segmentCount) {
                        videoFeedFragment.segmentIndex++;
                        videoFeedFragment.trackVideoEvent("video_completion_count", trends.getTrend_id());
                    }
                    // The latest duration and position are kept for comparison with the next
                    // update.
                    videoFeedFragment.segmentDuration = duration;
                    videoFeedFragment.segmentCount = position;
                    return;
                }
                return;
            default:
                // In this mode obj must be an Integer.
                videoFeedFragment.talentId = ((Integer) obj).intValue();
                VideoFeedFragment.advancePageOrReset(videoFeedFragment);
                return;
        }
    }

    @Override // keyboard.KeyboardVisibilityListener
    public void onVisibilityChanged(boolean isVisible) {
        VideoFeedFragment videoFeedFragment = this.owner;
        videoFeedFragment.getClass();
        // Only the keyboard hiding dismisses the dialog; showing it does nothing.
        if (isVisible) {
            return;
        }
        videoFeedFragment.dialog.dismiss();
    }
}
