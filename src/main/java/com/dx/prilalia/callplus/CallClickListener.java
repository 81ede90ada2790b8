/*
 * Handles clicks on the call-end screen, where the action code fixed at construction picks the
 * effect. Codes 0 to 2 set ratings 1 to 3, code 3 finishes the host activity, and any other code
 * opens recharging in a way that depends on which activity hosts the fragment.
 */
package com.dx.prilalia.callplus;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.RechargeDialog;

public final class CallClickListener implements View.OnClickListener {
    public final int action;
    public final CallEndFragment fragment;

    public CallClickListener(CallEndFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                fragment.setRating(1);
                return;
            }
            case 1: {
                fragment.setRating(2);
                return;
            }
            case 2: {
                fragment.setRating(3);
                return;
            }
            case 3: {
                fragment.getActivity().finish();
                return;
            }
            default: {
                FragmentActivity activity = fragment.getActivity();
                // A CallMainActivity shows the dialog itself. A CallEndActivity gets a fresh
                // RechargeDialog with out_no_money false. Any other host, or no host, does
                // nothing.
                if (activity instanceof CallMainActivity) {
                    ((CallMainActivity) activity).showRechargeDialog();
                } else if (activity instanceof CallEndActivity) {
                    RechargeDialog dialog = new RechargeDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("out_no_money", false);
                    dialog.setArguments(bundle);
                    dialog.show(activity.getSupportFragmentManager(), "RechargeDialog");
                }
            }
        }
    }
}
