package com.prilalia.app;

import android.os.Bundle;
import android.view.View;

import com.dx.prilalia.webview.DWebView;
import com.dx.prilalia.webview.JsApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import app.binding2.TitleBarBinding2;
import app.callback.RequestCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The host of the app's web pages: loads the "url" extra into its {@link DWebView}, shows loading
 * and load errors (CustomWebViewClient, CustomWebChromeClient kind 0), and takes the pages' calls
 * through {@link JsApi} and {@link WebJsBridge}. Actions it does not handle itself go to
 * {@link #dispatchAction}.
 */
public class BaseWebActivity extends BaseActivity {

    /** The views of activity_baseweb the page host and its clients use. */
    public static final class Views {
        public View progressView;
        public View webView;
        public TitleBarBinding2 titleBinding;
        public View statusBarView;
        public View navLayout;
        public View noNavLayout;
        public View backImage;
    }

    public Views views;
    public JsApi webInterface;
    public String url;
    public String title;
    public boolean pageLoaded;
    public boolean loadError;
    /** The address loaded again when the user taps retry on the load-error overlay. */
    public String pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseweb);
        views = new Views();
        views.progressView = findViewById(R.id.loading);
        views.webView = findViewById(R.id.webview);
        views.titleBinding = new TitleBarBinding2(findViewById(R.id.iv_back), findViewById(R.id.tv_title));
        views.statusBarView = findViewById(R.id.status_bar);
        views.navLayout = findViewById(R.id.title_layout);
        views.noNavLayout = findViewById(R.id.ll_no_nav);
        views.backImage = findViewById(R.id.back_img);
        views.titleBinding.backIcon.setOnClickListener(v -> finish());
        views.backImage.setOnClickListener(v -> finish());

        DWebView webView = (DWebView) views.webView;
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.setWebChromeClient(new CustomWebChromeClient(this, 0));
        webInterface = new JsApi(this);
        webInterface.setJsAndroidBridge(new WebJsBridge(this));
        webView.addJavascriptObject(webInterface, null);

        url = getIntent().getStringExtra("url");
        if (!isNull(url)) {
            pendingAction = url;
            webView.loadUrl(url);
        }
    }

    /** Answers the page's getUserInfo; CommonWebActivity fills it in. */
    public void sendUserInfo() {
    }

    /** A page action that WebJsBridge does not handle itself. */
    public void dispatchAction(String action, JSONObject data) {
    }

    public void invokeBridge(String action, JSONObject data) {
        dispatchAction(action, data);
    }

    /**
     * The page's network request: posts args (without h5_networkid) to the method's address; the
     * reply completes the page's handler registered under h5_networkid (RequestCallback kind 1).
     */
    public void invokeBridgeMethod(JSONObject args, String method, boolean uploadFile) {
        HashMap<String, String> form = new HashMap<>();
        String networkId = null;
        if (args != null) {
            Iterator<String> keys = args.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    if ("h5_networkid".equals(key)) {
                        networkId = args.getString(key);
                    } else {
                        form.put(key, args.getString(key));
                    }
                } catch (JSONException e) {
                }
            }
        }
        getDataFromServer((Call) ApiClient.api.getService().postFormToUrl(method, form, networkId), new RequestCallback(this, 1));
    }

    /** Loads the address, with the extra request headers when there are any. */
    public void loadPage(String url, java.util.Map<String, String> headers) {
        if (headers == null) {
            ((DWebView) views.webView).loadUrl(url);
        } else {
            ((DWebView) views.webView).loadUrl(url, headers);
        }
    }

    public void handlePendingAction(String action) {
        ((DWebView) views.webView).loadUrl(action);
    }
}
