/*
 * Takes incoming RongIM messages and dispatches them from the main screen. Command messages carry
 * a name and JSON data; they are deduplicated by message id and turned into warning or ban
 * screens, TagBus events, MMKV values or reloads on MainActivity. Private messages that pass the
 * MessageTag flag check are then filtered against system accounts and the currently open chat.
 * Those that remain produce a floating notice through RaldeRoManager with vibration. Gifts also
 * get a full screen animation and a sound, and text and image messages are forwarded through
 * MainActivity.forwardCallMessage. The last command id, the cached system user ids and the last
 * gift display time are kept on MainActivity.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prilalia.app.R;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.model.BanMsg;
import com.dx.prilalia.model.CallAutoForbid;
import com.dx.prilalia.model.CallWarnMsg;
import com.dx.prilalia.model.FollowerMsg;
import com.dx.prilalia.model.GiftChatMsg;
import com.dx.prilalia.model.HYHelloMsg;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.rong.provider.GiftMessage;
import com.dx.prilalia.rong.provider.HYHelloMessage;
import com.dx.prilalia.util.SoundRingPoolUtil;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.util.UriUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;
import app.raldero.RaldeRoManager;
import app.pay.MultiTaskHelper;
import app.ui4.AppUtils;
import stack.ActivityStack;
import app.util4.Mappings;
import text.StringUtils;
import text.StringJoiner;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Every exit of onReceived returns false, and the left, hasPackage and offline arguments are never
 * read.
 */
public final class MainReceiveListener extends RongIMClient.OnReceiveMessageWrapperListener {
    public final MainActivity mainActivity;

