/*
 * Applies the result of an accept or reject action on one fan request to the FansFragment's list
 * without reloading it. Both indexes find the first FollowUser whose fans record id equals the id
 * given at construction, set its check status and redraw the adapter. Index 0 writes status 1, and
 * every other index writes status 3.
 */
package com.dx.prilalia.fragment;

import com.dx.prilalia.model.FollowUser;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import app.network.RequestCallback;

public final class FollowCallback extends RequestCallback {
    public final int type;
    public final FansFragment fragment;
    /**
     * Record id that the action targeted; it is compared with each list item's fans record id.
     */
    public final int fansRecordId;

    public FollowCallback(FansFragment item, int fansRecordId, int index) {
        super();
        this.type = index;
        this.fragment = item;
        this.fansRecordId = fansRecordId;
    }

    @Override
    public final void onAfter() {
        // The index does not change the loading behaviour, since both branches are identical.
        switch (this.type) {
            case 0:
                ((ProgressView) this.fragment.binding.progressView).hideLoading();
                return;
            default:
                ((ProgressView) this.fragment.binding.progressView).hideLoading();
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (this.type) {
            case 0:
                ((ProgressView) this.fragment.binding.progressView).showLoading();
                return;
            default:
                ((ProgressView) this.fragment.binding.progressView).showLoading();
                return;
        }
    }

    @Override
    public final boolean onFailure(Call baseRequest, XtomResult result) {
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Call baseRequest, List dataList) {
        switch (this.type) {
            case 0:
                // The fragment's list must be non-null here. Only the first matching item is
                // changed, and when nothing matches the list stays as it was but is still redrawn.
                ArrayList dataListLocal = this.fragment.dataList;
                Iterator iterator = dataListLocal.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        FollowUser item = (FollowUser) iterator.next();
                        int idx = item.getFans_record_id();
                        int recordId = this.fansRecordId;
                        if (idx == recordId) {
                            int status = 1;
                            item.setCheck_status(status);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                FansFragment.updateAdapter(this.fragment);
                return;
            default:
                ArrayList dataListLocal2 = this.fragment.dataList;
                Iterator iterator2 = dataListLocal2.iterator();
                while (true) {
                    if (iterator2.hasNext()) {
                        FollowUser item = (FollowUser) iterator2.next();
                        int idx = item.getFans_record_id();
                        int recordId = this.fansRecordId;
                        if (idx == recordId) {
                            // Any index other than 0 writes status 3 instead of 1.
                            int status = 3;
                            item.setCheck_status(status);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                FansFragment.updateAdapter(this.fragment);
                return;
        }
    }
}
