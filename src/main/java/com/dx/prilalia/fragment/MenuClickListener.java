/*
 * Handles clicks for a CsConversationFragment, with mode choosing the action. Mode 0 opens a
 * bottom MenuDialog with one logout entry and sets a mode-2 instance of this class as its
 * listener. Mode 1 opens an input dialog backed by the fragment's loadTask. Other modes send a
 * logout request, but only when the clicked view has the matching ID.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.View;

import app.network.ApiClient;
import app.callback.RequestCallback;
import app.dialog.InputDialogFragment;
import app.dialog.MenuDialog;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener {
    public final CsConversationFragment fragment;
    public final int mode;

    public MenuClickListener(CsConversationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ArrayList list = CollectionsKt.arrayListOf("退出登录");
                MenuDialog dialog2 = new MenuDialog();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("menu", list);
                dialog2.setArguments(bundle);
                // Clicks on the menu come back to this class with mode 2, which falls to the
                // default branch.
                dialog2.listener = new MenuClickListener(fragment, 2);
                dialog2.show(fragment.getChildFragmentManager(), "BottomMenuDialog");
                break;
            }
            case 1: {
                InputDialogFragment dialog1 = new InputDialogFragment();
                dialog1.presenter = fragment.loadTask;
                dialog1.show(fragment.getParentFragmentManager(), "InputDialogFragment");
                break;
            }
            default:
                // Only the view with this ID triggers logout; any other click reaching this branch
                // is ignored.
                if (view.getId() == 2131297518) {
                    fragment.getDataFromServer(ApiClient.api.getService().logout(""), new RequestCallback(fragment, 20));
                }
                break;
        }
    }
}
