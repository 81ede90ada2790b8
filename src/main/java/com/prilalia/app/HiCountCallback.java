/*
 * Response handler whose kind picks the work. Only kind 1 acts: it stores the returned remaining
 * count in MMKV under a key built from the current user's id and broadcasts it on the
 * event_refresh_hi_count tag. Failures return false, and the before and after hooks do nothing.
 */
package com.prilalia.app;

import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.XtomResult;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;
import app.network.RequestCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 按 kind 区分的请求回调；kind 为 1 时保存并广播剩余的打招呼次数。
 */
public final class HiCountCallback extends RequestCallback {

    public final MyApplication application;
    public final int kind;

    public HiCountCallback(MyApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void onAfter() {
    }

    @Override
    public final void onBefore() {
    }

    @Override
    public final boolean onFailure(Call call, XtomResult msg) {
        return false;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (kind) {
            case 0:
                break;
            case 1: {
                // Only the first list element is read, so the response must hold at least one
                // Generic.
                Generic generic = (Generic) list.get(0);
                // The key includes the user id, so each account keeps its own count on the device.
                MMKV.defaultMMKV().encode("remaining_count_" + this.application.getCurrentUser().getUser_id(), generic.getRemaining_count());
                TagBus.getInstance().post(generic.getRemaining_count(), "event_refresh_hi_count");
                break;
            }
            default:
                return;
        }
    }

    private void afterKind0() {
    }

    private void afterKind1() {
    }

    private void afterOther() {
    }

    private void beforeKind0() {
    }

    private void beforeKind1() {
    }

    private void beforeOther() {
    }

    private void successKind0(Call call, List list) {
    }

    private void successOther(Call call, List list) {
    }
}
