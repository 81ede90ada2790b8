/*
 * Two unrelated jobs share this class. Static helpers read device state (locale, time zone, boot
 * time, network, lock screen, battery, storage, airplane mode, audio volumes and CPU info) and
 * return it as short strings, mostly turning errors into an empty or default value. Instances pair
 * an integer kind with a target object. The kind picks which container the one-argument
 * constructor builds and which branch a callback takes. Each callback casts target to the type it
 * expects, so an instance must be built with a target that matches the callbacks invoked on it.
 */
package app.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Preconditions;


import app.emoji.picker.GestureListener;
import app.holder.TypedHolder;
import app.picker.DateTimePicker;
import app.picker.OnItemSelectedListener;
import app.ui2.ListenerHolder;

import java.security.cert.Certificate;

import com.prilalia.app.R;
import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.auth.BuyRealAuthActivity;
import com.dx.prilalia.activity.invite.InviteWithDrawListActivity;



import ui.dialog.DialogChoiceListener;







import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;






import org.json.JSONObject;






import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;




import text.StringUtils;





import app.ui4.AppUtils2;

public final class MultiHandler implements OnRefreshLoadMoreListener, GestureListener, DialogChoiceListener, OnItemSelectedListener {

    /**
     * Shared kind-17 instance built through the two-argument constructor, so its target starts as
     * null.
     */
    public static final MultiHandler DEFAULT = new MultiHandler(17, false);
    /**
     * Chooses the branch taken in onLoadMore, onRefresh and toString, and, for the one-argument
     * constructor, which container target holds.
     */
    public final int kind;
    /**
     * Object that the callbacks cast and act on; it is public and not final, so it can be replaced
     * after construction.
     */
    public Object target;

    public MultiHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiHandler(int kind) {
        this.kind = kind;
        // Kinds 4, 1 and 13 each get their own container. Every other kind gets an
        // access-ordered LinkedHashMap, which moves an entry to the end each time it is read.
        switch (kind) {
            case 4:
                // Kind 4 is the only kind whose target suits writeInt, writeBytes and
                // writeCertificate, since they cast target to this stream.
                this.target = new ByteArrayOutputStream();
                break;
            case 1:
                this.target = new ArrayDeque();
                break;
            case 13:
                this.target = new SparseArray<>();
                break;
            default:
                this.target = new LinkedHashMap(0, 0.75f, true);
                break;
        }
    }

    public MultiHandler(ConstraintLayout layout, ImageView imageView) {
        this.kind = 19;
        this.target = imageView;
    }

