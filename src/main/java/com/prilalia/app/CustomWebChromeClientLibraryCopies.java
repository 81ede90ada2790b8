/*
 * Handles prompt, progress and title events for a web page view held in host; the view's own host
 * is the page host, whose lock guards prompt handling and title updates.
 */
package com.prilalia.app;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.dx.prilalia.fragment.DispatchRunnable;
import webpage.WebPageHost;
import webpage.WebPageView;

/**
 * Kind 1 of CustomWebChromeClient: a payment SDK's own H5 page client (WebPageView/WebPageHost),
 * merged into the app's class. The app never runs it in that role; the SDK runs its own copy.
 */
final class CustomWebChromeClientLibraryCopies {
    /**
     * Must be a WebPageView whose host field holds a WebPageHost; each method casts without
     * checking.
     */
    Object host;

    boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        switch (1) {
            case 1:
                WebPageHost pageHost = (WebPageHost) ((WebPageView) host).host;
                synchronized (pageHost) {
                    // Every prompt is cancelled and reported as handled; only a "<head>" message
                    // containing "sdk_result_code:" also posts dispatch 18 to the UI thread.
                    if (str2.startsWith("<head>") && str2.contains("sdk_result_code:")) {
                        pageHost.activity.runOnUiThread(new DispatchRunnable(pageHost, 18));
                    }
                    jsPromptResult.cancel();
                }
                return true;
        }
        return false;
    }

    void onProgressChanged(WebView webView, int i) {
        switch (1) {
            case 1:
                WebPageView webPageView = (WebPageView) host;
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
        }
    }

    void onReceivedTitle(WebView webView, String str) {
        switch (1) {
            case 1:
                WebPageView webPageView = (WebPageView) host;
                WebPageHost pageHost = (WebPageHost) webPageView.host;
                synchronized (pageHost) {
                    // Titles starting with "http" or ending the current URL are skipped.
                    if (!str.startsWith("http") && !webPageView.getUrl().endsWith(str)) {
                        pageHost.titleBar.getTitle().setText(str);
                    }
                }
                break;
        }
    }
}
