/*
 * Application-wide in-memory holder for data shared across the app, such as call views and state,
 * user and account models, lists and current selections. Callers reach the one instance that
 * MyApplication keeps through instance(). Several lists load lazily: on first use a getter reads a
 * JSON string or string set from the default MMKV store, parses it and caches it in the field.
 * Later calls return the cached value. Because the fields are public, a value assigned directly
 * takes precedence over what MMKV holds.
 */
package com.dx.prilalia.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;

import com.prilalia.app.MyApplication;
import com.dx.prilalia.callplus.CallEndEvent;
import com.dx.prilalia.callplus.CallRecord;
import com.dx.prilalia.callplus.FrameOutputHolder;
import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.ChargePack;
import com.dx.prilalia.model.CharmRule;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.model.IntimacyDetail;
import com.dx.prilalia.model.InviteAccount;
import com.dx.prilalia.model.MarketVersion;
import com.dx.prilalia.model.Remind;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.VideoTab;
import com.dx.prilalia.model.VoiceNote;
import com.dx.prilalia.model.VoiceSign;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.model.UiMessage;

import java.lang.reflect.Type;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TempDataUtil {
    public User user;
    public RCCallPlusLocalVideoView localVideoView;
    public RCCallPlusRemoteVideoView remoteVideoView;
    public FrameOutputHolder outputHolder;
    /**
     * Cache for getSystemUsers; it stays null until a non-empty stored value has been parsed.
     */
    public List systemUsers;
    public List csUsers;
    /** The chat screen's quick-reply templates, read from MMKV "chat_template" once. */
    public String[] chatTemplates;
    public List marketVersions;
    public String[] chatHellos;

    public VoiceSign voiceSign;
    public Remind remindAlert;
    public Remind remindNotice;
    public ArrayList historyList;
    public ArrayList rankList;
    public CallRecord callState;
    public CallEndEvent callSession;
    public ArrayList selectedList;
    public ArrayList pendingList;
    public ArrayList blockedList;

    public AccountInfo accountInfo;
    public CharmRule charmRule;
    public String[] greetings;
    public HashSet<String> helloSet;
    public UiMessage uiMessage;
    public VoiceNote voiceNote;
    public InviteAccount inviteAccount;
    public AbstractList adapterList;
    public List recordList;
    public List itemList;
    public TalentRecode talentRecord;
    public Trends trends;
    public SignItem signItem;
    public String tempText;
    /** The selected main menu ("1对1", "广场", ...), also kept in MMKV selected_menu_name. */
    public String selectedMenuName;
    public List tagList;
    public IntimacyDetail intimacyDetail;
    public FansSetting fansSetting;
    public Bitmap avatarBitmap;

    /**
     * Creates nothing itself; it returns whatever instance the application object currently holds.
     */
    public static synchronized TempDataUtil instance() {
        return MyApplication.getInstance().getTempDataUtil();
    }

    public ChargePack chargePack;
    /** An upgrade found by the main screen's version check; cleared when there is none. */
    public Object pendingUpgrade;
    public List videoTabs;

    public TempDataUtil() {

    }

    /**
     * A missing or empty stored string leaves the field null and returns null, and the next call
     * reads MMKV again. A stored "[]" parses to an empty list that is cached, so MMKV is never
     * read again.
     */
    public final List getSystemUsers() {
        if (this.systemUsers != null) {
            return this.systemUsers;
        } else {
            String json = MMKV.defaultMMKV().decodeString("system_users");
            if (!TextUtils.isEmpty(json)) {
                // The TypeToken subclass keeps the List<SystemUser> element type, which erasure
                // would otherwise lose, so Gson builds SystemUser objects rather than generic
                // maps.
                Type type = (new SystemUserListType()).getType();
                // Malformed JSON makes Gson throw out of this getter, and nothing is cached.
                this.systemUsers = (List) (new Gson()).fromJson(json, type);
            }

            return this.systemUsers;
        }
    }

    /**
     * Same lazy pattern as getSystemUsers, with key cs_users and CSUser elements.
     */
    public final List getCsUsers() {
        if (this.csUsers != null) {
            return this.csUsers;
        } else {
            String json = MMKV.defaultMMKV().decodeString("cs_users");
            if (!TextUtils.isEmpty(json)) {
                Type type = (new CsUserListType()).getType();
                this.csUsers = (List) (new Gson()).fromJson(json, type);
            }

            return this.csUsers;
        }
    }

    /**
     * Same lazy pattern, with key market_versions and MarketVersion elements.
     */
    public final List getMarketVersions() {
        if (this.marketVersions != null) {
            return this.marketVersions;
        } else {
            String json = MMKV.defaultMMKV().decodeString("market_versions");
            if (!TextUtils.isEmpty(json)) {
                Type type = (new MarketVersionListType()).getType();
                this.marketVersions = (List) (new Gson()).fromJson(json, type);
            }

            return this.marketVersions;
        }
    }

    /**
     * Copies the chat_hellos string set into an array in the set's iteration order, which carries
     * no defined order. A missing set returns null and is retried next call. An empty set gives a
     * zero-length array that is cached.
     */
    public final String[] getChatHellos() {
        if (this.chatHellos != null) {
            return this.chatHellos;
        } else {
            Set pool = MMKV.defaultMMKV().decodeStringSet("chat_hellos");
            if (pool != null) {
                // The array is sized from the set first, so the index stays in range while
                // iterating.
                this.chatHellos = new String[pool.size()];
                Iterator iterator = pool.iterator();

                for (int index = 0; iterator.hasNext(); ++index) {
                    String hello = (String) iterator.next();
                    this.chatHellos[index] = hello;
                }
            }

            return this.chatHellos;
        }
    }

    /**
     * Creates the set on first use; adding a duplicate hello changes nothing. The set lives only
     * in memory and does not touch chatHellos.
     */
    public final void addHello(String hello) {
        if (this.helloSet == null) {
            this.helloSet = new HashSet();
        }

        this.helloSet.add(hello);
    }

    public List channelList;

    /**
     * Unlike the other getters, this one reloads when the cached list is empty as well as when it
     * is null. Example: a stored "[]" parses to a list of size 0, so every call reads and parses
     * MMKV again; only a non-empty list is reused.
     */
    public final List getCanShowChannels() {
        if (this.channelList == null || this.channelList.size() <= 0) {
            String temp = MMKV.defaultMMKV().decodeString("can_show_channels");
            if (!TextUtils.isEmpty(temp)) {
                Type type = (new VideoTabListType()).getType();
                this.channelList = (List) (new Gson()).fromJson(temp, type);
            }
        }

        return this.channelList;
    }

    /**
     * Each nested class fixes one generic list type for Gson's fromJson.
     */
    private static class SystemUserListType extends TypeToken<List<SystemUser>> {
        public SystemUserListType() {}
    }

    private static class CsUserListType extends TypeToken<List<CSUser>> {
        public CsUserListType() {}
    }

    private static class MarketVersionListType extends TypeToken<List<MarketVersion>> {
        public MarketVersionListType() {}
    }

    private static class VideoTabListType extends TypeToken<List<VideoTab>> {
        public VideoTabListType() {}
    }
}
