/*
 * Request callback for DayRecommendDialog with two modes, chosen by type. Type 0 wraps the daily
 * recommendation request: it shows and hides the progress view around the call and, on success,
 * splits the returned users into shown items and a following badges slice. Any other type handles
 * a reply carrying a remaining count, stores it in MMKV under a per-user key and posts it on
 * TagBus. onFailure returns false in both modes.
 */
package app.dialog;


import app.network.RequestCallback;

import com.dx.prilalia.model.FUser;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.TotalData;
import com.dx.prilalia.model.XtomResult;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.bus.TagBus;
import retrofit2.Call;

public final class ResponseCallbackImpl extends RequestCallback {
    public final int type;
    public final DayRecommendDialog dialog;

    public ResponseCallbackImpl(DayRecommendDialog dayRecommendDialog, int type) {
        this.type = type;
        this.dialog = dayRecommendDialog;
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    @Override
    public final void onAfter() {
        switch (this.type) {
            case 0:
                this.dialog.binding.progressView.hideLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBefore() {
        switch (this.type) {
            case 0:
                this.dialog.binding.progressView.showLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.type) {
            case 0:
                this.dialog.getClass();
                return false;
            default:
                this.dialog.getClass();
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        List<FUser> list2;
        switch (this.type) {
            case 0:
                // Only the first element of the result list is read, so the list must not be
                // empty.
                TotalData totalData = (TotalData) list.get(0);
                DayRecommendDialog dayRecommendDialog = this.dialog;
                dayRecommendDialog.getClass();
                // The remaining count goes into lastIndex and is shown in timeText.
                int remaining_count = totalData.getRemaining_count();
                dayRecommendDialog.lastIndex = remaining_count;
                dayRecommendDialog.binding.timeText.setText(String.valueOf(remaining_count));
                int i = dayRecommendDialog.lastIndex;
                // maxSelection is the remaining count capped at 6; for example, 9 remaining gives
                // 6 and 4 remaining gives 4.
                if (i >= 6) {
                    dayRecommendDialog.maxSelection = 6;
                } else {
                    dayRecommendDialog.maxSelection = i;
                }
                List<FUser> list3 = totalData.getList();
                dayRecommendDialog.pendingList = list3;
                if (dayRecommendDialog.isListEmpty2(list3)) {
                    dayRecommendDialog.showEmptyState();
                } else {
                    // Every returned user starts out selected.
                    for (FUser fUser : (List<FUser>) dayRecommendDialog.pendingList) {
                        fUser.setSel(true);
                    }
                    // With more users than maxSelection, items takes the first maxSelection users.
                    // badges takes the next slice, ending at min(2*maxSelection, 2*remaining) or
                    // at the list end. Example: 15 users and 9 remaining give maxSelection 6,
                    // items 0..5, min 12 and badges 6..11; with 8 users, badges is 6..7.
                    if (dayRecommendDialog.pendingList.size() > dayRecommendDialog.maxSelection) {
                        dayRecommendDialog.items = dayRecommendDialog.pendingList.subList(0, dayRecommendDialog.maxSelection);
                        int min = Math.min(dayRecommendDialog.maxSelection * 2, dayRecommendDialog.lastIndex * 2);
                        if (dayRecommendDialog.pendingList.size() >= min) {
                            // subList returns views backed by pendingList, so changes to
                            // pendingList show through items and badges.
                            list2 = dayRecommendDialog.pendingList.subList(dayRecommendDialog.maxSelection, min);
                        } else {
                            List<FUser> list6 = dayRecommendDialog.pendingList;
                            list2 = list6.subList(dayRecommendDialog.maxSelection, list6.size());
                        }
                        dayRecommendDialog.badges = list2;
                    } else {
                        // Otherwise every user is shown and there is no badges slice.
                        dayRecommendDialog.items = dayRecommendDialog.pendingList;
                        dayRecommendDialog.badges = null;
                    }
                    // pendingCount is set to the shown item count before the list is redrawn.
                    dayRecommendDialog.pendingCount = dayRecommendDialog.items.size();
                    dayRecommendDialog.refreshList();
                }
                return;
            default:
                Generic generic = (Generic) list.get(0);
                // The key includes the user id, so each account keeps its own count.
                MMKV.defaultMMKV().encode("remaining_count_" + this.dialog.getUser().getUser_id(), generic.getRemaining_count());
                TagBus.getInstance().post(Integer.valueOf(generic.getRemaining_count()), "event_refresh_hi_count");
                return;
        }
    }
}
