/*
 * Posts a deferred playVideoAt call for a fixed position on a VideoFeedFragment. Kind 0 passes
 * true; any other kind passes false and then restarts auto-scroll, but only while the fragment is
 * resumed.
 */
package com.dx.prilalia.fragment;

public final class PostRunnable implements Runnable {
    public final int kind;
    public final int position;
    public final VideoFeedFragment owner;

    public PostRunnable(VideoFeedFragment videoFeedFragment, int position, int kind) {
        this.kind = kind;
        this.owner = videoFeedFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.playVideoAt(this.position, true);
                return;
            default:
                VideoFeedFragment videoFeedFragment = this.owner;
                videoFeedFragment.playVideoAt(this.position, false);
                // Auto-scroll is not scheduled for a paused fragment.
                if (videoFeedFragment.resumed) {
                    videoFeedFragment.scheduleAutoScroll();
                    return;
                }
                return;
        }
    }
}
