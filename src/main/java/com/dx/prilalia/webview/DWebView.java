/*
 * Keeps a map from namespace to Java object, plus one bridge object registered as _dsbridge whose
 * call goes through to call, which finds the target and its method by reflection. A method without
 * a handler returns its result's toString to the page at once. A method with a handler returns
 * null at once and answers later through reply, which posts the script to the main thread because
 * bridge calls arrive on a WebView background thread.
 */
package com.dx.prilalia.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's web view with a bridge for its pages: a page calls
 * {@code _dsbridge.call("namespace.method", argsJson, callbackName)}; the method of the object added
 * under that namespace runs with the arguments (a JSONObject), and when it takes a
 * {@link CompletionHandler} as well, each value it completes with is passed to the page's
 * {@code callbackName} function.
 */
public class DWebView extends WebView {
    /**
     * The key "" holds the default namespace, which is used for a name with no dot.
     */
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    /**
     * Carries the reply scripts to the main thread, where evaluateJavascript runs.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Registered through super, so this single bridge object is the only one exposed directly,
        // and page objects are reached through call.
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String name, String args, String callbackName) {
                return DWebView.this.call(name, args, callbackName);
            }
        }, "_dsbridge");
    }

    /** Adds the object whose @JavascriptInterface methods the pages may call; null is the default namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptObjects.remove(namespace == null ? "" : namespace);
    }

    String call(String name, String args, final String callbackName) {
        // Splits at the last dot: "a.b.m" looks up namespace "a.b" and method "m", and "m" alone
        // uses the default namespace.
        int dot = name.lastIndexOf('.');
        Object target = javaScriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        // An unknown namespace returns null to the page.
        if (target == null) {
            return null;
        }
        try {
            // Missing or empty args become an empty object; malformed JSON goes to the catch and
            // returns null.
            JSONObject arg = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
            // getMethods lists public methods, including inherited ones; the first annotated
            // method with a matching name is used, in the order reflection gives.
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || method.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                // Two parameters are taken as the arguments and the handler; a method with any
                // other count is called with the arguments object alone.
                if (method.getParameterTypes().length == 2) {
                    method.invoke(target, arg, new CompletionHandler() {
                        @Override
                        public void complete() {
                            reply(callbackName, null);
                        }

                        @Override
                        public void complete(String retValue) {
                            reply(callbackName, retValue);
                        }

                        @Override
                        public void setProgressData(String progressData) {
                            reply(callbackName, progressData);
                        }
                    });
                    // The page gets null now, and the results arrive only through the handler's
                    // replies.
                    return null;
                }
                Object result = method.invoke(target, arg);
                return result == null ? null : result.toString();
            }
        } catch (JSONException | ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    private void reply(String callbackName, String value) {
        // Without a callback name, the value is dropped.
        if (callbackName == null || callbackName.isEmpty()) {
            return;
        }
        // For example, the callback cb with the value hi gives cb("hi"), and a null value gives
        // cb() with no argument.
        final String script = callbackName + "(" + (value == null ? "" : JSONObject.quote(value)) + ")";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }
}
