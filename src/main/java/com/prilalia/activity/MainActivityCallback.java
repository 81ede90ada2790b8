/*
 * Handles the responses of the main screen's network requests, with one integer kind choosing
 * which branch runs in every callback hook. Each request made through getDataFromServer gets a new
 * instance with its own kind, and the branches write their results back into MainActivity fields:
 * the remindList queue, signState, vouchers, free card info and charge-pack flags. Some kinds
 * start further requests. Kind 3 asks for the sign list (kind 4) in its after hook. A failed kind
 * 6 asks for usable call vouchers (kind 7). Several branches end by showing the next remind at
 * once if the activity is resumed, or by setting needShowRemind so it is shown later.
 */
package com.prilalia.activity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.ChargePack;
import com.dx.prilalia.model.ConvUser;
import com.dx.prilalia.model.FreeCardInfo;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.MarketVersion;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.Remind;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.Vouchers;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;
import app.network.ApiClient;
import app.network.RequestCallback;
import app.setup.EnterMainFlags;
import app.ui4.AppUtils2;
import dates.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * Kinds 0 to 10 have explicit branches in each hook; any other kind reaches the default branches.
 */
public final class MainActivityCallback extends RequestCallback {
    /**
     * Fixed at construction. Judged by the branches, it selects: 0 my-info refresh with update
     * check, 1 conversation users, 3 remind list, 4 sign list, 5 remaining count, 6 free card
     * info, 7 vouchers, 8 and 9 charge pack, and 10 my info before the guide video.
     */
    public final int kind;
    /**
     * Every branch reads or writes this activity's fields.
     */
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onAfter() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Clears selection mode once the request ends; the kind 1 failure branch also
                // clears it.
                mainActivity.isSelectionMode = false;
                return;
            case 2:
                return;
            case 3: {
                int zero = MainActivity.ZERO_VALUE;
                // Chains the sign-list request as kind 4. signState is reset to 0 first, so kind 4
                // can tell whether any returned item was marked as today.
                Call call = ApiClient.api.getService().getSignList("");
                mainActivity.signState = 0;
                mainActivity.getDataFromServer(call, new MainActivityCallback(mainActivity, 4));
                return;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return;
            // Any kind outside 0 to 10 reloads the init info here.
            default:
                mainActivity.loadInitInfo();
                return;
        }
    }

    @Override
    public final void onBefore() {
        // Does nothing: every branch, including the default, returns at once.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int zero = MainActivity.ZERO_VALUE;
                mainActivity.log_w("onFailure");
                return false;
            }

            case 1: {
                int zero = MainActivity.ZERO_VALUE;
                mainActivity.log_w("onFailure");
                // A failed kind 1 request also resets lastRemindTime to 0.
                mainActivity.isSelectionMode = false;
                mainActivity.lastRemindTime = 0L;
                return false;
            }

            case 2: {
                int zero = MainActivity.ZERO_VALUE;
                mainActivity.log_w("onFailure");
                return false;
            }

            case 3: {
                int zero = MainActivity.ZERO_VALUE;
                mainActivity.log_w("onFailure");
                return false;
            }

            // Kind 4 fails silently, without logging.
            case 4:
                return false;

            case 5: {
                int zero = MainActivity.ZERO_VALUE;
                mainActivity.log_w("onFailure");
                return false;
            }

            case 6:
                // A failed free-card request still fetches the usable call vouchers. onNetFailure
                // does the same for a network failure.
                mainActivity.getDataFromServer(ApiClient.api.getService().getUsableCallVouchers(""), new MainActivityCallback(mainActivity, 7));
                return true;

            case 7: {
                int zero = MainActivity.ZERO_VALUE;
                mainActivity.log_w("onFailure");
                // Clears the vouchers and still posts the event with a maximum time of 0, so
                // listeners get the same event as on success.
                mainActivity.maxVouchersTime = 0L;
                mainActivity.vouchersList = null;
                TagBus.getInstance().post(Long.valueOf(mainActivity.maxVouchersTime), "event_get_free_vouchers");
                return true;
            }

            case 8: {
                int zero = MainActivity.ZERO_VALUE;
                mainActivity.log_w("onFailure");
                // Ends charge-pack loading so the remind queue can go on, either now or when the
                // activity resumes.
                mainActivity.chargePackLoading = false;
                if (mainActivity.isResumed) {
                    mainActivity.showNextRemind();
                } else {
                    mainActivity.needShowRemind = true;
                }
                return false;
            }

            case 9:
                return false;

            case 10:
                return false;

            default:
                return true;
        }
    }

    @Override
    public final boolean onNetFailure(Call call) {
        // Only kind 6 changes network-failure handling; every other kind uses the parent's
        // behaviour.
        switch (this.kind) {
            case 6:
                MainActivity mainActivity = this.activity;
                mainActivity.getDataFromServer(ApiClient.api.getService().getUsableCallVouchers(""), new MainActivityCallback(mainActivity, 7));
                return true;
            default:
                return super.onNetFailure(call);
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Assumes a non-empty list; an empty list makes get(0) throw.
                MyInfo myInfo = (MyInfo) list.get(0);
                mainActivity.getApplicationContext().setMyInfo(myInfo);
                MyApplication.setRongCurrentUserInfo(myInfo);
                TagBus.getInstance().post(myInfo, "event_my_info_refresh");
                MMKV defaultMMKV = MMKV.defaultMMKV();
                // Today's date string prefixes the upgrade-shown key, so the flag checked below is
                // specific to both the day and the version.
                String keyPrefix = DateUtil.today();
                // Queues the remind of type and priority 110 until the young_dialog_showed flag is
                // set to true.
                if (!defaultMMKV.decodeBool("young_dialog_showed", false)) {
                    Remind remind = new Remind();
                    remind.setPriority(110);
                    remind.setType(110);
                    mainActivity.remindList.add(remind);
                }
                // Expects sysInit to have been stored already; the next line dereferences it.
                SysInit sysInit = defaultMMKV.decodeParcelable("sysInit", SysInit.class);
                String android_latest_version = sysInit.getAndroid_latest_version();
                // Falls back to "1.0" when the package lookup throws.
                String versionName = "1.0";
                try {
                    versionName = AppUtils2.getVersionName(mainActivity);
                } catch (PackageManager.NameNotFoundException e) {
                }
                // logVersionName is cleared after the first log, so the version is logged at most
                // once.
                if (mainActivity.logVersionName) {
                    AppLogger.d("versionName =" + versionName);
                    mainActivity.logVersionName = false;
                }
                // A general update counts only when isNull reports a download URL and
                // compareVersion puts the latest version above the installed one.
                boolean hasUpdate = !mainActivity.isNull(sysInit.getAndroid_download_url()) ? AppUtils.compareVersion(android_latest_version, versionName) > 0 : false;
                if (!hasUpdate) {
                    // With no general update, checks the store version for this ROM brand. The
                    // brand maps to a market code: huawei 16, honor 18, xiaomi 13, oppo 14, vivo
                    // 15, and any other brand except "other" gets 0.
                    String romBrand = AppUtils.getRomBrand();
                    if (!"other".equals(romBrand)) {
                        int priority;
                        if ("huawei".equals(romBrand)) {
                            priority = 16;
                        } else if ("honor".equals(romBrand)) {
                            priority = 18;
                        } else if ("xiaomi".equals(romBrand)) {
                            priority = 13;
                        } else if ("oppo".equals(romBrand)) {
                            priority = 14;
                        } else {
                            priority = "vivo".equals(romBrand) ? 15 : 0;
                        }
                        // Takes the first MarketVersion whose market string equals the code; for
                        // example, xiaomi looks for market "13". If nothing matches, marketVersion
                        // stays null.
                        List<MarketVersion> marketVersions = TempDataUtil.instance().getMarketVersions();
                        String marketVersion = null;
                        if (!mainActivity.isListNull(marketVersions)) {
                            Iterator<MarketVersion> it = marketVersions.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    MarketVersion next = it.next();
                                    if (String.valueOf(priority).equals(next.getMarket())) {
                                        marketVersion = next.getVersion();
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // A store version above the installed one also counts as an update.
                        if (AppUtils.compareVersion(marketVersion, versionName) > 0) {
                            hasUpdate = true;
                        }
                    }
                }
                if (hasUpdate) {
                    // A forced update ("1") always queues remind type 102. Otherwise it is queued
                    // only while the key made of today's prefix, "showed_upgrade_v" and the latest
                    // version is false.
                    if (("1".equals(sysInit.getAndroid_must_update())) || !defaultMMKV.decodeBool(new StringBuilder().append(keyPrefix).append("showed_upgrade_v").append(sysInit.getAndroid_latest_version()).toString(), false)) {
                        Remind remind = new Remind();
                        remind.setPriority(102);
                        remind.setType(102);
                        mainActivity.remindList.add(remind);
                    }
                } else {
                    // With no update found, any pending upgrade kept in TempDataUtil is dropped.
                    TempDataUtil.instance().pendingUpgrade = null;
                }
                // Enables reminds and starts the flow after all of kind 0's reminds have been
                // queued.
                mainActivity.remindEnabled = true;
                MainActivity.startRemindFlow(mainActivity);
                return;
            }

            case 1: {
                // For each user, stores "followerConfigId&topExpirationTime" under the user id in
                // the "fans" store; for example, config 7 with expiration 12345 gives "7&12345".
                // It then refreshes the Rong user-info cache with the nickname and avatar.
                MMKV fansMMKV = MMKV.mmkvWithID("fans");
                Iterator userIterator = list.iterator();
                while (userIterator.hasNext()) {
                    ConvUser convUser = (ConvUser) userIterator.next();
                    long top_expiration_time = convUser.getTop_expiration_time();
                    fansMMKV.encode(convUser.getUser_id(), convUser.getFollower_config_id() + "&" + top_expiration_time);
                    RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(convUser.getUser_id(), convUser.getNickname(), Uri.parse(convUser.getAvatar())));
                }
                int zero = MainActivity.ZERO_VALUE;
                // Once the whole list is cached, calls requestNextUserInfo.
                mainActivity.requestNextUserInfo();
                return;
            }

            case 2:
                return;

            case 3: {
                int zero = MainActivity.ZERO_VALUE;
                // Filters the server reminds. Type 4 with an empty sub-list is dropped, type 10 is
                // always dropped, and type 2 is forced to priority 2. For example, a type 4 remind
                // with an empty list is skipped, while one with items is kept.
                if (!mainActivity.isListNull(list)) {
                    Iterator remindIterator = list.iterator();
                    while (remindIterator.hasNext()) {
                        Remind remind = (Remind) remindIterator.next();
                        boolean keep = !(remind.getType() == 4 && mainActivity.isListNull(remind.getList()));
                        if (remind.getType() == 10) {
                            keep = false;
                        }
                        if (remind.getType() == 2) {
                            remind.setPriority(2);
                        }
                        if (keep) {
                            mainActivity.remindList.add(remind);
                        }
                    }
                }
                // remindLocked is set and the flow started even when the list is empty or null.
                mainActivity.remindLocked = true;
                MainActivity.startRemindFlow(mainActivity);
                return;
            }

            case 4: {
                int zero = MainActivity.ZERO_VALUE;
                // An empty or null list changes nothing, so signState stays 0 and no event is
                // posted.
                if (!mainActivity.isListNull(list)) {
                    Iterator signIterator = list.iterator();
                    boolean signedToday = false;
                    while (signIterator.hasNext()) {
                        SignItem signItem = (SignItem) signIterator.next();
                        // Any item marked as today sets signState to 1. signedToday becomes true
                        // only when that item is also signed.
                        if (signItem.getToday() == 1) {
                            if (signItem.getSigned() == 1) {
                                signedToday = true;
                            }
                            mainActivity.signState = 1;
                        }
                    }
                    // No item marked as today gives state 2, so listeners see 1 or 2 and never 0.
                    if (mainActivity.signState == 0) {
                        mainActivity.signState = 2;
                    }
                    TagBus.getInstance().post(Integer.valueOf(mainActivity.signState), "event_has_event_task");
                    // When today is not signed, stores the items for the sign screen and queues
                    // remind type 106 with priority 0.
                    if (!signedToday) {
                        TempDataUtil.instance().itemList = list;
                        mainActivity.log_w("mlp  showDaySignFragment ");
                        Remind remind = new Remind();
                        remind.setPriority(0);
                        remind.setType(106);
                        mainActivity.remindList.add(remind);
                        if (mainActivity.isResumed) {
                            mainActivity.showNextRemind();
                            return;
                        } else {
                            mainActivity.needShowRemind = true;
                            return;
                        }
                    }
                    return;
                }
                return;
            }

            case 5:
                // Stores the first item's remaining count under a per-user key; this also assumes
                // a non-empty list.
                MMKV.defaultMMKV().encode("remaining_count_" + mainActivity.getUser_2().getUser_id(), ((Generic) list.get(0)).getRemaining_count());
                return;

            case 6:
                // Success only stores the card info; the voucher fallback runs only on failure.
                mainActivity.freeCardInfo = (FreeCardInfo) list.get(0);
                return;

            case 7: {
                // Keeps the latest expiration time among type 1 vouchers only.
                mainActivity.vouchersList = list;
                long maxTime = 0;
                if (!mainActivity.isListNull(mainActivity.vouchersList)) {
                    for (Vouchers vouchers : mainActivity.vouchersList) {
                        if (vouchers.getType() == 1) {
                            String expiration_time = vouchers.getExpiration_time();
                            long time = 0;
                            try {
                                // Parsed in the default time zone. An unparseable value is logged
                                // and leaves time at 0, so it never raises the maximum.
                                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(expiration_time).getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (time > maxTime) {
                                maxTime = time;
                            }
                        }
                    }
                }
                // An empty list gives 0. The value is kept in the activity, saved per user and
                // then posted.
                mainActivity.maxVouchersTime = maxTime;
                MMKV.defaultMMKV().encode("max_vouchers_time_" + mainActivity.getUser_2().getUser_id(), maxTime);
                TagBus.getInstance().post(Long.valueOf(mainActivity.maxVouchersTime), "event_get_free_vouchers");
                return;
            }

            case 8: {
                int zero = MainActivity.ZERO_VALUE;
                if (!mainActivity.isListNull(list)) {
                    // A pack is valid when the first item is non-null and its product id is above
                    // 0.
                    ChargePack chargePack = (ChargePack) list.get(0);
                    if (chargePack != null && chargePack.getProduct_id() > 0) {
                        TempDataUtil.instance().recordList = list;
                        ArrayList<Remind> arrayList = mainActivity.remindList;
                        // With a null remindList, the insert is skipped but the delayed task is
                        // still posted.
                        if (arrayList != null) {
                            if (arrayList.size() > 0) {
                                Iterator<Remind> remindIterator = arrayList.iterator();
                                while (remindIterator.hasNext()) {
                                    // If a type 105 remind is already queued, the branch returns
                                    // early, so neither a second 105 nor a second delayed task is
                                    // added.
                                    if (remindIterator.next().getType() == 105) {
                                        return;
                                    }
                                }
                            }
                            Remind remind = new Remind();
                            remind.setType(105);
                            // Inserted at the head so the charge-pack remind comes before any
                            // already queued.
                            arrayList.add(0, remind);
                        }
                        // The handler is created lazily on first use and reused afterwards.
                        if (mainActivity.handler == null) {
                            mainActivity.handler = new Handler();
                        }
                        // Runs MainActivityTask kind 6 after 800 ms.
                        mainActivity.handler.postDelayed(new MainActivityTask(mainActivity, 6), 800L);
                        return;
                    }
                }
                // With no valid pack, hides the charge-pack layout, ends loading and moves the
                // remind queue on.
                mainActivity.binding.chargePackLayout.setVisibility(View.GONE);
                mainActivity.chargePackLoading = false;
                if (mainActivity.isResumed) {
                    mainActivity.showNextRemind();
                    return;
                } else {
                    mainActivity.needShowRemind = true;
                    return;
                }
            }

            case 9: {
                int zero = MainActivity.ZERO_VALUE;
                // Kind 9 only hides the layout when no valid pack comes back; it touches neither
                // the reminds nor the loading flag.
                if (!mainActivity.isListNull(list)) {
                    ChargePack chargePack = (ChargePack) list.get(0);
                    if (chargePack != null && chargePack.getProduct_id() > 0) {
                        return;
                    }
                }
                mainActivity.binding.chargePackLayout.setVisibility(View.GONE);
                return;
            }

            case 10: {
                // Updates my info as kind 0 does, but then marks the main screen as entered and
                // shows the guide video, without the update check or the remind flow.
                MyInfo myInfo = (MyInfo) list.get(0);
                mainActivity.getApplicationContext().setMyInfo(myInfo);
                MyApplication.setRongCurrentUserInfo(myInfo);
                EnterMainFlags.INSTANCE.markEnteredMain();
                MainActivity.showGuideVideo(mainActivity);
                return;
            }

            default:
                return;
        }
    }
}
