/*
 * Handles clicks on the two buttons of an UpdateDialog, reading the server settings kept in
 * sysInit. Type 0 closes the dialog, unless the update is mandatory, in which case it finishes
 * every activity and ends the process. Any other type gets the new version. When the dialog's flag
 * is set, it first tries an app market. After that it falls back to an APK already saved in the
 * app files directory, then to a download inside the dialog for mandatory updates, and otherwise
 * to a background download in DownloadServices.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.prilalia.activity.EmptyActivity;
import com.dx.prilalia.upgrade.DownloadServices;
import com.dx.prilalia.util.AppUtils;

import app.common.CommonUtils2;
import app.download.ApkDownloadTask;
import toast.ToastUtil;
import app.text2.RongUtils2;

import java.io.File;

public final class UpdateButtonListener implements View.OnClickListener {
    public final int type;
    public final UpdateDialog dialog;

    public UpdateButtonListener(UpdateDialog updateDialog, int type) {
        this.type = type;
        this.dialog = updateDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
            {
                UpdateDialog updateDialog = this.dialog;
                // A mandatory update is marked by the string "1". Any other value, including null,
                // lets the dialog simply close.
                if ("1".equals(updateDialog.sysInit.getAndroid_must_update())) {
                    // 强制更新时取消则退出应用
                    app.ui4.AppUtils.finishAllActivities();
                    System.exit(0);
                    return;
                }
                updateDialog.dismiss();
                return;
            }
            default:
            {
                UpdateDialog updateDialog = this.dialog;
                String latestVersionName = updateDialog.sysInit.getAndroid_latest_version();
                // Each market intent is started only if some activity resolves it, so
                // startActivity is never given an intent nothing can handle. If all three attempts
                // fail, control falls through to the APK paths below.
                if (updateDialog.flag) {
                    // 优先跳转到当前品牌的应用市场
                    Uri uri = Uri.parse("market://details?id=com.dx.prilalia");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // For five recognized brand strings, the intent is limited to that brand's
                    // market package. For any other brand it stays open.
                    String brand = AppUtils.getRomBrand();
                    if ("huawei".equals(brand)) {
                        intent.setPackage("com.huawei.appmarket");
                    } else if ("honor".equals(brand)) {
                        intent.setPackage("com.hihonor.appmarket");
                    } else if ("xiaomi".equals(brand)) {
                        intent.setPackage("com.xiaomi.market");
                    } else if ("oppo".equals(brand)) {
                        intent.setPackage("com.oppo.market");
                    } else if ("vivo".equals(brand)) {
                        intent.setPackage("com.bbk.appstore");
                    }
                    if (intent.resolveActivity(updateDialog.getContext().getPackageManager()) != null) {
                        updateDialog.startActivity(intent);
                        updateDialog.dismiss();
                        return;
                    }
                    // For one brand, a second market package is tried. For every other brand, this
                    // repeats the same resolve check on the unchanged intent.
                    if ("oppo".equals(brand)) {
                        intent.setPackage("com.heytap.market");
                    }
                    if (intent.resolveActivity(updateDialog.getContext().getPackageManager()) != null) {
                        updateDialog.startActivity(intent);
                        updateDialog.dismiss();
                        return;
                    }
                    // 不指定应用市场，交给系统选择
                    Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
                    if (marketIntent.resolveActivity(updateDialog.getContext().getPackageManager()) != null) {
                        updateDialog.startActivity(marketIntent);
                        updateDialog.dismiss();
                        return;
                    }
                }
                // The file name is built from a fixed prefix, the latest version name and the .apk
                // suffix. The download inside the dialog below builds the same name and path, so a
                // completed download is found here on the next click.
                String apkNameForAbi = RongUtils2.concatThree("haoyue_", latestVersionName, ".apk");
                String apkPath = CommonUtils2.getAppFilesDir(updateDialog.getContext()) + apkNameForAbi;
                File file = new File(apkPath);
                if (file.exists()) {
                    // 安装包已下载，直接安装
                    updateDialog.dismiss();
                    // The saved APK is handed to the installer as a content URI through the
                    // FileProvider authority, with URI permissions granted on the intent.
                    Uri uriForFile = FileProvider.getUriForFile(updateDialog.getActivity(), "com.dx.prilalia.fileprovider", file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    updateDialog.startActivity(intent);
                    Activity activity = updateDialog.getActivity();
                    // When the host activity is an EmptyActivity, it is finished once the
                    // installer has been started.
                    if (activity instanceof EmptyActivity) {
                        activity.finish();
                    }
                } else if ("1".equals(updateDialog.sysInit.getAndroid_must_update())) {
                    // 强制更新时在弹窗内下载
                    Button button = (Button) updateDialog.viewHelper.holder;
                    // The button is hidden and the text view shown before the download begins.
                    button.setVisibility(View.INVISIBLE);
                    TextView textView = (TextView) updateDialog.viewHelper.host;
                    textView.setVisibility(View.VISIBLE);
                    String downLoadUrl = AppUtils.getApkNameForAbi(updateDialog.sysInit.getAndroid_download_url());
                    String apkName = RongUtils2.concatThree("haoyue_", updateDialog.sysInit.getAndroid_latest_version(), ".apk");
                    String savePath = CommonUtils2.getAppFilesDir(updateDialog.getContext()) + apkName;
                    // The task is stored on the dialog, gets the dialog's handler, and runs on its
                    // own thread. It saves to the same path that the existing-file check above
                    // looks for.
                    updateDialog.downloadTask = new ApkDownloadTask(updateDialog.handler, downLoadUrl, savePath);
                    new Thread(updateDialog.downloadTask).start();
                    ((TextView) updateDialog.viewHelper.target).setVisibility(View.INVISIBLE);
                } else {
                    // For optional updates, the dialog closes first. DownloadServices then gets
                    // the URL from getApkNameForAbi and the version name as extras.
                    updateDialog.dismiss();
                    Intent intent2 = new Intent(updateDialog.getContext(), DownloadServices.class);
                    intent2.putExtra("url", AppUtils.getApkNameForAbi(updateDialog.sysInit.getAndroid_download_url()));
                    intent2.putExtra("loadversion", latestVersionName);
                    updateDialog.getContext().startService(intent2);
                    ToastUtil.show("正在后台下载，可在状态栏查看进度");
                }
                return;
            }
        }
    }
}
