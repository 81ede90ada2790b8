/*
 * Shows a rationale to the user before the XXPermissions library requests permissions, and passes
 * grant and denial results straight on to the caller's callback. launchPermissionRequest builds
 * the rationale text from the display names of the still-denied permissions and caches it in the
 * message field. It then takes one of two paths. In the first, it starts the request at once and
 * posts a popup task 300 ms later on the main thread. In the second, it shows a non-cancelable
 * dialog whose two button listeners take over. finishPermissionRequest clears the active flag and
 * dismisses whatever popup is held in popupWindow.
 */
package com.dx.prilalia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prilalia.app.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请拦截器：申请前展示申请理由
 */
public final class PermissionRationaleInterceptor implements OnPermissionInterceptor {
    /**
     * Static, so every instance shares it; bound to the main looper so the delayed popup task runs
     * on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set true when a request is launched and false when it finishes; this class only writes it.
     */
    public boolean rationaleActive;
    /**
     * Only read in finishPermissionRequest to close a popup that is still showing; nothing in this
     * class assigns it.
     */
    public PopupWindow popupWindow;
    /**
     * Rationale text shown in the dialog; built only while empty, so once non-empty it is reused
     * unchanged by later launches.
     */
    public String message;

    /**
     * Called by the library in place of starting the request directly; it builds the message if
     * needed and then chooses between the popup path and the dialog path.
     */
    @Override
    public void launchPermissionRequest(Activity activity, List allPermissions, OnPermissionCallback callback) {
        rationaleActive = true;
        // Only permissions not yet granted contribute names to the message; the full list is still
        // what gets requested.
        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);
        if (TextUtils.isEmpty(message)) {
            StringBuilder contentBuilder = new StringBuilder();
            // 将被拒绝的权限转换为去重后的权限名称
            List<String> permissionNames = new ArrayList<>();
            // With a null activity or denied list no names are collected, and the message below
            // trims to an empty string.
            if (activity != null && deniedPermissions != null) {
                for (String permission : deniedPermissions) {
                    String permissionName = null;
                    // Maps each permission string to a display string by resource id. Several
                    // permissions share one id so they collapse into a single line later. A
                    // permission not listed here, or listed but below its required API level,
                    // leaves the name null and adds nothing.
                    switch (permission) {
                        case "android.permission.WRITE_SETTINGS":
                            permissionName = activity.getString(2131886303);
                            break;
                        case "android.permission.READ_SMS":
                        case "android.permission.RECEIVE_WAP_PUSH":
                        case "android.permission.RECEIVE_MMS":
                        case "android.permission.RECEIVE_SMS":
                        case "android.permission.SEND_SMS":
                            permissionName = activity.getString(2131886309);
                            break;
                        case "android.permission.READ_CALENDAR":
                        case "android.permission.WRITE_CALENDAR":
                            permissionName = activity.getString(2131886277);
                            break;
                        case "android.permission.POST_NOTIFICATIONS":
                            // Below API 33 this permission gets no name at all.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionName = activity.getString(2131886308);
                            }
                            break;
                        case "android.permission.READ_CALL_LOG":
                        case "android.permission.WRITE_CALL_LOG":
                        case "android.permission.PROCESS_OUTGOING_CALLS":
                            // The id depends on API level. Below Q it is the same id the phone
                            // group uses, so on API 28 a denied READ_CALL_LOG plus CALL_PHONE
                            // produce one line, not two.
                            permissionName = activity.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 2131886278 : 2131886306);
                            break;
                        case "android.permission.ACCESS_FINE_LOCATION":
                        case "android.permission.ACCESS_COARSE_LOCATION":
                        case "android.permission.ACCESS_BACKGROUND_LOCATION":
                            // The first id is used only on Q or later when neither fine nor coarse
                            // location is denied, that is, when background location is the only
                            // one of the three still denied; every other case uses the second id.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                    && !deniedPermissions.contains("android.permission.ACCESS_FINE_LOCATION")
                                    && !deniedPermissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                                permissionName = activity.getString(2131886296);
                            } else {
                                permissionName = activity.getString(2131886295);
                            }
                            break;
                        case "android.permission.MANAGE_EXTERNAL_STORAGE":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissionName = activity.getString(2131886268);
                            }
                            break;
                        case "android.permission.ACCESS_NOTIFICATION_POLICY":
                            permissionName = activity.getString(2131886286);
                            break;
                        case "android.permission.ANSWER_PHONE_CALLS":
                        case "android.permission.READ_PHONE_NUMBERS":
                        case "android.permission.READ_PHONE_STATE":
                        case "android.permission.CALL_PHONE":
                        case "android.permission.USE_SIP":
                        case "com.android.voicemail.permission.ADD_VOICEMAIL":
                            permissionName = activity.getString(2131886306);
                            break;
                        case "android.permission.NOTIFICATION_SERVICE":
                            permissionName = activity.getString(2131886269);
                            break;
                        case "android.permission.SYSTEM_ALERT_WINDOW":
                            permissionName = activity.getString(2131886285);
                            break;
                        case "com.android.permission.GET_INSTALLED_APPS":
                            permissionName = activity.getString(2131886289);
                            break;
                        case "android.permission.BODY_SENSORS":
                        case "android.permission.BODY_SENSORS_BACKGROUND":
                            // Same shape as the location case: the first id only on API 33 or
                            // later when BODY_SENSORS itself is already granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !deniedPermissions.contains("android.permission.BODY_SENSORS")) {
                                permissionName = activity.getString(2131886276);
                            } else {
                                permissionName = activity.getString(2131886275);
                            }
                            break;
                        case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                        case "android.permission.READ_MEDIA_IMAGES":
                        case "android.permission.READ_MEDIA_VIDEO":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionName = activity.getString(2131886293);
                            }
                            break;
                        case "android.permission.NEARBY_WIFI_DEVICES":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionName = activity.getString(2131886305);
                            }
                            break;
                        case "android.permission.BLUETOOTH_CONNECT":
                        case "android.permission.BLUETOOTH_ADVERTISE":
                        case "android.permission.BLUETOOTH_SCAN":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // From S these three use the same id as NEARBY_WIFI_DEVICES, so a
                                // request mixing both groups still yields one line.
                                permissionName = activity.getString(2131886305);
                            }
                            break;
                        case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                            permissionName = activity.getString(2131886292);
                            break;
                        case "android.permission.PICTURE_IN_PICTURE":
                            permissionName = activity.getString(2131886307);
                            break;
                        case "android.permission.READ_EXTERNAL_STORAGE":
                        case "android.permission.WRITE_EXTERNAL_STORAGE":
                            permissionName = activity.getString(2131886310);
                            break;
                        case "android.permission.BIND_VPN_SERVICE":
                            permissionName = activity.getString(2131886312);
                            break;
                        case "android.permission.PACKAGE_USAGE_STATS":
                            permissionName = activity.getString(2131886271);
                            break;
                        case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                            permissionName = activity.getString(2131886270);
                            break;
                        case "android.permission.WRITE_CONTACTS":
                        case "android.permission.GET_ACCOUNTS":
                        case "android.permission.READ_CONTACTS":
                            permissionName = activity.getString(2131886282);
                            break;
                        case "android.permission.CAMERA":
                            permissionName = activity.getString(2131886279);
                            break;
                        case "android.permission.READ_MEDIA_AUDIO":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionName = activity.getString(2131886304);
                            }
                            break;
                        case "android.permission.SCHEDULE_EXACT_ALARM":
                            permissionName = activity.getString(2131886266);
                            break;
                        case "android.permission.REQUEST_INSTALL_PACKAGES":
                            permissionName = activity.getString(2131886294);
                            break;
                        case "android.permission.ACTIVITY_RECOGNITION":
                            // One of two ids chosen by whether the device runs R or later.
                            permissionName = activity.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 2131886265 : 2131886264);
                            break;
                        case "android.permission.RECORD_AUDIO":
                            permissionName = activity.getString(2131886302);
                            break;
                        case "android.permission.ACCESS_MEDIA_LOCATION":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                permissionName = activity.getString(2131886263);
                            }
                            break;
                        default:
                            break;
                    }
                    // Keeps first-seen order and drops repeats, which is how grouped permissions
                    // end up as one line each.
                    if (permissionName != null && !permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                }
            }
            for (String permissionName : permissionNames) {
                // Each line is the name, the common_permission_and string, then the fixed text and
                // a newline; three distinct names give three lines.
                contentBuilder.append(permissionName).append(activity.getString(R.string.common_permission_and)).append("用于 xxx 业务").append("\n");
            }
            // Trim removes the final newline. With no names the result is empty, so the next
            // launch tries to build it again.
            message = contentBuilder.toString().trim();
        }
        // The decor view is captured here so the delayed popup task can attach to the activity's
        // window.
        ViewGroup decorView = ((ViewGroup) activity.getWindow().getDecorView());
        // Portrait orientation selects the popup path unless the loop below overrides it.
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Any special permission (in XXPermissions' sense) that is not yet granted forces the
        // dialog path. MANAGE_EXTERNAL_STORAGE is the exception below R. For example, on API 29 in
        // portrait a request for only that permission still takes the popup path.
        for (String permission : (List<String>) allPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !TextUtils.equals(Permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                    isPortrait = false;
                    break;
                }
            }
        }
        // Popup path: the request fragment is launched first, then the popup task runs 300 ms
        // later with this interceptor, the activity and its decor view.
        if (isPortrait) {
            PermissionFragment.launch(activity, allPermissions, this, callback);
            mainHandler.postDelayed(new RationalePopupTask(this, activity, decorView), 300);
        } else {
            // Dialog path: the dialog is not cancelable, so the user must press a button. The
            // confirm listener gets everything needed to start the request; the deny listener gets
            // only the callback and the denied list.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.common_permission_background_hint)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_permission_go_authorization, new RationaleConfirmListener(this, activity, allPermissions, callback))
                    .setNegativeButton(R.string.common_permission_deny, new RationaleDenyListener(callback, deniedPermissions))
                    .show();
        }
    }

    /**
     * Runs when the request ends, whether or not it was skipped. The isShowing check avoids
     * dismissing a window that is not on screen.
     */
    @Override
    public void finishPermissionRequest(Activity activity, List allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        rationaleActive = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Forwards results unchanged; with a null callback the grant result is dropped silently.
     */
    @Override
    public void grantedPermissionRequest(Activity activity, List allPermissions, List grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    /**
     * Same forwarding for denials, including the doNotAskAgain flag from the library.
     */
    @Override
    public void deniedPermissionRequest(Activity activity, List allPermissions, List deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }
}
