/*
 * Builds a full-screen dialog showing the user's avatar, nickname and a QR code for a personal
 * share link, and can share the card area as an image. onCreateView inflates the layout, checks
 * every required view in order, stores the binding, makes the window fill the screen and wires the
 * close and action controls. onActivityCreated, which the fragment lifecycle runs after
 * onCreateView, relies on that binding to fill in the user data, the QR image and three share
 * buttons. Taps go to ShareDialogClickListener, whose type number selects the action.
 * createQrBitmap turns text into a QR bitmap, and shareImage draws the card to a file and hands it
 * to ShareSDK.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.util.AppException;
import com.tencent.mmkv.MMKV;

import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import toast.ToastUtil;
import app.ui4.AppUtils2;
import viewbinding.CommentItemBinding;

import io.rong.imlib.R;

import java.util.HashMap;

public class QrCodeDialog extends BaseDialogFragment {
    /**
     * Set at the end of onCreateView and null until then, so the other methods must only run after
     * the view exists.
     */
    public CommentItemBinding binding;

    /**
     * Encodes content as a 500x500 QR bitmap. The loops read exactly 500x500 cells, so the matrix from
     * QrCodeWriter must cover that size. The ZXing MARGIN hint "0" removes the quiet zone around
     * the code. Encoding errors surface as AppException.
     */
    public static Bitmap createQrBitmap(String content) throws AppException {
        HashMap map = new HashMap();
        map.put(EncodeHintType.MARGIN, "0");
        BitMatrix bitMatrixEncode;
        try {
            bitMatrixEncode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500, map);
        } catch (WriterException e) {
            // Callers see the checked AppException instead of ZXing's WriterException, with the
            // original kept as its cause.
            throw new AppException(e);
        }
        // 500x500 pixels: black where the matrix is set, white elsewhere
        int[] iArr = new int[250000];
        // i2 is the row (y) and i3 the column (x); BitMatrix.get takes x first, hence get(i3, i2).
        for (int i2 = 0; i2 < 500; i2++) {
            for (int i3 = 0; i3 < 500; i3++) {
                if (bitMatrixEncode.get(i3, i2)) {
                    // Row-major index y*500+x, so the cell at x 3, y 2 lands at 2*500+3 = 1003,
                    // and the last cell at 499*500+499 = 249999 fits the 250000-slot array.
                    iArr[(i2 * 500) + i3] = Color.BLACK;
                } else {
                    iArr[(i2 * 500) + i3] = Color.WHITE;
                }
            }
        }
        // RGB_565 has no alpha and still stores pure black and white exactly, at half the memory
        // of ARGB_8888.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.RGB_565);
        // A stride of 500 equals the width, so consecutive rows of the array follow one another
        // with no gaps.
        bitmapCreateBitmap.setPixels(iArr, 0, 500, 0, 0, 500, 500);
        return bitmapCreateBitmap;
    }

    /**
     * platform is the ShareSDK platform name. This must run after layout, because a card width or
     * height of 0 makes Bitmap.createBitmap throw.
     */
    public final void shareImage(String platform) {
        // Render the card layout to a bitmap and share it as an image
        ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.cardLayout;
        // ARGB_8888 keeps full colour and alpha for whatever the card contains.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(constraintLayout.getWidth(), constraintLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the card onto a canvas backed by the bitmap captures its current rendered
        // content.
        constraintLayout.draw(new Canvas(bitmapCreateBitmap));
        // The millisecond timestamp keeps file names distinct between shares.
        String fileName = "sample_" + System.currentTimeMillis() + ".jpg";
        // The string returned here is used as the image path for the share.
        String strSaveBitmap = ToastUtil.saveBitmap(bitmapCreateBitmap, getActivity(), fileName);
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setImagePath(strSaveBitmap);
        onekeyShare.setSilent(true);
        onekeyShare.setTheme(OnekeyShareTheme.CLASSIC);
        onekeyShare.setPlatform(platform);
        // ShareCallback's three handlers have empty bodies, so the share outcome causes no further
        // action here.
        onekeyShare.setCallback(new ShareCallback(0));
        // The image file was written before this call, so it exists when the share starts.
        onekeyShare.show(getActivity());
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The current user supplies both the id in the share link and the avatar and nickname
        // shown on the card.
        User user = getUser();
        // Needs a WebInit stored in the default MMKV under "webInit"; the link is its
        // web_share_after value followed by ?id=<user id>&share=third.
        String shareUrl = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_share_after() + "?id=" + user.getUser_id() + "&share=third";
        Bitmap bitmapCreateQrBitmap = null;
        // Any failure while encoding is swallowed, so the QR step never stops the rest of this
        // method.
        try {
            bitmapCreateQrBitmap = createQrBitmap(shareUrl);
        } catch (Exception unused) {
        }
        // When encoding failed, the QR view keeps whatever image the layout gave it.
        if (bitmapCreateQrBitmap != null) {
            ((ImageView) this.binding.qrImage).setImageBitmap(bitmapCreateQrBitmap);
        }
        // After the avatar and nickname are filled in, types 2, 3 and 4 are attached to the
        // moments, WeChat and copy-link buttons.
        CommonUtils2.loadCropCircleImage(this, user.getAvatar(), 0, (ImageView) this.binding.avatarView);
        ((TextView) this.binding.nicknameText).setText(user.getNickname());
        ((TextView) this.binding.momentsButton).setOnClickListener(new ShareDialogClickListener(this, 2));
        ((TextView) this.binding.wechatButton).setOnClickListener(new ShareDialogClickListener(this, 3));
        ((TextView) this.binding.copyLinkButton).setOnClickListener(new ShareDialogClickListener(this, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().requestWindowFeature(1);
        View viewInflate = layoutInflater.inflate(2131493151, viewGroup, false);
        // i always holds the ID being checked, so the exception at the end names the first missing
        // view; several views are only checked for presence and are not passed to the binding.
        int i = 2131296469;
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, viewInflate);
        if (imageView != null) {
            i = 2131296501;
            View viewFindViewByIdRecursive = AppUtils2.findViewByIdRecursive(2131296501, viewInflate);
            if (viewFindViewByIdRecursive != null) {
                i = 2131296556;
                if (((ImageView) AppUtils2.findViewByIdRecursive(2131296556, viewInflate)) != null) {
                    i = 2131296557;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296557, viewInflate);
                    if (textView != null) {
                        i = 2131296558;
                        if (((ImageView) AppUtils2.findViewByIdRecursive(2131296558, viewInflate)) != null) {
                            i = 2131296559;
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131296559, viewInflate);
                            if (textView2 != null) {
                                i = 2131296560;
                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131296560, viewInflate)) != null) {
                                    i = 2131296561;
                                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131296561, viewInflate);
                                    if (textView3 != null) {
                                        i = 2131296659;
                                        Button button = (Button) AppUtils2.findViewByIdRecursive(2131296659, viewInflate);
                                        if (button != null) {
                                            i = 2131296751;
                                            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, viewInflate);
                                            if (imageView2 != null) {
                                                i = 2131297387;
                                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131297387, viewInflate)) != null) {
                                                    i = 2131297675;
                                                    TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131297675, viewInflate);
                                                    if (textView4 != null) {
                                                        i = 2131297926;
                                                        ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297926, viewInflate);
                                                        if (imageView3 != null) {
                                                            i = 2131298163;
                                                            if (((ImageView) AppUtils2.findViewByIdRecursive(2131298163, viewInflate)) != null) {
                                                                i = 2131298537;
                                                                if (((ImageView) AppUtils2.findViewByIdRecursive(2131298537, viewInflate)) != null) {
                                                                    i = 2131298538;
                                                                    if (((Button) AppUtils2.findViewByIdRecursive(2131298538, viewInflate)) != null) {
                                                                        i = 2131298540;
                                                                        if (((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298540, viewInflate)) != null) {
                                                                            i = R.id.title;
                                                                            if (((TextView) AppUtils2.findViewByIdRecursive(R.id.title, viewInflate)) != null) {
                                                                                i = 2131298654;
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298654, viewInflate);
                                                                                if (constraintLayout != null) {
                                                                                    // The inflated root must itself be a
                                                                                    // ConstraintLayout, or this cast fails.
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) viewInflate;
                                                                                    // Eleven views go into the binding, and several
                                                                                    // share a type, so this argument order must match
                                                                                    // the CommentItemBinding constructor.
                                                                                    this.binding = new CommentItemBinding(rootLayout, imageView, viewFindViewByIdRecursive, textView, textView2, textView3, button, imageView2, textView4, imageView3, constraintLayout);
                                                                                    Window window = getDialog().getWindow();
                                                                                    // The helper returns the window's attributes, which
                                                                                    // are resized below and written back by
                                                                                    // applyWindowAttributes.
                                                                                    WindowManager.LayoutParams layoutParamsApplyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                                    // Both MATCH_PARENT, so the dialog covers the
                                                                                    // whole screen. The close icon gets listener type 0
                                                                                    // and the action button type 1.
                                                                                    layoutParamsApplyPaddingAndGetAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                    layoutParamsApplyPaddingAndGetAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                    CallUtils2.applyWindowAttributes(window, layoutParamsApplyPaddingAndGetAttributes);
                                                                                    ((ImageView) this.binding.closeIcon).setOnClickListener(new ShareDialogClickListener(this, 0));
                                                                                    ((Button) this.binding.actionButton).setOnClickListener(new ShareDialogClickListener(this, 1));
                                                                                    return rootLayout;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
