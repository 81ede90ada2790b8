package com.prilalia.app;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dx.prilalia.fragment.DispatchRunnable;
import webpage.WebPageHost;
import webpage.WebPageView;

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
            case 1:
                WebPageHost pageHost = (WebPageHost) ((WebPageView) this.host).host;
                synchronized (pageHost) {
                    if (str2.startsWith("<head>") && str2.contains("sdk_result_code:")) {
                        pageHost.activity.runOnUiThread(new DispatchRunnable(pageHost, 18));
                    }
                    jsPromptResult.cancel();
                }
                return true;
            default:
                return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        switch (this.type) {
            case 1:
                WebPageView webPageView = (WebPageView) this.host;
                if (!webPageView.config.showProgress) {
                    webPageView.progressBar.setVisibility(8);
                    break;
                } else if (i > 90) {
                    webPageView.progressBar.setVisibility(4);
                    break;
                } else {
                    if (webPageView.progressBar.getVisibility() == 4) {
                        webPageView.progressBar.setVisibility(0);
                    }
                    webPageView.progressBar.setProgress(i);
                    break;
                }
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
                WebPageView webPageView = (WebPageView) this.host;
                WebPageHost pageHost = (WebPageHost) webPageView.host;
                synchronized (pageHost) {
                    if (!str.startsWith("http") && !webPageView.getUrl().endsWith(str)) {
                        pageHost.titleBar.getTitle().setText(str);
                    }
                }
                break;
        }
    }
}
