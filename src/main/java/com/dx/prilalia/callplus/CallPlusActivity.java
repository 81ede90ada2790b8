/*
 * Finds the call screen's views and routes the shared RCCallPlusClient's session events to a
 * CallPlusEventListener bound to this screen. Answer and hang-up taps go straight to the client.
 * onDestroy stops the duration timer and gives the events back to CallPlusManager2's listener.
 */
package com.dx.prilalia.callplus;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import java.util.Timer;
import java.util.TimerTask;

import cn.rongcloud.callplus.api.RCCallPlusClient;

/**
 * Call screen driven by the CallPlus session events (CallPlusEventListener kind 1): answer and
 * hang up, the local and remote video, the call's status and duration.
 */
public class CallPlusActivity extends BaseActivity {
    /** 2 invited, 5 connected, 1 ended (set by CallPlusEventListener, shown by CallPlusUiUpdater). */
    public static int callStatus;

    public RCCallPlusClient callClient;
    public String callId;
    public Timer timer;
    public TimerTask timerTask;
    public TextView statusText;
    public TextView hintText;
    public Button acceptButton;
    public Button hangupButton;
    public Button firstOptionButton;
    public Button secondOptionButton;
    public Button thirdOptionButton;
    public Button fourthOptionButton;
    public boolean firstOptionEnabled;
    public boolean secondOptionEnabled;
    public boolean thirdOptionEnabled;
    public boolean fourthOptionEnabled;
    public android.view.View connectedLayout;
    public FrameLayout localVideoContainer;
    public FrameLayout remoteVideoContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_plus);
        statusText = findViewById(R.id.statusText);
        hintText = findViewById(R.id.hintText);
        acceptButton = findViewById(R.id.acceptButton);
        hangupButton = findViewById(R.id.hangupButton);
        firstOptionButton = findViewById(R.id.firstOptionButton);
        secondOptionButton = findViewById(R.id.secondOptionButton);
        thirdOptionButton = findViewById(R.id.thirdOptionButton);
        fourthOptionButton = findViewById(R.id.fourthOptionButton);
        connectedLayout = findViewById(R.id.connectedLayout);
        localVideoContainer = findViewById(R.id.localVideoContainer);
        remoteVideoContainer = findViewById(R.id.remoteVideoContainer);
        callClient = RCCallPlusClient.getInstance();
        // This replaces whatever listener the client held until now, so the app-wide listener gets
        // no session events while this screen is open.
        callClient.setCallPlusEventListener(new CallPlusEventListener(this, 1));
        // The lambda reads callId when the button is tapped, not when the listener is set, so a
        // later change to callId is picked up.
        acceptButton.setOnClickListener(v -> callClient.accept(callId));
        hangupButton.setOnClickListener(v -> callClient.hangup());
        // onCreate already runs on the UI thread, so runOnUiThread runs the updater at once, after
        // every view above has been found.
        runOnUiThread(new CallPlusUiUpdater(this, 1));
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer ends its thread, so no further ticks reach the closed screen.
        if (timer != null) timer.cancel();
        // Hands the session events back to the app-wide listener this screen took them from.
        callClient.setCallPlusEventListener(CallPlusManager2.getInstance().eventListener);
        super.onDestroy();
    }
}
