/*
 * Shows a bottom sheet that shares a titled link to WeChat or WeChat Moments through ShareSDK.
 * onCreateView fills title, content, imageUrl, url and shareType from the fragment arguments. When
 * there are none, it uses a trend left in TempDataUtil. It then checks the layout's views, wires
 * the close icon and two share buttons and styles the window. onClick dismisses on the close icon,
 * or calls shareTo with the platform name for the tapped button and then forwards the tap to the
 * optional listener. callback and listener are plain fields, so a caller sets them before the
 * buttons are tapped.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.fragment.DispatchHolder;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import io.rong.imlib.R;

public class ShareDialog2 extends BaseDialogFragment implements View.OnClickListener {
    public DispatchHolder binding;
    public String title;
    public String content;
    public String imageUrl;
    public String url;
    /**
     * Only 0 and 1 lead to a share, and both set the same fields on OnekeyShare.
     */
    public int shareType;
    /**
     * Optional; without it no ShareSDK callback is registered.
     */
    public PlatformActionListener callback;
    /**
     * Optional; receives the tapped share button after shareTo returns, with the trend as its tag
     * when one was shared.
     */
    public View.OnClickListener listener;

    /**
     * platform is the ShareSDK platform name. Nothing is shared when url is null or when shareType is
     * neither 0 nor 1.
     */
    public final void shareTo(String platform) {
        OnekeyShare onekeyShare = new OnekeyShare();
        String url = this.url;
        if (url != null) {
            int i = this.shareType;
            if (i == 0) {
                onekeyShare.setTitleUrl(url);
                onekeyShare.setTitle(this.title);
                onekeyShare.setText(this.content);
                onekeyShare.setImageUrl(this.imageUrl);
                onekeyShare.setUrl(url);
            } else if (i != 1) {
                return;
            } else {
                onekeyShare.setTitleUrl(url);
                onekeyShare.setTitle(this.title);
                onekeyShare.setText(this.content);
                onekeyShare.setImageUrl(this.imageUrl);
                onekeyShare.setUrl(url);
            }
            onekeyShare.setSilent(true);
            onekeyShare.setTheme(OnekeyShareTheme.CLASSIC);
            onekeyShare.setPlatform(platform);
            PlatformActionListener platformActionListener = this.callback;
            if (platformActionListener != null) {
                onekeyShare.setCallback(platformActionListener);
            }
            onekeyShare.show(getActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().requestWindowFeature(1);
        Bundle arguments = getArguments();
        Trends trendsInfoParcelable = null;
        if (arguments == null) {
            // No arguments: share the trend handed over through the temporary holder
            trendsInfoParcelable = TempDataUtil.instance().trends;
            TempDataUtil.instance().trends = null;
            if (trendsInfoParcelable != null) {
                String trend_title = trendsInfoParcelable.getTrend_title();
                // An empty trend title falls back to the author's nickname.
                if (isStringEmpty(trend_title)) {
                    trend_title = trendsInfoParcelable.getUser_nickname();
                }
                this.title = trend_title;
                StringBuilder sb = new StringBuilder();
                // The content is a fixed prefix, the author's nickname and a fixed suffix.
                sb.append("来自@");
                sb.append(trendsInfoParcelable.getUser_nickname());
                sb.append("的开怀视频");
                this.content = sb.toString();
                this.imageUrl = trendsInfoParcelable.getThumb();
                // Needs a WebInit stored in the default MMKV under "webInit"; the link is
                // web_share_video plus ?id= and the trend id, and the type is fixed at 0.
                this.url = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_share_video() + "?id=" + trendsInfoParcelable.getTrend_id();
                this.shareType = 0;
            }
        } else {
            this.title = getArguments().getString("title");
            this.content = getArguments().getString("content");
            getArguments().getString("img_path");
            this.imageUrl = getArguments().getString("img_url");
            this.url = getArguments().getString("url");
            // Bundle.getInt returns 0 for a missing "type", so such arguments share with type 0.
            this.shareType = getArguments().getInt("type");
        }
        View viewInflate = layoutInflater.inflate(2131493156, viewGroup, false);
        // i holds the ID being checked, so the exception below names the first view not found.
        int i = 2131296556;
        if (((ImageView) AppUtils2.findViewByIdRecursive(2131296556, viewInflate)) != null) {
            i = 2131296557;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296557, viewInflate);
            if (textView != null) {
                i = 2131296558;
                if (((ImageView) AppUtils2.findViewByIdRecursive(2131296558, viewInflate)) != null) {
                    i = 2131296559;
                    TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131296559, viewInflate);
                    if (textView2 != null) {
                        i = 2131296751;
                        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, viewInflate);
                        if (imageView != null) {
                            i = R.id.title;
                            if (((TextView) AppUtils2.findViewByIdRecursive(R.id.title, viewInflate)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                // The inflated root must be a ConstraintLayout for this cast.
                                this.binding = new DispatchHolder(constraintLayout, imageView, textView, textView2);
                                imageView.setOnClickListener(this);
                                ((TextView) this.binding.primary).setOnClickListener(this);
                                ((TextView) this.binding.secondary).setOnClickListener(this);
                                // Tagging both buttons lets the forwarded listener read the shared
                                // trend from the tapped view.
                                if (trendsInfoParcelable != null) {
                                    ((TextView) this.binding.primary).setTag(trendsInfoParcelable);
                                    ((TextView) this.binding.secondary).setTag(trendsInfoParcelable);
                                }
                                Window window = getDialog().getWindow();
                                // The returned attributes are set to full width, content height,
                                // bottom gravity and an animation style, then applied back to the
                                // window.
                                WindowManager.LayoutParams layoutParamsApplyPaddingAndGetAttributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                layoutParamsApplyPaddingAndGetAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                layoutParamsApplyPaddingAndGetAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                layoutParamsApplyPaddingAndGetAttributes.gravity = Gravity.BOTTOM;
                                layoutParamsApplyPaddingAndGetAttributes.windowAnimations = 2131952684;
                                CallUtils2.applyWindowAttributes(window, layoutParamsApplyPaddingAndGetAttributes);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // 2131296751 is the close icon's ID, and the other two are the IDs the two share text
        // views were found with; any other ID is ignored.
        if (id != 2131296751) {
            if (id == 2131296557) {
                // The dialog stays open after sharing; only the close icon dismisses it.
                shareTo("Wechat");
                View.OnClickListener onClickListener = this.listener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            }
            if (id == 2131296559) {
                shareTo("WechatMoments");
                View.OnClickListener onClickListener2 = this.listener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                    return;
                }
                return;
            }
            return;
        }
        dismiss();
    }
}
