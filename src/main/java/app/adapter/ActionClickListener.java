/*
 * Routes a click to the EditInfoActivity behind the owning adapter, and an action code fixed at
 * construction picks the behaviour. Each branch first reads the adapter's clickListener as an
 * EditInfoHolder and does nothing if it is null. Branches that act on one item read its position
 * from the clicked view's tag, which must be an Integer.
 */
package app.adapter;

import android.view.View;

import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.EditInfoCallback2;
import com.prilalia.activity.EditInfoHolder;
import com.dx.prilalia.model.EditAvatar;

import app.network.ApiClient;
import toast.ToastUtil;
import retrofit2.Call;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Codes 0, 1, 2 and 3 have their own cases, and any other value falls to the default branch.
     */
    public final int action;
    /**
     * Its clickListener is read on every click, so a holder assigned after construction is still
     * used.
     */
    public final MultiTypeAdapter3 owner;

    public ActionClickListener(MultiTypeAdapter3 multiTypeAdapter3, int i) {
        this.action = i;
        this.owner = multiTypeAdapter3;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter3 adapter3 = this.owner;
        switch (this.action) {
            case 0:
                EditInfoHolder uploadHolder = (EditInfoHolder) adapter3.clickListener;
                if (uploadHolder != null) {
                    EditInfoActivity.openPhotoPicker(uploadHolder.activity);
                    return;
                }
                return;
            case 1:
                EditInfoHolder infoHolder = (EditInfoHolder) adapter3.clickListener;
                if (infoHolder != null) {
                    Object tag = view.getTag();
                    EditInfoActivity.previewPhotos(infoHolder.activity, (Integer) tag);
                    return;
                }
                return;
            case 2:
                EditInfoHolder editHolder = (EditInfoHolder) adapter3.clickListener;
                if (editHolder != null) {
                    int position = ((Integer) view.getTag());
                    EditInfoActivity activity = editHolder.activity;
                    // Only deleting an approved avatar (status 1) is guarded. Example: with
                    // statuses [1, 0, 1], deleting index 0 counts 2 approved and the removal
                    // proceeds; with statuses [1, 0], deleting index 0 counts 1, so a toast is
                    // shown and nothing is removed.
                    if (activity.avatars.get(position).getCheckStatus() == 1) {
                        int approvedCount = 0;
                        for (EditAvatar avatar : activity.avatars) {
                            if (avatar.getCheckStatus() == 1) {
                                approvedCount++;
                            }
                        }
                        if (approvedCount == 1) {
                            ToastUtil.show("至少保留一张审核过的头像");
                            return;
                        }
                    }
                    // The photo adapter and the count are refreshed after the removal, so both
                    // match the shortened list.
                    activity.avatars.remove(position);
                    activity.photoAdapter.notifyDataSetChanged();
                    activity.updatePhotoCount();

                    return;
                }
                return;
            case 3:
                EditInfoHolder holder3 = (EditInfoHolder) adapter3.clickListener;
                if (holder3 != null) {
                    Object tag2 = view.getTag();
                    EditInfoActivity.previewPhotos(holder3.activity, (Integer) tag2);
                    return;
                }
                return;
            // Any other action code requests a random avatar and hands the result to the activity
            // with callback mode 2.
            default: {
                EditInfoHolder holder = (EditInfoHolder) adapter3.clickListener;
                if (holder != null) {
                    EditInfoActivity activity2 = holder.activity;
                    activity2.getClass();

                    Call object = (Call) ApiClient.api.getService().getRandomAvatar("");
                    activity2.getDataFromServer(object, new EditInfoCallback2(activity2, 2));

                    return;
                }
                return;
            }
        }
    }
}
