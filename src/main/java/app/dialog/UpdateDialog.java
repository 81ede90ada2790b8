/*
 * Shows an app update prompt whose version and release notes come either from the app store for
 * the phone's brand or from the server settings stored in MMKV as sysInit. onCreateView makes that
 * choice first, recording it in flag, latestVersion and updateContent, then binds the views and
 * fills the version and notes. When sysInit's must-update value is "1", the target view is hidden
 * and its text becomes an exit label. UpdateButtonListener handles both buttons; onDestroy cancels
 * any download and clears the handler, and each dismissal posts an event on TagBus.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bus.TagBus;
import app.ui.ViewHelper;
import app.ui4.AppUtils2;
import app.call.ui.CallUtils2;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import com.dx.prilalia.callplus.MultiTaskHandler;
import com.dx.prilalia.model.MarketVersion;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;
import app.download.ApkDownloadTask;

import java.util.List;

public class UpdateDialog extends BaseDialogFragment {
    /**
     * onDestroy sets its canceled flag and drops the reference.
     */
    public ApkDownloadTask downloadTask;
    /**
     * Created in the constructor; onDestroy clears all its pending messages and sets it to null.
     */
    public MultiTaskHandler handler;
    public ViewHelper viewHelper;
    public SysInit sysInit;
    /**
     * True only when the brand store's version and description were chosen over sysInit's.
     */
    public boolean flag;
    /**
     * Shown after a "V" prefix, so "2.3.1" displays as "V2.3.1"; it comes from the store entry
     * when flag is true and from sysInit otherwise.
     */
    public String latestVersion;
    /**
     * Release notes for the dialog; null is shown as blank text.
     */
    public String updateContent;

    public UpdateDialog() {
        flag = false;
        handler = new MultiTaskHandler(this, 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);
        String localLatestVersion = null;
        // If nothing is stored under this key, decodeParcelable yields null and the next call
        // throws NullPointerException.
        sysInit = MMKV.defaultMMKV().decodeParcelable("sysInit", SysInit.class);
        String newestVersion = sysInit.getAndroid_latest_version();
        String androidUpdateContent = sysInit.getUpdate_content();
        String osType = AppUtils.getRomBrand();
        // Brand "other" skips the store lookup and goes straight to sysInit's values;
        // TempDataUtil's market list is then left untouched.
        boolean useOther = "other".equals(osType);
        String marketDescription = null, localMarketDescription = null;
        if (!useOther) {
            // Market id of the app store for the phone's brand, 0 if none matches
            int marketId = "huawei".equals(osType) ? 16 : ("honor".equals(osType) ? 18 : ("xiaomi".equals(osType) ? 13 : ("oppo".equals(osType) ? 14 : ("vivo".equals(osType) ? 15 : 0))));
            List<MarketVersion> marketVersions = TempDataUtil.instance().getMarketVersions();
            // Takes the shared list once and clears it, so a second dialog would find no market
            // entries.
            TempDataUtil.instance().marketVersions = null;
            if (!isListEmpty2(marketVersions)) {
                for (MarketVersion marketVersion : marketVersions) {
                    // Market "11" supplies only a fallback description, used later when sysInit's
                    // update content is empty.
                    if ("11".equals(marketVersion.getMarket())) {
                        localMarketDescription = marketVersion.getDescription();
                        break;
                    }
                }
                for (MarketVersion marketVersion : marketVersions) {
                    // marketId is compared as a string, so xiaomi matches market "13" and an
                    // unknown brand looks for "0"; the first match wins.
                    if (String.valueOf(marketId).equals(marketVersion.getMarket())) {
                        localLatestVersion = marketVersion.getVersion();
                        marketDescription = marketVersion.getDescription();
                        break;
                    }
                }
            }
            // Kept when the package lookup throws NameNotFoundException.
            String currentVersion = "1.0";
            try {
                currentVersion = AppUtils2.getVersionName(getContext());
            } catch (PackageManager.NameNotFoundException e) {
            }

            int result1 = AppUtils.compareVersion(localLatestVersion, currentVersion);
            int result2 = AppUtils.compareVersion(localLatestVersion, newestVersion);
            // Prefer the brand store's version when it is newer than the installed one
            if (result1 > 0 && result2 >= 0) {
                flag = true;
                latestVersion = localLatestVersion;
                updateContent = marketDescription;

            }
        }
        if (!flag) {
            latestVersion = newestVersion;
            // If sysInit's update content is empty but market "11" has a description, that
            // description is shown with sysInit's version; otherwise sysInit's content is used.
            if (isStringEmpty(androidUpdateContent) && !isStringEmpty(localMarketDescription)) {
                updateContent = localMarketDescription;
            } else {
                updateContent = androidUpdateContent;
            }
        }
        View view = inflater.inflate(2131493163, container, false);
        // The raw id is tracked in id like the later ones, so a missing view can be named in the
        // exception.
        int id = 2131296889;
        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131296889, view);
        if (textView != null) {
            id = R.id.content_layout;
            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(R.id.content_layout, view);
            if (textView2 != null) {
                id = R.id.main_layout;
                Button button = (Button) AppUtils2.findViewByIdRecursive(R.id.main_layout, view);
                if (button != null) {
                    id = R.id.top_layout;
                    if ((TextView) AppUtils2.findViewByIdRecursive(R.id.top_layout, view) != null) {
                        id = R.id.tv_content;
                        TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(R.id.tv_content, view);
                        if (textView4 != null) {
                            id = R.id.tv_title;
                            TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(R.id.tv_title, view);
                            if (textView5 != null) {
                                viewHelper = new ViewHelper((RelativeLayout) view, textView, textView2, button, textView4, textView5);
                                Window window = getDialog().getWindow();
                                // Unlike the other dialogs here, the window's current attributes
                                // are edited directly, with no padding reset.
                                WindowManager.LayoutParams attr = window.getAttributes();
                                // The window is full width with wrapped height, and the gravity
                                // centers it.
                                attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                                attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                attr.gravity = Gravity.CENTER;
                                CallUtils2.applyWindowAttributes(window, attr);
                                ((TextView) viewHelper.data).setText("V" + latestVersion);
                                // A must-update value of "1" hides target; further down its text
                                // is also replaced with an exit label, and its click listener is
                                // still attached.
                                if ("1".equals(sysInit.getAndroid_must_update())) {
                                    ((TextView) viewHelper.target).setVisibility(View.INVISIBLE);
                                }

                                // A null value clears the text instead of being passed to setText.
                                if (updateContent != null) {
                                    ((TextView) viewHelper.source).setText(updateContent);
                                } else {
                                    ((TextView) viewHelper.source).setText("");
                                }
                                ((TextView) viewHelper.target).setOnClickListener(new UpdateButtonListener(this, 0));
                                if ("1".equals(sysInit.getAndroid_must_update())) {
                                    ((TextView) viewHelper.target).setText("退出软件");
                                }
                                ((Button) viewHelper.holder).setOnClickListener(new UpdateButtonListener(this, 1));
                                return view;
                            }
                        }
                    }
                }
            }
        }
        // Names the first view that was not found.
        String throwMissingException = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(throwMissingException));
    }


    @Override
    public final void onDestroy() {
        ApkDownloadTask downloadApk = downloadTask;
        if (downloadApk != null) {
            // Sets the task's canceled flag and drops the reference so it is not touched again.
            downloadApk.canceled = true;
            downloadTask = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message from the handler's queue.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Posted on every dismissal.
        TagBus.getInstance().post("update_apk", "event_remind_dialog_dismiss");
        super.onDismiss(dialogInterface);
    }
}
