/*
 * Stand-in for XXPermissions' PermissionFragment (com.github.getActivity:XXPermissions, not served):
 * a fragment without a view that asks the system for the permissions (special ones on their
 * settings page first) and hands the answer to the interceptor.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * On its first resume only, the fragment opens the settings intent for any special permissions
 * still denied, then asks the system for the remaining normal ones; deliver rechecks every
 * permission, reports the granted and denied lists through the interceptor, counts a denial as
 * final when it is special or no rationale is shown, and removes the fragment.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;

    private List<String> allPermissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    public static void launch(Activity activity, List<String> allPermissions,
                              OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(allPermissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        List<String> special = new ArrayList<>();
        for (String p : XXPermissions.getDenied(getActivity(), allPermissions)) {
            if (XXPermissions.isSpecial(p)) {
                special.add(p);
            }
        }
        if (!special.isEmpty()) {
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), special), REQUEST_CODE);
        } else {
            requestNormal();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            requestNormal();
        }
    }

    private void requestNormal() {
        List<String> normal = new ArrayList<>();
        for (String p : XXPermissions.getDenied(getActivity(), allPermissions)) {
            if (!XXPermissions.isSpecial(p)) {
                normal.add(p);
            }
        }
        if (normal.isEmpty()) {
            deliver();
        } else {
            requestPermissions(normal.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            deliver();
        }
    }

    private void deliver() {
        Activity activity = getActivity();
        List<String> denied = XXPermissions.getDenied(activity, allPermissions);
        List<String> granted = new ArrayList<>(allPermissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, granted, true, callback);
        } else {
            boolean doNotAskAgain = false;
            for (String p : denied) {
                if (XXPermissions.isSpecial(p) || !activity.shouldShowRequestPermissionRationale(p)) {
                    doNotAskAgain = true;
                }
            }
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, allPermissions, granted, false, callback);
            }
            interceptor.deniedPermissionRequest(activity, allPermissions, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, allPermissions, false, callback);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
