/*
 * Wraps one of five image-copy routines as an RxJava Func0, so the copy runs only when call() is
 * invoked. The kind code picks the static helper, which gets the owner activity and the list;
 * owner must be the activity type that matches kind, or the cast throws ClassCastException.
 */
package com.prilalia.activity;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;

import java.util.ArrayList;

import rx.functions.Func0;

public final class DeferredActivityCall implements Func0 {

    public final int kind;
    public final BaseActivity owner;
    public final ArrayList list;

    public DeferredActivityCall(BaseActivity owner, ArrayList list, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
    }

    @Override
public final Object call() {
        switch (kind) {
            case 0: return EditInfoActivity.copyPickedImages((EditInfoActivity) owner, list);
            case 1: return ReportActivity.saveImagesToFiles((ReportActivity) owner, list);
            case 2: return SendContentActivity.copyImages((SendContentActivity) owner, list);
            case 3: return SendTrendsActivity.copyImagesToCache((SendTrendsActivity) owner, list);
            // Any kind outside 0 to 3 lands here, so owner must then be an ApplyTalentActivity.
            default: return ApplyTalentActivity.copySelectedImages((ApplyTalentActivity) owner, list);
        }
    }
}
