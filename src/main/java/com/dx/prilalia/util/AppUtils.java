/*
 * Static helpers for app code: version-string comparison, dp-to-pixel conversion, reading a
 * channel value from JSON metadata in the installed APK, choosing an ABI-specific APK file name,
 * clipboard text, size and time formatting, device brand grouping, random strings, URI rebuilding
 * and phone number checks. The methods keep no shared state. Several of them use isEmpty for
 * null-or-empty checks. checkPhoneNumber needs ToastUtil.context to be set before it rejects a
 * number.
 */
package com.dx.prilalia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.geometry.AppUiHelper;
import channel.ChannelInfo;
import text.StringUtils;
import toast.ToastUtil;

public abstract class AppUtils {
    /**
     * Compares the first three dot-separated parts as integers, so 1.10.0 against 1.9.0 returns 1;
     * any parts after the third are ignored. Null or empty input returns 0. Each version needs at
     * least three numeric parts, otherwise the array index or Integer.valueOf throws.
     */
    public static int compareVersion(String version1, String version2) {
        if (isEmpty(version1) || isEmpty(version2)) return 0;
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int v11 = Integer.valueOf(versionArr1[0]);
        int v21 = Integer.valueOf(versionArr2[0]);
        if (v11 > v21) return 1;
        if (v11 < v21) return -1;
        int v12 = Integer.valueOf(versionArr1[1]);
        int v22 = Integer.valueOf(versionArr2[1]);
        if (v12 > v22) return 1;
        if (v12 < v22) return -1;
        int v13 = Integer.valueOf(versionArr1[2]);
        int v23 = Integer.valueOf(versionArr2[2]);
        if (v13 > v23) return 1;
        if (v13 < v23) return -1;
        return 0;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Passes the installed APK file to AppUiHelper.readMetadataString, parses the result as a JSON
     * object and takes its "channel" value. A missing path, null metadata, malformed JSON, or an
     * absent or empty channel all end in the default "11".
     */
    public static String getChannel(Context context) {
        String apkFilePath = null;
        try {
            final ApplicationInfo info = context.getApplicationInfo();
            if (info != null) {
                apkFilePath = info.sourceDir;
            }
        } catch (Throwable ignored) {
        }
        ChannelInfo channelInfo = null;
        if (!TextUtils.isEmpty(apkFilePath)) {
            final File apkFile = new File(apkFilePath);
            HashMap<String, String> params = null;
            try {
                final String apkEggInfo = AppUiHelper.readMetadataString(apkFile);
                if (apkEggInfo != null) {
                    final JSONObject extra = new JSONObject(apkEggInfo);
                    final Iterator keys = extra.keys();
                    // Every JSON value is copied as a string, but only "channel" is read
                    // afterwards.
                    params = new HashMap<String, String>();
                    while (keys.hasNext()) {
                        final String key = keys.next().toString();
                        params.put(key, extra.getString(key));
                    }
                }
            } catch (JSONException e) {
                // A parse failure discards any partly filled map, so the default channel is
                // returned.
                e.printStackTrace();
                params = null;
            }

            if (params != null) {
                final String channel = params.get("channel");
                params.remove("channel");
                channelInfo = new ChannelInfo();
                channelInfo.channel = channel;
            }
        }
        final String channel = channelInfo == null ? null : channelInfo.channel;
        return isEmpty(channel) ? "11" : channel;
    }

    /**
     * Only names ending in .apk and containing "sampleapp" change. A first ABI of arm64-v8a gives
     * _64.apk and armeabi-v7a gives _32.apk. Any other first ABI falls back to _64.apk when
     * arm64-v8a appears anywhere in the list; e.g. sampleapp.apk on a device listing x86_64 then
     * arm64-v8a becomes sampleapp_64.apk. All other names, including null, are returned unchanged.
     */
    public static String getApkNameForAbi(String apkName) {
        final String[] abis = Build.SUPPORTED_ABIS;
        if (!AppUtils.isEmpty(apkName) && apkName.endsWith(".apk")) {
            int mode = 0;
            // 仅对特定安装包按设备 ABI 选择 64 位或 32 位版本，优先看首选 ABI
            if (apkName.contains("sampleapp") && abis != null && abis.length > 0) {
                if (abis[0].equals("arm64-v8a")) {
                    mode = 1;
                }
                if (abis[0].equals("armeabi-v7a")) {
                    mode = 2;
                }
                // The fallback scan only looks for arm64-v8a, so it never picks the 32-bit name.
                if(mode == 0){
                    for (String abi : abis) {
                        if (abi.equals("arm64-v8a")) {
                            mode = 1;
                            break;
                        }
                    }
                }
            }

            if (mode == 0) { // 没有处理
                return apkName;
            } else if (mode == 1) { // arm64-v8a
                // Dropping the last four characters removes the .apk suffix before the new one is
                // added.
                return apkName.substring(0, apkName.length() - 4) + "_64.apk";
            } else if (mode == 2) { // armeabi-v7a
                apkName = apkName.substring(0, apkName.length() - 4) + "_32.apk";
            }
        }
        return apkName;
    }


    /**
     * Returns the text of only the first clip item, or null when there is no clip or that item has
     * no text; the clipboard service is assumed to be present.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cbMgr = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbMgr.hasPrimaryClip()) {
            ClipData cbData = cbMgr.getPrimaryClip();
            if (cbData != null && cbData.getItemCount() > 0) {
                CharSequence cs = cbData.getItemAt(0).getText();
                if (cs != null) return cs.toString();
            }
        }
        return null;
    }

    /**
     * Values under 1024 are shown in bytes. Larger ones are shifted down to whole kilobytes, which
     * truncates, so 1535 gives 1K.
     */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        size = size >> 10;
        if (size < 1024) return size + "K";
        // From 1024K up, the size is shown in megabytes with at most one decimal rounded up, e.g.
        // 4882K / 1024 = 4.767 gives 4.8M. Grouping is off, so large values have no separators.
        NumberFormat fmt = NumberFormat.getNumberInstance();
        fmt.setMaximumFractionDigits(1);
        fmt.setRoundingMode(RoundingMode.UP);
        fmt.setGroupingUsed(false);
        String sizeStr = fmt.format(size / 1024.0);
        // A result ending in .0, such as 2048K giving 2.0, goes through StringUtils.trimEnd before
        // the M is appended.
        if (sizeStr.endsWith(".0")) sizeStr = StringUtils.trimEnd(2, 0, sizeStr);
        return StringUtils.concat(sizeStr, "M");
    }


