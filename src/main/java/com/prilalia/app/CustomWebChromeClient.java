/*
 * A chrome client whose behaviour is chosen by type. Type 0 serves a BaseWebActivity host, and
 * other types fall back to the default WebChromeClient handling. For type 0, onReceivedTitle
 * either stores the page title on the host or sets the host's loadError. CustomWebViewClient reads
 * loadError when the page finishes. Type 0 console messages return false, which leaves them to the
 * WebView's default handling.
 */
package com.prilalia.app;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;


public final class CustomWebChromeClient extends WebChromeClient {
    /**
     * The type 0 branches cast host to BaseWebActivity, so a type 0 client needs such a host.
     */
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
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        switch (this.type) {
            default:
                return super.onJsPrompt(webView, url, message, defaultValue, result);
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        switch (this.type) {
            default:
                super.onProgressChanged(webView, newProgress);
                break;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String title) {
        switch (this.type) {
            case 0:
                super.onReceivedTitle(webView, title);
                // A title that contains "error" in any letter case, such as "Page Error 404",
                // marks the load as failed and is not stored as the title.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    ((BaseWebActivity) this.host).loadError = true;
                } else {
                    BaseWebActivity activity = (BaseWebActivity) this.host;
                    // Titles that do not contain "error", including empty ones, replace the host's
                    // stored title.
                    activity.title = title;
                    if (!activity.loadError && activity.pageLoaded && !title.startsWith("http") && !activity.title.contains(".")) {
                    }
                }
                break;
            default:
                super.onReceivedTitle(webView, title);
                break;
        }
    }
}
