package app.holder;

import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.OnItemEventListener;

import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.invite.InviteDetailActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.prilalia.app.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import rx.functions.Action1;

/**
 * One listener for several screens; kind picks the screen and owner is that screen:
 * 1 the beauty-auth cover grid, 2 the real-auth screen's "beauty auth submitted" event,
 * 4 the fan-badge purchase dialog's owner, 7 the invite reward list's refresh, 10 the talent
 * application's image grid.
 */
public final class PreviewHolder implements OnItemEventListener, Action1, OnRefreshLoadMoreListener {
    public final Object owner;
    public final int kind;

    public PreviewHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** A picture of the grid was tapped: preview it. */
    @Override
    public void onItemSelected(int position) {
        switch (kind) {
            case 1:
                BeautifulAuthActivity.showCoverPreview((BeautifulAuthActivity) owner, position);
                return;
            case 10:
                ApplyTalentActivity.previewImages((ApplyTalentActivity) owner, position);
                return;
            default:
        }
    }

    /** A picture's delete mark was tapped: drop it from the grid. */
    @Override
    public void onItemRemoved(int position) {
        switch (kind) {
            case 1: {
                BeautifulAuthActivity activity = (BeautifulAuthActivity) owner;
                activity.coverPaths.remove(position);
                activity.coverItems.remove(position);
                activity.refreshCoverAdapter();
                activity.updateSubmitState();
                return;
            }
            case 10: {
                ApplyTalentActivity activity = (ApplyTalentActivity) owner;
                activity.imagePaths.remove(position);
                activity.imageItems.remove(position);
                activity.refreshImageList();
                activity.updateImageTitle();
                activity.updateSubmitState();
                return;
            }
            default:
        }
    }

    /** The grid's add button was tapped: pick pictures. */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 1:
                BeautifulAuthActivity.launchCoverPicker((BeautifulAuthActivity) owner);
                return;
            case 10:
                ApplyTalentActivity.openImagePicker((ApplyTalentActivity) owner);
                return;
            default:
        }
    }

    /** The beauty auth was submitted: the real-auth screen shows that step in review (the pending mark and the wait tip). */
    @Override
    public void call(Object event) {
        if (kind == 2) {
            RealAuthInputActivity activity = (RealAuthInputActivity) owner;
            activity.binding.artistAuthRow.setVisibility(View.GONE);
            activity.binding.artistDoneIcon.setImageResource(R.drawable.img_verification_02);
            activity.binding.artistDoneIcon.setVisibility(View.VISIBLE);
            activity.binding.subHintText.setText("预计需要5～15分钟");
            activity.binding.subHintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (kind == 7) {
            ((InviteDetailActivity) owner).loadMonthData("refresh");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (kind == 7) {
            InviteDetailActivity activity = (InviteDetailActivity) owner;
            activity.page++;
            activity.loadMonthData("loadmore");
        }
    }
}
