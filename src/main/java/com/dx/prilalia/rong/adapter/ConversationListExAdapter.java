/*
 * Extends the Rong IM kit's conversation list adapter with a selection mode, a countdown label, a
 * fan-level badge, and the ordering and throttling of list updates. New lists enter through
 * setDataCollection, which pushes at once unless a push happened less than 150 ms earlier;
 * otherwise it schedules one delayed push of the newest list. pushDataCollection moves system-user
 * conversations to the top before handing the list to the superclass. Binding reads one string per
 * conversation from the MMKV store "fans" to drive both the countdown and the badge. Selection
 * keys live in selConversations, filled by setAllSel and checkListener. System-user ids, loaded
 * lazily from TempDataUtil, keep those conversations out of the selection.
 */
package com.dx.prilalia.rong.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilalia.app.R;
import com.dx.prilalia.model.SystemUser;
import com.dx.prilalia.util.TempDataUtil;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util4.Mappings;

public class ConversationListExAdapter extends ConversationListAdapter {
    /**
     * Told after every check box change; it may stay null, which the listener tests for.
     */
    private CheckChangeListener checkChangeListener;
    private Handler handler;
    private boolean inSelMode;
    /**
     * Time of the last push to the superclass, which setDataCollection measures its 150 ms window
     * from.
     */
    private long last_update_time;
    private String myUid;
    private String noticeId;
    /**
     * Each key is a "g" or "p" prefix given to Mappings.concatTwo with the target id, so a group
     * chat and a private chat with the same id stay distinct. The set is created by setInSelMode,
     * so that call must come before setAllSel or any check box toggle.
     */
    private Set<String> selConversations;
    private List<SystemUser> systemUsers;
    /**
     * Holds the id of every entry in systemUsers. While it is null the system users are not loaded
     * yet, which is what the lazy-load blocks test.
     */
    private Set<String> system_users;
    private String visitId;
    /**
     * Newest list held back by the throttle; the runnable pushes whatever this holds when it
     * fires.
     */
    private List<BaseUiConversation> wait_update_data;

    public interface CheckChangeListener {
        /**
         * Receives the new checked state and the size of the selection after that change.
         */
        void onChange(boolean checked, int count);
    }

    private boolean checkTheSame(ViewHolder viewHolder, int position) {
        int headerCount = getHeadersCount();
        if (headerCount > 0 && position < headerCount) {
            return false;
        }
        BaseUiConversation baseUiConversation = this.mDataList.get(position - getHeadersCount());
        int unreadMessageCount = baseUiConversation.mCore.getUnreadMessageCount();
        String tag = String.valueOf(unreadMessageCount) + TimeUtils.getLatestTime(baseUiConversation.mCore) + baseUiConversation.mCore.getConversationTitle() + baseUiConversation.mCore.getPortraitUrl();
        View itemView = viewHolder.getConvertView();
        if (itemView == null) {
            return false;
        }
        Object positionTag = itemView.getTag(R.id.position);
        int lastPosition = positionTag != null ? ((Integer) positionTag).intValue() : -1;
        if (lastPosition != position) {
            itemView.setTag(R.id.position, Integer.valueOf(position));
            itemView.setTag(R.id.signature, tag);
            return false;
        }
        String lastSignature = (String) itemView.getTag(R.id.signature);
        if (lastSignature == null || lastSignature.length() == 0) {
            itemView.setTag(R.id.position, Integer.valueOf(position));
            itemView.setTag(R.id.signature, tag);
            return false;
        }
        if (lastSignature.equals(tag)) {
            return true;
        }
        itemView.setTag(R.id.position, Integer.valueOf(position));
        itemView.setTag(R.id.signature, tag);
        return false;
    }

