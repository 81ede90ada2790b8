/*
 * Glide request listener whose reaction to a load depends on type, with data holding the object
 * that type needs. Type 0 posts a delayed task on a BlurVideoActivity's content layout. Type 1
 * hands a downloaded File to a HomePageActivity on the UI thread, and type 2 sizes an adapter
 * item's layout from the loaded drawable. Type 3 saves a downloaded File through
 * ShowPicAnimationActivity, and other types pass a File to a UserFanOpenActivity. Both callbacks
 * return false, so Glide goes on with its normal handling of the result.
 */
package com.prilalia.activity;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.banner.AboutBinding;
import app.callback.TaskRunnable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.dx.prilalia.callplus.CallMessageAdapter;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.view.RoundImageView;
import app.fans.DispatchRunnable;
import tasks.FileRunnable;
import toast.ToastUtil;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;

public final class GlideLoadListener implements RequestListener {
    public final int type;
    /**
     * Its runtime class must match type, for example a HomePageActivity for type 1, since each
     * branch casts it without checking.
     */
    public final Object data;

    public GlideLoadListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.data = baseActivity;
    }

    /**
     * Always uses type 2; the adapter argument only selects this constructor and is not stored.
     */
    public GlideLoadListener(CallMessageAdapter callMessageAdapter, AboutBinding aboutBinding) {
        this.data = aboutBinding;
        this.type = 2;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            // On failure the avatar view is fixed at 35 by 35 dp.
            case 2:
                AboutBinding aboutBinding = (AboutBinding) this.data;
                ViewGroup.LayoutParams layoutParams = ((RoundImageView) aboutBinding.avatarView).getLayoutParams();
                layoutParams.height = ScreenUtils.dip2px(((RoundImageView) aboutBinding.avatarView).getContext(), 35.0f);
                layoutParams.width = ScreenUtils.dip2px(((RoundImageView) aboutBinding.avatarView).getContext(), 35.0f);
                ((RoundImageView) aboutBinding.avatarView).setLayoutParams(layoutParams);
                return false;
            case 3:
                ToastUtil.show("下载失败");
                return false;
            default:
                return false;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int i = this.type;
        Object data = this.data;
        switch (i) {
            // Waits 300 ms, then runs TaskRunnable code 12 from the content layout's message
            // queue.
            case 0:
                ((BlurVideoActivity) data).binding.contentLayout.postDelayed(new TaskRunnable(this, 12), 300L);
                break;
            case 1:
                FileRunnable taskRunnable = new FileRunnable(5, this, (File) resource, false);
                HomePageActivity homePageActivity = (HomePageActivity) data;
                homePageActivity.runOnUiThread(taskRunnable);
                break;
            case 2:
                RelativeLayout relativeLayout = (RelativeLayout) ((AboutBinding) data).itemLayout;
                // Width is fixed at 96 dp and height keeps the image's aspect ratio, capped at 196
                // dp. At density 1, a 200 by 400 image gives 400 * 96 / 200 = 192, which is kept;
                // a 100 by 300 image gives 288, which is cut to 196.
                int intrinsicWidth = ((Drawable) resource).getIntrinsicWidth();
                int intrinsicHeight = ((Drawable) resource).getIntrinsicHeight();
                int width = ScreenUtils.dip2px(relativeLayout.getContext(), 96.0f);
                int height = (intrinsicHeight * width) / intrinsicWidth;
                int maxHeight = ScreenUtils.dip2px(relativeLayout.getContext(), 196.0f);
                if (height > maxHeight) {
                    height = maxHeight;
                }
                ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                relativeLayout.setLayoutParams(layoutParams);
                break;
            case 3:
                ShowPicAnimationActivity showPicAnimationActivity = (ShowPicAnimationActivity) data;
                ShowPicAnimationActivity.getContextActivity(showPicAnimationActivity);
                // Saves the file at the downloaded path; a failed load shows a toast in
                // onLoadFailed instead.
                ShowPicAnimationActivity.saveImageToGallery(showPicAnimationActivity, ((File) resource).getAbsolutePath());
                break;
            // Any type above 3, or below 0, ends up here.
            default:
                ((UserFanOpenActivity) data).runOnUiThread(new DispatchRunnable(0, this, (File) resource));
                break;
        }
        return false;
    }
}
