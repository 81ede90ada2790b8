/*
 * Handles clicks for a CharmLimitFragment, choosing the action by the mode fixed at construction:
 * mode 0 opens a LevelDialog filled from the fragment's charmInfo, and any other mode starts
 * RealAuthInputActivity from the fragment's activity.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dx.prilalia.activity.auth.RealAuthInputActivity;

import app.dialog.LevelDialog;

public final class CharmClickListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick; only 0 opens the level dialog, and every other value, such as
     * 1 or -1, goes to the real-auth screen.
     */
    public final int mode;
    public final CharmLimitFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode){
            default:
                Fragment me = this.fragment;
                Intent intent = new Intent(me.getActivity(), RealAuthInputActivity.class);
                me.startActivity(intent);
                return;
            case 0:
                // The level entry does nothing until charmInfo has been loaded.
                CharmLimitFragment charmLimitFragment = this.fragment;
                if (charmLimitFragment.charmInfo == null) {
                    return;
                }
                LevelDialog levelDialog = new LevelDialog();
                Bundle bundle = new Bundle();
                // The arguments are set before show, with three ints read from charmInfo's level
                // info and stored under these keys.
                bundle.putInt("now_level", charmLimitFragment.charmInfo.getLevel_info().getLevel());
                bundle.putInt("limit_level", charmLimitFragment.charmInfo.getLevel_info().getLimit_level());
                bundle.putInt("max_limit_level", charmLimitFragment.charmInfo.getLevel_info().getMax_limit_level());
                levelDialog.setArguments(bundle);
                levelDialog.show(charmLimitFragment.getParentFragmentManager(), "LevelCharmSelDialog");
                return;
        }
    }
    public CharmClickListener(CharmLimitFragment charmLimitFragment, int mod){
        this.mode = mod;
        this.fragment = charmLimitFragment;
    }
}
