package com.prilalia.app;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;


public final class CustomWebChromeClient extends WebChromeClient {
    public final KeyEvent.Callback host;
    public final int type;

    public CustomWebChromeClient(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.host = callback;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.type) {
            case 0:
                if (consoleMessage.lineNumber() == -1) {
                    consoleMessage.message();
                    ((BaseWebActivity) this.host).getClass();
                    return false;
                }
                consoleMessage.message();
                consoleMessage.lineNumber();
                ((BaseWebActivity) this.host).getClass();
                return false;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        switch (this.type) {
            default:
                return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        switch (this.type) {
            default:
                super.onProgressChanged(webView, i);
                break;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        switch (this.type) {
            case 0:
                super.onReceivedTitle(webView, str);
                if (!TextUtils.isEmpty(str) && str.toLowerCase().contains("error")) {
                    ((BaseWebActivity) this.host).loadError = true;
                } else {
                    BaseWebActivity giftPageChangeListener = (BaseWebActivity) this.host;
                    giftPageChangeListener.title = str;
                    if (!giftPageChangeListener.loadError && giftPageChangeListener.pageLoaded && !str.startsWith("http") && !giftPageChangeListener.title.contains(".")) {
                    }
                }
                break;
            default:
                super.onReceivedTitle(webView, str);
                break;
        }
    }
}
