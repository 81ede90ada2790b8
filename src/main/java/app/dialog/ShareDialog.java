/*
 * Shows a bottom sheet that shares either a link or a local image to a WeChat chat or to WeChat
 * Moments through ShareSDK's OnekeyShare, and can copy the link to the clipboard. onCreateView
 * reads title, content, image path, url and type from the arguments, checks the layout's required
 * views, builds a GuardBoyItemBinding and adapts the buttons to the type. onClick maps each button
 * to share with a platform name, to copying, or to closing, and share builds the OnekeyShare
 * request from the fields set in onCreateView.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import app.binding2.GuardBoyItemBinding;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;
import toast.ToastUtil;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.prilalia.app.BaseDialogFragment;

import io.rong.imlib.R;

public class ShareDialog  extends BaseDialogFragment implements View.OnClickListener {

    public GuardBoyItemBinding binding;
    /**
     * These fields come from the arguments in onCreateView and are read later by share and
     * onClick, so sharing only works after the view has been made.
     */
    public String title;
    public String content;
    public String imgPath;
    public String url;
    /**
     * 0 shares a link with title and text, 1 shares the image at imgPath; any other value makes
     * share do nothing.
     */
    public int type;
    public ShareCallback callback;
    public final void share(String name) {
        OnekeyShare oks = new OnekeyShare();
        // Nothing is shared while url is null, not even an image share of type 1.
        if (url != null) {
            if (type == 0) {
                oks.setTitleUrl(url);
                oks.setTitle(title);
                oks.setText(content);
                // The thumbnail URL depends only on the platform name: the "Wechat" chat target
                // gets one icon and every other platform gets the square one.
                if ("Wechat".equals(name)) {
                    oks.setImageUrl("https://cdn.example/resource/icon/app_icon_144.png");
                } else {
                    oks.setImageUrl("https://cdn.example/resource/icon/app_icon_square.png");
                }
                oks.setUrl(url);
            } else if (type == 1) {
                oks.setImagePath(imgPath);
            } else {
                return;
            }
            // Silent mode with setPlatform(name) sends straight to the named platform; the
            // callback is attached only when one was set.
            oks.setSilent(true);
            oks.setTheme(OnekeyShareTheme.CLASSIC);
            oks.setPlatform(name);
            if (callback != null) {
                oks.setCallback(callback);
            }
            // 启动分享GUI
            oks.show(getActivity());
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        imgPath = getArguments().getString("img_path");
        getArguments().getString("img_url");
        url = getArguments().getString("url");
        // getInt returns 0 when "type" is absent, so a dialog without it behaves as a link share.
        type = getArguments().getInt("type");
        View view = inflater.inflate(2131493153, container, false);
        // Every view of the layout is required; a missing one fails with its resource name.
        int i = 2131296556;
        if ((ImageView) AppUtils2.findViewByIdRecursive(i, view) != null) {
            i = 2131296557;
            TextView wechatButton = (TextView) AppUtils2.findViewByIdRecursive(i, view);
            if (wechatButton != null) {
                i = 2131296558;
                if ((ImageView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                    i = 2131296559;
                    TextView momentsButton = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                    if (momentsButton != null) {
                        i = 2131296560;
                        ImageView copyLinkIcon = (ImageView) AppUtils2.findViewByIdRecursive(i, view);
                        if (copyLinkIcon != null) {
                            i = 2131296561;
                            TextView copyLinkButton = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                            if (copyLinkButton != null) {
                                i = 2131296751;
                                ImageView closeButton = (ImageView) AppUtils2.findViewByIdRecursive(i, view);
                                if (closeButton != null) {
                                    i = 2131298525;
                                    TextView imageTip = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                                    if (imageTip != null) {
                                        i = R.id.title;
                                        if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                            binding = new GuardBoyItemBinding((ConstraintLayout) view, wechatButton, momentsButton, copyLinkIcon, copyLinkButton, closeButton, imageTip);
                                            closeButton.setOnClickListener(this);
                                            binding.wechatButton.setOnClickListener(this);
                                            binding.momentsButton.setOnClickListener(this);
                                            binding.copyLinkButton.setOnClickListener(this);
                                            // An image share has no link to copy, so type 1 hides
                                            // both copy-link views and shows the image tip
                                            // instead; every other type hides the tip.
                                            if (type == 1) {
                                                binding.copyLinkIcon.setVisibility(View.GONE);
                                                binding.copyLinkButton.setVisibility(View.GONE);
                                                binding.imageTip.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.imageTip.setVisibility(View.GONE);
                                            }
                                            // The window spans the full width, wraps its content
                                            // and is anchored to the bottom, with its animation
                                            // taken from a style resource.
                                            Window window = getDialog().getWindow();
                                            final WindowManager.LayoutParams attributes =
                                                    CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                            attributes.gravity = Gravity.BOTTOM;
                                            attributes.windowAnimations = 2131952684;
                                            CallUtils2.applyWindowAttributes(window, attributes);
                                            return (ConstraintLayout) view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onClick(View v) {
        // Case values must stay equal to the IDs bound in onCreateView for the WeChat, Moments,
        // copy-link and close views.
        switch (v.getId()) {
            case 2131296557:
                share("Wechat");
                break;
            case 2131296559:
                share("WechatMoments");
                break;
            case 2131296561:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // If the clipboard service is unavailable the click does nothing and the dialog
                // stays open; otherwise the url is copied as plain text with no label, a toast
                // confirms it and the dialog closes.
                if (cm != null) {
                    ClipData clipData = ClipData.newPlainText(null, url);
                    cm.setPrimaryClip(clipData);
                    ToastUtil.show("已复制");
                    dismiss();
                }
                break;
            case 2131296751:
                dismiss();
                break;
        }
    }
}
