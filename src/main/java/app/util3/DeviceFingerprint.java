/*
 * Builds one comma-separated text from the current local time, the device model, userId, the two
 * fixed constants and the three parts, in that order. Callers set the public fields before calling
 * toString, and each call stamps a fresh time.
 */
package app.util3;

import android.os.Build;

import common.CommonUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 设备指纹信息
 *
 */
public final class DeviceFingerprint {

    public String userId;
    public String part1;
    public String part2;
    public String part3;

    private static final String APP_NAME = "APPSecuritySDK-ALIPAYSDK";

    private static final String APP_KEY = "3.4.0.202507280853";

    @Override
    public final String toString() {

        // 当前时间，格式为 yyyyMMddHHmmssSSS
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String format = df.format(Calendar.getInstance().getTime());

        StringBuffer buffer = new StringBuffer(format);

        // 设备型号
        buffer.append("," + Build.MODEL);

        buffer.append("," + userId);

        buffer.append("," + APP_NAME);
        buffer.append("," + APP_KEY);

        // part1 前20位
        if (!CommonUtils2.isBlank(part1) && part1.length() >= 20) {
            buffer.append("," + part1.substring(0, 20));
        } else {
            buffer.append("," + part1);
        }

        // part2 前20位
        if (!CommonUtils2.isBlank(part2) && part2.length() >= 20) {
            buffer.append("," + part2.substring(0, 20));
        } else {
            buffer.append("," + part2);
        }

        // part3 前20位
        if (!CommonUtils2.isBlank(part3) && part3.length() >= 20) {
            buffer.append("," + part3.substring(0, 20));
        } else {
            buffer.append("," + part3);
        }

        return buffer.toString();
    }
}