    public MainReceiveListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // io.rong.imlib.RongIMClient.OnReceiveMessageWrapperListener
    public final boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        Gson gson;
        int streamId;
        Activity activity;
        String helloName;
        String topReplyEntry;
        String targetId = message.getTargetId();
        MessageContent content = message.getContent();
        if (content instanceof CommandMessage) {
            CommandMessage commandMessage = (CommandMessage) content;
            String name = commandMessage.getName();
            String data = commandMessage.getData();
            String uId = message.getUId();
            this.mainActivity.log_w(StringJoiner.builder("CommandMessage  name=", name, ", data =", data, ", msgId=").append(uId).toString());
            // the same command message may be delivered more than once
            if (uId != null && uId.equals(this.mainActivity.lastCommandUid)) {
                this.mainActivity.log_w("CommandMessage  return false");
                return false;
            }
            this.mainActivity.lastCommandUid = uId;
            // The command name selects the action. In each branch below, a JSON parse failure is
            // swallowed and leaves the model null.
            if ("warn_balance".equals(name)) {
                TagBus.getInstance().post("", "result_call_money_warn");
            } else if ("call_break_rule_warn".equals(name)) {
                CallWarnMsg callWarnMsg = null;
                try {
                    gson = new Gson();
                    callWarnMsg = gson.fromJson(data, CallWarnMsg.class);
                } catch (Exception unused) {
                }
                // The warning screen opens even when the data could not be parsed; it then gets
                // only t=0 and no message extra.
                Intent intent = new Intent(this.mainActivity, CallWarnActivity.class);
                intent.putExtra("t", 0);
                if (callWarnMsg != null) {
                    intent.putExtra("message", callWarnMsg.getMessage());
                }
                this.mainActivity.startActivity(intent);
            } else if ("call_break_rule_stop".equals(name)) {
                CallWarnMsg callWarnMsg2 = null;
                try {
                    Gson gson2 = new Gson();
                    callWarnMsg2 = gson2.fromJson(data, CallWarnMsg.class);
                } catch (Exception unused2) {
                }
                Intent intent2 = new Intent(this.mainActivity, CallWarnStopActivity.class);
                intent2.putExtra("t", 0);
                if (callWarnMsg2 != null) {
                    intent2.putExtra("message", callWarnMsg2.getMessage());
                }
                this.mainActivity.startActivity(intent2);
            } else if ("call_break_rule_forbid".equals(name)) {
                CallWarnMsg callWarnMsg3 = null;
                try {
                    Gson gson3 = new Gson();
                    callWarnMsg3 = gson3.fromJson(data, CallWarnMsg.class);
                } catch (Exception unused3) {
                }
                Intent intent3 = new Intent(this.mainActivity, ForbidDialogActivity.class);
                intent3.putExtra("t", 0);
                if (callWarnMsg3 != null) {
                    intent3.putExtra("message", callWarnMsg3.getMessage());
                    intent3.putExtra("during", callWarnMsg3.getDuring());
                    intent3.putExtra("is_perpetual", callWarnMsg3.getIs_perpetual());
                }
                this.mainActivity.startActivity(intent3);
            } else if ("block_call".equals(name) || "block_message".equals(name)) {
                BanMsg banMsg = null;
                try {
                    Gson gson4 = new Gson();
                    banMsg = gson4.fromJson(data, BanMsg.class);
                } catch (Exception unused4) {
                }
                Intent intent4 = new Intent(this.mainActivity, ForbidDialogActivity.class);
                intent4.putExtra("t", 0);
                if (banMsg != null) {
                    intent4.putExtra("forbid_type", name);
                    intent4.putExtra("minutes", banMsg.getMinutes());
                }
                this.mainActivity.startActivity(intent4);
            } else if ("free_call_voucher".equals(name)) {
                this.mainActivity.loadVouchers();
            } else if ("upload_log".equals(name)) {
                this.mainActivity.uploadCrashLog();
            } else if ("call_auto_forbid".equals(name)) {
                CallAutoForbid callAutoForbid = null;
                try {
                    Gson gson5 = new Gson();
                    callAutoForbid = gson5.fromJson(data, CallAutoForbid.class);
                } catch (Exception unused5) {
                }
                // The parsed payload is posted as is, possibly null, so subscribers of this event
                // can receive null.
                TagBus.getInstance().post(callAutoForbid, "event_call_forbid_start");
            } else if ("call_auto_forbid_release".equals(name)) {
                CallAutoForbid callAutoForbid2 = null;
                try {
                    Gson gson6 = new Gson();
                    callAutoForbid2 = gson6.fromJson(data, CallAutoForbid.class);
                } catch (Exception unused6) {
                }
                TagBus.getInstance().post(callAutoForbid2, "event_call_forbid_release");
            } else if ("limit_user".equals(name)) {
                this.mainActivity.loadInitInfo();
            } else if ("disable_call_service".equals(name)) {
                // This only sets the flag in the default MMKV store; nothing in this listener
                // clears it again.
                MMKV.defaultMMKV().encode("disable_call_service", true);
            } else if ("follower".equals(name)) {
                FollowerMsg followerMsg = null;
                try {
                    Gson gson7 = new Gson();
                    followerMsg = gson7.fromJson(data, FollowerMsg.class);
                } catch (Exception unused7) {
                }
                if (followerMsg != null) {
                    String type = followerMsg.getType();
                    String user_id = followerMsg.getUser_id();
                    // Follower commands without a user id are ignored.
                    if (!this.mainActivity.isNull(user_id)) {
                        if ("set_box_style".equals(type)) {
                            this.mainActivity.log_w("CommandMessage  EVENT_FANS_CMD_MSG");
                            TagBus.getInstance().post(followerMsg, "event_fans_cmd_msg");
                        } else if ("refresh_info".equals(type)) {
                            TagBus.getInstance().post("event_fans_cmd_ref", "event_fans_cmd_ref");
                        } else {
                            // For the remaining types, the value stored under the user id in the
                            // "fans" MMKV store is overwritten.
                            MMKV mmkvWithID = MMKV.mmkvWithID("fans");
                            int follower_config_id = followerMsg.getFollower_config_id();
                            // set_top parses the expiry with the default time zone into epoch
                            // milliseconds and stores "configId&millis". For example, config 12
                            // gives "12&" followed by those milliseconds. An unparsable time
                            // leaves 0, giving "12&0", which is the same value cancel_top writes.
                            // Any other type stores an empty string.
                            if ("set_top".equals(type)) {
                                String top_reply_expiration_time = followerMsg.getTop_reply_expiration_time();
                                long expirationTime = 0;
                                try {
                                    expirationTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(top_reply_expiration_time).getTime();
                                } catch (ParseException unused8) {
                                }
                                topReplyEntry = follower_config_id + "&" + expirationTime;
                            } else if ("cancel_top".equals(type)) {
                                topReplyEntry = StringUtils.concat(follower_config_id, "&0");
                            } else {
                                topReplyEntry = "";
                            }
                            mmkvWithID.encode(user_id, topReplyEntry);
                            TagBus.getInstance().post("event_msg_fans", "event_msg_fans");
                        }
                    }
                }
            }
        }
        // Command messages do not return above, so they also reach this check. Only private
        // conversations whose content class has a MessageTag flag with both bits of mask 3 set go
        // on.
        if (message.getConversationType() != Conversation.ConversationType.PRIVATE || (content.getClass().getAnnotation(MessageTag.class).flag() & 3) != 3) {
            return false;
        }
        this.mainActivity.log_w(Mappings.concatTwo("onReceived targetId=", targetId));
        // The system account ids are built once from TempDataUtil and kept on MainActivity. An
        // empty list still leaves a non-null empty set, so the list is not read again later.
        if (this.mainActivity.systemUserIds == null) {
            this.mainActivity.systemUserIds = new HashSet();
            List<SystemUser> systemUsers = TempDataUtil.instance().getSystemUsers();
            if (!this.mainActivity.isListNull(systemUsers)) {
                for (SystemUser systemUser : systemUsers) {
                    this.mainActivity.systemUserIds.add(systemUser.getId());
                }
            }
        }
        // messages from system accounts are not shown here
        HashSet hashSet = this.mainActivity.systemUserIds;
        if (hashSet != null && hashSet.contains(targetId)) {
            return false;
        }
        // Gifts get their event and animation here, and then also the floating notice and sound in
        // the branch further down.
        boolean isGift = content instanceof GiftMessage;
        if (isGift) {
            TagBus.getInstance().post(message, "event_receive_gift");
            String content2 = ((GiftMessage) content).getContent();
            GiftChatMsg giftChatMsg = null;
            if (!TextUtils.isEmpty(content2)) {
                try {
                    Gson gson8 = new Gson();
                    giftChatMsg = gson8.fromJson(content2, GiftChatMsg.class);
                } catch (Exception unused9) {
                }
            }
            // The animation is skipped while a chat or call screen is on top, while
            // ShowGiftActivity already is, and within 1000 ms of the last one. For gifts at 0, 600
            // and 1200 ms, animations show at 0 and 1200 only. The name checks use contains, so
            // any class name that includes those words counts.
            String name2 = AppUtils.getTopActivity().getClass().getName();
            if (!name2.contains("ChatActivity") && !name2.contains("CallMainActivity")) {
                long currentTimeMillis = System.currentTimeMillis();
                if (giftChatMsg != null && currentTimeMillis - this.mainActivity.lastGiftShowTime > 1000 && !name2.contains("ShowGiftActivity")) {
                    this.mainActivity.log_w("ShowGiftActivity ");
                    this.mainActivity.lastGiftShowTime = currentTimeMillis;
                    String giftAnimationFile = this.mainActivity.getApplicationContext().getGiftAnimationFile(giftChatMsg.getAnimation());
                    // Without a cached animation file, the file is downloaded under "main" and
                    // nothing is shown for this gift. lastGiftShowTime is already updated, so
                    // another gift within 1000 ms is still skipped.
                    if (giftAnimationFile == null) {
                        this.mainActivity.getApplicationContext().downGiftAnimation(giftChatMsg.getAnimation(), giftChatMsg.getKey(), "main");
                    } else {
                        Intent intent5 = new Intent(this.mainActivity, ShowGiftActivity.class);
                        intent5.putExtra("path", giftAnimationFile);
                        this.mainActivity.startActivity(intent5);
                    }
                }
            }
        }
        // a running call screen means no floating message is shown
        Iterator<Activity> it = ActivityStack.activityStack.iterator();
        boolean callRunning = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getClass().equals(CallMainActivity.class)) {
                callRunning = true;
                break;
            }
        }
        // Messages from the user whose chat is open are left to that chat. If a call screen is
        // anywhere in the activity stack, processing continues instead.
        if (targetId.equals(this.mainActivity.getApplicationContext().getChat_targetId()) && !callRunning) {
            return false;
        }
        if (content instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) content;
            // The notice appears only with no call running and when the message carries UserInfo,
            // but the forwarding below runs in either case.
            if (!callRunning) {
                UserInfo userInfo = textMessage.getUserInfo();
                if (userInfo != null) {
                    MultiTaskHelper multiTaskHelper = new MultiTaskHelper(userInfo.getUserId(), UriUtils.uriToString(userInfo.getPortraitUri()), userInfo.getName(), textMessage.getContent(), 2);
                    RaldeRoManager instance = RaldeRoManager.getInstance();
                    activity = AppUtils.getTopActivity();
                    instance.show(multiTaskHelper, activity, true);
                    this.mainActivity.vibrate();
                }
            }
            MainActivity.forwardCallMessage(this.mainActivity, message, targetId);
            return false;
        } else if (content instanceof HYHelloMessage) {
            HYHelloMessage hYHelloMessage = (HYHelloMessage) content;
            // Hello messages are dropped during a call. The notice text is the name field of the
            // JSON content, so empty or unparsable content shows nothing.
            if (callRunning) {
                return false;
            }
            UserInfo userInfo2 = hYHelloMessage.getUserInfo();
            if (userInfo2 == null) {
                return false;
            }
            String content3 = hYHelloMessage.getContent();
            if (!TextUtils.isEmpty(content3)) {
                try {
                    Gson gson9 = new Gson();
                    helloName = gson9.fromJson(content3, HYHelloMsg.class).getName();
                } catch (Exception unused10) {
                    helloName = null;
                }
            } else {
                helloName = null;
            }
            if (!this.mainActivity.isNull(helloName)) {
                MultiTaskHelper multiTaskHelper2 = new MultiTaskHelper(userInfo2.getUserId(), UriUtils.uriToString(userInfo2.getPortraitUri()), userInfo2.getName(), helloName, 2);
                RaldeRoManager instance2 = RaldeRoManager.getInstance();
                activity = AppUtils.getTopActivity();
                instance2.show(multiTaskHelper2, activity, true);
                this.mainActivity.vibrate();
            }
            return false;
        } else if (content instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) content;
            if (!callRunning) {
                UserInfo userInfo3 = imageMessage.getUserInfo();
                if (userInfo3 != null) {
                    // Image and voice messages show a fixed label instead of their content. Only
                    // text and image messages are passed to forwardCallMessage; voice messages are
                    // not.
                    MultiTaskHelper multiTaskHelper3 = new MultiTaskHelper(userInfo3.getUserId(), UriUtils.uriToString(userInfo3.getPortraitUri()), userInfo3.getName(), "[图片]", 2);
                    RaldeRoManager instance3 = RaldeRoManager.getInstance();
                    activity = AppUtils.getTopActivity();
                    instance3.show(multiTaskHelper3, activity, true);
                    this.mainActivity.vibrate();
                }
            }
            MainActivity.forwardCallMessage(this.mainActivity, message, targetId);
            return false;
        } else if (content instanceof HQVoiceMessage) {
            HQVoiceMessage hQVoiceMessage = (HQVoiceMessage) content;
            if (!callRunning) {
                UserInfo userInfo4 = hQVoiceMessage.getUserInfo();
                if (userInfo4 != null) {
                    MultiTaskHelper multiTaskHelper4 = new MultiTaskHelper(userInfo4.getUserId(), UriUtils.uriToString(userInfo4.getPortraitUri()), userInfo4.getName(), "[语音]", 2);
                    RaldeRoManager instance4 = RaldeRoManager.getInstance();
                    activity = AppUtils.getTopActivity();
                    instance4.show(multiTaskHelper4, activity, true);
                    this.mainActivity.vibrate();
                }
            }
            return false;
        } else if (isGift) {
            GiftMessage giftMessage = (GiftMessage) content;
            if (!callRunning) {
                UserInfo userInfo5 = giftMessage.getUserInfo();
                if (userInfo5 != null) {
                    MultiTaskHelper multiTaskHelper5 = new MultiTaskHelper(userInfo5.getUserId(), UriUtils.uriToString(userInfo5.getPortraitUri()), userInfo5.getName(), "[礼物]", 2);
                    RaldeRoManager instance5 = RaldeRoManager.getInstance();
                    activity = AppUtils.getTopActivity();
                    // Unlike the other notices, the gift notice passes false as the last argument
                    // to show.
                    instance5.show(multiTaskHelper5, activity, false);
                    this.mainActivity.vibrate();
                }
            }
            // play the gift sound, loading it first when it is not ready
            SoundRingPoolUtil soundUtil = SoundRingPoolUtil.getInstance();
            // A loaded sound (id above 0 and loadedD true) is played. If play returns 0, the sound
            // is unloaded and its id reset to 0, which lets the load below run at once. An id
            // above 0 that is not yet loaded plays nothing, and because the id is non-zero it is
            // not loaded again.
            if (soundUtil.soundIdD <= 0 || !soundUtil.loadedD) {
                streamId = 0;
            } else {
                streamId = soundUtil.soundPool.play(soundUtil.soundIdD, 1.0f, 1.0f, 1, 0, 1.0f);
                if (streamId <= 0) {
                    soundUtil.soundPool.unload(soundUtil.soundIdD);
                    soundUtil.loadedD = false;
                    soundUtil.soundIdD = 0;
                    streamId = 0;
                }
            }
            if (soundUtil.soundIdD != 0 || streamId != 0) {
                return false;
            }
            // loadedD is not set in this method. Until it becomes true, later gifts take the
            // silent path above.
            soundUtil.soundIdD = soundUtil.soundPool.load(soundUtil.app, R.raw.giftdj, 1);
            soundUtil.soundPool.setOnLoadCompleteListener(soundUtil.loadListener);
            return false;
        } else {
            return false;
        }
    }
}
