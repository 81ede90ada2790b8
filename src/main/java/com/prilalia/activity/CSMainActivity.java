/*
 * Declares a BaseActivity subclass that adds no members and overrides nothing.
 */
package com.prilalia.activity;

import com.prilalia.app.BaseActivity;

public class CSMainActivity extends BaseActivity {
}
