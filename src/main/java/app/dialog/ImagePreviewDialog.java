/*
 * Dialog that pages through image URLs passed in its arguments, one image at a time, with begin,
 * previous and next buttons. onCreateView binds the required views, sizes the window to 84% of the
 * display width and stores that width in screenWidth. onActivityCreated then reads the urls and
 * pic_size arguments, sizes the image from pic_size and loads the first URL. Each click moves
 * index and reloads, and later loads resize the image to the bitmap's own proportions through
 * ImageLoadListener. onCreateView must run before onActivityCreated, because adjustImageSize reads
 * both binding and screenWidth.
 */
package app.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.ui.banner.AboutBinding;
import app.ui4.AppUtils2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.RequestManager;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;

public class ImagePreviewDialog extends BaseDialogFragment implements View.OnClickListener {
    public AboutBinding binding;
    /**
     * Width and height from the pic_size argument, used to size the first image before its bitmap
     * arrives.
     */
    public int[] picSize;
    /**
     * Holds the dialog window width in pixels (84% of the display width), not the full screen
     * width; onCreateView sets it.
     */
    public int screenWidth;
    /**
     * Position in urls of the image on screen; starts at 0 and moves by one on each next or
     * previous click.
     */
    public int index = 0;
    /**
     * Number of URLs; when it is 1, onActivityCreated gives the begin button the start label.
     */
    public int count;
    public String[] urls;

    /**
     * Shows the progress view, then starts a bitmap load of url into the image view; z tells the
     * listener whether to resize to the loaded bitmap. If CommonUtils2 returns no RequestManager,
     * nothing is loaded.
     */
    public final void loadImage(String url, boolean z) {
        ((ProgressView) this.binding.progressView).showLoading();
        ImageView imageView = (ImageView) this.binding.ivPicture;
        ImageLoadListener imageLoadListener = new ImageLoadListener(this, z);
        RequestManager requestManager = CommonUtils2.getRequestManager(this);
        if (requestManager != null) {
            RequestBuilder requestBuilder = requestManager.asBitmap().load(url).listener(imageLoadListener);
            // GIF URLs are decoded as ARGB_8888; a null url skips this check and goes to load
            // unchanged.
            if (url != null && url.endsWith(".gif")) {
                requestBuilder = (RequestBuilder) requestBuilder.format(DecodeFormat.PREFER_ARGB_8888);
            }
            requestBuilder.into(imageView);
        }
    }

