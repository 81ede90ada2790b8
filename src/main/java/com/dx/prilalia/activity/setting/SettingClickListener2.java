/*
 * Routes each settings-screen click to one action, chosen by a type code fixed when the listener
 * is built. Most codes open another screen with an explicit intent. Three codes open a web page
 * whose address is read from the WebInit object cached in MMKV, and one code opens this app's page
 * in an app store. One listener class serves every row, so each row needs its own instance with
 * its own code. The logout confirmation dialog passes its button choice to the activity's
 * secondListener, and the invite-code dialog is added through the activity's fragment manager.
 */
package com.dx.prilalia.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prilalia.activity.CommonWebActivity;
import com.prilalia.activity.ReportActivity;
import com.dx.prilalia.activity.test.Test4Activity;
import com.dx.prilalia.activity.young.YoungShowActivity;
import com.dx.prilalia.faceunity.FaceBeautyActivity;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.util.AppUtils;
import com.tencent.mmkv.MMKV;

import ui.dialog.ChoiceDialog;
import app.dialog.InputDialog;

public final class SettingClickListener2 implements View.OnClickListener {
    private final SettingActivity activity;
    /**
     * Selects the branch in onClick: codes 0 to 15 map to fixed actions, and any other value opens
     * the about screen.
     */
    private final int type;

    public SettingClickListener2(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingActivity settingActivity = this.activity;
                // Two-button confirmation dialog; the button choice goes to
                // settingActivity.secondListener, which decides what confirming does.
                new ChoiceDialog(settingActivity, "确定要退出登录吗？", null, "再想想", "确定", -7697782, -35034, settingActivity.secondListener).show();
                break;
            case 1:
                SettingActivity settingActivity2 = this.activity;
                // Each getHostActivityN call supplies the context for the intent, and the class
                // argument picks the screen that is started.
                settingActivity2.startActivity(new Intent(SettingActivity.getHostActivity3(settingActivity2), FaceBeautyActivity.class));
                break;
            case 2:
                SettingActivity settingActivity3 = this.activity;
                settingActivity3.startActivity(new Intent(SettingActivity.getHostActivity4(settingActivity3), Test4Activity.class));
                break;
            case 3:
                // Reads the WebInit stored under the key webInit and opens its profile address;
                // cases 4 and 10 read other addresses from the same stored object.
                CommonWebActivity.open(SettingActivity.getHostActivity5(this.activity), MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_profile());
                break;
            case 4:
                CommonWebActivity.open(SettingActivity.getHostActivity6(this.activity), MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getWeb_third());
                break;
            case 5:
                SettingActivity settingActivity4 = this.activity;
                settingActivity4.startActivity(new Intent(SettingActivity.getHostActivity7(settingActivity4), PermissionsActivity.class));
                break;
            case 6:
                // The tag names the dialog fragment inside the activity's fragment manager, so it
                // can be looked up again by that tag.
                new InputDialog().show(this.activity.getSupportFragmentManager(), "ExchangeInvitedCodeDialog");
                break;
            case 7:
                SettingActivity settingActivity5 = this.activity;
                settingActivity5.startActivity(new Intent(SettingActivity.getHostActivity1(settingActivity5), MsgSettingActivity.class));
                break;
            case 8:
                SettingActivity settingActivity6 = this.activity;
                settingActivity6.startActivity(new Intent(SettingActivity.getHostActivity8(settingActivity6), YoungShowActivity.class));
                break;
            case 9:
                SettingActivity settingActivity7 = this.activity;
                settingActivity7.getClass();
                // A market details URI for this app's own package id, which any installed store
                // that handles the market scheme can open.
                Uri uriParse = Uri.parse("market://details?id=com.dx.prilalia");
                Intent intent = new Intent("android.intent.action.VIEW", uriParse);
                // The ROM brand picks a preferred store package; for any other brand the intent
                // stays implicit and the system chooses a handler.
                String romBrand = AppUtils.getRomBrand();
                if ("huawei".equals(romBrand)) {
                    intent.setPackage("com.huawei.appmarket");
                } else if ("honor".equals(romBrand)) {
                    intent.setPackage("com.hihonor.appmarket");
                } else if ("xiaomi".equals(romBrand)) {
                    intent.setPackage("com.xiaomi.market");
                } else if ("oppo".equals(romBrand)) {
                    intent.setPackage("com.oppo.market");
                } else if ("vivo".equals(romBrand)) {
                    intent.setPackage("com.bbk.appstore");
                }
                // resolveActivity returns null when no activity matches, so startActivity is only
                // called when a handler exists, which avoids ActivityNotFoundException.
                if (intent.resolveActivity(settingActivity7.getPackageManager()) != null) {
                    settingActivity7.startActivity(intent);
                } else {
                    // For the oppo brand a second store package is tried before the pinned-package
                    // attempts end.
                    if ("oppo".equals(romBrand)) {
                        intent.setPackage("com.heytap.market");
                    }
                    if (intent.resolveActivity(settingActivity7.getPackageManager()) != null) {
                        settingActivity7.startActivity(intent);
                    } else {
                        // Last try: a fresh intent with no package, so any store can answer; if
                        // nothing resolves, the click does nothing.
                        Intent intent2 = new Intent("android.intent.action.VIEW", uriParse);
                        if (intent2.resolveActivity(settingActivity7.getPackageManager()) != null) {
                            settingActivity7.startActivity(intent2);
                        }
                    }
                }
                return;
            case 10:
                CommonWebActivity.open(SettingActivity.getHostActivity9(this.activity), MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class).getRule_anchor());
                break;
            case 11:
                SettingActivity settingActivity8 = this.activity;
                settingActivity8.startActivity(new Intent(SettingActivity.getHostActivity2(settingActivity8), BlackListActivity.class));
                break;
            case 12:
                SettingActivity settingActivity9 = this.activity;
                settingActivity9.startActivity(new Intent(SettingActivity.getHostActivity10(settingActivity9), AccountSecActivity.class));
                break;
            case 13:
                SettingActivity settingActivity10 = this.activity;
                settingActivity10.startActivity(new Intent(SettingActivity.getHostActivity12(settingActivity10), VideoFpsSettingActivity.class));
                break;
            case 14:
                SettingActivity settingActivity11 = this.activity;
                settingActivity11.startActivity(new Intent(SettingActivity.getHostActivity13(settingActivity11), FeedBackActivity.class));
                break;
            case 15:
                SettingActivity settingActivity12 = this.activity;
                settingActivity12.startActivity(new Intent(SettingActivity.getHostActivity14(settingActivity12), ReportActivity.class));
                break;
            // Any type outside 0 to 15 ends up here and opens the about screen.
            default:
                SettingActivity settingActivity13 = this.activity;
                settingActivity13.startActivity(new Intent(SettingActivity.getHostActivity15(settingActivity13), AboutActivity.class));
                break;
        }
    }
}