    /**
     * Inflates the gift item layout with no parent, checks that the nick-name view exists, then
     * wraps the root as kind 18; the root must be a FrameLayout or the cast throws.
     */
    public static MultiHandler inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_gift_item, null, false);
        TextView baseNickName = (TextView) AppUtils2.findViewByIdRecursive(R.id.base_nick_name, rootView);
        if (baseNickName == null) {
            // The resource name, rather than the numeric id, goes into the message so the missing
            // view can be identified.
            String missingId = rootView.getResources().getResourceName(R.id.base_nick_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MultiHandler((FrameLayout) rootView, 18);
    }

    public static String getLocale() {
        String fallback = "";
        String locale = "";
        try {
            // If this call throws, the empty initial value is returned; the null check is a second
            // guard.
            locale = Locale.getDefault().toString();
        } catch (Throwable th) {
        }
        return locale != null ? locale : fallback;
    }

    public static String getTimeZoneName() {
        String fallback = "";
        String timeZoneName = "";
        try {
            // The false flag asks for the standard-time name even during daylight saving, and
            // style 0 is TimeZone.SHORT, giving an abbreviation or a GMT offset form.
            timeZoneName = TimeZone.getDefault().getDisplayName(false, 0);
        } catch (Throwable th) {
        }
        return timeZoneName != null ? timeZoneName : fallback;
    }

    /**
     * Boot time in milliseconds, rounded down to whole seconds.
     */
    public static String getBootTime() {
        String bootTime = "";
        try {
            // Wall clock minus time since boot gives the boot instant. For example, 5,000,750
            // minus 2,000,000 is 3,000,750, and removing the remainder 750 yields 3,000,000. The
            // two clocks are read at slightly different moments, so the result can differ by one
            // second between calls.
            long bootMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            bootTime = "" + (bootMillis - bootMillis % 1000L);
        } catch (Throwable th) {
        }
        return bootTime;
    }

    public static String getNetworkType(Context ctx) {
        // A missing permission gives an empty string, while no active network, an unlisted type or
        // an exception gives null, so callers see two different unknown values.
        if (lacksPermission(ctx, "android.permission.ACCESS_NETWORK_STATE")) {
            return "";
        }
        try {
            // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
            NetworkInfo networkInfo = ((ConnectivityManager) ctx.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo == null) {
                return null;
            }
            // Any type other than Wi-Fi and mobile falls through to null.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int sub = networkInfo.getSubtype();
                switch (sub) {
                    // Mobile subtypes are grouped by radio generation, and anything unlisted reports
                    // "UNKNOW".
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    // Only LTE maps to 4G; subtypes such as NETWORK_TYPE_NR reach the default
                    // branch.
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    default:
                        return "UNKNOW";
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Returns "" when the manager is missing or anything throws, and "0:0" when no secure lock is
     * set. Otherwise it returns "1:" followed by the newest modification time among the listed
     * files.
     */
    public static String getKeyguardState(Context conext) {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) conext.getSystemService("keyguard");
            if (keyguardManager == null) {
                return "";
            }
            if (!keyguardManager.isKeyguardSecure()) {
                return "0:0";
            }
            long time = 0;
            String[] files = {"/data/system/password.key", "/data/system/gesture.key", "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key", "/data/system/gatekeeper.pattern.key"};
            for (String file : files) {
                try {
                    // File.lastModified returns 0 for a missing or unreadable file, so the result
                    // is "1:0" if none can be read; Math.max keeps the newest time seen.
                    time = Math.max(new File(file).lastModified(), time);
                } catch (Throwable th) {
                }
            }
            return "1:" + time;
        } catch (Throwable th2) {
            return "";
        }
    }

    public static String getBatteryState(Context context) {
        int level;
        boolean charged;
        try {
            IntentFilter intent = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            // From API 33 on, the overload with an export flag is used. A
            // null receiver just returns the sticky battery intent.
            Intent batteryIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? context.registerReceiver(null, intent, Context.RECEIVER_EXPORTED) : context.registerReceiver(null, intent);
            // If registerReceiver returns null, this call throws and the catch returns an empty
            // string.
            int level2 = batteryIntent.getIntExtra("level", -1);
            int status = batteryIntent.getIntExtra("status", -1);
            // Charging and full both count as charged. The level is -1 when the
            // extra is absent, for example "1:-1".
            if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                charged = false;
                level = level2;
            } else {
                level = level2;
                charged = true;
            }
            // Yields charged flag and level joined by a colon; for example, a charging battery at
            // 80 gives "1:80".
            return (charged ? "1" : "0") + ":" + level;
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * True when the permission is not granted to this app's own package; exceptions from the
     * package manager are not caught here.
     */
    public static boolean lacksPermission(Context context, String permission) {
        return !(context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    public static String getDataFreeSpace() {
        long availableBytes = 0L;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free bytes are block size times available blocks; for example, 4096 × 1,000,000 =
            // 4,096,000,000, which needs long arithmetic. If StatFs throws, the 0 default is
            // passed on.
            availableBytes = blockSize * availableBlocks;
        } catch (Throwable th) {
        }
        return StringUtils.concat(availableBytes, "");
    }

    public static String getSdcardFreeSpace() {
        long availableBytes = 0L;
        try {
            // Same calculation as getDataFreeSpace, but on the fixed /sdcard path instead of the
            // data directory.
            File path = new File("/sdcard");
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            availableBytes = blockSize * availableBlocks;
        } catch (Throwable th) {
        }
        return StringUtils.concat(availableBytes, "");
    }

    public static String getAirplaneMode(Context context) {
        int mode = 0;
        try {
            mode = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0);
        } catch (Throwable th) {
        }
        // Only a stored value of 1 reports "1"; a missing setting or a read failure falls back to
        // 0.
        return mode == 1 ? "1" : "0";
    }

    public static String getAudioStatus(Context ctx) {
        JSONObject jb = new JSONObject();
        try {
            // Every value is read before the first put, so a failure in any read, including a null
            // audio service, leaves the result as "{}".
            AudioManager mng = (AudioManager) ctx.getSystemService("audio");
            // Silent is stored as 1.
            int silent = mng.getRingerMode() == AudioManager.RINGER_MODE_SILENT ? 1 : 0;
            int callVolume = mng.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            int systemVolume = mng.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int ringVolume = mng.getStreamVolume(AudioManager.STREAM_RING);
            int musicVolume = mng.getStreamVolume(AudioManager.STREAM_MUSIC);
            int alarmVolume = mng.getStreamVolume(AudioManager.STREAM_ALARM);
            // Numbers are stored as strings, so the output reads like
            // {"ringermode":"0","call":"5",...}.
            jb.put("ringermode", "" + silent);
            jb.put("call", "" + callVolume);
            jb.put("system", "" + systemVolume);
            jb.put("ring", "" + ringVolume);
            jb.put("music", "" + musicVolume);
            jb.put("alarm", "" + alarmVolume);
        } catch (Throwable ea) {
        }
        return jb.toString();
    }

    public static String readCpuInfoField() {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            // Only the first line is read. It is split at the first colon followed by whitespace,
            // so "key\t: value" returns "value". A line without that separator gives "", and an
            // empty file makes readLine return null, whose split throws and is caught.
            String[] pairFields = bufferedReader.readLine().split(":\\s+", 2);
            if (pairFields != null && pairFields.length > 1) {
                return pairFields[1];
            }
        } catch (Throwable th) {
        } finally {
            // Each reader is closed in its own try, so a failure closing one still lets the other
            // be closed.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable th2) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable th3) {
                }
            }
        }
        return "";
    }

    /**
     * Reports a constant 1 regardless of kind or target.
     */
    public int getSize() {
        return 1;
    }

    public void onReset() {

    }

    /**
     * Writes the int big-endian, high byte first; 258 (0x00000102) becomes 0, 0, 1, 2. The cast
     * requires the kind-4 byte stream as target.
     */
    public void writeInt(int i) {
        ByteArrayOutputStream b = (ByteArrayOutputStream) this.target;
        b.write((byte) (i >>> 24));
        b.write((byte) (i >>> 16));
        b.write((byte) (i >>> 8));
        b.write((byte) i);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Kind 22 treats target as an AccountDetailActivity, and every other kind casts it to
        // InviteWithDrawListActivity, which throws ClassCastException for any other target. The
        // page is advanced before loading so that the following page is requested.
        switch (kind) {
            case 22: {
                AccountDetailActivity activity = (AccountDetailActivity) target;
                activity.page++;
                activity.loadData("loadmore");
                break;
            }
            default: {
                InviteWithDrawListActivity activity = (InviteWithDrawListActivity) target;
                activity.page++;
                activity.loadData("loadmore");
                break;
            }
        }
    }

    @Override
    public void onItemSelected2(int position) {
        final DateTimePicker dateTimePicker = (DateTimePicker) target;
        // The position indexes the picker's minutes list, and that entry becomes the selected
        // minute.
        dateTimePicker.selectedMinute = (String) dateTimePicker.minutes.get(position);
        ListenerHolder listener = dateTimePicker.listener;
        if (listener != null) {
            String selectedMinute = dateTimePicker.selectedMinute;
            listener.getClass();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switch (kind) {
            case 22: {
                AccountDetailActivity activity = (AccountDetailActivity) target;
                // A refresh restarts paging at page 1, the counterpart of the increment in
                // onLoadMore, with the same kind-to-activity mapping.
                activity.page = 1;
                activity.loadData("refresh");
                break;
            }
            default: {
                InviteWithDrawListActivity activity = (InviteWithDrawListActivity) target;
                activity.page = 1;
                activity.loadData("refresh");
                break;
            }
        }
    }

    public void writeCertificate(Certificate certificate) {
        // getEncoded can throw a checked encoding exception. It and any write error are rethrown
        // unchecked with the original message and cause. Target must be the kind-4 byte stream.
        try {
            ((ByteArrayOutputStream) this.target).write(certificate.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public void writeBytes(byte[] bytes) {
        // OutputStream declares write(byte[]) as throwing IOException, so it is wrapped the same
        // way as in writeCertificate.
        try {
            ((ByteArrayOutputStream) this.target).write(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The first dialog choice does nothing.
     */
    @Override
    public void sel_button_1() {

    }

    @Override
    public void sel_button_2() {
        // The second choice passes target, which must be a BuyRealAuthActivity, to that class's
        // static navigation helper.
        BuyRealAuthActivity.navigateToBeautifulAuth((BuyRealAuthActivity) this.target);
    }

    @Override
    public String toString() {
        switch (kind) {
            // Kind 11 reports a fixed label, and all other kinds use Object's default
            // class-name-and-hash form.
            case 11:
                return "UriModelManager";
            default:
                return super.toString();
        }
    }

}
