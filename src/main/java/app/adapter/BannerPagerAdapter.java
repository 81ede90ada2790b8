/*
 * Serves one pager page per entry in imageUrls, loading each image through CommonUtils2 and, when
 * overlayBitmap is set, showing it in a second image view at the configured size and bottom
 * margin. Each page view is added to the container in instantiateItem and removed in destroyItem.
 * The view itself is returned as the page key, so isViewFromObject is a plain identity check.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.common.CommonUtils2;
import com.prilalia.app.R;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * Its length is the page count, so it must be set before the pager first calls getCount; a
     * null array throws there.
     */
    public String[] imageUrls;
    public FragmentActivity requestContext;
    public Bitmap overlayBitmap = null;
    /**
     * overlaySize (used for both width and height) and overlayMargin (used as bottomMargin) are
     * applied to the overlay's RelativeLayout params only when overlayBitmap is non-null.
     */
    public int overlayMargin = 0;
    public int overlaySize = 0;

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated without a parent because the pager adds it to viewGroup itself at the end.
        View inflate = View.inflate(viewGroup.getContext(), R.layout.banner_album, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.banner_item_image);
        CommonUtils2.loadImageWithOptions(this.requestContext, this.imageUrls[i], 0, imageView, 8);
        if (this.overlayBitmap != null) {
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.spacing_top);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
            int size = this.overlaySize;
            layoutParams.width = size;
            layoutParams.height = size;
            layoutParams.bottomMargin = this.overlayMargin;
            imageView2.setLayoutParams(layoutParams);
            imageView2.setImageBitmap(this.overlayBitmap);
        }
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
