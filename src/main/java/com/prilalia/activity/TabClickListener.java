/*
 * Click listener that dispatches on kind: 0 and 1 only touch a static field of a trends activity,
 * and any other value posts "event_conv_sel_confirm" on TagBus with an empty payload. The only
 * constructor sets kind to 2, so every listener built with it posts that event.
 */
package com.prilalia.activity;

import android.view.View;

import app.bus.TagBus;

/**
 * 点击回调，按 kind 分派；无参构造时 kind 为 2。
 */
public final class TabClickListener implements View.OnClickListener {

    public final int kind;

    public TabClickListener() {
        kind = 2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: onTrends2Click();
                break;
            case 1: onTrendsClick();
                break;
            default: {
                int index = MainActivity.ZERO_VALUE;
                // 发送会话选择确认事件
                TagBus.getInstance().post("", "event_conv_sel_confirm");
                break;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════
    // kind=0: 只读取 HomeTrends2Activity.DEFAULT_MODE，无其他操作
    // ════════════════════════════════════════════════════════════════

    private static void onTrends2Click() {
        int dd = HomeTrends2Activity.DEFAULT_MODE;
    }

    // ════════════════════════════════════════════════════════════════
    // kind=1: 只读取 HomeTrendsActivity.defaultType，无其他操作
    // ════════════════════════════════════════════════════════════════

    private static void onTrendsClick() {
        int s = HomeTrendsActivity.defaultType;
    }
}