    public void setCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }

    public Set<String> getSelConversations() {
        return this.selConversations;
    }

    public boolean isInSelMode() {
        return this.inSelMode;
    }

    /**
     * Entering and leaving selection mode both drop any earlier selection. The list is not redrawn
     * here.
     */
    public void setInSelMode(boolean inSelMode) {
        this.inSelMode = inSelMode;
        if (null == this.selConversations) {
            this.selConversations = new HashSet();
        } else {
            this.selConversations.clear();
        }
    }

    /**
     * With true, selects every conversation in mDataList except system users, using the same key
     * format as the check boxes. With false, clears the selection. Both cases redraw the whole
     * list.
     */
    public void setAllSel(boolean all) {
        if (all) {
            // Loads the system users once. Every id goes into system_users, and the ids of type
            // "visit" and "notice" are kept; if several users share a type, the last one wins.
            if (null == this.system_users) {
                this.system_users = new HashSet();
                this.systemUsers = TempDataUtil.instance().getSystemUsers();
                List<SystemUser> list = this.systemUsers;
                if (null != list && list.size() > 0) {
                    for (SystemUser user : this.systemUsers) {
                        if (user.getType().equals("visit")) {
                            this.visitId = user.getId();
                        } else if (user.getType().equals("notice")) {
                            this.noticeId = user.getId();
                        }
                        this.system_users.add(user.getId());
                    }
                }
            }
            for (BaseUiConversation conversation : this.mDataList) {
                ConversationIdentifier cid = conversation.getConversationIdentifier();
                String targetId = cid.getTargetId();
                if (!this.system_users.contains(targetId)) {
                    String key = cid.getType() == Conversation.ConversationType.GROUP ? Mappings.concatTwo("g", targetId) : Mappings.concatTwo("p", targetId);
                    this.selConversations.add(key);
                }
            }
            notifyDataSetChanged();
            return;
        }
        this.selConversations.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        String targetId;
        // An empty payload list means a full bind: the inherited two-argument bind runs first,
        // then the extra views below are set.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object payload = payloads.get(0);
            int realPosition = position - getHeadersCount();
            // A "time" or "cmd" payload for a real row refreshes only the countdown, plus the
            // badge for "cmd", and returns. Any other payload falls through to the extra bind
            // below, without the two-argument bind.
            if (realPosition >= 0 && realPosition < getRealItemCount() && ("time".equals(payload) || "cmd".equals(payload))) {
                targetId = this.mDataList.get(realPosition).getConversationIdentifier().getTargetId();
                // The stored string, or null when absent, feeds both the countdown and the badge.
                String top = MMKV.mmkvWithID("fans").decodeString(targetId);
                setTopTimeView(targetId, holder, top);
                if ("cmd".equals(payload)) {
                    setFansFlag(holder, targetId, top);
                }
                return;
            }
        }
        // A full bind resets the background to transparent, because recycled views may carry
        // another colour.
        holder.getConvertView().setBackgroundColor(Color.TRANSPARENT);
        int realPosition2 = position - getHeadersCount();
        // Header positions and positions past the list skip the extra bind.
        if (realPosition2 >= 0 && this.mDataList != null && realPosition2 < this.mDataList.size()) {
            ConversationIdentifier cid = this.mDataList.get(realPosition2).getConversationIdentifier();
            String targetId2 = cid.getTargetId();
            String top2 = MMKV.mmkvWithID("fans").decodeString(targetId2);
            CheckBox sel = (CheckBox) holder.getView(R.id.check);
            if (sel != null) {
                if (!this.inSelMode) {
                    sel.setVisibility(View.GONE);
                } else {
                    if (null == this.system_users) {
                        this.system_users = new HashSet();
                        this.systemUsers = TempDataUtil.instance().getSystemUsers();
                        List<SystemUser> list = this.systemUsers;
                        if (null != list && list.size() > 0) {
                            for (SystemUser user : this.systemUsers) {
                                if (user.getType().equals("visit")) {
                                    this.visitId = user.getId();
                                } else if (user.getType().equals("notice")) {
                                    this.noticeId = user.getId();
                                }
                                this.system_users.add(user.getId());
                            }
                        }
                    }
                    // System-user conversations never show a check box, so they cannot be selected
                    // by hand.
                    if (this.system_users.contains(targetId2)) {
                        sel.setVisibility(View.GONE);
                    } else {
                        sel.setVisibility(View.VISIBLE);
                        String key = cid.getType() == Conversation.ConversationType.GROUP ? Mappings.concatTwo("g", targetId2) : Mappings.concatTwo("p", targetId2);
                        // A recycled check box still carries the previous item's listener and tag
                        sel.setOnCheckedChangeListener(null);
                        if (this.selConversations.contains(key)) {
                            sel.setChecked(true);
                        } else {
                            sel.setChecked(false);
                        }
                        sel.setTag(key);
                        // The listener is attached only after the checked state is restored, so
                        // restoring it adds or removes no keys and does not notify
                        // checkChangeListener.
                        sel.setOnCheckedChangeListener(this.checkListener);
                    }
                }
            }
            setTopTimeView(targetId2, holder, top2);
            setFansFlag(holder, targetId2, top2);
            if (null == this.system_users) {
                this.system_users = new HashSet();
                this.systemUsers = TempDataUtil.instance().getSystemUsers();
                List<SystemUser> list2 = this.systemUsers;
                if (null != list2 && list2.size() > 0) {
                    for (SystemUser user2 : this.systemUsers) {
                        if (user2.getType().equals("visit")) {
                            this.visitId = user2.getId();
                        } else if (user2.getType().equals("notice")) {
                            this.noticeId = user2.getId();
                        }
                        this.system_users.add(user2.getId());
                    }
                }
            }
            // The label image is hidden on every full bind.
            ImageView labelImg = (ImageView) holder.getView(R.id.label);
            labelImg.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the key that binding stored as the button's tag, so a recycled box updates the key of
     * the row it now shows.
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean b) {
            String key = (String) button.getTag();
            if (b) {
                ConversationListExAdapter.this.selConversations.add(key);
            } else {
                ConversationListExAdapter.this.selConversations.remove(key);
            }
            if (null != ConversationListExAdapter.this.checkChangeListener) {
                ConversationListExAdapter.this.checkChangeListener.onChange(b, ConversationListExAdapter.this.selConversations.size());
            }
        }
    };

    private int getRealItemCount() {
        return this.mDataList.size();
    }

    /**
     * The second "&"-separated field of the stored string is a time in milliseconds. A countdown
     * is returned only when that time is non-zero and less than one day ahead. For a time
     * 3,723,000 ms ahead, seconds is 3723, giving "01:02:03".
     */
    private String getTopTime(String top) {
        if (null == top) {
            return null;
        }
        String[] items = top.split("&");
        long time = Long.parseLong(items[1]);
        if (time == 0) {
            return null;
        }
        long left = time - System.currentTimeMillis();
        // A time that has passed, or one a day or more away, gives no countdown.
        if (left < 0 || left >= this.one_day) {
            return null;
        }
        int seconds = (int) (left / 1000);
        return String.format("%02d:%02d:%02d", Integer.valueOf(seconds / 3600), Integer.valueOf((seconds % 3600) / 60), Integer.valueOf(seconds % 60));
    }

    /**
     * The first character of the stored string picks the badge: '1', '2' or '3' each show their
     * own image. A null or empty string, or any other character, hides the badge.
     */
    private void setFansFlag(ViewHolder holder, String uid, String top) {
        ImageView flagImg = (ImageView) holder.getView(R.id.fans);
        if (TextUtils.isEmpty(top)) {
            flagImg.setVisibility(View.GONE);
            return;
        }
        char tmp = top.charAt(0);
        if (tmp == '1') {
            flagImg.setImageResource(R.drawable.k_fans_v1);
            flagImg.setVisibility(View.VISIBLE);
        } else if (tmp == '2') {
            flagImg.setImageResource(R.drawable.k_fans_v2);
            flagImg.setVisibility(View.VISIBLE);
        } else if (tmp == '3') {
            flagImg.setImageResource(R.drawable.k_fans_v3);
            flagImg.setVisibility(View.VISIBLE);
        } else {
            flagImg.setVisibility(View.GONE);
        }
    }

    private void setTopTimeView(String uid, ViewHolder holder, String top) {
        // The label shows a fixed text prefix followed by the countdown, and is hidden whenever
        // getTopTime returns null.
        String topTime = getTopTime(top);
        TextView topTv = (TextView) holder.getView(R.id.tv_status);
        if (topTime != null) {
            topTv.setText("置顶中 " + topTime);
            topTv.setVisibility(View.VISIBLE);
            return;
        }
        topTv.setVisibility(View.GONE);
    }

    /**
     * One day in milliseconds, the upper bound for the countdown.
     */
    private long one_day = 86400000;
    /**
     * Posted by the throttle in setDataCollection and run on its handler.
     */
    private Runnable pushDataRunnable = new Runnable() {
        @Override
        public void run() {
            ConversationListExAdapter conversationListExAdapter = ConversationListExAdapter.this;
            conversationListExAdapter.pushDataCollection(conversationListExAdapter.wait_update_data);
        }
    };
    private final long gap_time = 150;

    // Updates arriving within 150 ms of the last push are deferred and coalesced
    @Override
    public void setDataCollection(List<BaseUiConversation> uiConversationList) {
        // Example: after a push at time 1000, a call at 1100 is within the window. The list is
        // copied and the runnable is posted 1000 + 150 - 1100 = 50 ms later. A second call at 1120
        // replaces the copy and reposts for 30 ms, so only the newest list is pushed.
        long c_time = System.currentTimeMillis();
        if (c_time - this.last_update_time < 150) {
            if (null != uiConversationList && uiConversationList.size() > 0) {
                // The held list is a copy, so later changes by the caller do not reach it. A null
                // or empty list becomes an empty copy.
                if (uiConversationList instanceof CopyOnWriteArrayList) {
                    CopyOnWriteArrayList<BaseUiConversation> sss = (CopyOnWriteArrayList) uiConversationList;
                    this.wait_update_data = new CopyOnWriteArrayList();
                    this.wait_update_data.addAll(sss);
                } else {
                    this.wait_update_data = new ArrayList(uiConversationList);
                }
            } else {
                this.wait_update_data = new CopyOnWriteArrayList();
            }
            if (this.handler == null) {
                // The handler is created on the first throttled call, using the Looper of that
                // call's thread.
                this.handler = new Handler();
            }
            this.handler.removeCallbacks(this.pushDataRunnable);
            this.handler.postDelayed(this.pushDataRunnable, (this.last_update_time + 150) - c_time);
            return;
        }
        Handler handler = this.handler;
        if (handler != null) {
            // An immediate push cancels any delayed push still pending.
            handler.removeCallbacks(this.pushDataRunnable);
        }
        pushDataCollection(uiConversationList);
    }

    // Puts the visit conversation first, then the notice one, then other system users
    private void pushDataCollection(List<BaseUiConversation> uiConversationList) {
        this.last_update_time = System.currentTimeMillis();
        if (uiConversationList != null && uiConversationList.size() > 0) {
            // The system users are reloaded whenever any of the four fields is null. Without a
            // visit or a notice user, the reload therefore runs on every push.
            if (null == this.system_users || null == this.systemUsers || null == this.visitId || null == this.noticeId) {
                this.system_users = new HashSet();
                this.systemUsers = TempDataUtil.instance().getSystemUsers();
                List<SystemUser> list = this.systemUsers;
                if (null != list && list.size() > 0) {
                    for (SystemUser user : this.systemUsers) {
                        if (user.getType().equals("visit")) {
                            this.visitId = user.getId();
                        } else if (user.getType().equals("notice")) {
                            this.noticeId = user.getId();
                        }
                        this.system_users.add(user.getId());
                    }
                }
            }
            List<BaseUiConversation> newDatas = new ArrayList<>(uiConversationList.size());
            BaseUiConversation user_sm = null;
            BaseUiConversation user_notice = null;
            List<BaseUiConversation> system = null;
            // Within the system group, and within the ordinary conversations, the input order is
            // kept.
            for (BaseUiConversation baseUiConversation : uiConversationList) {
                String uid = baseUiConversation.getConversationIdentifier().getTargetId();
                if (uid.equals(this.visitId)) {
                    user_sm = baseUiConversation;
                } else if (uid.equals(this.noticeId)) {
                    user_notice = baseUiConversation;
                } else if (this.system_users.contains(uid)) {
                    if (system == null) {
                        system = new ArrayList<>();
                    }
                    system.add(baseUiConversation);
                } else {
                    newDatas.add(baseUiConversation);
                }
            }
            // Example: input [a, notice, s1, visit, b], where s1 is another system user, leaves
            // newDatas [a, b] and system [s1]. The inserts at index 0 then give [s1, a, b],
            // [notice, s1, a, b] and finally [visit, notice, s1, a, b].
            if (system != null && system.size() > 0) {
                newDatas.addAll(0, system);
            }
            if (null != user_notice) {
                newDatas.add(0, user_notice);
            }
            if (null != user_sm) {
                newDatas.add(0, user_sm);
            }
            super.setDataCollection(newDatas);
            return;
        }
        // A null or empty list goes to the superclass unchanged, though last_update_time is still
        // updated.
        super.setDataCollection(uiConversationList);
    }
}
