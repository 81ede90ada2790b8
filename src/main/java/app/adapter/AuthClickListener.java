/*
 * Handles clicks on photo rows for an auth screen, acting on the BeautifulAuthActivity held by the
 * adapter's AuthHolder: type 0 opens the photo picker, type 1 previews the photo at the view's
 * Integer tag, and any other type deletes that photo. The holder is read from target.clickListener
 * at click time, not at construction, so a null holder at that moment makes the click a no-op.
 */
package app.adapter;

import android.view.View;

import account.listeners.AuthHolder;

import com.dx.prilalia.activity.auth.BeautifulAuthActivity;

public final class AuthClickListener implements View.OnClickListener {
    public final int type;
    public final MultiTypeAdapter3 target;

    public AuthClickListener(MultiTypeAdapter3 imeAction, int type) {
        this.type = type;
        this.target = imeAction;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter3 imeAction = this.target;
        switch (this.type) {
            case 0:
                AuthHolder authHolder = (AuthHolder) imeAction.clickListener;
                if (authHolder != null) {
                    BeautifulAuthActivity.launchPhotoPicker((BeautifulAuthActivity) authHolder.activity);
                    return;
                }
                return;
            case 1:
                if (((AuthHolder) imeAction.clickListener) != null) {
                    int intValue = ((Integer) view.getTag()).intValue();
                    BeautifulAuthActivity.showPhotoPreview((BeautifulAuthActivity) ((AuthHolder) imeAction.clickListener).activity, intValue);
                    return;
                }
                return;
            default:
                if (((AuthHolder) imeAction.clickListener) != null) {
                    int intValue2 = ((Integer) view.getTag()).intValue();
                    BeautifulAuthActivity beautifulAuthActivity = (BeautifulAuthActivity) ((AuthHolder) imeAction.clickListener).activity;
                    // The same index is removed from photoPaths and photoItems so the two lists
                    // stay aligned before the adapter redraws.
                    beautifulAuthActivity.photoPaths.remove(intValue2);
                    beautifulAuthActivity.photoItems.remove(intValue2);
                    beautifulAuthActivity.photoAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
