/*
 * Shows the IM conversation list with extra behaviour on top of the kit's list fragment: a banner
 * asking to enable notifications, special routing for system accounts, and a long-press popup for
 * deleting one chat or entering multi-select. A LiveData observer and refreshOnline pass the
 * conversations' target ids to MainActivity.refreshUserInfo, skipping the call when the newest
 * conversation's operation time is unchanged. Tag-bus events registered in onViewCreated drive
 * select-all, cancel, confirm-delete and partial redraws. delType and precess_conversation carry
 * state from the popup or selection bar to the confirm dialog. A main-looper handler re-posts
 * topTimeRunnable every second while the fragment is resumed and shown, redrawing visible rows
 * with the payload "time".
 */
package com.dx.prilalia.rong.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilalia.app.R;
import com.prilalia.activity.MainActivity;
import com.prilalia.activity.MultiActionCallback;
import com.dx.prilalia.activity.msg.RecentVisitorActivity;
import com.dx.prilalia.activity.msg.SystemMsgActivity;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.rong.adapter.ConversationListExAdapter;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import toast.ToastUtil;

import app.bus.SubscriptionRegistry;
import app.bus.TagBus;
import androidx.activity.result.ActivityResultLauncher;
import text.StringUtils;
import ui.dialog.ChoiceDialog;
import ui.dialog.DialogChoiceListener;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class ConversationListExFragment extends ConversationListFragment {
    private View notice_open_lay;
    private View close_notice_msg,open_notice;
    private ActivityResultLauncher launcher_openNotice;
    /**
     * Created once in onViewCreated; cleared and set back to null in onDestroy.
     */
    protected SubscriptionRegistry mRxManager = null;
    /**
     * Filled in onResolveAdapter; system_users holds only their ids for fast contains checks,
     * while the list is scanned to find a match's type.
     */
    private List<SystemUser> systemUsers;
    private Set<String> system_users;
    /**
     * Operation time of the first conversation when online state was last requested; a positive,
     * equal value means nothing new and the request is skipped.
     */
    private long lastRefreshOnlineMsgTime;
    private HashMap<String, Long> topTimeMap;
    /**
     * Created lazily, on the main looper in onResume; it carries both the one-second row tick and
     * the meet countdown.
     */
    private Handler handler;
    private final String TAG = ConversationListFragment.class.getSimpleName();
    private boolean hidden;
    private PopupWindow optionWindow;
    /**
     * The conversation last long-pressed; delOne and setTop act on it, so it must be set before
     * the popup is used.
     */
    private BaseUiConversation precess_conversation;
    private boolean cs_user;
    /**
     * 1 deletes precess_conversation, 2 deletes the adapter's selection; any other value makes the
     * confirm button do nothing.
     */
    private int delType;

    private TextView meet_time_tv;

    /**转发通知权限结果*/
    public static void forwardNoticeResult(ConversationListExFragment listFragment,ActivityResult result){
        listFragment.onNoticeResult(result);
    }
    /**
     * The result's contents are ignored; permission is read again, so the banner is hidden only if
     * the user really enabled notifications, and it is never shown again here.
     */
    private void onNoticeResult(ActivityResult result) {
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        boolean enabled = notificationManager.areNotificationsEnabled();
        if (enabled) {
            notice_open_lay.setVisibility(View.GONE);
        }
    }


    @Override
    public void initRefreshView() {
        super.initRefreshView();
        mRefreshLayout.setEnableRefresh(false);
    };//不能下拉刷新

    @Override
    public void onDestroy() {
        // Detaches the observer added in onViewCreated before the kit tears down its state, so no
        // further list change reaches this fragment.
        ConversationListViewModel conversationListViewModel = mConversationListViewModel;
        if(conversationListViewModel != null)conversationListViewModel.getConversationListLiveData().removeObserver(conversationObserver);
        super.onDestroy();
        // The behaviour listener is global on RongIM and refers to this fragment's fields, so it
        // is cleared here.
        RongIM.setConversationListBehaviorListener(null);
        if (handler != null) {
            // Drops any pending topTimeRunnable and meetTimeRunnable ticks so none run after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }

        if (mRxManager != null) {
            //清空Rx的事件订阅
            mRxManager.clear();
            mRxManager = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refreshOnline();
        }
        // Removing before posting keeps a single tick chain; without it each show would start
        // another chain, redrawing several times a second.
        if(!hidden){
            if (handler != null){
                handler.removeCallbacks(topTimeRunnable);
                handler.postDelayed(topTimeRunnable, 10);
            }
        } else {
            if (handler != null) handler.removeCallbacks(topTimeRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the per-second redraw; onResume restarts it.
        if (handler != null) handler.removeCallbacks(topTimeRunnable);
    }

    private Observer<List<BaseUiConversation>> conversationObserver = new Observer<List<BaseUiConversation>>() {
        @Override
        public void onChanged(List<BaseUiConversation> uiConversations) {
            // Stays null when the list is null or empty, so MainActivity receives null.
            List<String> userIds = null;
            if (uiConversations != null && uiConversations.size() > 0) {
                long lastUserRead = uiConversations.get(0).mCore.getOperationTime();
                if (lastUserRead > 0 && lastUserRead == lastRefreshOnlineMsgTime){
                    //最新消息没变，不需要刷新在线状态
                    return;
                }else {
                    lastRefreshOnlineMsgTime = lastUserRead;
                    int i = 0;
                    userIds = new ArrayList<>();
                    for (BaseUiConversation c : uiConversations) {
                        // The first emission sends every id; later ones stop at index 19. Example:
                        // with 30 conversations the first pass sends 30 ids, a later pass sends 19
                        // (indices 0 to 18).
                        if (hasGetFromObserver && i >= 19) break;
                        userIds.add(c.getConversationIdentifier().getTargetId());
                        i++;
                    }
                }
            }
            // Set after the first pass so that only later emissions are capped.
            hasGetFromObserver = true;
            ((MainActivity) getActivity()).refreshUserInfo((ArrayList<String>) userIds);
        }
    };

    private boolean hasGetFromObserver = false;

    /**
     * Unlike the observer, this sends every id with no cap, and does nothing when the view model
     * is null.
     */
    public void refreshOnline(){
        ConversationListViewModel conversationListViewModel = mConversationListViewModel;
        if(conversationListViewModel != null) {
            List<BaseUiConversation> uiConversations = conversationListViewModel.getConversationListLiveData().getValue();
            if (uiConversations == null || uiConversations.size() == 0) {
                ((MainActivity) getActivity()).refreshUserInfo(null);
                return;
            }
            long lastUserRead = uiConversations.get(0).mCore.getOperationTime();
            if (lastUserRead > 0 && lastUserRead == lastRefreshOnlineMsgTime){
                //最新消息没变，不需要刷新在线状态
            }else {
                lastRefreshOnlineMsgTime = lastUserRead;
                List<String> userIds = new ArrayList<>();
                for(BaseUiConversation c : uiConversations){
                    userIds.add(c.getConversationIdentifier().getTargetId());
                }
                ((MainActivity) getActivity()).refreshUserInfo((ArrayList<String>) userIds);
            }
        }
    }

    @Override
    public ConversationListAdapter onResolveAdapter() {
        mAdapter = new ConversationListExAdapter();
        ((ConversationListExAdapter)mAdapter).setCheckChangeListener(new ConversationListExAdapter.CheckChangeListener() {
            @Override
            public void onChange(boolean checked, int size) {
                String s;
                if(checked){
                    // The bus payload is the sign plus the size, e.g. checking with size 3 yields
                    // "+" joined with 3.
                    s = StringUtils.concat("+",size);
                } else {
                    s = StringUtils.concat("-",size);
                }
                TagBus.getInstance().post(s,"event_conv_sel_change");
            }
        });
        ((ConversationListExAdapter) mAdapter).setMyUid(MMKV.defaultMMKV().decodeString("userId"));
        // If TempDataUtil returns null or an empty list, the set stays empty and no conversation
        // is treated as a system account.
        system_users = new HashSet<>();
        systemUsers = TempDataUtil.instance().getSystemUsers();
        if (systemUsers != null && systemUsers.size() > 0) {
            for (SystemUser systemUser : systemUsers) {
                system_users.add(systemUser.getId());
            }
        }


        return (ConversationListExAdapter) mAdapter;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Online refresh uses the field set by onHiddenChanged, while the tick below checks
        // isHidden() directly.
        if (!hidden) {
            refreshOnline();
        }
        if(!isHidden()){
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.removeCallbacks(topTimeRunnable);
            handler.postDelayed(topTimeRunnable, 10);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //从mConversationListViewModel中得到liveData然后加入观察者
        ConversationListViewModel conversationListViewModel = mConversationListViewModel;
        // Observing with the view lifecycle owner stops delivery when the view is destroyed even
        // if onDestroy is not reached.
        if(conversationListViewModel != null)conversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), conversationObserver);

        notice_open_lay = view.findViewById(R.id.notice_open_lay);
        close_notice_msg = view.findViewById(R.id.close_notice_msg);
        open_notice = view.findViewById(R.id.open_notice);
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        boolean enabled = notificationManager.areNotificationsEnabled();
        // The banner keeps its layout visibility unless notifications are already enabled.
        if(enabled){
            notice_open_lay.setVisibility(View.GONE);
        }

        close_notice_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notice_open_lay.setVisibility(View.GONE);
            }
        });
        launcher_openNotice = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new MultiActionCallback(this, 9));
        open_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // With EXTRA_APP_PACKAGE set to this package, the settings screen opens on this
                // app's notification page.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                launcher_openNotice.launch(intent);
            }
        });
        Bundle conversation = getArguments();
        // Defaults to false when the argument is absent; it selects which stored container bounds
        // showOption uses.
        cs_user = conversation.getBoolean("cs_user",false);

        setEmptyView(R.layout.empty);
        // Returning true consumes the event; returning false lets the kit run its default
        // handling.
        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            // 会话列表单击，可以打开会话界面做自己的响应
            @Override
            public boolean onConversationClick(Context context, final View view, final BaseUiConversation uiConversation) {
                ConversationListExAdapter adapter = (ConversationListExAdapter) mAdapter;
                // While multi-select is active, taps are consumed so no chat opens.
                if(adapter.isInSelMode()){
                    return true;
                }
                String targetId = uiConversation.mCore.getTargetId();
                // System accounts never open a chat: type "visit" opens RecentVisitorActivity,
                // "notice" opens SystemMsgActivity, and any other type or no match shows an
                // upgrade prompt.
                if(system_users != null && system_users.contains(targetId)){
                    for(SystemUser su : systemUsers){
                        if(su.getId().equals(targetId)){
                            String type = su.getType();
                            if("visit".equals(type)){
                                Intent intent = new Intent(getActivity(), RecentVisitorActivity.class);
                                startActivity(intent);
                                return true;
                            } else if("notice".equals(type)){
                                Intent intent = new Intent(getActivity(), SystemMsgActivity.class);
                                startActivity(intent);
                                return true;
                            }
                        }
                    }
                    ToastUtil.show("请前往“设置-关于我们”升级App才能使用");
                    return true;
                }
                // Ordinary conversations fall through to the kit's default click handling.
                return false;
            }
            // 会话列表长按，比如做删除会话
            @Override
            public boolean onConversationLongClick(Context context, View view, final BaseUiConversation uiConversation) {
                // Saved before the checks below, so it changes even when the long press is then
                // ignored.
                precess_conversation = uiConversation;
                String targetId = precess_conversation.getConversationIdentifier().getTargetId();
                // System accounts and multi-select mode consume the long press without showing the
                // popup.
                if(system_users != null && system_users.contains(targetId)){
                    return true;
                }
                if(((ConversationListExAdapter) mAdapter).isInSelMode()){
                    return true;
                }

                showOption(view);
                return true;
            }
            // 会话头像被点击，可以做自己的界面打开操作
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                if(((ConversationListExAdapter) mAdapter).isInSelMode()){
                    return true;
                }
                if(system_users != null && system_users.contains(targetId)){
                    for(SystemUser su : systemUsers){
                        if(su.getId().equals(targetId)){
                            String type = su.getType();
                            if("visit".equals(type)){
                                Intent intent = new Intent(getActivity(), RecentVisitorActivity.class);
                                startActivity(intent);
                                return true;
                            } else if("notice".equals(type)){
                                Intent intent = new Intent(getActivity(), SystemMsgActivity.class);
                                startActivity(intent);
                                return true;
                            }
                        }
                    }
                    ToastUtil.show("请前往“设置-关于我们”升级App才能使用");
                    return true;
                }
                // Ordinary portraits open the chat directly instead of the kit's default portrait
                // action.
                RouteUtils.routeToConversationActivity(context, conversationType, targetId);
                return true;
            }
            // 会话头像长按
            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }
        });



        if(mRxManager==null) {
            mRxManager = new SubscriptionRegistry();
        }
        mRxManager.register("event_conv_sel_all", new Action1<Object>() {
            @Override
            public void call(Object obj) {
                String s = (String) obj;
                // Payload "1" selects all and "0" clears all; any other value is ignored.
                if("1".equals(s)){
                    ((ConversationListExAdapter) mAdapter).setAllSel(true);
                } else if("0".equals(s)){
                    ((ConversationListExAdapter) mAdapter).setAllSel(false);
                }
            }
        });

        mRxManager.register("event_conv_sel_cancel", new Action1<Object>() {
            @Override
            public void call(Object obj) {
                ConversationListExAdapter adapter = (ConversationListExAdapter) mAdapter;
                // Leaves multi-select and redraws every row so the check boxes disappear.
                adapter.setInSelMode(false);
                adapter.notifyDataSetChanged();
            }
        });

        mRxManager.register("event_conv_sel_confirm", new Action1<Object>() {

            @Override
            public void call(Object obj) {
                // Marks the delete as a batch so the dialog's confirm button deletes the whole
                // selection.
                delType = 2;
                showDelDialog();
            }
        });

        mRxManager.register("event_meet_change", new Action1<Object>() {
            @Override
            public void call(Object obj) {
                // No layout of this list holds the meet label, so there is no countdown to show.
                if (meet_time_tv == null) return;
                MMKV mmkv = MMKV.defaultMMKV();
                long last_meet_time1 = mmkv.decodeLong("meet_time_" + mmkv.decodeString("userId"));
                // The countdown lasts one hour (3,600,000 ms) from the stored meet time. Example:
                // a meet 20 minutes ago leaves 40:00 and starts a one-second countdown; one 61
                // minutes ago shows the prompt instead.
                if(System.currentTimeMillis()-last_meet_time1 >= 1000*60*60){
                    meet_time_tv.setText("进入偶遇查看有缘之人");
                } else {
                    last_meet_time = last_meet_time1;
                    setMeetTv();
                    if (handler == null){
                        handler = new Handler();
                    } else {
                        // Removing the pending tick keeps one countdown chain when the event
                        // repeats.
                        handler.removeCallbacks(meetTimeRunnable);
                    }
                    handler.postDelayed(meetTimeRunnable,1000);
                }

            }
        });
        mRxManager.register("event_msg_fans", new Action1<Object>() {
            @Override
            public void call(Object obj) {
                // Redraws only visible rows with payload "cmd" so the adapter can update them
                // partially.
                refreshVisible("cmd");
            }
        });
    }

    /**
     * Notifies only the visible range, passing payload so rows can be rebound partially. Example:
     * first 2, last 7 gives a count of 6 starting at 2. An empty list gives -1 and nothing
     * happens.
     */
    private void refreshVisible(String payload) {
        if (mAdapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (firstPosition == -1 || lastPosition == -1) {
            return;
        }
        mAdapter.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1, payload);
    }

    public void showDelDialog(){
        // The left button cancels and the right one confirms; colours are ARGB grey and orange.
        ChoiceDialog choiceDialog = new ChoiceDialog(getActivity(),
                "是否确认删除？",null,
                "取消","确认删除",
                0xFF8A8A8A,0xFFFF7726, delDialogInterface);
        choiceDialog.show();
    }

    private DialogChoiceListener delDialogInterface = new DialogChoiceListener() {
        @Override
        public void sel_button_1() {

        }

        @Override
        public void sel_button_2() {
            // For a batch delete the selection is also cleared from the adapter and MainActivity
            // is told to leave its select mode.
            if(delType==1){
                delOne();
            } else if(delType==2) {
                ConversationListExAdapter adapter = (ConversationListExAdapter) mAdapter;
                Set<String> selConversations = adapter.getSelConversations();
                delMany(selConversations);
                adapter.setInSelMode(false);
                adapter.notifyDataSetChanged();
                ((MainActivity)getActivity()).setSelectMode(false);
            }
        }
    };
    /**
     * Each key is a one-letter prefix plus a target id: "g" means group and anything else private.
     * Example: "g123" removes group "123", "p42" removes private chat "42". The callback is null,
     * so failures are not reported.
     */
    private void delMany(Set<String> selConversations) {
        if(selConversations == null || selConversations.size() == 0){
            return;
        }
        Conversation.ConversationType type;
        for(String s : selConversations){
            if(s.startsWith("g")){
                type = Conversation.ConversationType.GROUP;
            } else {
                type = Conversation.ConversationType.PRIVATE;
            }
            s = s.substring(1);
            IMCenter.getInstance().removeConversation(type, s, null);
        }
    }

    private void delOne(){
        BaseUiConversation uiConversation = precess_conversation;
        // Removes by the stored conversation's own type and target id.
        IMCenter.getInstance().removeConversation(uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId(), null);
    }

    /**
     * Millisecond time of the last meet; the countdown ends one hour after it.
     */
    private long last_meet_time = 0;

    private Runnable meetTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules only while time remains, so the chain stops itself at zero.
            if(setMeetTv()){
                handler.postDelayed(meetTimeRunnable,1000);
            }
        }
    };
    /**
     * Returns true while the hour has not passed. Example: 125,400 ms left gives 125 s, i.e. 2 min
     * 5 s, shown as "02:05"; at zero or below it shows the prompt and returns false.
     */
    private boolean setMeetTv(){
        long change_time = last_meet_time+1000*60*60;
        long current_time = System.currentTimeMillis();
        long diff = change_time-current_time;
        if(diff>0){
            int diff_s = (int) (diff/1000);
            int min = diff_s/60;
            int s = diff_s%60;
            String time_str = String.format("%02d:%02d", min, s);
            meet_time_tv.setText("距离下次偶遇还有"+time_str);
            return true;
        } else {
            meet_time_tv.setText("进入偶遇查看有缘之人");
            return false;
        }
    }

    /**
     * Redraws visible rows every second with payload "time"; it runs until removed in onPause,
     * onHiddenChanged or onDestroy.
     */
    private Runnable topTimeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVisible("time");
            handler.postDelayed(topTimeRunnable, 1000);
        }
    };


    private void setTop() {
        // Toggles the pin state of the long-pressed conversation.
        boolean isTop = !precess_conversation.mCore.isTop();
        IMCenter.getInstance().setConversationToTop(precess_conversation.getConversationIdentifier(), isTop, null);
    }

    /**
     * Enters multi-select, redraws every row and tells MainActivity to show its selection mode.
     */
    private void todo_delMany(){
        ConversationListExAdapter mAdapter = (ConversationListExAdapter) this.mAdapter;
        mAdapter.setInSelMode(true);
        mAdapter.notifyDataSetChanged();
        ((MainActivity)getActivity()).setSelectMode(true);
    }

    /**
     * Places the popup at half the row's width, below the row's vertical centre if it fits inside
     * the stored list container, otherwise above it. pw holds the row's height and height holds
     * its width.
     */
    private void showOption(View parent) {
        int[] viewParentPos = new int[2];
        parent.getLocationInWindow(viewParentPos);
        int y = viewParentPos[1];
        Log.w(TAG, "showOption: y = "+y);
        LayoutInflater layoutInflater=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.conv_more_option,null);
        View del_one = view.findViewById(R.id.del_one);
        View del_more = view.findViewById(R.id.del_more);

        del_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delType = 1;
                showDelDialog();
                optionWindow.dismiss();
            }
        });

        del_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todo_delMany();
                optionWindow.dismiss();
            }
        });


        optionWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        optionWindow.setFocusable(true);
        int optionHeight = AppUtils.dpToPx(getActivity(), 105.0F);
        int pw = parent.getHeight();
        int height = parent.getWidth();
        MMKV mmkv = MMKV.defaultMMKV();
        int height_title,y_title;
        if(cs_user){
            height_title = mmkv.decodeInt("msg_container_h_cs");
            y_title = mmkv.decodeInt("msg_container_y_cs");
        } else {
            height_title = mmkv.decodeInt("msg_container_h");
            y_title = mmkv.decodeInt("msg_container_y");
        }
        int x = height/2;
        int y_final;
        // Example: row top 1500, row height 200, optionHeight 315, container top 300 and height
        // 1600 give 2015, not below 1900, so the popup goes above at 1500 + 100 - 315 = 1285.
        if(y+optionHeight+pw<y_title+height_title){
            y_final = y+pw/2;
        } else {
            y_final = y+pw/2-optionHeight;
        }
        // Gravity.NO_GRAVITY puts x and y relative to the window's top-left.
        optionWindow.showAtLocation(mList, Gravity.NO_GRAVITY, x,y_final);
    }

    @Override
    public void updateNoticeContent(NoticeContent noticeContent) {
        if (noticeContent != null) {
            if (noticeContent.isShowNotice()) {
                MainActivity activity = (MainActivity) getActivity();
                if(activity != null){
                    int rongCloudState = activity.rongStatus;
                    mNoticeContainerView.setVisibility(View.VISIBLE);
                    if (rongCloudState == 0) {
                        mNoticeContentTv.setText("正在连接到服务器");
                    } else {
                        mNoticeContentTv.setText(noticeContent.getContent());
                    }
                    // A zero icon id keeps the current icon.
                    if (noticeContent.getIconResId() != 0) {
                        mNoticeIconIv.setImageResource(noticeContent.getIconResId());
                    }
                }
            } else {
                mNoticeContainerView.setVisibility(View.GONE);
            }
        }
    }

}
