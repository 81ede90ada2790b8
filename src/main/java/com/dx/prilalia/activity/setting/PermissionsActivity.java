/*
 * Shows a permission status screen with clickable rows and status texts that read either granted
 * or not granted. onCreate checks the layout's views, builds a BlurInfoBinding, and fills each
 * status from XXPermissions checks, the notification manager and the overlay permission. onClick
 * routes each tap by view id to a system settings page or a permission request. The float_lay case
 * starts the overlay settings screen with request code 1000, and onActivityResult refreshes only
 * backgroundState when that code returns. Within this class, the other statuses are written only
 * in onCreate.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.dx.prilalia.activity.msg.SystemMsgLinkSpan;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import app.call.ui.CallUtils2;

import app.ui4.AppUtils2;

import app.binding2.BlurInfoBinding;
import app.binding2.TitleBarBinding2;

public class PermissionsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This span is applied to privacyText in onCreate, and what a tap on it does is decided inside
     * SystemMsgLinkSpan.
     */
    public final SystemMsgLinkSpan spanClickListener = new SystemMsgLinkSpan(this, 1);
     public static final int NONE  = 0;
    public BlurInfoBinding binding;

    /**
     * Gives code outside the class access to the mContext field that the activity inherits from
     * BaseActivity.
     */
    public static Activity getActivityContext(PermissionsActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492991, null, false);
        // Every view of the layout must be present; the first missing id is reported
        int id;
        lookup:
        {
            id = 2131296511;
            RelativeLayout photoLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (photoLayout == null) break lookup;
            // Views that are only tested here are not stored; the lookup fails if they are
            // missing, but they are never read afterwards.
            id = 2131296512;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131296515;
            RelativeLayout cameraSysLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (cameraSysLayout == null) break lookup;
            id = 2131296516;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131296584;
            RelativeLayout bluetoothLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (bluetoothLayout == null) break lookup;
            id = 2131296585;
            // Each row has a layout, which is cast to RelativeLayout and gets a click listener,
            // and a TextView, which shows its status.
            TextView bluetoothState = (TextView) AppUtils2.findChildViewById(id, view);
            if (bluetoothState == null) break lookup;
            id = 2131296654;
            RelativeLayout cameraLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (cameraLayout == null) break lookup;
            id = 2131296655;
            TextView cameraState = (TextView) AppUtils2.findChildViewById(id, view);
            if (cameraState == null) break lookup;
            id = 2131297045;
            RelativeLayout backgroundLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (backgroundLayout == null) break lookup;
            id = 2131297046;
            TextView backgroundState = (TextView) AppUtils2.findChildViewById(id, view);
            if (backgroundState == null) break lookup;
            id = 2131297466;
            RelativeLayout locationLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (locationLayout == null) break lookup;
            id = 2131297467;
            TextView locationState = (TextView) AppUtils2.findChildViewById(id, view);
            if (locationState == null) break lookup;
            id = 2131297527;
            RelativeLayout audioLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (audioLayout == null) break lookup;
            id = 2131297528;
            TextView audioState = (TextView) AppUtils2.findChildViewById(id, view);
            if (audioState == null) break lookup;
            id = 2131297584;
            RelativeLayout messageLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (messageLayout == null) break lookup;
            id = 2131297586;
            TextView messageState = (TextView) AppUtils2.findChildViewById(id, view);
            if (messageState == null) break lookup;
            id = 2131297828;
            RelativeLayout storageLayout = (RelativeLayout) AppUtils2.findChildViewById(id, view);
            if (storageLayout == null) break lookup;
            id = 2131297829;
            TextView storageState = (TextView) AppUtils2.findChildViewById(id, view);
            if (storageState == null) break lookup;
            id = 2131298334;
            TextView privacyText = (TextView) AppUtils2.findChildViewById(id, view);
            if (privacyText == null) break lookup;
            id = 2131298525;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298535;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298537;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298538;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298539;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298540;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298541;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298543;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298544;
            if (AppUtils2.findChildViewById(id, view) == null) break lookup;
            id = 2131298606;
            View titleBar = AppUtils2.findChildViewById(id, view);
            if (titleBar == null) break lookup;
            TitleBarBinding2 title = TitleBarBinding2.bind(titleBar);
            ConstraintLayout root = (ConstraintLayout) view;
            // The argument order must match the BlurInfoBinding constructor, because the fields
            // read below, such as bluetoothState and privacyText, take their values from these
            // positions.
            binding = new BlurInfoBinding(root, photoLayout, cameraSysLayout, bluetoothLayout, bluetoothState,
                    cameraLayout, cameraState, backgroundLayout, backgroundState, locationLayout, locationState,
                    audioLayout, audioState, messageLayout, messageState, storageLayout, storageState,
                    privacyText, title);
            setContentView(root);

            ((TitleBarBinding2) binding.title).backIcon.setOnClickListener(new BackClickListener(this, 2));
            ((TitleBarBinding2) binding.title).titleView.setText("系统权限管理");

            // These calls only read the current grant state, so no dialog appears when the screen
            // opens.
            boolean hasCamera = XXPermissions.isGranted(this, Permission.CAMERA);
            boolean hasAudio = XXPermissions.isGranted(this, Permission.RECORD_AUDIO);
            boolean hasLocation = XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION);
            // The READ_EXTERNAL_STORAGE result drives storageState.
            boolean hasPhoto = XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE);
            boolean hasPermissionBlue = XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT);
            setPermissionStatus((TextView) binding.locationState,hasLocation);
            setPermissionStatus((TextView) binding.cameraState,hasCamera);
            setPermissionStatus((TextView) binding.storageState,hasPhoto);
            setPermissionStatus((TextView) binding.audioState,hasAudio);
            setPermissionStatus(binding.bluetoothState,hasPermissionBlue);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Both branches pass this same boolean to messageState, so a user who blocked the
            // app's notifications sees the not-granted text.
            boolean isEnabled = notificationManager.areNotificationsEnabled();
            if (isEnabled) {
                setPermissionStatus((TextView) binding.messageState,true);
            } else {
                setPermissionStatus((TextView) binding.messageState,false);
            }
            ((RelativeLayout) binding.photoLayout).setOnClickListener(this);
            ((RelativeLayout) binding.backgroundLayout).setOnClickListener(this);
            ((RelativeLayout) binding.storageLayout).setOnClickListener(this);
            ((RelativeLayout) binding.cameraLayout).setOnClickListener(this);
            ((RelativeLayout) binding.audioLayout).setOnClickListener(this);
            ((RelativeLayout) binding.locationLayout).setOnClickListener(this);
            ((RelativeLayout) binding.messageLayout).setOnClickListener(this);
            ((RelativeLayout) binding.bluetoothLayout).setOnClickListener(this);
            ((RelativeLayout) binding.cameraSysLayout).setOnClickListener(this);

            // backgroundState shows the draw-over-other-apps permission, and onActivityResult
            // checks it again after the overlay settings screen closes.
            boolean canDrawOverlays = Settings.canDrawOverlays(MyApplication.getmAppContext());
            setPermissionStatus((TextView) binding.backgroundState,canDrawOverlays);

            SpannableString spannableString = new SpannableString("你可以在《权限说明》了解到详细的权限应用说明");
            // In this string, index 4 is the opening 《 and index 9 the closing 》, so the range 4
            // to 10 (end exclusive) covers the bracketed title and both brackets. The
            // LinkMovementMethod set below is what delivers taps to the span, and the highlight
            // colour #00000000 has zero alpha, so a tapped link gets no visible background.
            spannableString.setSpan(spanClickListener, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.privacyText).setText(spannableString);
            ((TextView) binding.privacyText).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) binding.privacyText).setHighlightColor(Color.parseColor("#00000000"));
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

        @Override
        public final void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);
            // Code 1000 matches the overlay request made in onClick, and any other code leaves the
            // statuses unchanged.
            if (requestCode == 1000) {
                // The permission is queried again here because the user may have switched it on
                // the settings screen that just closed.
                boolean canDrawOverlays = Settings.canDrawOverlays(this);
                if (canDrawOverlays) {
                    // 开启了权限
                    setPermissionStatus((TextView) binding.backgroundState, true);
                } else {
                    // 未开启权限
                    setPermissionStatus((TextView) binding.backgroundState, false);
                }
            }
        }

    /**
     * Granted gives the allowed text in opaque grey 0xFFAAAAAA; not granted gives the not-allowed
     * text in opaque 0xFFFF9947. Both alphas are 0xFF.
     */
    public static void setPermissionStatus(TextView view, boolean isGranted) {
        if (isGranted) {
            view.setText("允许访问");
            view.setTextColor(0xFFAAAAAA);
        } else {
            view.setText("未允许访问");
            view.setTextColor(0xFFFF9947);
        }
    }

    @Override
    public void onClick(View v) {
        // This dispatches on the id of the clicked row, and every listener registered in onCreate
        // is this activity.
        switch (v.getId()){
            case R.id.float_lay:
                // The package: URI limits the overlay screen to this app, and starting it for a
                // result lets onActivityResult refresh the status afterwards.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1000);
                break;
            case R.id.photo_lay:
                // startPermissionActivity sends the user to the settings page for the listed
                // permission rather than showing a request dialog.
                XXPermissions.startPermissionActivity(mContext, new String[]{Permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.camera_lay:
                XXPermissions.startPermissionActivity(mContext, new String[]{Permission.CAMERA});
                break;
            case R.id.mic_lay:
                XXPermissions.startPermissionActivity(mContext, new String[]{Permission.RECORD_AUDIO});
                break;
            case R.id.loc_lay:
                XXPermissions.startPermissionActivity(mContext, new String[]{Permission.ACCESS_FINE_LOCATION});
                break;
            case R.id.bg_up_lay:
            // Both ids fall through to the same app details page.
            case R.id.bg_yx_lay:
                // Opens this app's detail page in the system settings
                String packageName = getPackageName();
                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                detailsIntent.setData(Uri.parse("package:" + packageName));
                startActivity(detailsIntent);
                break;
            case R.id.msg_lay:
                // 将用户引导至系统设置页面
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package extra is the installed package name, like the other intents here,
                // so the right notification page opens.
                intent2.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                startActivity(intent2);
                break;
            case R.id.bt_lay:
                // The request runs only when the permission is missing, so a tap while it is
                // already granted does nothing. interceptPermissions receives the explanation text
                // along with the XXPermissions builder, and the result goes to SettingCallback.
                if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT)) {
                    CallUtils2.interceptPermissions("使用蓝牙耳机通话需要您授予 使用设备蓝牙的权限", XXPermissions.with(this).permission(Permission.BLUETOOTH_CONNECT)).request(new SettingCallback(this, 2));
                }
                break;
            default:
                break;
        }
    }
}
