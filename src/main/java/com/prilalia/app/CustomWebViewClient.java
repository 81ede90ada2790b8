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

    public CustomWebViewClient(BaseWebActivity giftPageChangeListener) {
        this.host = giftPageChangeListener;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        BaseWebActivity giftPageChangeListener = this.host;
        ((ProgressView) giftPageChangeListener.views.progressView).hideLoading();
        ((DWebView) giftPageChangeListener.views.webView).setVisibility(View.VISIBLE);
        giftPageChangeListener.pageLoaded = true;
        if (giftPageChangeListener.loadError) {
            // Hide the page and show a retry overlay instead
            ((DWebView) giftPageChangeListener.views.webView).setVisibility(View.INVISIBLE);
            FrameLayout frameLayout = (FrameLayout) giftPageChangeListener.findViewById(R.id.fl_video);
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(giftPageChangeListener.mContext).inflate(R.layout.layout_load_web_error, (ViewGroup) null);
            viewGroup.findViewById(R.id.bt_load_err_retry).setOnClickListener(new OverlayRemoveClickListener(giftPageChangeListener, frameLayout, viewGroup));
            frameLayout.addView(viewGroup, 0);
            return;
        }
        ((DWebView) giftPageChangeListener.views.webView).setVisibility(View.VISIBLE);
        if (!giftPageChangeListener.isNull(giftPageChangeListener.title) && !giftPageChangeListener.title.startsWith("http") && !giftPageChangeListener.title.contains(".")) {
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        BaseWebActivity giftPageChangeListener = this.host;
        giftPageChangeListener.pageLoaded = false;
        giftPageChangeListener.loadError = false;
        ((ProgressView) giftPageChangeListener.views.progressView).showLoading();
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        this.host.log_w("shouldInterceptRequest url=" + str);
        return super.shouldInterceptRequest(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        BaseWebActivity giftPageChangeListener = this.host;
        giftPageChangeListener.log_w("shouldOverrideUrlLoading url=".concat(String.valueOf(str)));
        if (str != null && str.startsWith("tel:")) {
            giftPageChangeListener.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(str)));
            return true;
        }
        if (str.toLowerCase().startsWith("http://") || str.toLowerCase().startsWith("https://")) {
            ((DWebView) giftPageChangeListener.views.webView).loadUrl(str);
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
            BaseWebActivity giftPageChangeListener = this.host;
            if (string.equals(giftPageChangeListener.url)) {
                giftPageChangeListener.loadError = true;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        BaseWebActivity giftPageChangeListener = this.host;
        if (str2.equals(giftPageChangeListener.url)) {
            giftPageChangeListener.loadError = true;
        }
    }
}
