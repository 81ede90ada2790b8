/*
 * Shows a bottom sheet where the user pages through share posters, each overlaid with a QR code of
 * their personal share link, and can share the link or a poster image. onActivityCreated builds
 * the QR bitmap and the overlay sizes into fields that both the pager adapter and ShareImageTarget
 * read, so the pager and the rendered image use the same geometry. onClick dispatches the buttons
 * by view ID: one asks for storage permission, one shares the link, and one renders a poster.
 * shareImage loads the current poster with Glide into a ShareImageTarget, which may call back into
 * showShareDialog with the saved image path.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.BannerPagerAdapter;
import app.call.ui.CallUtils2;
import app.callback.TouchActionListener;
import app.listener.CallbackAdapter;
import app.media2.PagerTransformer;
import app.network.ApiClient;
import app.ui.ViewHelper;
import app.ui4.AppUtils2;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.util.AppException;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public ViewHelper views;

    /**
     * QR code of the user's share link, built in onActivityCreated; null when encoding failed, and
     * read by the pager adapter and by ShareImageTarget.
     */
    public Bitmap qrBitmap;

    /**
     * avatarSize and avatarBottomMargin are the QR overlay's side and bottom margin in pixels,
     * shared with ShareImageTarget; shareType comes from the isShareWxHide argument.
     */
    public int avatarSize, avatarBottomMargin, shareType;

    /** Where the share posters are loaded from: setting prilalia.assets.base_url, else the API server's address. */
    private static final String ASSETS_URL = System.getProperty("prilalia.assets.base_url", ApiClient.BASE_URL);

    /**
     * The pager shows these in array order, so a pager index maps straight to a URL here.
     */
    public final String[] posterUrls = {ASSETS_URL + "resource/web/share/share_hb_1.png", ASSETS_URL + "resource/web/share/share_hb_2.png"};

    /**
     * Encodes content as a 500x500 QR code with the margin hint set to "0" and copies it into an
     * RGB_565 bitmap; encoding errors come back wrapped in AppException.
     */
    public static Bitmap createQrBitmap(String content) throws AppException {
        HashMap hashMap = new HashMap();
        hashMap.put(EncodeHintType.MARGIN, "0");
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, format, 500, 500, hashMap);
        } catch (WriterException e) {
            throw new AppException(e);
        }
        // 500x500 pixels: black for set modules, white otherwise
        int[] iArr = new int[250000];
        // The outer loop walks rows and the inner loop walks columns, filling the array row by
        // row: the module at x 3, y 2 lands at index 2*500+3 = 1003.
        for (int i2 = 0; i2 < 500; i2++) {
            for (int i3 = 0; i3 < 500; i3++) {
                if (matrix.get(i3, i2)) {
                    iArr[(i2 * 500) + i3] = ViewCompat.MEASURED_STATE_MASK;
                } else {
                    iArr[(i2 * 500) + i3] = -1;
                }
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.RGB_565);
        createBitmap.setPixels(iArr, 0, 500, 0, 0, 500, 500);
        return createBitmap;
    }

    /**
     * Needs a WebInit parcel stored under webInit; the link is its web_share_after value followed
     * by the user's id and share=third.
     */
    public final String getShareUrl() {
        return MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_share_after() + "?id=" + getUser().getUser_id() + "&share=third";
    }

    public final void shareImage(int i) {
        // The index comes from the pager, which shows this same posterUrls array, so it stays
        // within range.
        // ShareImageTarget inflates and draws views; Glide delivers to it on the main thread. The
        // argument i becomes its type.
        Glide.with(this).asBitmap().load(this.posterUrls[((ViewPager) views.source).getCurrentItem()]).into(new ShareImageTarget(this, i));
    }

    /**
     * imagePath is optional: when null, no img_path key is added, so the share carries only the
     * text, icon and link; i is passed through as type.
     */
    public final void showShareDialog(int i, String imagePath) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "遇见美好，从这里开始");
        bundle.putString("content", "高颜值单身人士聚集地，线上视频聊天约会交友平台");
        if (imagePath != null) {
            bundle.putString("img_path", imagePath);
        }
        bundle.putString("img_url", "https://media.example/resource/icon/app_icon_144.png");
        bundle.putString("url", getShareUrl());
        bundle.putInt("type", i);
        shareDialog.setArguments(bundle);
        shareDialog.callback = new ShareCallback(1);
        // Shown with the child fragment manager, so the share dialog belongs to this fragment.
        shareDialog.show(getChildFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A value of 1 makes the link button open CopyLinkDialog instead of the share dialog.
        this.shareType = getArguments().getInt("isShareWxHide", 0);
        Bitmap bitmap = null;
        String userId = getUser().getUser_id();
        // Builds the same link as getShareUrl.
        String shareUrl = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_share_after() + "?id=" + userId + "&share=third";
        this.qrBitmap = null;
        try {
            // Any failure leaves qrBitmap null, and the adapter then receives a null overlay
            // rather than the dialog failing to open.
            bitmap = createQrBitmap(shareUrl);
        } catch (Exception e) {
        }
        this.qrBitmap = bitmap;
        float f2 = 0.765f;
        // Poster width is 76.5% of the screen width; on a 1080-pixel screen this gives 826, height
        // 826*433/287 = 1246, avatarSize 62*826/287 = 178 and avatarBottomMargin 37*1246/283 =
        // 162, all by integer division.
        int i2 = (int) (f2 * ((float) getResources().getDisplayMetrics().widthPixels));
        // The poster keeps a 287:433 aspect ratio
        int i3 = i2 * 433 / 287;
        this.avatarSize = (62 * i2) / 287;
        this.avatarBottomMargin = (37 * i3) / 283;
        FragmentActivity activity = getActivity();
        // The adapter gets the poster URLs, the QR bitmap and the overlay sizes computed above;
        // the pager then keeps as many pages offscreen as there are posters, so every page stays
        // built while paging.
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter();
        bannerPagerAdapter.requestContext = activity;
        String[] strArr = this.posterUrls;
        bannerPagerAdapter.imageUrls = strArr;
        bannerPagerAdapter.overlayBitmap = this.qrBitmap;
        bannerPagerAdapter.overlayMargin = this.avatarBottomMargin;
        bannerPagerAdapter.overlaySize = this.avatarSize;
        ((ViewPager) views.source).setAdapter(bannerPagerAdapter);
        ((ViewPager) views.source).setPageMargin(0);
        ((ViewPager) views.source).setOffscreenPageLimit(strArr.length);
        ((ViewPager) views.source).setPageTransformer(true, new PagerTransformer(10));
        ((ViewPager) views.source).setCurrentItem(0);
        ((View) views.data).setOnTouchListener(new TouchActionListener(this, 2));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131298227:
                // This button first asks for write storage permission with an explanation shown to
                // the user, and the result goes to a CallbackAdapter.
                CallUtils2.interceptPermissions("为了保存图片，需要您授权文件读写的权限", XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")).request(new CallbackAdapter(this, 28));
                return;
            case 2131297447:
                if (shareType == 1) {
                    CopyLinkDialog shareOnlyLink = new CopyLinkDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", getShareUrl());
                    shareOnlyLink.setArguments(bundle);
                    shareOnlyLink.show(getChildFragmentManager(), "ShareOnlyLinkDialogFragment");
                    return;
                }
                // Other share types go to the full share dialog without an image.
                showShareDialog(0, null);
                return;
            case 2131298315:
                // Renders the current poster; ShareImageTarget then saves it to a file and passes
                // the path to the share dialog.
                shareImage(2);
                return;
            case 2131296751:
                dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        View view = inflater.inflate(2131493140, viewGroup, false);
        // i holds the ID being looked up, so the exception names the first missing view.
        int i = 2131296751;
        ImageView closeView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, view);
        if (closeView != null) {
            i = 2131297447;
            RelativeLayout ltView = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297447, view);
            if (ltView != null) {
                i = 2131298227;
                RelativeLayout linkView = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298227, view);
                if (linkView != null) {
                    i = 2131298315;
                    RelativeLayout imageView = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298315, view);
                    if (imageView != null) {
                        i = 2131298525;
                        // Required to exist, although it is not kept in views.
                        LinearLayout stickerView = (LinearLayout) AppUtils2.findViewByIdRecursive(2131298525, view);
                        if (stickerView != null) {
                            i = 2131298669;
                            View shareView = AppUtils2.findViewByIdRecursive(2131298669, view);
                            if (shareView != null) {
                                i = 2131298864;
                                ViewPager bannerView = (ViewPager) AppUtils2.findViewByIdRecursive(2131298864, view);
                                if (bannerView != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    ViewHelper viewHelper = new ViewHelper();
                                    viewHelper.host = ltView;
                                    viewHelper.target = linkView;
                                    viewHelper.holder = imageView;
                                    viewHelper.data = shareView;
                                    viewHelper.source = bannerView;
                                    this.views = viewHelper;
                                    // All four buttons use this fragment as their click listener
                                    // and are told apart by ID in onClick.
                                    closeView.setOnClickListener(this);
                                    ((RelativeLayout) this.views.holder).setOnClickListener(this);
                                    ((RelativeLayout) this.views.target).setOnClickListener(this);
                                    ((RelativeLayout) this.views.host).setOnClickListener(this);
                                    Window window = getDialog().getWindow();
                                    WindowManager.LayoutParams layoutParams = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                    layoutParams.width = Constraints.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    layoutParams.gravity = Gravity.BOTTOM;
                                    layoutParams.windowAnimations = 2131952684;
                                    CallUtils2.applyWindowAttributes(window, layoutParams);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        final String name = view.getResources().getResourceName(i);
        String message = "Missing required view with ID: " + name;
        throw new NullPointerException(message);
    }
}
