/*
 * Handles the responses of EditInfoActivity's network requests, with type picking which request an
 * instance serves. Type 0 unpacks the loaded profile into the activity's avatars, labels and
 * thirdApps lists and then calls fillInfo. Type 1 ignores its result. Any other type puts an
 * uploaded image URL on an avatar and redraws the photo grid. Every type shows the loading view in
 * onBefore, hides it in onAfter and only logs on failure, so results live in fields the activity
 * shares with this callback.
 */
package com.prilalia.activity;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.EditAvatar;
import com.dx.prilalia.model.EditInfo;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.SocialMedia;
import com.dx.prilalia.model.ThirdApp;
import com.dx.prilalia.model.XtomResult;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.callback.TaskRunnable;
import app.sorting.SortComparator;
import app.network.RequestCallback;
import retrofit2.Call;

public final class EditInfoCallback2 extends RequestCallback {
    /**
     * Selects the branch in every callback: 0 is the profile load, 1 is a request whose success is
     * ignored, and anything else is an image upload.
     */
    public final int type;
    public final EditInfoActivity activity;

    private final void applyEditInfo(Call call, List list) {
    }

    public EditInfoCallback2(EditInfoActivity editInfoActivity, int i) {
        this.type = i;
        this.activity = editInfoActivity;
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        int i = this.type;
        EditInfoActivity editInfoActivity = this.activity;
        // All three branches do the same thing, so whatever the type, the loading view shown in
        // onBefore is hidden here.
        switch (i) {
            case 0:
                editInfoActivity.binding.loadingView.hideLoading();
                return;
            case 1:
                editInfoActivity.binding.loadingView.hideLoading();
                return;
            default:
                editInfoActivity.binding.loadingView.hideLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        int i = this.type;
        EditInfoActivity editInfoActivity = this.activity;
        switch (i) {
            case 0:
                editInfoActivity.binding.loadingView.showLoading();
                return;
            case 1:
                editInfoActivity.binding.loadingView.showLoading();
                return;
            default:
                editInfoActivity.binding.loadingView.showLoading();
                return;
        }
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        // Each type only logs a warning and returns false; no activity state is touched on
        // failure.
        switch (i) {
            case 0:
                int i2 = EditInfoActivity.NO_RESULT;
                baseActivity.log_w("onFailure");
                return false;
            case 1:
                int i3 = EditInfoActivity.NO_RESULT;
                baseActivity.log_w("onFailure");
                return false;
            default:
                int i4 = EditInfoActivity.NO_RESULT;
                baseActivity.log_w("onFailure");
                return false;
        }
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        EditAvatar editAvatar;
        String douyin;
        String kuaishou;
        String xiaohongshu;
        String bilibili;
        String weibo;
        int i = this.type;
        EditInfoActivity editInfoActivity = this.activity;
        switch (i) {
            case 0:
                // Assumes the result list holds at least one element; the first is taken as the
                // EditInfo and the rest are ignored.
                editInfoActivity.editInfo = (EditInfo) list.get(0);
                // The avatars, labels and thirdApps lists are replaced with fresh ones, so a
                // repeated load does not append to old entries.
                editInfoActivity.avatars = new ArrayList<>();
                for (EditAvatar editAvatar2 : editInfoActivity.editInfo.getAvatars()) {
                    editInfoActivity.avatars.add(editAvatar2);
                }
                // Sorts the copied avatars in place, so the order of the server list is not kept.
                Collections.sort(editInfoActivity.avatars, new SortComparator(10));
                editInfoActivity.labels = new ArrayList<>();
                if (!EditInfoActivity.isEmptyArray(editInfoActivity.editInfo.getLabels())) {
                    // Label keys are numbered from 10 upward
                    int i3 = 10;
                    // For example, labels [a, b, c] become dict items with keys 10, 11 and 12 in
                    // list order; when isEmptyArray reports the array empty, labels stays empty.
                    for (String str : editInfoActivity.editInfo.getLabels()) {
                        DictItem dictItem = new DictItem();
                        dictItem.setDict_key(String.valueOf(i3));
                        dictItem.setDict_value(str);
                        i3++;
                        editInfoActivity.labels.add(dictItem);
                    }
                }
                editInfoActivity.thirdApps = new ArrayList<>();
                SocialMedia social_media = editInfoActivity.editInfo.getSocial_media();
                // Without a social_media object all five handles are null, but thirdApps still
                // gets its five entries.
                if (social_media != null) {
                    douyin = social_media.getDouyin();
                    kuaishou = social_media.getKuaishou();
                    xiaohongshu = social_media.getXiaohongshu();
                    bilibili = social_media.getBilibili();
                    weibo = social_media.getWeibo();
                } else {
                    douyin = null;
                    weibo = null;
                    bilibili = null;
                    xiaohongshu = null;
                    kuaishou = null;
                }
                // Always adds five entries in the fixed order dy, ks, xhs, bili, weibo, so list
                // positions are the same on every load.
                editInfoActivity.thirdApps.add(new ThirdApp("dy", douyin));
                editInfoActivity.thirdApps.add(new ThirdApp("ks", kuaishou));
                editInfoActivity.thirdApps.add(new ThirdApp("xhs", xiaohongshu));
                editInfoActivity.thirdApps.add(new ThirdApp("bili", bilibili));
                editInfoActivity.thirdApps.add(new ThirdApp("weibo", weibo));
                // Called after all three lists are rebuilt, so fillInfo sees the new editInfo and
                // the new lists together.
                EditInfoActivity.fillInfo(editInfoActivity);
                // The flag is read with a false default, so the TaskRunnable with code 13 is
                // posted after 200 ms whenever the key was never stored as true.
                if (!MMKV.defaultMMKV().decodeBool("voice_sign_guide", false)) {
                    editInfoActivity.binding.voiceGuideView.postDelayed(new TaskRunnable(this, 13), 200L);
                    return;
                }
                return;
            case 1:
                return;
            default:
                // The first result item is read as a Generic; when isNull reports its URL missing,
                // avatars and the grid are left alone.
                Generic generic = (Generic) list.get(0);
                int i4 = EditInfoActivity.NO_RESULT;
                if (!editInfoActivity.isNull(generic.getUrl())) {
                    // Put the uploaded URL on the first avatar of type 0
                    Iterator it = editInfoActivity.avatars.iterator();
                    // Scans in list order and stops at the first avatar whose type is 0; if none
                    // has type 0, the method returns without storing the URL or redrawing the
                    // grid.
                    do {
                        if (!it.hasNext()) {
                            return;
                        }
                        editAvatar = (EditAvatar) it.next();
                    } while (editAvatar.getType() != 0);
                    editAvatar.seturl(generic.getUrl());
                    editInfoActivity.setupPhotoGrid();
                    return;
                }
                return;
        }
    }
}
