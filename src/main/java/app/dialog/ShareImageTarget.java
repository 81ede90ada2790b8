/*
 * Receives a poster bitmap loaded by ShareDialogFragment.shareImage, lays it out offscreen with
 * the fragment's QR bitmap at the same size and position as in the pager, and draws the result
 * into a new bitmap. type decides what happens next: 1 saves it to the gallery, 2 saves it to a
 * file and hands the path to showShareDialog, and any other value stops after layout.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import toast.ToastUtil;

public final class ShareImageTarget extends CustomTarget<Bitmap> {

    public final ShareDialogFragment owner;

    public final int type;

    public ShareImageTarget(ShareDialogFragment fragment, int page) {
        super();
        this.owner = fragment;
        this.type = page;
    }

    /**
     * Nothing to release here, because the loaded bitmap is used only inside onResourceReady.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {}

    @Override
    public final void onResourceReady(Bitmap object, Transition<? super Bitmap> transition) {
        ShareDialogFragment fragment = this.owner;
        int page = this.type;
        Bitmap bitmap = object;
        // Inflated with no parent and never attached, so it must be measured and laid out by hand
        // before drawing; otherwise its width and height stay 0 and createBitmap rejects them.
        View inflate = View.inflate(fragment.getActivity(), 2131493393, null);
        ((ImageView) inflate.findViewById(2131297350)).setImageBitmap(bitmap);
        ImageView imageView = (ImageView) inflate.findViewById(2131297926);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int i = fragment.avatarSize;
        layoutParams.height = i;
        layoutParams.width = i;
        layoutParams.bottomMargin = fragment.avatarBottomMargin;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(fragment.qrBitmap);
        float f2 = 0.765f;
        // Uses the same geometry as ShareDialogFragment: on a 1080-pixel screen the poster is
        // drawn at 826 by 1246.
        int i2 = (int) (f2 * ((float) fragment.getResources().getDisplayMetrics().widthPixels));
        // The poster keeps a 287:433 aspect ratio
        inflate.measure(View.MeasureSpec.makeMeasureSpec(i2, 1073741824), View.MeasureSpec.makeMeasureSpec(i2 * 433 / 287, 1073741824));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        if (page == 1) {
            Bitmap createBitmap = Bitmap.createBitmap(inflate.getWidth(), inflate.getHeight(), Bitmap.Config.ARGB_8888);
            inflate.draw(new Canvas(createBitmap));
            // The timestamp in the name keeps successive saves from reusing a file name.
            ToastUtil.saveImageToGallery(createBitmap, fragment.getActivity(), "poster_" + System.currentTimeMillis() + ".jpg");
            return;
        }
        if (page == 2) {
            Bitmap createBitmap2 = Bitmap.createBitmap(inflate.getWidth(), inflate.getHeight(), Bitmap.Config.ARGB_8888);
            inflate.draw(new Canvas(createBitmap2));
            fragment.showShareDialog(1, ToastUtil.saveImageToFile(createBitmap2, fragment.getActivity(), "poster_" + System.currentTimeMillis() + ".jpg"));
        }
    }
}