    /**
     * Makes the image fill the window width minus a 20dp margin on each side, with height scaled
     * to keep the width:height ratio in iArr. Multiplying before dividing keeps precision in
     * integer math. Example: screenWidth 907 and 20dp = 60px gives width 787; an 800x1200 image
     * then gets height 1200*787/800 = 1180. iArr[0] must not be zero.
     */
    public final void adjustImageSize(int[] iArr) {
        int dpToPx = AppUtils.dpToPx(getContext(), 20.0f);
        int i = this.screenWidth - dpToPx - dpToPx;
        int i3 = (iArr[1] * i) / iArr[0];
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) this.binding.ivPicture).getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i3;
        layoutParams.leftMargin = dpToPx;
        layoutParams.rightMargin = dpToPx;
        // The top margin is a fixed 25dp, whatever the image size.
        layoutParams.topMargin = AppUtils.dpToPx(getContext(), 25.0f);
        ((ImageView) this.binding.ivPicture).setLayoutParams(layoutParams);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Precondition: the arguments hold a two-entry pic_size and a non-empty urls array,
        // because urls[0] is read below.
        int[] intArray = getArguments().getIntArray("pic_size");
        this.picSize = intArray;
        String[] stringArray = getArguments().getStringArray("urls");
        this.urls = stringArray;
        this.count = stringArray.length;
        adjustImageSize(intArray);
        // With one image there is nothing to page to, so the begin button gets the start label,
        // and clicking it dismisses.
        if (this.count == 1) {
            ((Button) this.binding.btnBegin).setText("开始使用");
        }
        // The first load passes false, so the size taken from pic_size stays in place.
        loadImage(this.urls[0], false);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.getId();
        // Clicks are told apart by the button's current text, not its id. btnNext is relabelled to
        // the start label on the last image, and it must then dismiss like btnBegin.
        String charSequence = ((Button) view).getText().toString();
        if ("开始使用".equals(charSequence)) {
            dismiss();
        } else if ("下一个".equals(charSequence)) {
            // Advances and loads with resizing; the visibility below then matches the new
            // position.
            int i = this.index + 1;
            this.index = i;
            loadImage(this.urls[i], true);
            // Before the last image, next keeps its next label. On the last image it falls through
            // and is relabelled with the start label, so the following click dismisses.
            if (this.index < this.count - 1) {
                ((Button) this.binding.btnBegin).setVisibility(View.INVISIBLE);
                ((Button) this.binding.btnPrevious).setVisibility(View.VISIBLE);
                ((Button) this.binding.btnNext).setVisibility(View.VISIBLE);
                ((Button) this.binding.btnNext).setText("下一个");
                return;
            }
            ((Button) this.binding.btnBegin).setVisibility(View.INVISIBLE);
            ((Button) this.binding.btnPrevious).setVisibility(View.VISIBLE);
            ((Button) this.binding.btnNext).setVisibility(View.VISIBLE);
            ((Button) this.binding.btnNext).setText("开始使用");
        } else if ("上一个".equals(charSequence)) {
            // Steps back and reloads with resizing; if next was relabelled on the last image, the
            // non-first branch below restores its next label.
            int i2 = this.index - 1;
            this.index = i2;
            loadImage(this.urls[i2], true);
            // Back on the first image, only the begin button is visible.
            if (this.index == 0) {
                ((Button) this.binding.btnBegin).setVisibility(View.VISIBLE);
                ((Button) this.binding.btnPrevious).setVisibility(View.INVISIBLE);
                ((Button) this.binding.btnNext).setVisibility(View.INVISIBLE);
                return;
            }
            ((Button) this.binding.btnBegin).setVisibility(View.INVISIBLE);
            ((Button) this.binding.btnPrevious).setVisibility(View.VISIBLE);
            ((Button) this.binding.btnNext).setVisibility(View.VISIBLE);
            ((Button) this.binding.btnNext).setText("下一个");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the dialog title bar.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493130, viewGroup, false);
        // i tracks the id being looked up, so the exception at the end can name the first view
        // that is missing.
        int i = 2131296501;
        View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(2131296501, inflate);
        if (findViewByIdRecursive != null) {
            i = 2131296751;
            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, inflate);
            if (imageView2 != null) {
                i = 2131297240;
                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, inflate);
                if (imageView3 != null) {
                    i = 2131297672;
                    Button button = (Button) AppUtils2.findViewByIdRecursive(2131297672, inflate);
                    if (button != null) {
                        i = 2131297673;
                        Button button2 = (Button) AppUtils2.findViewByIdRecursive(2131297673, inflate);
                        if (button2 != null) {
                            i = 2131297878;
                            Button button3 = (Button) AppUtils2.findViewByIdRecursive(2131297878, inflate);
                            if (button3 != null) {
                                i = 2131297917;
                                ProgressView progressView2 = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                if (progressView2 != null) {
                                    i = 2131298525;
                                    View findViewByIdRecursive2 = AppUtils2.findViewByIdRecursive(2131298525, inflate);
                                    if (findViewByIdRecursive2 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        AboutBinding aboutBinding = new AboutBinding(constraintLayout, findViewByIdRecursive, imageView2, imageView3, button, button2, button3, progressView2, findViewByIdRecursive2);
                                        this.binding = aboutBinding;
                                        Window window = getDialog().getWindow();
                                        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                                        int widthPixels = displayMetrics.widthPixels;
                                        // Window padding is cleared, then width is set to 84% of
                                        // the display width, truncated; for example, 1080px gives
                                        // 907.
                                        WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                        int i2 = (int) (displayMetrics.widthPixels * 0.84d);
                                        attributes.width = i2;
                                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        attributes.gravity = Gravity.CENTER;
                                        // adjustImageSize uses this stored window width as the
                                        // space the image has to fit into.
                                        this.screenWidth = i2;
                                        CallUtils2.applyWindowAttributes(window, attributes);
                                        ((ImageView) this.binding.ivClose).setOnClickListener(new GenericClickListener(this, 25));
                                        ((Button) this.binding.btnBegin).setOnClickListener(this);
                                        ((Button) this.binding.btnPrevious).setOnClickListener(this);
                                        ((Button) this.binding.btnNext).setOnClickListener(this);
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; i then holds that view's id.
        Resources resources = inflate.getResources();
        String resourceName = resources.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
