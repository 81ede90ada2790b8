/*
 * Runs a chat screen on the Rong IM kit. Most outgoing messages are first stored locally as
 * SENDING, cleared by a server request, and only then sent. Typed text, hello templates, pictures,
 * voice and resends normally go through insertMsg2. insertMsg2 queues the stored message in
 * wait_send_messages. before_send_msg then asks the server, and after_send_msg does the real send
 * by content type, records the result in sended_messages and notifies the kit's listeners. State
 * from setChatUserInfo and getFreeMsgFromServer decides whether a price dialog holds a message
 * back first. The rest wires up gift, call, share and media pickers, event-bus subscriptions, and
 * a timer that refreshes the fan top-reply layout once per second.
 */
package com.dx.prilalia.rong.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.BaseRequestManager;
import com.prilalia.app.MyApplication;
import com.prilalia.activity.ForbidDialogActivity;
import com.prilalia.activity.GiftNumInputActivity;
import com.prilalia.activity.VipActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.model.CSAutoQA;
import com.dx.prilalia.model.CSAutoReply;
import com.dx.prilalia.model.ChatUserInfo;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.Content;
import com.dx.prilalia.model.FollowerMsg;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftChatMsg;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.GiftResult;
import com.dx.prilalia.model.HYHelloMsg;
import com.dx.prilalia.model.MsgExtra;
import com.dx.prilalia.model.MyCard;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SendChatInfo;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.rong.activity.ChatActivity;
import com.dx.prilalia.rong.provider.GiftMessage;
import com.dx.prilalia.rong.provider.HYHelloMessage;
import com.dx.prilalia.rong.provider.HYQAMessage;
import com.dx.prilalia.rong.util.SendImageManager;
import com.dx.prilalia.rong.util.SendMediaManager;
import com.dx.prilalia.rong.weight.MyExtension;
import com.dx.prilalia.rong.weight.MyExtensionViewModel;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.OnDismissListener;
import com.dx.prilalia.util.GiftActionListener;
import com.dx.prilalia.util.SoundRingPoolUtil;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import app.dialog.CallPriceDialog;
import app.dialog.CouponDialog;
import app.dialog.GiftPickerDialog;
import app.dialog.RechargeDialog;
import app.dialog.ShareDialog2;

import app.network.ApiClient;
import app.network.RequestCallback;

import toast.ToastUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.manager.MessageProviderPermissionHandler;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import okhttp3.FormBody;

import retrofit2.Call;

import rx.functions.Action1;

import app.bus.SubscriptionRegistry;
import app.call.ui.CallUtils2;
import app.text2.RongUtils2;
import app.ui4.AppUtils2;
import app.common.CommonUtils2;
import ui.dialog.ChoiceDialog;
import ui.dialog.DialogChoiceListener;
import fingerprint.ImageUtils;
import text.StringUtils;
import keyboard.KeyboardUtil;
import text.StringJoiner;
import app.util4.Mappings;

/**
 * The type parameter T is used only to cast each service request to Call<T> before it goes through
 * getDataFromServer.
 */
public class MyConversationFragment<T> extends ConversationExFragment {
    /**
     * Created and filled with every event-bus subscription in onActivityCreated, then cleared and
     * set to null in onDestroy. onResume creates an empty registry again if it finds null.
     */
    protected SubscriptionRegistry mRxManager = null;

    /**
     * Messages already stored locally as SENDING that are waiting for the server's answer to
     * before_send_msg. Each entry is removed when its answer arrives, whether success or failure.
     * When more than one is waiting, the answer is matched by the msg_id read back from the
     * request body.
     */
    private List<Message> wait_send_messages = new ArrayList<>();
    /**
     * Messages the kit reported as sent. Old entries are pruned on each later success, and
     * event_msg_blocked searches this list by UId to mark a message failed afterwards.
     */
    private List<Message> sended_messages = new ArrayList<>();
    /**
     * Free messages left from vouchers, summed in getFreeMsgFromServer and lowered by one in
     * insertMsg2. The price dialog is considered only while this is 0.
     */
    private int free_msg = 0;
    private GiftPickerDialog giftSelDialogFragment;
    private CallPriceDialog callTypeDialogFragment;
    private ShareDialog2 shareDialogWxFragment;

    /**
     * Stays -1 until setChatUserInfo runs. The value 0 turns on the price gate and free-message
     * counting and stops checkGirlMsg. The value 1 lets checkHasXZAuth pass without asking the
     * activity.
     */
    private int mine_is_reply = -1;
    private int mine_auth_diamond = -1;
    /**
     * Only the value 1 turns on the free-message count, the free-message hint and the price
     * dialog.
     */
    private int message_status;

    /**
     * Every getDataFromServer call in this fragment goes through this manager, which is tagged
     * with the class's simple name.
     */
    protected BaseRequestManager baseCall = new BaseRequestManager(getLogTag()) {
        @Override
        public boolean onCallFailed(String info) {
            return false;
        }

        @Override
        public void onCallFailedSuc() {
        }

        @Override
        public void onCodeProcess(int code, XtomResult result) {
            // Server status codes 201 to 205 each hand off to one MyApplication handler. Codes
            // outside that range are not handled here.
            if (code == 201) {
                MyApplication.getInstance().onTokenExpire();
            } else if (code == 202) {
                MyApplication.getInstance().onNeedGender();
            } else if (code == 203) {
                MyApplication.getInstance().onNoMoney();
            } else if (code == 204) {
                MyApplication.getInstance().onUserForbidden(result);
            } else if (code == 205) {
                MyApplication.getInstance().onUnsubscribe();
            }
        }

        public void srartGetOAuthToken(boolean b) {

        }
    };
    private MyExtension my_extension;
    private View openFansBtn;
    private TextView topLeftTime;
    private TextView topLeftHint;
    private boolean share_to_weixin;
    private boolean share_error = false;
    private ProgressView progrssView;
    private View rootView;
    private ConstraintLayout constraintLayout;
    private Button test;
    private boolean boy;
    private GiftInfo initInteract;
    private Gift selGift;
    private boolean lightPic = false;

    private UserInfo myUserInfo;

