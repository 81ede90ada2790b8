/*
 * Drives the loading state of a BaseWebActivity's web view. onPageStarted resets pageLoaded and
 * loadError and shows the progress view. onReceivedError sets loadError only when the failing URL
 * equals the activity's main url; the chrome client's title check can also set it. onPageFinished
 * hides the progress view and marks the page loaded. If loadError is set, it also hides the web
 * view and adds a retry overlay to the fl_video frame. tel: links open the dialer, and http or
 * https links load in the same view.
 */
package com.prilalia.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.webview.DWebView;

public final class CustomWebViewClient extends WebViewClient {
    public final BaseWebActivity host;

    public CustomWebViewClient(BaseWebActivity activity) {
        this.host = activity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        BaseWebActivity activity = this.host;
        ((ProgressView) activity.views.progressView).hideLoading();
        ((DWebView) activity.views.webView).setVisibility(View.VISIBLE);
        // pageLoaded is set even for failed loads; only loadError decides whether the error
        // overlay appears.
        activity.pageLoaded = true;
        if (activity.loadError) {
            // Hide the page and show a retry overlay instead
            ((DWebView) activity.views.webView).setVisibility(View.INVISIBLE);
            FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_video);
            // Inflated with a null root, so the layout stays detached until addView. Index 0
            // places it before any children already in the frame.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity.mContext).inflate(R.layout.layout_load_web_error, (ViewGroup) null);
            // The retry button's listener receives the activity, the frame and this overlay.
            viewGroup.findViewById(R.id.bt_load_err_retry).setOnClickListener(new OverlayRemoveClickListener(activity, frameLayout, viewGroup));
            frameLayout.addView(viewGroup, 0);
            return;
        }
        ((DWebView) activity.views.webView).setVisibility(View.VISIBLE);
        if (!activity.isNull(activity.title) && !activity.title.startsWith("http") && !activity.title.contains(".")) {
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        BaseWebActivity activity = this.host;
        // Reset on every start so that a previous page's error does not carry into the new load.
        activity.pageLoaded = false;
        activity.loadError = false;
        ((ProgressView) activity.views.progressView).showLoading();
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        this.host.log_w("shouldInterceptRequest url=" + url);
        return super.shouldInterceptRequest(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        BaseWebActivity activity = this.host;
        activity.log_w("shouldOverrideUrlLoading url=".concat(String.valueOf(url)));
        // tel: links go to the dialer instead of loading. ACTION_DIAL only fills in the number and
        // does not place the call.
        if (url != null && url.startsWith("tel:")) {
            activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
            return true;
        }
        if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
            ((DWebView) activity.views.webView).loadUrl(url);
            return true;
        }
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Uri url = webResourceRequest.getUrl();
        if (url != null) {
            String string = url.toString();
            BaseWebActivity activity = this.host;
            // A failed sub-resource, such as a missing image, does not match the main url and
            // leaves loadError unset.
            if (string.equals(activity.url)) {
                activity.loadError = true;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        BaseWebActivity activity = this.host;
        // The older callback form applies the same main-url comparison.
        if (failingUrl.equals(activity.url)) {
            activity.loadError = true;
        }
    }
}
