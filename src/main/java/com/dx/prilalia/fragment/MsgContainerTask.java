/*
 * Runnable that works for a CallMessageCallback and does one of two jobs, chosen by mode. Mode 0
 * measures the owner's netState view and saves its window Y position and its height in the default
 * MMKV store under msg_container_y and msg_container_h. Any other mode sets up the owner's
 * conversation list if the IM client is initialized. If the client is not ready, it schedules a
 * delayed retry through the owner's handler and counts the attempt in pendingCount.
 */
package com.dx.prilalia.fragment;

import android.os.Handler;
import android.widget.FrameLayout;

import com.tencent.mmkv.MMKV;

import io.rong.imkit.IMCenter;

public final class MsgContainerTask implements Runnable
{
    public final int mode;
    public final CallMessageCallback owner;

    public MsgContainerTask(final CallMessageCallback owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final int[] array = new int[2];
                final CallMessageCallback owner = this.owner;
                ((FrameLayout)owner.binding.netState).getLocationInWindow(array);
                // Index 1 of the getLocationInWindow output is the vertical offset in the window;
                // getHeight() returns 0 until the view has been laid out.
                final int n = array[1];
                final int height = ((FrameLayout)owner.binding.netState).getHeight();
                final MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("msg_container_y", n);
                mmkv.encode("msg_container_h", height);
                return;
            }
            default: {
                final boolean initialized = IMCenter.getInstance().isInitialized();
                final CallMessageCallback owner2 = this.owner;
                if (initialized) {
                    owner2.setupConversationList();
                }
                else {
                    // retry a few times until the IM client is ready
                    if (owner2.pendingCount < 4) {
                        // The Handler is created only on the first retry, and it is bound to the
                        // looper of the thread running this task.
                        if (owner2.handler == null) {
                            owner2.handler = new Handler();
                        }
                        owner2.handler.postDelayed(owner2.containerTask, 500L);
                    }
                    // pendingCount grows on every failed check, but a retry is posted only while
                    // it is below 4: counts 0 to 3 each post one 500 ms retry, so at most four
                    // delayed posts are made.
                    ++owner2.pendingCount;
                }
                return;
            }
        }
    }
}