    public static String getRomBrand() {
        String device = Build.MANUFACTURER;
        String brand = Build.BRAND;
        // Null or empty values become "", so the lower-casing and contains calls below never see
        // null.
        if (AppUtils.isEmpty(device)) device = "";
        if (AppUtils.isEmpty(brand)) brand = "";
        device = device.toLowerCase();
        brand = brand.toLowerCase();

        // 按顺序匹配厂商或品牌，返回第一个命中的结果
        if (device.contains("huawei") || brand.contains("huawei")) return "huawei";
        // The huawei test runs before this one, so a device matching both names reports huawei.
        if (device.contains("honor") || brand.contains("honor")) return "honor";
        if (device.contains("xiaomi") || brand.contains("xiaomi")) return "xiaomi";
        // Realme and OnePlus devices are grouped under "oppo".
        if (device.contains("oppo") || brand.contains("oppo") || device.contains("realme") || brand.contains("realme") || device.contains("oneplus") || brand.contains("oneplus")) return "oppo";
        if (device.contains("vivo") || brand.contains("vivo")) return "vivo";

        // Anything unmatched, including an empty manufacturer and brand, is reported as "other".
        return "other";
    }


    // 返回任意长度的随机字符串
    public static String randomString(int length){
        // Each character is drawn independently from the 62 digits and ASCII letters using a new
        // java.util.Random. A length of zero or less gives an empty string.
        StringBuffer base = new StringBuffer("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        int range = base.length();
        for (int i = 0; i < length; i ++){
            sb.append(base.charAt(random.nextInt(range)));
        }
        return sb.toString();
    }

    public static String uriToString(android.net.Uri uri) {
        if (uri == null) return null;
        StringBuilder sb = new StringBuilder();
        sb.append(uri.getScheme()).append("://");
        if (uri.getAuthority() != null) sb.append(uri.getAuthority());
        if (uri.getPath() != null) sb.append(uri.getPath());
        if (uri.getQuery() != null) sb.append('?').append(uri.getQuery());
        if (uri.getFragment() != null) sb.append('#').append(uri.getFragment());
        return sb.toString();
    }

    /**
     * Formats the current moment as 14 digits, year down to second, in the default time zone.
     */
    public static String currentTimeString() {
        String name;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        name = sdf.format(date);
        return name;
    }

    /**
     * Unlike compareVersion, there is no null or empty guard. Equal versions return false, and
     * each input needs at least three numeric parts.
     */
    public static boolean isVersionLower(String version1, String version2) {
        // 如果version1低于version2，则返回true
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int v11 = Integer.valueOf(versionArr1[0]);
        int v21 = Integer.valueOf(versionArr2[0]);
        if (v11 > v21) return false;
        if (v11 < v21) return true;
        int v12 = Integer.valueOf(versionArr1[1]);
        int v22 = Integer.valueOf(versionArr2[1]);
        if (v12 > v22) return false;
        if (v12 < v22) return true;
        int v13 = Integer.valueOf(versionArr1[2]);
        int v23 = Integer.valueOf(versionArr2[2]);
        if (v13 < v23) return true;
        else return false;
    }

    /**
     * Whitespace-only strings count as non-empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * Accepts only 11-digit strings that start with 1 and have a second digit from 3 to 9; e.g.
     * 13812345678 passes and 12812345678 fails. Empty input and non-matching input each show a
     * toast with a different string resource and return false. Either toast path throws
     * IllegalStateException when ToastUtil.context is null.
     */
    public static boolean checkPhoneNumber(String phoneNumber){
        if (phoneNumber == null || phoneNumber.length() == 0) {
            Context context = ToastUtil.context;
            if (context == null) {
                throw new IllegalStateException("Toaster has not been initialized");
            }
            CharSequence text;
            try {
                text = context.getResources().getText(2131886450);
            } catch (Resources.NotFoundException e) {
                // If the resource cannot be found, the numeric id itself is shown as the toast
                // text.
                text = String.valueOf(2131886450);
            }
            ToastUtil.show(text.toString());
            return false;
        }
        String regexp = "^[1][3-9]\\d{9}$";
        boolean flag = phoneNumber.matches(regexp);
        if (!flag) {
            Context context = ToastUtil.context;
            if (context == null) {
                throw new IllegalStateException("Toaster has not been initialized");
            }
            CharSequence text;
            try {
                text = context.getResources().getText(2131886449);
            } catch (Resources.NotFoundException e) {
                text = String.valueOf(2131886449);
            }
            ToastUtil.show(text.toString());
        }
        // Valid numbers return true without any toast.
        return flag;
    }

}