    private int myBottom_index = -1;
    /**
     * Gift picker callbacks. onGive sends the chosen count right away. onMore stores the gift in
     * selGift, because the count entered later arrives through the event_gift_num subscription,
     * which reads selGift.
     */
    private GiftActionListener onGiftGiveListener = new GiftActionListener() {
        @Override
        public void onGive(Gift gift, String num) {
            selGift = gift;
            give_gift(gift.getGoods_id(), num);
        }

        @Override
        public void onMore(Gift gift) {
            if (giftSelDialogFragment != null) {
                giftSelDialogFragment.dismiss();
                selGift = gift;
                showGiftNumDialog();
            }
        }
    };
    /**
     * Shared by overView and the hint-template adapter set in onViewCreated, so both reach
     * onChatMenuClick.
     */
    private View.OnClickListener clickListener = view -> onChatMenuClick(view);
    private DialogChoiceListener lightDialogInterface = new DialogChoiceListener() {
        @Override
        public void sel_button_1() {

        }

        @Override
        public void sel_button_2() {
            // A VIP level of 0 only opens the VIP screen. Otherwise used_light_pic is stored so
            // toLightPic skips this intro next time, and lightPic is set before picking an image;
            // after_send_msg turns lightPic into the is_shine expansion.
            int level = ((MyApplication) getActivity().getApplicationContext()).getMyInfo().getVip_level();
            if (level == 0) {
                VipActivity.launch(getActivity());
            } else {
                MMKV.defaultMMKV().encode("used_light_pic", true);
                lightPic = true;
                selImage();
            }
        }
    };
    private DialogChoiceListener vipDialogInterface = new DialogChoiceListener() {
        @Override
        public void sel_button_1() {

        }

        @Override
        public void sel_button_2() {
            VipActivity.launch(getActivity());
        }
    };
    private DialogChoiceListener priceDialogInterface = new DialogChoiceListener() {
        @Override
        public void sel_button_1() {
            // Cancelling the price dialog leads to showShareGetQuanDialog, and the held message is
            // not sent.
            showShareGetQuanDialog();
        }

        @Override
        public void sel_button_2() {
            // Marking the dialog as shown for this target makes the price condition false for
            // later sends to the same target. The held content is then sent, and the edit box is
            // cleared only when that content came from the send button.
            String targetId = mMessageViewModel.getCurTargetId();
            ((MyApplication) getActivity().getApplicationContext()).setChat_price_dialog_showed(targetId);
            insertMsg2(wait_price_messageContent, Message.SentStatus.SENDING);
            if (wait_price_from_edit && mRongExtensionViewModel != null) {
                mRongExtensionViewModel.getEditTextWidget().setText("");
            }
        }
    };
    private DialogChoiceListener realNameDialogInterface = new DialogChoiceListener() {
        @Override
        public void sel_button_1() {

        }

        @Override
        public void sel_button_2() {
            Intent intent = new Intent(getActivity(), RealAuthInputActivity.class);
            startActivity(intent);
        }
    };
    private DialogChoiceListener delDialogInterface = new DialogChoiceListener() {
        @Override
        public void sel_button_1() {

        }

        @Override
        public void sel_button_2() {
            // Requests RECORD_AUDIO through XXPermissions, with a rationale text handled by
            // CallUtils2. A partial grant, where all is false, shows the same failure toast as a
            // denial.
            CallUtils2.interceptPermissions("为了录音，需要您授权使用设备麦克风的权限",
                    XXPermissions.with(getContext()).permission("android.permission.RECORD_AUDIO"))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtil.show("获取权限失败，无法录音");
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                ToastUtil.show("获取权限失败，无法录音");
                            }
                        }
                    });
        }
    };
    /**
     * Set when the share dialog's click listener fires. onStop compares it with the current time
     * to decide whether the user left the app to share.
     */
    private long share_time;
    private View FansTopCloseLay;
    private TextView fansTqTime;
    private CheckBox useTopCheckbox;
    private View closeFansBtn;
    private TextView topNum;
    private View FansTopOpenLay;
    private View fansLay;
    private View hasSetTopLay;
    /**
     * True only when the held message came from the edit box's send button, so confirming the
     * price dialog also clears the typed text.
     */
    private boolean wait_price_from_edit;
    /**
     * The content held back while the price dialog is open. priceDialogInterface sends it on
     * confirm.
     */
    private MessageContent wait_price_messageContent;
    private View overView;

    private View.OnClickListener mOnGiftNumClick = view -> onGiftSelClick(view);
    private View.OnClickListener mOnCallTypeClick = view -> onCallTypeClick(view);

    /**
     * Compresses the picked image through ImageUtils and wraps the result as a JPEG LocalMedia.
     * When cs_flag is set, it is sent straight through SendImageManager with no server check.
     * Otherwise the image content is built and passes through the same price gate as the other
     * send paths.
     */
    private void addPics(String pic_file) {
        String tmp_path = ImageUtils.compressImage(getActivity(), pic_file);
        LocalMedia localMedia = new LocalMedia(tmp_path, 0, 0, "image/jpeg");
        if (cs_flag) {
            ConversationIdentifier identifier = ConversationIdentifier.obtain(mMessageViewModel.getCurConversationType(), mMessageViewModel.getCurTargetId(), "");
            SendImageManager.getInstance().sendImage(identifier, localMedia, true, false);
        } else {
            MessageContent content = SendImageManager.getInstance().getImageMessageContent(localMedia, true);
            // Example: with mine_is_reply 0, free_msg 0, message_status 1 and no dialog shown yet
            // for this target, the dialog opens and the content waits in
            // wait_price_messageContent. If showMsgPriceDialog returns false because the chat info
            // is missing, the content goes straight to insertMsg2.
            if (mine_is_reply == 0 && free_msg == 0 && message_status == 1 && !((MyApplication) getActivity().getApplicationContext())
                    .isChat_price_dialog_showed(mMessageViewModel.getCurTargetId())) {
                boolean ret = showMsgPriceDialog();
                if (ret) {
                    wait_price_messageContent = content;
                    wait_price_from_edit = false;
                } else {
                    insertMsg2(content, Message.SentStatus.SENDING);
                }
            } else {
                insertMsg2(content, Message.SentStatus.SENDING);
            }
        }
    }

    @Override
    public void onViewClick(int viewType, UiMessage data) {
        // viewType -1 is handled as a resend, unless the permission handler consumes the click.
        // The old bubble is removed from the list and the stored message is deleted, with its
        // result ignored. The same content then re-enters insertMsg2, so it gets a new message id
        // and a new server check.
        if (viewType == -1) {
            if (!MessageProviderPermissionHandler.getInstance().handleMessageClickPermission(data, this)) {
                // The list inside the LiveData is changed in place and then set back, so observers
                // see the removal.
                MutableLiveData liveData = (MutableLiveData) mMessageViewModel.getUiMessageLiveData();
                Message msg = data.getMessage();
                int pos = mMessageViewModel.findPositionByMessageId(msg.getMessageId());
                if (pos >= 0) {
                    List<UiMessage> uiMessages = (List<UiMessage>) liveData.getValue();
                    uiMessages.remove(pos);
                    liveData.setValue(uiMessages);
                }
                int[] messageIds = new int[1];
                messageIds[0] = msg.getMessageId();
                RongCoreClient.getInstance().deleteMessages(messageIds, new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {

                    }
                });
                insertMsg2(msg.getContent(), Message.SentStatus.SENDING);
            }
        } else {
            super.onViewClick(viewType, data);
        }
    }

    /**
     * Copies content the app cannot read by file path into files/image, under a new name made of
     * five random characters, the current milliseconds and the old extension. It then passes the
     * copy to addPics(String). Any exception drops the image silently.
     */
    private void addPics(Uri uri, String fileName) {
        ContentResolver resolver = getContext().getContentResolver();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            int index = fileName.lastIndexOf(".");
            String ext = "";
            // The extension is kept only when the last dot comes after the last slash. "/a/b.jpg"
            // keeps ".jpg", while "/a.b/c" has its dot at 2 and its slash at 4, so the extension
            // is empty.
            if (index > 0 && index > fileName.lastIndexOf("/")) {
                ext = fileName.substring(index);
            }
            fileName = AppUtils.randomString(5) + System.currentTimeMillis() + ext;
            inputStream = resolver.openInputStream(uri);
            File dir = new File(getContext().getFilesDir(), "image");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File desFile = new File(dir, fileName);
            outputStream = new FileOutputStream(desFile);
            // Copies in 1024-byte chunks until read returns -1. Only the bytes actually read are
            // written each time.
            byte[] buff = new byte[1024];
            int hasRead;
            while ((hasRead = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, hasRead);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            addPics(desFile.getAbsolutePath());
        } catch (Exception e) {
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * The finally block uses this so a stream left open by an exception is still closed. A null
     * argument, such as a stream whose open never happened, is skipped.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private void add_friend() {
        Activity activity = getActivity();
        if (activity instanceof ChatActivity) {
            ((ChatActivity) activity).add_friend();
        }
    }

    /**
     * Runs when before_send_msg gets a success. info is the server's SendChatInfo, and set_top is
     * read back from the request form. The order is: limited target marks the message SENT and
     * stops, then any top-reply count is consumed, then coin info is collected, then the content
     * is sent by its type.
     */
    private void after_send_msg(Message message, SendChatInfo info, String set_top) {
        if (info.getTarget_is_limit() == 1) {
            //发给一个限制连聊的人
            setMsgSent(message);
            return;
        }

        if ("1".equals(set_top)) {
            //消息要在fans关系内发送，变更topReplyCount值
            ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
            // Example: a top_reply_count of 3 becomes 2, and setFansLay redraws the count text
            // from the updated ChatUserInfo.
            int top_reply_count = chatUserInfo.getTop_reply_count();
            top_reply_count--;
            chatUserInfo.setTop_reply_count(top_reply_count);
            setFansLay(chatUserInfo);
        }

        String coins_list = null;
        String coins = null;
        // For types 1 and 2, the first id in the list becomes the message_id expansion. Coins, as
        // text, are added only when they are above 0. For type 3, every returned id is stored as
        // true in the chat_coin MMKV instance, and the whole adapter is refreshed.
        if (info.getType() == 1 || info.getType() == 2) {
            if (info.getList().length == 0) {
                //这里相当于终止了，但是没有恢复状态SENDING
                return;
            }
            if (info.getCoins() > 0) {
                coins_list = String.valueOf(info.getList()[0]);
                coins = String.valueOf(info.getCoins());
                if (coins.endsWith(".0")) {
                    coins = StringUtils.dropLast(2, 0, coins);
                }
            }
        } else if (info.getType() == 3) {
            int[] msg_ids = info.getList();
            if (msg_ids != null && msg_ids.length > 0) {
                MMKV mmkv = MMKV.mmkvWithID("chat_coin");
                for (int msg_id : msg_ids) {
                    mmkv.encode(String.valueOf(msg_id), true);
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        MessageContent messageContent = message.getContent();
        // Every content sent from here carries myUserInfo, which onActivityCreated builds from
        // MyInfo.
        messageContent.setUserInfo(myUserInfo);
        if (messageContent instanceof ImageMessage) {

            // An expansion map is attached only when there is something to carry. Images can add
            // is_shine "1" when lightPic is set, and any content with coin info adds message_id
            // and coins.
            if (lightPic || coins_list != null) {
                message.setCanIncludeExpansion(true);
                HashMap<String, String> expansion = new HashMap<>();
                if (lightPic) {
                    expansion.put("is_shine", "1");
                }
                if (coins_list != null) {
                    expansion.put("message_id", coins_list);
                    expansion.put("coins", coins);
                }
                message.setExpansion(expansion);
            }

            // Images go through sendImageMessage. An error reports SendEvent 2 to every kit
            // listener. A success prunes sended_messages, records the message, refreshes chat user
            // info when set_top was "1", reports SendEvent 1 and runs checkGirlMsg.
            RongCoreClient.getInstance().sendImageMessage(message, null, null, new IRongCoreCallback.SendImageMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode e) {
                    List<MessageEventListener> listeners = getMessageEventListeners();
                    if (listeners != null) {
                        for (MessageEventListener messageEventListener : listeners) {
                            messageEventListener.onSendMessage(new SendEvent(2, message));//2 为失败状态
                        }
                    }
                }

                @Override
                public void onProgress(Message message, int progress) {

                }

                @Override
                public void onSuccess(Message message) {
                    // Although named elapsedRealtime, this holds wall-clock milliseconds, which
                    // matches getSentTime. Entries more than 120000 ms old are dropped: one sent
                    // 100000 ms ago stays, and one sent 130000 ms ago is removed.
                    long elapsedRealtime = System.currentTimeMillis();
                    Iterator<Message> it = sended_messages.iterator();
                    while (it.hasNext()) {
                        Message each_message = it.next();
                        long time = each_message.getSentTime();
                        if (elapsedRealtime - time > 120000) {
                            it.remove();
                        }
                    }
                    sended_messages.add(message);

                    if ("1".equals(set_top)) {
                        sendFansTopHintMsg();
                    }

                    List<MessageEventListener> listeners = getMessageEventListeners();
                    if (listeners != null) {
                        for (MessageEventListener messageEventListener : listeners) {
                            messageEventListener.onSendMessage(new SendEvent(1, message));//1 为成功状态
                        }
                    }
                    checkGirlMsg();
                }
            });
        } else if (messageContent instanceof HQVoiceMessage) {

            if (coins_list != null) {
                message.setCanIncludeExpansion(true);
                HashMap<String, String> expansion = new HashMap<>();
                expansion.put("message_id", coins_list);
                expansion.put("coins", coins);
                message.setExpansion(expansion);
            }

            // Voice messages go through sendMediaMessage. Their success and error handling matches
            // the image branch, including the 120000 ms pruning window.
            RongCoreClient.getInstance().sendMediaMessage(message, null, null, new IRongCoreCallback.ISendMediaMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onProgress(Message message, int progress) {

                }

                @Override
                public void onSuccess(Message message) {
                    long elapsedRealtime = System.currentTimeMillis();
                    Iterator<Message> it = sended_messages.iterator();
                    while (it.hasNext()) {
                        Message each_message = it.next();
                        long time = each_message.getSentTime();
                        if (elapsedRealtime - time > 120000) {
                            it.remove();
                        }
                    }
                    sended_messages.add(message);

                    if ("1".equals(set_top)) {
                        sendFansTopHintMsg();
                    }

                    List<MessageEventListener> listeners = getMessageEventListeners();
                    if (listeners != null) {
                        for (MessageEventListener messageEventListener : listeners) {
                            messageEventListener.onSendMessage(new SendEvent(1, message));//1 为成功状态
                        }
                    }
                    checkGirlMsg();
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode e) {
                    List<MessageEventListener> listeners = getMessageEventListeners();
                    if (listeners != null) {
                        for (MessageEventListener messageEventListener : listeners) {
                            messageEventListener.onSendMessage(new SendEvent(2, message));//2 为失败状态
                        }
                    }
                }

                @Override
                public void onCanceled(Message message) {

                }
            });
        } else {
            if (coins_list != null) {
                message.setCanIncludeExpansion(true);
                HashMap<String, String> expansion = new HashMap<>();
                expansion.put("message_id", coins_list);
                expansion.put("coins", coins);
                message.setExpansion(expansion);
            }

            // For hello messages, the name field of the JSON content is passed as the push
            // content. If the JSON does not parse, null is passed instead.
            String msg_content = null;
            if (messageContent instanceof HYHelloMessage) {
                String json_data = ((HYHelloMessage) messageContent).getContent();
                try {
                    Gson gson = new Gson();
                    HYHelloMsg msg = gson.fromJson(json_data, HYHelloMsg.class);
                    msg_content = msg.getName();
                } catch (Exception ignored) {
                }
            }
            RongCoreClient.getInstance().sendMessage(message, msg_content, null, new IRongCoreCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    long elapsedRealtime = System.currentTimeMillis();
                    Iterator<Message> it = sended_messages.iterator();
                    while (it.hasNext()) {
                        Message each_message = it.next();
                        long time = each_message.getSentTime();
                        // Plain messages use a shorter 30000 ms window. A message sent 40000 ms
                        // ago is dropped here, although the media branches would keep it.
                        if (elapsedRealtime - time > 30000) {
                            it.remove();
                        }
                    }
                    sended_messages.add(message);
                    if ("1".equals(set_top)) {
                        sendFansTopHintMsg();
                    }

                    List<MessageEventListener> listeners = getMessageEventListeners();
                    if (listeners != null) {
                        for (MessageEventListener messageEventListener : listeners) {
                            messageEventListener.onSendMessage(new SendEvent(1, message));//1 为成功状态
                        }
                    }
                    checkGirlMsg();
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode e) {
                    List<MessageEventListener> listeners = getMessageEventListeners();
                    if (listeners != null) {
                        for (MessageEventListener messageEventListener : listeners) {
                            messageEventListener.onSendMessage(new SendEvent(2, message));//2 为失败状态
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks the server whether this message may be sent. It describes the pending message whose
     * id is msg_id: type "1" for image or GIF, "2" for voice, "3" for any
     * other non-text content. Type stays "0" for text and hello messages, which also carry their
     * content.
     */
    private void before_send_msg(int msg_id) {
        String target_uid = mMessageViewModel.getCurTargetId();
        String type = "0";
        String content = null;
        if (wait_send_messages != null && !wait_send_messages.isEmpty()) {
            // Falls back to the first queued message when no entry has msg_id. That fallback
            // decides only the type and content sent to the server, not which message is settled
            // later.
            Message wait_send = wait_send_messages.get(0);
            for (Message each : wait_send_messages) {
                if (each.getMessageId() == msg_id) {
                    wait_send = each;
                    break;
                }
            }
            MessageContent messageContent = wait_send.getContent();
            if (messageContent instanceof ImageMessage || messageContent instanceof GIFMessage) {
                type = "1";
            } else if (messageContent instanceof HQVoiceMessage) {
                type = "2";
            } else if (messageContent instanceof TextMessage) {
                content = ((TextMessage) messageContent).getContent();
            } else if (messageContent instanceof HYHelloMessage) {
                content = ((HYHelloMessage) messageContent).getContent();
                // Hello content is cut to its first 195 characters before it goes into the
                // request.
                if (content != null && content.length() > 195) {
                    content = content.substring(0, 195);
                }
            } else {
                type = "3";
            }
        }

        // Sends "1" when either top-reply layout is visible and the checkbox is checked. With both
        // layouts hidden, a checked box still gives "0".
        String set_top;
        if ((FansTopCloseLay.getVisibility() == View.VISIBLE || FansTopOpenLay.getVisibility() == View.VISIBLE)
                && useTopCheckbox.isChecked()) {
            set_top = "1";
        } else {
            set_top = "0";
        }

        // The form carries msg_id and set_top. Both callbacks read them back from call.request(),
        // so each answer is tied to its own message even when several requests are in flight.
        Call<T> call = (Call<T>) ApiClient.api.getService().requestSendMessage(target_uid, String.valueOf(msg_id), type, content, set_top);
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                // With several messages waiting, the one whose id matches the form's msg_id is
                // failed and removed; an id that does not parse becomes 0. With exactly one
                // waiting, that one is failed whatever its id.
                if (wait_send_messages.size() > 1) {
                    // the message id is read back from the request's form body
                    FormBody req = (FormBody) call.request().body();
                    int size = req.size();
                    String msg_id2 = null;
                    for (int i = 0; i < size; i++) {
                        String name = req.name(i);
                        if ("msg_id".equals(name)) {
                            msg_id2 = req.value(i);
                            break;
                        }
                    }
                    int msg_id2_int = 0;
                    try {
                        msg_id2_int = Integer.parseInt(msg_id2);
                    } catch (Exception ignored) {
                    }

                    Iterator<Message> it = wait_send_messages.iterator();
                    while (it.hasNext()) {
                        Message message = it.next();
                        if (message.getMessageId() == msg_id2_int) {
                            insertFailMsg(message);
                            it.remove();
                            break;
                        }
                    }
                } else if (wait_send_messages.size() == 1) {
                    Message message = wait_send_messages.get(0);
                    insertFailMsg(message);
                    wait_send_messages.remove(0);
                }

                // Code 203 inserts the coins notice, with a {{...}} link, and tags its extra JSON
                // with target_page "200".
                if (result.getCode() == 203) {
                    String msg = "金币不足消息发送失败，{{去充值}}";
                    MessageContent msgContent = new InformationNotificationMessage(msg);
                    MsgExtra extra = new MsgExtra();
                    extra.setTarget_page("200");
                    String extraJson = new Gson().toJson(extra);
                    msgContent.setExtra(extraJson);
                    insertMsg(msgContent);
                } else if (result.getCode() == 1) {
                    String msg = result.getMessage();
                    Object data = ((CodeResult) result).getData();
                    if (data instanceof SendChatInfo) {
                        SendChatInfo info = (SendChatInfo) data;
                        // Server error 5313 opens ForbidDialogActivity over the top activity,
                        // passing the block minutes and release time, and returns true before any
                        // notice is inserted.
                        if (info.getError() == 5313) {
                            Activity activity = app.ui4.AppUtils.getTopActivity();
                            Intent intent = new Intent(activity, ForbidDialogActivity.class);
                            intent.putExtra("t", 0);
                            intent.putExtra("forbid_type", "block_message");
                            intent.putExtra("minutes", info.getMinutes());
                            intent.putExtra("released_at", info.getReleased_at());
                            activity.startActivity(intent);
                            return true;
                        }
                    }

                    // Only the two blacklist messages become local notices. Any other message text
                    // is dropped, apart from the fan-requirement text, which opens the fan
                    // purchase screen.
                    if ("已拉黑对方".equals(msg)) {
                        msg = "已拉黑对方，消息发送失败";
                    } else if ("被对方拉黑".equals(msg)) {
                        msg = "被对方拉黑，消息发送失败";
                    } else {
                        msg = null;
                    }
                    if (msg != null) {
                        MessageContent msgContent = new InformationNotificationMessage(msg);
                        insertMsg(msgContent);
                    }
                    if ("请先加为粉丝".equals(result.getMessage())) {
                        gotoBuyFans();
                    }
                }
                return false;
            }

            @Override
            public void onSuccess(Call call, List list) {
                // Only the first element of the response list is used as SendChatInfo.
                SendChatInfo info = (SendChatInfo) list.get(0);

                FormBody req = (FormBody) call.request().body();
                int size = req.size();
                String msg_id2 = null;
                String set_top = null;
                for (int i = 0; i < size; i++) {
                    String name = req.name(i);
                    if ("msg_id".equals(name)) {
                        msg_id2 = req.value(i);
                    } else if ("set_top".equals(name)) {
                        set_top = req.value(i);
                    }
                }

                // With several messages waiting, the matched message is settled and then removed.
                // With exactly one waiting, it is removed first and then settled.
                if (wait_send_messages.size() > 1) {
                    int msg_id2_int = 0;
                    try {
                        msg_id2_int = Integer.parseInt(msg_id2);
                    } catch (Exception ignored) {
                    }
                    Iterator<Message> it = wait_send_messages.iterator();
                    while (it.hasNext()) {
                        Message message = it.next();
                        if (message.getMessageId() == msg_id2_int) {
                            after_send_msg(message, info, set_top);
                            it.remove();
                            break;
                        }
                    }
                } else if (wait_send_messages.size() == 1) {
                    Message message = wait_send_messages.get(0);
                    wait_send_messages.remove(0);
                    after_send_msg(message, info, set_top);
                }
            }
        });
    }

    /**
     * When check_status is false, the chat info is ignored, so the call goes out with is_free 0.
     * When can_heartbeat is 1, the four-argument call passes 1 and "match_free" instead; otherwise
     * is_free from the chat info is passed.
     */
    private void callPlusAudio(boolean check_status) {
        int is_free = 0;
        int can_heartbeat = 0;
        if (check_status) {
            ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
            if (chatUserInfo != null) {
                is_free = chatUserInfo.getIs_free();
                can_heartbeat = chatUserInfo.getCan_heartbeat();
            }
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (can_heartbeat == 1) {
            //匹配免费
            baseActivity.callPlusAudio(mMessageViewModel.getCurTargetId(), 1, "match_free");
        } else {
            baseActivity.callPlusAudio(mMessageViewModel.getCurTargetId(), is_free);
        }
    }

    /**
     * Same choice as callPlusAudio, but for video: can_heartbeat 1 selects the "match_free"
     * overload, and otherwise is_free is passed.
     */
    private void callPlusVideo(boolean check_status) {
        int is_free = 0;
        int can_heartbeat = 0;
        if (check_status) {
            ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
            if (chatUserInfo != null) {
                is_free = chatUserInfo.getIs_free();
                can_heartbeat = chatUserInfo.getCan_heartbeat();
            }
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (can_heartbeat == 1) {
            //匹配免费
            baseActivity.callPlusVideo(mMessageViewModel.getCurTargetId(), 1, "match_free");
        } else {
            baseActivity.callPlusVideo(mMessageViewModel.getCurTargetId(), is_free);
        }
    }

    /**
     * Runs after each successful send and adds at most one notice per call. First comes a
     * real-name notice when auth_real_name is 0, then an avatar notice when mine_auth_avatar is 0.
     * Each one is shown once per own user id, tracked by an MMKV flag keyed with
     * KeyboardUtil.logFolder(), a suffix and the id.
     */
    private void checkGirlMsg() {
        if (mine_is_reply == 0) return;
        if (getActivity() == null) return;

        MMKV mmkv = MMKV.defaultMMKV();
        MyInfo myInfo = ((MyApplication) getActivity().getApplicationContext()).getMyInfo();
        if (myInfo.getAuth_real_name() == 0) {
            String info_msg1 = StringJoiner.start(KeyboardUtil.logFolder(), "_info_msg1_").append(myInfo.getId()).toString();
            if (!mmkv.decodeBool(info_msg1)) {
                mmkv.encode(info_msg1, true);
                MessageContent content = new InformationNotificationMessage("去完成{{身份认证}}，更容易收到对方回复~");
                MsgExtra extra = new MsgExtra();
                extra.setTarget_page("2");
                String extraJson = new Gson().toJson(extra);
                content.setExtra(extraJson);
                insertMsg(content);
                return;
            }
        }

        //检查是否需要显示上传真实头像提示
        ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
        if (chatUserInfo != null) {
            if (chatUserInfo.getMine_auth_avatar() == 0) {
                String info_msg3 = StringJoiner.start(KeyboardUtil.logFolder(), "_info_msg3_").append(myInfo.getId()).toString();
                if (!mmkv.decodeBool(info_msg3)) {
                    mmkv.encode(info_msg3, true);
                    MessageContent content = new InformationNotificationMessage("{{上传真实头像}}，更容易获得对方的好感和喜欢哦~");
                    MsgExtra extra = new MsgExtra();
                    extra.setTarget_page("3");
                    String extraJson = new Gson().toJson(extra);
                    content.setExtra(extraJson);
                    insertMsg(content);
                    return;
                }
            }
        }
    }

    /**
     * Only text messages are compared. Users with is_message_white 1 are never flagged; for
     * everyone else, MyApplication.checkSameMsg decides.
     */
    private boolean checkGirlSameMsg(MessageContent msg) {
        if (msg instanceof TextMessage) {
            String content = ((TextMessage) msg).getContent();
            MyApplication app = (MyApplication) getActivity().getApplicationContext();
            if (app.getMyInfo().getIs_message_white() == 1) {
                return false;
            }
            return app.checkSameMsg(content);
        } else {
            return false;
        }
    }

    /**
     * A file URI uses its path directly. Other URIs have their MediaStore DATA column read through
     * CallUtils2. When that path cannot be read, the content is copied through the resolver, and
     * the path is still used for its extension.
     */
    private void dealImages(List<Uri> selected, boolean isOriginalPic) {
        if (null == selected || selected.size() == 0) {
            return;
        }
        for (Uri photoUri : selected) {
            String path = null;
            if (photoUri.getScheme().startsWith("file")) {
                path = photoUri.getPath();
                addPics(path);
            } else {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(photoUri, proj, null, null, null);
                String column = MediaStore.Images.Media.DATA;
                path = CallUtils2.readStringColumn(cursor, column);
                File file = new File(path);
                if (!file.canRead()) {
                    addPics(photoUri, path);
                } else {
                    addPics(path);
                }
            }
        }
    }

    /**
     * Reads back the path that openPhoto stored in the view model before the camera ran.
     */
    private void dealPhoto() {
        if (mRongExtensionViewModel == null) {
            return;
        }
        String phone_pic = (String) mRongExtensionViewModel.getmPhotoPath().getValue();
        addPics(phone_pic);
    }

    /**
     * Only the first picked URI is used. Its duration in milliseconds comes from the metadata. If
     * reading it fails, the error is logged and nothing is sent. The retriever is released in
     * every case, and the video goes through SendMediaManager with no server check.
     */
    private void dealVideo(List<Uri> list) {
        Uri video_uri = list.get(0);
        long media_duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getActivity(), video_uri);
            String ACTUAL_RING_CACHE_URI = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            media_duration = Long.parseLong(ACTUAL_RING_CACHE_URI);
        } catch (Exception e) {
            android.util.Log.w("mlp", "dealVideo e = " + e);
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        ConversationIdentifier identifier = ConversationIdentifier.obtain(mMessageViewModel.getCurConversationType(), mMessageViewModel.getCurTargetId(), "");
        SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(), identifier, video_uri, media_duration, true);
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }

    // IMCenter keeps its listener list private, so it is read through reflection
    private List<MessageEventListener> getMessageEventListeners() {
        Class clazz = IMCenter.class;
        try {
            Field field = clazz.getDeclaredField("mMessageEventListeners");
            field.setAccessible(true);
            List<MessageEventListener> listeners = (List<MessageEventListener>) field.get(IMCenter.getInstance());
            return listeners;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each list entry is one reward card, so the count shown is the list size, and the first
     * card's expiry text has "-" replaced by ".". Free messages are then fetched again, and an
     * MMKV flag keyed by user id and logFolder records that the reward was received.
     */
    private void getShareReward() {
        Call<T> call = (Call<T>) ApiClient.api.getService().getShareRewards(null);
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {
                progrssView.showLoading();
            }

            @Override
            public void onAfter() {
                progrssView.hideLoading();
            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                return false;
            }

            @Override
            public void onSuccess(Call call, List list) {
                if (list != null && list.size() > 0) {
                    MyCard card = (MyCard) list.get(0);
                    //展示分享优惠券获得界面
                    int free_msg = list.size();
                    String exp = card.getExpiration_time();
                    exp = exp.replace("-", ".");
                    showShareSuccessDialog(free_msg, exp);
                    getFreeMsgFromServer();

                    MMKV mkv = MMKV.defaultMMKV();
                    String key = "share_reward_get_" + mkv.decodeString("userId") + KeyboardUtil.logFolder();
                    mkv.encode(key, true);
                }
            }
        });
    }

    /**
     * Builds the share link as web_share_after + "?id=" + userId + "&share=third", using the
     * WebInit stored in MMKV.
     */
    private String getShareUrl() {
        MMKV mkv = MMKV.defaultMMKV();
        String user_id = mkv.decodeString("userId");
        WebInit web_init = mkv.decodeParcelable("webInit", WebInit.class);
        String key;
        key = "&share=third";

        String url = web_init.getWeb_share_after() + "?id=" + user_id + key;
        return url;
    }

    /**
     * Returns the time left as hh:mm:ss, or null once the time has passed. Example: 3725000 ms
     * ahead gives t=3725, so 1 hour, 2 minutes, 5 seconds, shown as "01:02:05". A difference of
     * exactly 0 gives "00:00:00".
     */
    public static String getTimeDifference(long time) {
        long nowTime = System.currentTimeMillis();
        long timeDif = time - nowTime;
        if (timeDif >= 0) {
            int t = (int) (timeDif / 1000);
            return String.format("%02d:%02d:%02d", t / 3600, (t % 3600) / 60, t % 60);
        } else {
            return null;
        }
    }

    private void give_gift(String gift_id, String num) {
        MMKV mmkv = MMKV.defaultMMKV();
        String token = mmkv.decodeString("token");

        // Removes the own user id and every "-" from the target id. Example: "12-34" with own id
        // "12" becomes "-34", then "34".
        String targRawUid = mMessageViewModel.getCurTargetId().replace(mmkv.decodeString("userId"), "").replace("-", "");

        Call<T> call = (Call<T>) ApiClient.api.getService().sendGifts(token, targRawUid,
                gift_id, num, "0");
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {
                progrssView.showLoading();
            }

            @Override
            public void onAfter() {
                progrssView.hideLoading();
            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                return false;
            }

            // On success, the gift message is sent and the view model's gift info is cleared. A
            // sound is played, and the animation plays from a cached file when one exists;
            // otherwise a download is started for the "chat" context.
            @Override
            public void onSuccess(Call call, List list) {
                GiftResult giftResult = (GiftResult) list.get(0);
                sendGiftMessage(giftResult);

                if (mRongExtensionViewModel != null) {
                    mRongExtensionViewModel.getInitInteract().setValue(null);
                }

                SoundRingPoolUtil.getInstance().playSoundC();

                MyApplication myApp = (MyApplication) getActivity().getApplicationContext();
                String wap_file = myApp.getGiftAnimationFile(giftResult.getAnimation());
                if (wap_file == null) {
                    myApp.downGiftAnimation(giftResult.getAnimation(), giftResult.getKey(), "chat");
                } else {
                    showGiftAnimationDialog(wap_file);
                }
            }
        });
    }

    private void gotoBuyFans() {
        String uid = mMessageViewModel.getCurTargetId();
        Intent intent = new Intent(getActivity(), UserFanBuyActivity.class);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    /**
     * Fetches gift info with an empty argument, keeps it in initInteract and publishes it to the
     * extension view model.
     */
    private void init_interact() {
        Call<T> call = (Call<T>) ApiClient.api.getService().getGiftInfo("");
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                return false;
            }

            @Override
            public void onSuccess(Call call, List list) {
                initInteract = (GiftInfo) list.get(0);
                if (mRongExtensionViewModel != null) {
                    mRongExtensionViewModel.getInitInteract().setValue(initInteract);
                }
            }
        });
    }

    /**
     * Local-only inserts for the auto-reply flow. The answer, welcome text and question list are
     * stored as incoming from the target with ReceivedStatus(1), and the question as an outgoing
     * SENT message. None of them goes through the server check.
     */
    private void insertCsQAAnswer(String msg) {
        String targRawUid = mMessageViewModel.getCurTargetId();
        TextMessage message = TextMessage.obtain(msg);
        IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                targRawUid, targRawUid,
                new Message.ReceivedStatus(1), message, null);
    }

    private void insertCsQAMsg(List<CSAutoQA> list) {
        String targRawUid = mMessageViewModel.getCurTargetId();
        HYQAMessage message = HYQAMessage.obtain(list);
        //消息入库
        IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                targRawUid, targRawUid,
                new Message.ReceivedStatus(1), message, null);
    }

    private void insertCsQAQuestion(String msg) {
        String targRawUid = mMessageViewModel.getCurTargetId();
        TextMessage message = TextMessage.obtain(msg);
        Message.SentStatus sentStatus = Message.SentStatus.SENT;
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targRawUid, sentStatus, message, null);
    }

    private void insertCsWelcomeMsg(String msg) {
        String targRawUid = mMessageViewModel.getCurTargetId();
        TextMessage message = TextMessage.obtain(msg);
        IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                targRawUid, targRawUid,
                new Message.ReceivedStatus(1), message, null);
    }

    /**
     * Stores FAILED for the message and, once that is saved, reports SendEvent 2 to every kit
     * listener so the bubble shows the failure.
     */
    private void insertFailMsg(Message message) {
        message.setSentStatus(Message.SentStatus.FAILED);
        RongCoreClient.getInstance().setMessageSentStatus(message, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.w("mlp", "setMessageSentStatus onSuccess: aBoolean: " + aBoolean);
                List<MessageEventListener> listeners = getMessageEventListeners();
                if (listeners != null) {
                    for (MessageEventListener messageEventListener : listeners) {
                        messageEventListener.onSendMessage(new SendEvent(2, message));//2 为失败状态
                    }
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                Log.w("mlp", "setMessageSentStatus onError: " + e);
            }
        });
    }

    /**
     * Inserts notices as outgoing SENT messages stamped with the current time. In non-PRIVATE
     * conversations nothing is inserted.
     */
    private void insertMsg(MessageContent messageContent) {
        Message.SentStatus sentStatus = Message.SentStatus.SENT;
        if (mMessageViewModel.getCurConversationType() == Conversation.ConversationType.PRIVATE) {
            IMCenter.getInstance()
                    .insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mMessageViewModel.getCurTargetId(),
                            sentStatus, messageContent, System.currentTimeMillis(), null);
        }
    }

    /**
     * Every outgoing message from the normal send path ends up here. The first call per own user
     * and target shows the platform notice once, because the flag is stored under a key built from
     * KeyboardUtil.logFolder(), the user id and the target id. Limited users get a local SENT
     * copy through insertMsg3. Everyone else gets a local SENDING copy that waits for the server
     * check in before_send_msg.
     */
    private void insertMsg2(MessageContent messageContent, Message.SentStatus sentStatus) {
        MyInfo myInfo = ((MyApplication) getActivity().getApplicationContext()).getMyInfo();

        MMKV mmkv = MMKV.defaultMMKV();
        String key = KeyboardUtil.logFolder() + "-" + mmkv.decodeString("userId") + "-" + mMessageViewModel.getCurTargetId();
        if (!mmkv.decodeBool(key, false)) {
            String msg = "平台倡导绿色聊天，严禁聊天内容涉及黄赌毒等违规话题，严禁以处对象、约会、聊色为由骗取礼物，严禁诱导用户到其他平台等行为，一经发现将按照平台规则严厉处理！";
            MessageContent informationNotificationMessage = new InformationNotificationMessage(msg);
            insertMsg(informationNotificationMessage);
            mmkv.encode(key, true);
        }
        // Example: free_msg 3 drops to 2 and the hint reads "你还可以免费聊天2次". A value of 1 drops to 0
        // and the hint goes back to "输入新消息". A value of 0 stays 0.
        if (mine_is_reply == 0 && message_status == 1) {
            if (free_msg > 0) {
                free_msg--;
            }
            if (free_msg > 0) {
                setFreeMsgHint("你还可以免费聊天" + free_msg + "次");
            } else {
                setFreeMsgHint("输入新消息");
            }
        }
        if (myInfo != null && myInfo.getLimited() == 1) {
            insertMsg3(messageContent, true);
        } else {
            long sentTime = System.currentTimeMillis();
            // The local insert must finish first, because the stored message's id is what
            // before_send_msg sends to the server and later uses to match the answer.
            ChannelClient.getInstance().insertOutgoingMessage(mMessageViewModel.getCurConversationType(),
                    mMessageViewModel.getCurTargetId(), "", true, sentStatus, messageContent, sentTime,
                    new IRongCoreCallback.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            List<MessageEventListener> mMessageEventListeners = getMessageEventListeners();
                            for (MessageEventListener messageEventListener : mMessageEventListeners) {
                                messageEventListener.onInsertMessage(new InsertEvent(message));
                            }
                            wait_send_messages.add(message);
                            before_send_msg(message.getMessageId());
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                            Log.w("mlp", "insertOutgoingMessage onError: errorCode=" + errorCode);
                        }
                    });
        }
    }

    /**
     * Stores the content as already SENT. With complete true, the server is notified through
     * limit_send_msg2. With false, used for repeated text, the message stays local.
     */
    private void insertMsg3(MessageContent messageContent, boolean complete) {
        long sentTime = System.currentTimeMillis();
        ChannelClient.getInstance().insertOutgoingMessage(mMessageViewModel.getCurConversationType(),
                mMessageViewModel.getCurTargetId(), "", true, Message.SentStatus.SENT, messageContent,
                sentTime, new IRongCoreCallback.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        List<MessageEventListener> mMessageEventListeners = getMessageEventListeners();
                        for (MessageEventListener messageEventListener : mMessageEventListeners) {
                            messageEventListener.onInsertMessage(new InsertEvent(message));
                        }
                        if (complete) {
                            limit_send_msg2(message.getMessageId());
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        Log.w("mlp", "insertOutgoingMessage onError: errorCode=" + errorCode);
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id. The hello-message case takes its template text from the
     * view tag, and the sendMyInfo cases pass type strings "2" to "7".
     */
    private void onChatMenuClick(View v) {
        switch (v.getId()) {
            case 2131296354:
                add_friend();
                break;
            case 2131296376:
                selImage();
                break;
            case 2131296663:
                sendMyInfo("6");
                break;
            case 2131296695:
                showRechargeDialog();
                break;
            case R.id.content:
            case 2131298495:
                // Hello messages need checkHasXZAuth first, then the same price gate as the other
                // send paths.
                boolean flag = checkHasXZAuth();
                if (flag) {
                    HYHelloMessage message = HYHelloMessage.obtain((String) v.getTag());
                    if (mine_is_reply == 0 && free_msg == 0 && message_status == 1 && !((MyApplication) getActivity().getApplicationContext())
                            .isChat_price_dialog_showed(mMessageViewModel.getCurTargetId())) {
                        boolean ret = showMsgPriceDialog();
                        if (ret) {
                            wait_price_messageContent = message;
                            wait_price_from_edit = false;
                            return;
                        }
                    }
                    insertMsg2(message, Message.SentStatus.SENDING);
                }
                break;
            case 2131296938:
                sendMyInfo("3");
                break;
            case 2131297187:
                sendMyInfo("2");
                break;
            case 2131297219:
                sendMyInfo("5");
                break;
            case 2131297374:
                sendMyInfo("4");
                break;
            case 2131297465:
                sendMyInfo("7");
                break;
            case 2131297719:
                showGiftNumDialog();
                break;
            case 2131297801:
                overView.setVisibility(View.GONE);
                getRongExtension().overViewClick();
                break;
            case 2131298843:
                selVideo();
                break;
            default:
                break;
        }
    }

    /**
     * Both cases act only while the gift picker exists. They close it first, then open either the
     * count input for the tagged gift or the recharge dialog.
     */
    private void onGiftSelClick(View v) {
        switch (v.getId()) {
            case 2131297719:
                if (giftSelDialogFragment != null) {
                    giftSelDialogFragment.dismiss();
                    selGift = (Gift) v.getTag();
                    showGiftNumDialog();
                }
                break;
            case 2131296695:
                if (giftSelDialogFragment != null) {
                    giftSelDialogFragment.dismiss();
                    showRechargeDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A status of "0" leaves the dialog open and does nothing. Any other value closes the dialog
     * and starts the call with check_status true, so is_free and can_heartbeat are read from the
     * chat info.
     */
    private void onCallTypeClick(View v) {
        ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
        if (chatUserInfo == null) return;

        switch (v.getId()) {
            case 2131298845:
                if (callTypeDialogFragment != null) {
                    String video_status = chatUserInfo.getVideo_status();
                    if (!video_status.equals("0")) {
                        callTypeDialogFragment.dismiss();
                        Log.w("mlp", "R.id.video_lay");
                        callPlusVideo(true);
                    }
                }
                break;
            case 2131298899:
                if (callTypeDialogFragment != null) {
                    String voice_status = chatUserInfo.getVoice_status();
                    if (!voice_status.equals("0")) {
                        callTypeDialogFragment.dismiss();
                        Log.w("mlp", "R.id.voice_lay");
                        callPlusAudio(true);
                    }
                }
                break;
        }
    }

    /**
     * Tells the server about a locally SENT message, with type "0", empty content and set_top "0".
     * Only code 203 produces the coins notice; a success does nothing further.
     */
    private void limit_send_msg2(int msg_id) {
        String target_uid = mMessageViewModel.getCurTargetId();
        Call<T> call = (Call<T>) ApiClient.api.getService().requestSendMessage(target_uid, String.valueOf(msg_id), "0", "", "0");
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                if (result.getCode() == 203) {
                    String msg = "金币不足消息发送失败，{{去充值}}";
                    MessageContent msgContent = new InformationNotificationMessage(msg);
                    MsgExtra extra = new MsgExtra();
                    extra.setTarget_page("200");
                    String extraJson = new Gson().toJson(extra);
                    msgContent.setExtra(extraJson);
                    insertMsg(msgContent);
                }

                return false;
            }

            @Override
            public void onSuccess(Call call, List list) {

            }
        });
    }

    /**
     * Creates an empty timestamp.jpg in the app files directory and stores its path in the view
     * model. It then hands a FileProvider URI to the camera. Request code 201 brings the result
     * back to dealPhoto.
     */
    private void openPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timestamp = AppUtils2.getTimestampString();
        String mFileName = timestamp + ".jpg";

        File phone_pic = new File(Mappings.appendAll(new StringBuilder().append(CommonUtils2.getAppFilesDir(getActivity())), File.separator, mFileName));
        if (!phone_pic.exists()) {
            try {
                phone_pic.createNewFile();
            } catch (IOException e) {
                android.util.Log.e("mlp", "e = " + e);
            }
        }
        String curPhone_pic = phone_pic.getAbsolutePath();
        mRongExtensionViewModel.getmPhotoPath().setValue(curPhone_pic);
        Uri photoUri = FileProvider.getUriForFile(getActivity(), "com.dx.prilalia.fileprovider", phone_pic);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 201);
    }

    /**
     * Nothing is sent when the uri is null, the file is missing, or the file is empty. When
     * cs_flag is set, the voice is sent directly with every callback ignored. Otherwise it passes
     * the price gate before insertMsg2.
     */
    private void sendAudioFile(Uri uri, long startTime, int duration_second) {
        long dur = SystemClock.elapsedRealtime() - startTime;
        // The cast applies before the division, and the result is capped at duration_second.
        // Example: 61500 ms gives 61, which becomes 60 when duration_second is 60.
        int duration = (int) dur / 1000;
        if (uri != null) {
            long fileSize;
            File file = new File(uri.getPath());
            if (file.exists()) {
                fileSize = file.length();
                if (fileSize != 0) {
                    if (duration > duration_second) {
                        duration = duration_second;
                    }
                    MessageContent messageContent = HQVoiceMessage.obtain(uri, duration);
                    if (cs_flag) {
                        ConversationIdentifier identifier = ConversationIdentifier.obtain(mMessageViewModel.getCurConversationType(), mMessageViewModel.getCurTargetId(), "");
                        io.rong.imlib.model.Message conversationMessage = io.rong.imlib.model.Message.obtain(identifier, messageContent);

                        IMCenter.getInstance().sendMediaMessage(conversationMessage, null, null, new IRongCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {

                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }

                            @Override
                            public void onCanceled(Message message) {

                            }

                            @Override
                            public void onProgress(Message message, int progress) {
                            }
                        });
                    } else {
                        if (mine_is_reply == 0 && free_msg == 0 && message_status == 1 && !((MyApplication) getActivity().getApplicationContext())
                                .isChat_price_dialog_showed(mMessageViewModel.getCurTargetId())) {
                            boolean ret = showMsgPriceDialog();
                            if (ret) {
                                wait_price_messageContent = messageContent;
                                wait_price_from_edit = false;
                                return;
                            }
                        }
                        insertMsg2(messageContent, Message.SentStatus.SENDING);
                    }
                }
            }
        }
    }

    /**
     * Asks ChatActivity to reload the chat user info after a top-reply message goes out.
     */
    private void sendFansTopHintMsg() {
        ChatActivity chatActivity = (ChatActivity) getActivity();
        chatActivity.get_chat_user_info2();
    }

    /**
     * Copies the server's gift result into a GiftChatMsg, serialises it to JSON for GiftMessage,
     * and sends it with "[礼物]" as both push texts.
     */
    private void sendGiftMessage(GiftResult giftResult) {
        GiftChatMsg msg = new GiftChatMsg();
        msg.setNickname(giftResult.getName());
        msg.setAvatar(giftResult.getAvatar());
        msg.setQuantity(giftResult.getQuantity());
        msg.setAnimation(giftResult.getAnimation());
        msg.setId(giftResult.getId());
        msg.setPrice(giftResult.getPrice());
        msg.setCoins(giftResult.getCoins());
        msg.setKey(giftResult.getKey());
        Gson gson = new Gson();
        String strGift = gson.toJson(msg);
        GiftMessage giftContent = GiftMessage.obtain(strGift);
        String mine_push_text = "[礼物]";
        String others_push_text = "[礼物]";
        MessageContent messageContent = giftContent;
        Message mMessage = Message.obtain(mMessageViewModel.getCurTargetId(), mMessageViewModel.getCurConversationType(), messageContent);
        sendMessage(mine_push_text, others_push_text, mMessage);
    }

    /**
     * Sends straight through IMCenter with the given push texts. This path has no server check and
     * ignores all results.
     */
    private void sendMessage(final String mine_push_text, final String others_push_text, final Message mMessage) {
        IMCenter.getInstance().sendMessage(mMessage, mine_push_text, others_push_text, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void sendMyInfo(String type) {

    }

    private void sendTextMessage(String text) {
        TextMessage textContent = TextMessage.obtain(text);
        String mine_push_text = text;
        String others_push_text = text;
        MessageContent messageContent = textContent;
        Message mMessage = Message.obtain(mMessageViewModel.getCurTargetId(), mMessageViewModel.getCurConversationType(), messageContent);
        sendMessage(mine_push_text, others_push_text, mMessage);
    }

    /**
     * Used when the target is limited: the message is stored as SENT and reported as SendEvent 1
     * without being sent through the kit.
     */
    private void setMsgSent(Message message) {
        message.setSentStatus(Message.SentStatus.SENT);
        RongCoreClient.getInstance().setMessageSentStatus(message, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                List<MessageEventListener> listeners = getMessageEventListeners();
                if (listeners != null) {
                    for (MessageEventListener messageEventListener : listeners) {
                        messageEventListener.onSendMessage(new SendEvent(1, message));//1 为成功状态
                    }
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                Log.w("mlp", "setMessageSentStatus onError: " + e);
            }
        });
    }

    /**
     * Resets both share flags before showing the dialog. A click stamps share_time for onStop. An
     * error or cancel sets share_error, which stops onResume from claiming the reward.
     */
    private void shareClick() {
        share_error = false;
        share_to_weixin = false;
        shareDialogWxFragment = new ShareDialog2();
        Bundle bundle = new Bundle();
        bundle.putString("title", "遇见美好，从开怀开始");
        bundle.putString("content", "高颜值单身人士聚集地，线上视频聊天约会交友平台");
        bundle.putString("img_url", "https://cdn.example/resource/icon/app_icon_144.png");
        bundle.putString("url", getShareUrl());
        bundle.putInt("type", 1);
        shareDialogWxFragment.setArguments(bundle);
        shareDialogWxFragment.listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_time = System.currentTimeMillis();
            }
        };
        shareDialogWxFragment.callback = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                android.util.Log.w("mlp", "ShareDialogWxFragment onComplete ");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                share_error = true;
            }

            @Override
            public void onCancel(Platform platform, int action) {
                share_error = true;
            }
        };
        shareDialogWxFragment.show(getParentFragmentManager(), "ShareDialogWxFragment");
    }

    public void showGiftAnimationDialog(String wap_file) {
        ((ChatActivity) getActivity()).playGift(wap_file);
    }

    /**
     * Opens the count input screen. The entered number comes back through the event_gift_num
     * subscription, paired with selGift.
     */
    private void showGiftNumDialog() {
        Intent intent = new Intent(getActivity(), GiftNumInputActivity.class);
        startActivity(intent);

        getActivity().overridePendingTransition(2130772029, 2130772029);
    }

    /**
     * have_vip2 picks only the confirm label. lightDialogInterface still checks the VIP level when
     * the button is pressed.
     */
    private void showLightPicDialog(boolean have_vip2) {
        String button_sel_text = have_vip2 ? "开始使用" : "办理VIP";
        ChoiceDialog choiceDialog = new ChoiceDialog(getActivity(), "闪照介绍", "闪照发送后，对方仅可查看10秒，查看后图片将焚毁，对方也无法保存或截图。VIP会员可体验闪照功能。",
                "我知道了", button_sel_text, -7697782, -35034, lightDialogInterface);
        choiceDialog.show();
    }

    /**
     * Returns true once the dialog is shown, with the price read from the chat info. Returns false
     * when the chat info is missing, and callers then send immediately.
     */
    private boolean showMsgPriceDialog() {
        ChatActivity chatActivity = (ChatActivity) getActivity();
        ChatUserInfo chatUserInfo = chatActivity.getChatUserInfo();
        if (chatUserInfo == null) {
            return false;
        }
        String content = "对方设置了聊天收费" + chatUserInfo.getMessage_price() + "金币/条，是否继续发送？";
        ChoiceDialog choiceDialog = new ChoiceDialog(getActivity(), "聊天提示", content, "取消",
                "确定", -7697782, -35034, priceDialogInterface);
        choiceDialog.show();
        return true;
    }

    /**
     * Does nothing without the extension view model. Otherwise it builds the picker from the view
     * model's current gift info, with count-click and give listeners.
     */
    private void showRealGiftSelDialog() {
        if (mRongExtensionViewModel == null) {
            return;
        }
        giftSelDialogFragment = new GiftPickerDialog();
        GiftInfo info = (GiftInfo) mRongExtensionViewModel.getInitInteract().getValue();
        giftSelDialogFragment.giftInfo = info;
        giftSelDialogFragment.setExtraClickListener(mOnGiftNumClick);
        giftSelDialogFragment.callback = onGiftGiveListener;
        giftSelDialogFragment.show(getParentFragmentManager(), "GiftSelDialogFragment");
    }

    private void showVipGiftDialog() {
        String action = "我知道了";
        String action2 = "办理VIP";
        String content = "该礼物属于会员专属礼物，去办理VIP送给特别的Ta吧";
        ChoiceDialog choiceDialog = new ChoiceDialog(getActivity(), "温馨提示", content, action, action2, -7697782, -35034, vipDialogInterface);
        choiceDialog.show();
    }

    /**
     * Passes when cs_flag is set or mine_is_reply is 1. Otherwise a BaseActivity host decides, and
     * any other host passes.
     */
    public boolean checkHasXZAuth() {
        if (cs_flag) return true;
        if (mine_is_reply == 1) {
            return true;
        } else {
            Activity activity = getActivity();
            if (activity instanceof BaseActivity) {
                return ((BaseActivity) activity).checkHasXZAuth();
            }
            return true;
        }
    }

    /**
     * Hands the request to baseCall, which onDestroy clears through clearCalls.
     */
    public void getDataFromServer(Call<T> call, RequestCallback listener) {
        baseCall.getDataFromServer((Call) call, listener);
    }

    public int getListHeight() {
        return mList.getHeight();
    }

    public String getToken() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeString("token");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        getArguments();
        constraintLayout = (ConstraintLayout) rootView.findViewById(2131296793);
        mRefreshLayout.setEnableLoadMore(false);

        mRxManager = new SubscriptionRegistry();
        // Each later sent content gets this UserInfo, built from the own id, nickname and avatar.
        MyInfo myInfo = ((MyApplication) getActivity().getApplicationContext()).getMyInfo();
        myUserInfo = new UserInfo(myInfo.getId(),
                myInfo.getNickname(),
                Uri.parse(myInfo.getAvatar()));

        // Options from the bus. Audio and video start with check_status false, so the chat info's
        // is_free and can_heartbeat are not read.
        mRxManager.register("event_chat_qinmi_option", new Action1<Object>() {
            @Override
            public void call(Object o_option) {
                String option = (String) o_option;
                switch (option) {
                    case "chat":
                        getRongExtension().showSoftInputKeyBoard();
                        break;
                    case "gift":
                        showGiftSelDialog();
                        break;
                    case "audio":
                        callPlusAudio(false);
                        break;
                    case "video":
                        callPlusVideo(false);
                        break;
                }
            }
        });

        // Relies on selGift having been set by onMore or onGiftSelClick before the count screen
        // returned.
        mRxManager.register("event_gift_num", new Action1<Object>() {
            @Override
            public void call(Object o_num) {
                String num = (String) o_num;
                give_gift(selGift.getGoods_id(), num);
            }
        });

        mRxManager.register("event_show_recharge_dialog", new Action1<Object>() {
            @Override
            public void call(Object o_num) {
                showRechargeDialog();
            }
        });

        mRxManager.register("event_recharge_ok", new Action1<Object>() {
            @Override
            public void call(Object o_num) {
                if (mRongExtensionViewModel != null) {
                    mRongExtensionViewModel.getInitInteract().setValue(null);
                }
            }
        });

        // Calls start only when the status is exactly "1". Any other value shows a toast, and
        // missing chat info does nothing.
        mRxManager.register("event_call_video", new Action1<Object>() {
            @Override
            public void call(Object o_num) {
                ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
                if (chatUserInfo != null) {
                    String video_status = chatUserInfo.getVideo_status();
                    if (video_status.equals("1")) {
                        callPlusVideo(false);
                    } else {
                        ToastUtil.show("对方未开启通话");
                    }
                }
            }
        });

        mRxManager.register("event_call_voice", new Action1<Object>() {
            @Override
            public void call(Object o_num) {
                ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
                if (chatUserInfo != null) {
                    String voice_status = chatUserInfo.getVoice_status();
                    if (voice_status.equals("1")) {
                        callPlusAudio(false);
                    } else {
                        ToastUtil.show("对方未开启通话");
                    }
                }
            }
        });

        // Fails the first sent message whose UId equals the blocked id, then inserts the platform
        // notice. Later matches in the list are left as they are.
        mRxManager.register("event_msg_blocked", new Action1<Object>() {
            @Override
            public void call(Object target_uid_obj) {
                String target_uid = (String) target_uid_obj;
                Iterator<Message> it = sended_messages.iterator();
                while (it.hasNext()) {
                    Message message = it.next();
                    String uid = message.getUId();
                    if (!target_uid.equals(uid)) {
                        continue;
                    }
                    long dur = message.getSentTime();
                    // Example: a message sent at time T gets its notice stamped T + 10 ms.
                    long now = dur + 10;//毫秒
                    insertFailMsg(message);
                    MessageContent messageContent = new InformationNotificationMessage("平台倡导绿色聊天，严禁聊天内容涉及黄赌毒等违规话题，严禁以处对象、约会、聊色为由骗取礼物，严禁诱导用户到其他平台等行为，一经发现将按照平台规则严厉处理！");
                    Message.SentStatus sentStatus = Message.SentStatus.SENT;
                    IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mMessageViewModel.getCurTargetId(), sentStatus, messageContent, now, null);
                    break;
                }
            }
        });

        mRxManager.register("event_close_recharge_dialog", new Action1<Object>() {
            @Override
            public void call(Object o_num) {
                // Only a non-null Boolean true leads to the share dialog.
                if (o_num != null) {
                    Boolean ret = (Boolean) o_num;
                    if (ret) {
                        showShareGetQuanDialog();
                    }
                }
            }
        });

        mRxManager.register("event_chat_qa_sel", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Adds the chosen question as an outgoing line and its reply as an incoming line,
                // both local only.
                CSAutoQA qa = (CSAutoQA) o;
                insertCsQAQuestion(qa.getQuestion());
                insertCsQAAnswer(qa.getReply());
            }
        });

        mRxManager.register("event_fans_buy", new Action1<Object>() {
            @Override
            public void call(Object o) {
                gotoBuyFans();
            }
        });

        mRxManager.register("event_fans_cmd_msg", new Action1<Object>() {
            @Override
            public void call(Object o_msg) {
                FollowerMsg msg = (FollowerMsg) o_msg;
                String uid = msg.getUser_id();
                // Commands for other users are ignored. Styles 1 and 3 also take a new expiration
                // time and call resetTop_expiration_time. Styles 2, 4 and 0 change only the style.
                // Any other style value changes nothing.
                if (uid.equals(mMessageViewModel.getCurTargetId())) {
                    int box_style = msg.getBox_style();

                    ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
                    if (box_style == 1) {
                        chatUserInfo.setSet_top(1);
                        chatUserInfo.setBox_style(1);
                        chatUserInfo.setTop_reply_expiration_time(msg.getTop_reply_expiration_time());
                        chatUserInfo.resetTop_expiration_time();
                        setFansLay(chatUserInfo);
                    } else if (box_style == 2) {
                        chatUserInfo.setBox_style(2);
                        setFansLay(chatUserInfo);
                    } else if (box_style == 3) {
                        chatUserInfo.setBox_style(3);
                        chatUserInfo.setTop_reply_expiration_time(msg.getTop_reply_expiration_time());
                        chatUserInfo.resetTop_expiration_time();
                        setFansLay(chatUserInfo);
                    } else if (box_style == 4) {
                        chatUserInfo.setBox_style(4);
                        setFansLay(chatUserInfo);
                    } else if (box_style == 0) {
                        chatUserInfo.setBox_style(0);
                        setFansLay(chatUserInfo);
                    }
                }
            }
        });

        // The user JSON comes from MMKV, falling back to the "sp" SharedPreferences. Only gender 1
        // sets boy, and a missing or empty JSON leaves boy false.
        MMKV mmkv = MMKV.defaultMMKV();
        String userJson = mmkv.decodeString("userJson");
        if (TextUtils.isEmpty(userJson)) {
            android.content.SharedPreferences sp = getContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
            userJson = sp.getString("userJson", null);
        }
        User user = null;
        if (!TextUtils.isEmpty(userJson)) {
            Type type = new TypeToken<User>() {
            }.getType();
            user = new Gson().fromJson(userJson, type);
        }
        if (user != null && user.getGender() == 1) {
            boy = true;
        } else {
            boy = false;
        }

        if (cs_flag && !cs_me) {
            getCSAutoReply();
        }
    }

    /**
     * Uses only the first auto reply as the welcome text, followed by the popular questions when there are any.
     */
    private void getCSAutoReply() {
        Call<T> call = (Call<T>) ApiClient.api.getService().getAutoReplies(null);
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                return false;
            }

            @Override
            public void onSuccess(Call call, List list) {
                CSAutoReply reply = (CSAutoReply) list.get(0);
                // Only the first reply becomes the welcome text.
                Content content = reply.getReplys().get(0);

                String msg = content.getContent();
                insertCsWelcomeMsg(msg);

                List<CSAutoQA> welcome_quest = reply.getPopular_questions();
                if (welcome_quest != null && !welcome_quest.isEmpty()) insertCsQAMsg(welcome_quest);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 is the image picker, 201 is the camera and 300 is the video picker,
        // each accepted only with RESULT_OK. Every other result goes to the parent.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            boolean sendOriginnalPic = data.getBooleanExtra("sendOrigin", false);

            List<Uri> selected = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
            dealImages(selected, sendOriginnalPic);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            dealPhoto();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            List<Uri> selected = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
            dealVideo(selected);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = super.onCreateView(inflater, viewGroup, bundle);

        overView = rootView.findViewById(2131297801);

        fansLay = rootView.findViewById(2131297011);

        FansTopOpenLay = rootView.findViewById(2131297018);
        topNum = rootView.findViewById(2131298658);

        closeFansBtn = rootView.findViewById(2131296750);

        fansTqTime = rootView.findViewById(2131297019);
        useTopCheckbox = rootView.findViewById(2131298792);
        openFansBtn = rootView.findViewById(2131297780);

        FansTopCloseLay = rootView.findViewById(2131297017);

        hasSetTopLay = rootView.findViewById(2131297173);
        topLeftTime = rootView.findViewById(2131298656);
        topLeftHint = rootView.findViewById(2131298655);

        exp_back_money = rootView.findViewById(2131298656);
        fans_exp_warn_1 = rootView.findViewById(2131297007);
        fans_exp_warn_2 = rootView.findViewById(2131297008);
        fansExpLay = rootView.findViewById(2131297006);

        progrssView = rootView.findViewById(2131297917);

        my_extension = rootView.findViewById(2131297621);

        // Both fan buttons share one listener, which toggles between the two top-reply layouts.
        openFansBtn.setOnClickListener(fansOnClickListener);
        closeFansBtn.setOnClickListener(fansOnClickListener);
        overView.setOnClickListener(clickListener);
        return rootView;
    }

    /**
     * The close button hides the open layout and shows the closed one; the open button does the
     * reverse. The checkbox state is not changed.
     */
    View.OnClickListener fansOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case 2131296750:
                    FansTopOpenLay.setVisibility(View.GONE);
                    FansTopCloseLay.setVisibility(View.VISIBLE);
                    break;
                case 2131297780:
                    FansTopCloseLay.setVisibility(View.GONE);
                    FansTopOpenLay.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cancels pending requests and subscriptions, detaches the gift picker's listeners, closes any
     * call dialog and removes all handler callbacks before the parent teardown.
     */
    public void onDestroy() {
        baseCall.clearCalls();
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
        if (giftSelDialogFragment != null) {
            giftSelDialogFragment.setExtraClickListener(null);
            giftSelDialogFragment.callback = null;
            giftSelDialogFragment = null;
        }
        if (callTypeDialogFragment != null) {
            callTypeDialogFragment.dismiss();
            callTypeDialogFragment = null;
        }
        if (shareDialogWxFragment != null) {
            shareDialogWxFragment = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Reposts itself every 1000 ms, also while the chat info is still null. With style 1, expiry
     * hides the countdown and re-enables the checkbox. With style 3, expiry only hides the
     * countdown. Any other style hides it.
     */
    private Runnable topTimeRunnable = new Runnable() {
        @Override
        public void run() {
            ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();
            if (chatUserInfo == null) {
                handler.postDelayed(topTimeRunnable, 1000);
                return;
            }
            if (chatUserInfo.getBox_style() == 1) {
                String topLeftTime = getTimeDifference(chatUserInfo.getTop_expiration_time());
                if (!TextUtils.isEmpty(topLeftTime)) {
                    hasSetTopLay.setVisibility(View.VISIBLE);
                    MyConversationFragment.this.topLeftTime.setText(topLeftTime);
                } else {
                    hasSetTopLay.setVisibility(View.GONE);
                    useTopCheckbox.setEnabled(true);
                }
            } else if (chatUserInfo.getBox_style() == 3) {
                String topLeftTime = getTimeDifference(chatUserInfo.getTop_expiration_time());
                if (!TextUtils.isEmpty(topLeftTime)) {
                    hasSetTopLay.setVisibility(View.VISIBLE);
                    MyConversationFragment.this.topLeftTime.setText(topLeftTime);
                } else {
                    hasSetTopLay.setVisibility(View.GONE);
                }
            } else {
                hasSetTopLay.setVisibility(View.GONE);
            }
            handler.postDelayed(topTimeRunnable, 1000);
        }
    };
    private TextView exp_back_money;
    private TextView fans_exp_warn_1;
    private TextView fans_exp_warn_2;
    private View fansExpLay;

    private Handler handler;

    /**
     * Takes the oldest queued message off the queue, stores it as FAILED, and reports SendEvent 2
     * once that is saved.
     */
    private Runnable sendMsgRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = wait_send_messages.get(0);
            wait_send_messages.remove(0);
            Log.w("mlp", "sendMsgRunnable run ");
            message.setSentStatus(Message.SentStatus.FAILED);

            RongCoreClient.getInstance().setMessageSentStatus(message, new IRongCoreCallback.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Log.w("mlp", "setMessageSentStatus onSuccess: aBoolean: " + aBoolean);
                    List<MessageEventListener> listeners = getMessageEventListeners();
                    if (listeners != null) {
                        for (MessageEventListener messageEventListener : listeners) {
                            messageEventListener.onSendMessage(new SendEvent(2, message));//2 为失败状态
                        }
                    }
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                    Log.w("mlp", "setMessageSentStatus onError: " + e);
                }
            });
        }
    };

    /**
     * Stops the countdown. onResume restarts it.
     */
    public void onPause() {
        super.onPause();
        Log.w("mlp", "conv onPause");

        if (handler != null) {
            handler.removeCallbacks(topTimeRunnable);
        }
    }

    public void onResume() {
        super.onResume();
        if (mRxManager == null) {
            mRxManager = new SubscriptionRegistry();
        }
        // A share counts as finished only when onStop saw a recent share click and no error or
        // cancel was reported. The dialog is then closed and the reward is requested after 80 ms.
        if (share_to_weixin && !share_error) {
            //从分享回来
            share_to_weixin = false;
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (shareDialogWxFragment != null) {
                                shareDialogWxFragment.dismiss();
                                shareDialogWxFragment = null;
                            }
                        } catch (Exception ignored) {
                        }
                        getShareReward();
                    }
                }, 80);
            }
        }

        Log.w("mlp", "conv onResume");
        // The timer restarts after 10 ms only when the fragment is visible. It is removed first,
        // so it never runs twice.
        if (!isHidden()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.removeCallbacks(topTimeRunnable);
            handler.postDelayed(topTimeRunnable, 10);
        }
    }

    /**
     * Example: leaving 3000 ms after a share click marks a share in progress, while leaving 6000
     * ms after it does not.
     */
    public void onStop() {
        super.onStop();
        long now = System.currentTimeMillis();
        if (now - share_time < 5000) {
            share_to_weixin = true;
        }
        Log.w("mlp", "conv onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!cs_flag) {
            init_interact();
            ArrayList<String> list = new ArrayList<>();
            TempDataUtil tempData = TempDataUtil.instance();
            String[] templates = tempData.chatTemplates;
            if (templates == null) {
                // cache the saved chat templates on first use
                Set<String> set = MMKV.defaultMMKV().decodeStringSet("chat_template");
                if (set != null) {
                    tempData.chatTemplates = new String[set.size()];
                    int i = 0;
                    for (String template : set) {
                        tempData.chatTemplates[i] = template;
                        i++;
                    }
                }
                templates = tempData.chatTemplates;
            }
            // Example: 40 templates gives 10 distinct random indexes drawn until the set is full.
            // 20 templates are shuffled and the first 10 taken. 7 templates are shuffled and all 7
            // used. No templates gives the ten built-in lines.
            if (templates != null && templates.length != 0) {
                int length = templates.length;
                int min = Math.min(length, 10);
                if (length > 25) {
                    Random random = new Random();
                    HashSet<Integer> indexes = new HashSet<>();
                    while (indexes.size() < min) {
                        indexes.add(random.nextInt(length));
                    }
                    for (Integer index : indexes) {
                        list.add(templates[index.intValue()]);
                    }
                } else {
                    ArrayList<Integer> indexes = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        indexes.add(Integer.valueOf(i));
                    }
                    Collections.shuffle(indexes);
                    for (Integer index : indexes.subList(0, min)) {
                        list.add(templates[index.intValue()]);
                    }
                }
            } else {
                list.add("直接打视频聊呀?");
                list.add("在忙吗?");
                list.add("平时都在干嘛呢");
                list.add("哈喽，哪里人啊");
                list.add("喜欢什么类型呀");
                list.add("视频看看你");
                list.add("相互了解下?");
                list.add("出来聊会天呗!");
                list.add("单身吗?");
                list.add("听听你的声音");
            }
            my_extension.setHintTxtAdapter(list, clickListener);
        }
        if (mRongExtensionViewModel != null) {
            mRongExtensionViewModel.setOverView(overView);
            // When cs_flag is set, the content is sent directly. Otherwise the auth check runs
            // first, then the price gate. A non-boy user's repeated text is stored locally through
            // insertMsg3. The return value is false when the auth check fails or the dialog holds
            // the message.
            mRongExtensionViewModel.setOnSendClickListener(new MyExtensionViewModel.OnSendClickListener() {
                @Override
                public boolean onSendClick(MessageContent content) {
                    if (cs_flag) {
                        Message message = Message.obtain(ConversationIdentifier.obtain(mMessageViewModel.getCurConversationType(),
                                mMessageViewModel.getCurTargetId(), ""), content);
                        IMCenter.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
                        return true;
                    }
                    if (!checkHasXZAuth()) {
                        return false;
                    }
                    boolean waitPrice;
                    if (mine_is_reply == 0 && free_msg == 0 && message_status == 1
                            && !((MyApplication) getActivity().getApplicationContext())
                            .isChat_price_dialog_showed(mMessageViewModel.getCurTargetId())
                            && showMsgPriceDialog()) {
                        wait_price_messageContent = content;
                        wait_price_from_edit = true;
                        waitPrice = true;
                    } else {
                        waitPrice = false;
                    }
                    if (!waitPrice) {
                        boolean sameMsg = false;
                        if (!boy) {
                            sameMsg = checkGirlSameMsg(content);
                            if (sameMsg) {
                                insertMsg3(content, false);
                            }
                        }
                        if (!sameMsg) {
                            insertMsg2(content, Message.SentStatus.SENDING);
                        }
                    }
                    return !waitPrice;
                }
            });
            mRongExtensionViewModel.setOnSendAudioListener(new MyExtensionViewModel.OnSendAudioListener() {
                @Override
                public void onSendAudio(Uri uri, long startTime, int duration_second) {
                    sendAudioFile(uri, startTime, duration_second);
                }
            });
        }
        // Uses the looper of the calling thread, replacing any handler onResume made earlier.
        handler = new Handler();
        // Stores the extension's on-screen y once, while the saved value is still 0, reading it
        // after a 100 ms delay.
        if (MMKV.defaultMMKV().decodeInt("call_extension_y") == 0) {
            my_extension.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    my_extension.getLocationOnScreen(location);
                    int y = location[1];
                    MMKV.defaultMMKV().encode("call_extension_y", y);
                }
            }, 100);
        }
    }

    /**
     * Refreshes only the visible rows. Example: first 3 and last 7 redraw 5 items from position 3.
     * A -1 for either end skips the refresh.
     */
    public void refreshFans() {
        if (mAdapter == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) mList.getLayoutManager();
        if (manager == null) {
            return;
        }
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();

        if (first == -1 || last == -1) {
            return;
        }
        mAdapter.notifyItemRangeChanged(first, last - first + 1);
    }

    /**
     * Opens the picker for a single image without a camera tile. The result returns under request
     * code 200.
     */
    public void selImage() {
        Intent intent = new Intent(getActivity(), PhotosActivity.class);
        intent.putExtra("maxselnum", 1);
        intent.putExtra("isShowCamera", false);
        intent.putExtra("onlyOne", true);
        startActivityForResult(intent, 200);
        getActivity().overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * Same picker limited to one video. The result returns under request code 300.
     */
    public void selVideo() {
        Intent intent = new Intent(getActivity(), PhotosActivity.class);
        intent.putExtra("maxselnum", 1);
        intent.putExtra("isShowCamera", false);
        intent.putExtra("onlyOne", true);
        intent.putExtra("onlyVideo", true);
        startActivityForResult(intent, 300);
        getActivity().overridePendingTransition(2130771989, 2130772029);
    }

    /**
     * Stores the flags that drive the price gate and free-message counting. Free messages are
     * fetched only when mine_is_reply is 0, message_status is 1 and cs_flag is off.
     */
    public void setChatUserInfo(ChatUserInfo chatUserInfo_) {
        mine_is_reply = chatUserInfo_.getMine_is_reply();
        mine_auth_diamond = chatUserInfo_.getMine_auth_diamond();
        message_status = chatUserInfo_.getMessage_status();
        if (mine_is_reply == 0 && !cs_flag) {
            if (message_status == 1) {
                //按消息计算的，就调接口
                getFreeMsgFromServer();
            }
        }
    }

    /**
     * Sums deduction_number times count over cards of type 0. Example: cards (2, 3) and (1, 4)
     * give 6 + 4 = 10. The hint changes only when the total is above 0 and message_status is 1.
     */
    private void getFreeMsgFromServer() {
        Call<T> call = (Call<T>) ApiClient.api.getService().getVouchers(null);
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                return false;
            }

            @Override
            public void onSuccess(Call call, List list) {
                int free_msg_tmp = 0;
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MyCard card = (MyCard) list.get(i);
                        int type = card.getType();
                        if (type == 0) {
                            int num = card.getDeduction_number();
                            num *= card.getCount();
                            free_msg_tmp += num;
                        }
                    }
                }
                free_msg = free_msg_tmp;
                if (free_msg > 0 && message_status == 1) {
                    String hint = "你还可以免费聊天" + free_msg + "次";
                    setFreeMsgHint(hint);
                }
            }
        });
    }

    /**
     * Does nothing when cs_flag is set. Style 1 with time left shows the countdown and disables
     * the checkbox. Style 3 shows the other side's countdown. Styles 2 and 4 show the expiry
     * warning.
     */
    public void setFansLay(ChatUserInfo chatUserInfo) {
        Log.w("MyConversationFragment", "CommandMessage setFansLay box_style=" + chatUserInfo.getBox_style());
        if (cs_flag) return;

        boolean box_style1set = false;
        if (chatUserInfo.getBox_style() == 1) {
            String topLeftTime = getTimeDifference(chatUserInfo.getTop_expiration_time());
            if (!TextUtils.isEmpty(topLeftTime)) {
                box_style1set = true;
                hasSetTopLay.setVisibility(View.VISIBLE);
                this.topLeftTime.setText(topLeftTime);
                useTopCheckbox.setEnabled(false);
            } else {
                hasSetTopLay.setVisibility(View.GONE);
            }
        } else if (chatUserInfo.getBox_style() == 3) {
            hasSetTopLay.setVisibility(View.VISIBLE);
            String str = "Ta已使用 [置顶必回] 权益，回复时间还剩 ";
            topLeftHint.setText(str);
            String topLeftTime = getTimeDifference(chatUserInfo.getTop_expiration_time());
            this.topLeftTime.setText(topLeftTime);
        } else {
            hasSetTopLay.setVisibility(View.GONE);
        }
        if (!box_style1set) {
            useTopCheckbox.setEnabled(true);
        }
        if (chatUserInfo.getBox_style() == 2) {
            fansExpLay.setVisibility(View.VISIBLE);
            fans_exp_warn_1.setText("[置顶必回] 对方回复超时，粉丝关系已解除");
            fans_exp_warn_2.setText("订阅花费金币已退回账户中，可前往 [我的-金币] 查看");
        } else if (chatUserInfo.getBox_style() == 4) {
            fansExpLay.setVisibility(View.VISIBLE);
            fans_exp_warn_1.setText("[置顶必回] 消息超时");
            fans_exp_warn_2.setText("与粉丝关系已被解除，订阅收益已退还");
        } else {
            fansExpLay.setVisibility(View.GONE);
        }
        String tq_time = chatUserInfo.getValid_time();
        // The open or closed layout is picked only when both are hidden; a later call keeps the
        // user's choice. A count of 0 or less hides both layouts.
        if (chatUserInfo.getTop_reply_count() > 0) {
            if (FansTopCloseLay.getVisibility() == View.GONE && FansTopOpenLay.getVisibility() == View.GONE) {
                if (!box_style1set) {
                    FansTopCloseLay.setVisibility(View.GONE);
                    FansTopOpenLay.setVisibility(View.VISIBLE);
                } else {
                    FansTopCloseLay.setVisibility(View.VISIBLE);
                    FansTopOpenLay.setVisibility(View.GONE);
                }
            }
            String str = "你有" + chatUserInfo.getTop_reply_count() + "次 [置顶必回] 权益";
            topNum.setText(str);
            if (!TextUtils.isEmpty(tq_time)) {
                str = RongUtils2.concatThree("(权益有效期 至 ", tq_time, ")");
                fansTqTime.setText(str);
            } else {
                fansTqTime.setText("");
            }
        } else {
            FansTopCloseLay.setVisibility(View.GONE);
            FansTopOpenLay.setVisibility(View.GONE);
        }
    }

    public void setFreeMsgHint(String hint) {
        if (mRongExtensionViewModel != null) {
            mRongExtensionViewModel.getEditTextWidget().setHint(hint);
        }
    }

    /**
     * Listeners are set on the binding only if it already exists. The dismiss listener clears the
     * field, so onDestroy does not dismiss a closed dialog.
     */
    public void showCallTypeDialog() {
        ChatUserInfo chatUserInfo = ((ChatActivity) getActivity()).getChatUserInfo();

        callTypeDialogFragment = new CallPriceDialog();
        callTypeDialogFragment.userInfo = chatUserInfo;
        callTypeDialogFragment.clickListener = mOnCallTypeClick;
        if (callTypeDialogFragment.binding != null && (LinearLayout) callTypeDialogFragment.binding.voiceLay != null) {
            ((LinearLayout) callTypeDialogFragment.binding.videoLay).setOnClickListener(mOnCallTypeClick);
            ((LinearLayout) callTypeDialogFragment.binding.voiceLay).setOnClickListener(mOnCallTypeClick);
        }
        callTypeDialogFragment.dismissListener = new OnDismissListener() {
            @Override
            public void onDismiss() {
                callTypeDialogFragment = null;
            }
        };
        callTypeDialogFragment.show(getParentFragmentManager(), "CallTypeDialogFragment");
    }

    /**
     * Fetches fresh gift info behind the loading view, then opens the picker. The auth check must
     * pass before any request is made.
     */
    public void showGiftSelDialog() {
        if (!checkHasXZAuth()) return;
        Call<T> call = (Call<T>) ApiClient.api.getService().getGiftInfo(null);
        getDataFromServer(call, new RequestCallback() {
            @Override
            public void onBefore() {
                progrssView.showLoading();
            }

            @Override
            public void onAfter() {
                progrssView.hideLoading();
            }

            @Override
            public boolean onFailure(Call call, XtomResult result) {
                return false;
            }

            @Override
            public void onSuccess(Call call, List list) {
                GiftInfo info = (GiftInfo) list.get(0);
                initInteract = info;
                if (mRongExtensionViewModel != null) {
                    mRongExtensionViewModel.getInitInteract().setValue(initInteract);
                }
                showRealGiftSelDialog();
            }
        });
    }

    public void showRechargeDialog() {
        RechargeDialog rechargeDialog = new RechargeDialog();
        rechargeDialog.show(getParentFragmentManager(), "RechargeDialog");
    }

    /**
     * Confirming leads to delDialogInterface, which asks for the microphone permission.
     */
    public void showRecordPermissionDialog() {
        String action = "取消";
        String action2 = "去授权";
        String content = null;
        ChoiceDialog choiceDialog = new ChoiceDialog(getActivity(), "录音需要授予麦克风使用权限", content, action, action2, -7697782, -35034, delDialogInterface);
        choiceDialog.show();
    }

    public void showShareGetQuanDialog() {
    }

    /**
     * Skips the dialog when the fragment is not added, is detached or is being removed, because
     * the share reward can arrive late.
     */
    public void showShareSuccessDialog(int count, String exp) {
        android.util.Log.w("mlp", "showShareSuccessDialog -- ");
        if (!isAdded() || isDetached() || isRemoving()) {
            return;
        }
        CouponDialog couponDialog = new CouponDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("num", count);
        bundle.putString("exp", exp);
        couponDialog.setArguments(bundle);
        couponDialog.show(getParentFragmentManager(), "ShareSuccessDialog");
    }

    /**
     * VIP level 0 shows the intro with the VIP label. A first use shows it with the start label.
     * After that, lightPic is set and the picker opens directly.
     */
    public void toLightPic() {
        int level = ((MyApplication) getActivity().getApplicationContext()).getMyInfo().getVip_level();
        if (level == 0) {
            showLightPicDialog(false);
            return;
        }
        if (!MMKV.defaultMMKV().decodeBool("used_light_pic", false)) {
            showLightPicDialog(true);
            return;
        }
        lightPic = true;
        selImage();
    }

    /**
     * Clears lightPic so the next image is sent without the is_shine expansion.
     */
    public void toSendImage() {
        boolean flag = checkHasXZAuth();
        if (!flag) return;

        lightPic = false;
        selImage();
    }

    /**
     * Returns false when there is no activity or it is in multi-window mode.
     */
    public boolean useKeyboardHeightProvider() {
        Activity activity = getActivity();
        return activity != null && !activity.isInMultiWindowMode();
    }

}
