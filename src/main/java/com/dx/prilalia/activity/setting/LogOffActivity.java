/*
 * Account deletion screen titled "注销账号" that loads a web page and schedules a timed runnable.
 * onCreate binds the views and posts runnable to handler after one second. It then loads the
 * web_logout URL from the WebInit parcel stored in MMKV under "webInit" into the DWebView.
 * onDestroy cancels the runnable and drops the handler.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.TitleBarBinding2;
import app.pay.MultiTaskHelper;
import views.ViewFinder;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.webview.DWebView;
import com.tencent.mmkv.MMKV;

public class LogOffActivity extends BaseActivity {
    public MultiTaskHelper binding;

    public Handler handler;
    /**
     * Starts at 15; runnable is first posted one second after creation.
     */
    public int countdown = 15;

    /**
     * One shared instance so onDestroy removes the same object that was posted.
     */
    public final ActionRunnable runnable = new ActionRunnable(this, 5);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492973, null, false);
        // id tracks each lookup for the error message at the end.
        int id = 2131296790;
        Button btnLogin = (Button) ViewFinder.findChildView(id, inflate);
        if (btnLogin != null){
            id = 2131297917;
            ProgressView tvLogin = (ProgressView) ViewFinder.findChildView(id, inflate);
            if (tvLogin != null){
                id = 2131298606;
                View viewLogin = ViewFinder.findChildView(id, inflate);
                if (viewLogin != null){
                    TitleBarBinding2 bind = TitleBarBinding2.bind(viewLogin);
                    id = 2131298922;
                    DWebView wbHongebaoupgrade = (DWebView) ViewFinder.findChildView(id, inflate);
                    if (wbHongebaoupgrade != null){
                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                        binding = new MultiTaskHelper(rootView, btnLogin, tvLogin, bind, wbHongebaoupgrade,26);
                        setContentView(rootView);
                        handler = new Handler();
                        handler.postDelayed(runnable, 1000L); // 1秒后执行runnable
                        ((TitleBarBinding2) binding.buffer).titleView.setText("注销账号");
                        ((Button) binding.api).setOnClickListener(new SettingClickListener(this, 3));
                        // Reads the WebInit parcel stored under "webInit"; its web_logout URL is
                        // what the web view loads.
                        WebInit init =  MMKV.defaultMMKV().decodeParcelable("webInit",WebInit.class);
                        String url =  init.getWeb_logout();
                        ((DWebView) binding.holder).loadUrl(url);
                        return ;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Pending runs are removed before the handler reference is cleared, so runnable does not
        // fire after destruction.
        handler.removeCallbacks(runnable);
        handler = null;
        super.onDestroy();
    }
}
