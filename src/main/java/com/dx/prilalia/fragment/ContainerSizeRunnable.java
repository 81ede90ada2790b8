/*
 * Runs one of two actions for a CsConversationFragment, chosen by mode. Mode 0 measures the
 * message container's y position in the window and its height and saves both to MMKV; any other
 * mode asks the fragment to show its conversation list.
 */
package com.dx.prilalia.fragment;

import android.util.Log;

import com.tencent.mmkv.MMKV;

public final class ContainerSizeRunnable implements Runnable {
    public final int mode;
    public final CsConversationFragment fragment;

    public ContainerSizeRunnable(CsConversationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // getLocationInWindow fills the array as [x, y]; only y, at index 1, is kept.
                int[] location = new int[2];
                fragment.binding.messageContainer.getLocationInWindow(location);
                int i = location[1];
                int j = fragment.binding.messageContainer.getHeight();
                Log.w(fragment.pageName, "run: y=" + i + ",h=" + j);
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("msg_container_y_cs", i);
                mmkv.encode("msg_container_h_cs", j);
                break;
            default:
                fragment.showConversationList(true);
                break;
        }
    }
}
