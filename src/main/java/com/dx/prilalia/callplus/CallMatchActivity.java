package com.dx.prilalia.callplus;

import com.prilalia.app.BaseActivity;

/** Random match screen: looks for someone to call. */
public class CallMatchActivity extends BaseActivity {
}
