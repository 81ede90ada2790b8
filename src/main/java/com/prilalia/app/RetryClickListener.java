/*
 * Click handler for a retry control that replays its owner's failed requests.
 */
package com.prilalia.app;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 treats target as a BaseActivity and retries through baseCall. Any other kind
        // expects a BaseFragment and uses requestHelper.
        switch (kind) {
            case 0:
                ((BaseActivity) target).baseCall.retryFailedCalls();
                return;
            default:
                ((BaseFragment) target).requestHelper.retryFailedCalls();
                return;
        }
    }

    public RetryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
