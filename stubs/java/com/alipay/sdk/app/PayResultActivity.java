/*
 * Stand-in for the Alipay SDK's PayResultActivity (com.alipay.sdk:alipaysdk-android, not served): the SDK's own
 * screen, empty here; it closes at once, as there is no Alipay page to show.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

public class PayResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
