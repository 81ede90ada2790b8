/*
 * Feeds one RecyclerView with two sections from a search: the XUser list first, then the
 * conversation results that CommonUtils.convertSearchResult produces. Positions below the user
 * count bind as user rows. Every later position binds as a message row, shifted back by that count
 * to index the result list. The first row of each section shows an extra detail element that the
 * other rows hide. Message rows show a snippet from getOmitColored with the filter string
 * highlighted, and they carry their result as the view tag so the shared listener can read it on
 * click.
 */
package com.dx.prilalia.rong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import com.dx.prilalia.model.SealSearchConversationResult;
import com.dx.prilalia.model.XUser;
import com.dx.prilalia.rong.util.CommonUtils;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ItemViewBinding;
import app.binding2.InfoPanelBinding;

import app.ui4.AppUtils2;

import app.common.CommonUtils2;

public class SearchChatAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义用户数据
    List<XUser> datas = new ArrayList<>();

    /**
     * Message section data, replaced as a whole by setConversationList; a null list counts as zero
     * rows in getItemCount.
     */
    private List<SealSearchConversationResult> mSearchConversationResultsList=new ArrayList<>();

    /**
     * Shared by every message row; the clicked view's tag holds that row's
     * SealSearchConversationResult.
     */
    private View.OnClickListener conversationListener;

    /**
     * Highlight keyword. It must be non-null before a single-match text message is bound, because
     * getOmitColored calls toLowerCase on it.
     */
    private String mFilterString;

    private final static int TYPE_FRIEND = 0;
    private final static int TYPE_MSG = 1;

    Context context;

    public SearchChatAdapter(Context context, List<XUser> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<XUser> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Converts the raw results and replaces the message section but does not call
     * notifyDataSetChanged, so the caller must refresh the adapter afterwards.
     */
    public void setConversationList(List<SearchConversationResult> conversationList) {
        mSearchConversationResultsList = CommonUtils.convertSearchResult(conversationList);
    }

    public void setFilterString(String filterString) {
        mFilterString = filterString;
    }

    public void setConversationListener(View.OnClickListener conversationListener) {
        this.conversationListener = conversationListener;
    }

    /**
     * With 3 users and 5 results, positions 0 to 2 are TYPE_FRIEND and 3 to 7 are TYPE_MSG; with a
     * null user list every position is a message row.
     */
    @Override
    public int getItemViewType(int position) {
        return position< (datas == null ? 0 : datas.size()) ? TYPE_FRIEND : TYPE_MSG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_MSG){
                    //实例化展示的view
                    ItemViewBinding itemBinding = ItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    //实例化viewholder
                    ViewHolderMsg viewHolder = new ViewHolderMsg(itemBinding);
                    return viewHolder;
        }else if(viewType==TYPE_FRIEND){
                    //实例化展示的view
                    View view  = CallUtils2.inflateView(parent, 2131493442, parent, false);
            // missingId always names the lookup about to be tried, so when one returns null the
            // exception reports the first absent child and the later lookups are skipped.
            int missingId = 2131296469;
            ImageView iconView = (ImageView) AppUtils2.findChildViewById(2131296469, view);
            if (iconView != null) {
                missingId = 2131297637;
                TextView titleView = (TextView) AppUtils2.findChildViewById(2131297637, view);
                if (titleView != null) {
                    missingId = 2131298871;
                    TextView detailView = (TextView) AppUtils2.findChildViewById(2131298871, view);
                    if (detailView != null) {
                        InfoPanelBinding itemBinding = new InfoPanelBinding((ConstraintLayout) view, iconView, titleView, detailView);
                        //实例化viewholder
                        ViewHolderFriend viewHolder = new ViewHolderFriend(itemBinding);
                        return viewHolder;
                    }
                }
            }
            //缺少必需的子view
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        if (holder instanceof ViewHolderFriend) {
            // Only reached when position is below the user count, so datas is non-null here and
            // position indexes it directly.
            XUser data = datas.get(position);
            InfoPanelBinding itemBinding = ((ViewHolderFriend) holder).itemBinding;
            // Only the first user row shows detailView; the else branch matters because a recycled
            // holder may still have it visible.
            if(position==0){
                itemBinding.detailView.setVisibility(View.VISIBLE);
            }else{
                itemBinding.detailView.setVisibility(View.GONE);
            }
            CommonUtils2.loadCropCircleImage(context,data.getAvatar(),2131230854, itemBinding.iconView);
            itemBinding.titleView.setText(data.getNickname());

        } else if (holder instanceof ViewHolderMsg) {
                    //绑定数据
                    ItemViewBinding itemBinding = ((ViewHolderMsg) holder).itemBinding;

                    // With 3 users, position 3 gives msgPosition 0, the first search result.
                    int msgPosition=position- (datas == null ? 0 : datas.size());

                    SealSearchConversationResult entity = mSearchConversationResultsList.get(msgPosition);


                    // The same once-per-section rule as detailView in user rows, applied to the
                    // first message row.
                    if(msgPosition==0){
                        itemBinding.detailText.setVisibility(View.VISIBLE);
                    }else{
                        itemBinding.detailText.setVisibility(View.GONE);
                    }

                    // Set on every bind so a recycled row always reports its current result.
                    itemBinding.rootLayout.setTag(entity);
                    itemBinding.rootLayout.setOnClickListener(conversationListener);
                    //绑定数据
                    CommonUtils2.loadCropCircleImage(context,entity.getPortraitUri(),2131230854,itemBinding.iconImage);
                    itemBinding.subtitleText.setText(entity.getTitle());


        entity.getConversation();
        // One match shows the conversation's latest message with the keyword highlighted, or as
        // plain text if the keyword is not in it. Any other count shows that number followed by
        // "related records", e.g. 4 gives "4条相关记录".
        int matchCount = entity.getMatchCount();
        if (matchCount == 1) {
            itemBinding.titleText.setText(getColoredChattingRecord(mFilterString ,entity.getConversation().getLatestMessage()));
        } else {
            itemBinding.titleText.setText(matchCount + "条相关记录");
        }
                }

    }

    /**
     * Only TextMessage content is rendered, with type 0 so no prefix is added; other content,
     * including null, yields an empty span.
     */
    public SpannableStringBuilder getColoredChattingRecord(String highLightKey, MessageContent messageContent) {
        SpannableStringBuilder chattingRecordSpan = new SpannableStringBuilder();
        if (messageContent instanceof TextMessage) {
            return getOmitColored(highLightKey, ((TextMessage) messageContent).getContent(),0);
        }
        return chattingRecordSpan;

    }


    /**
     * Returns wordNumber only when length exceeds wordNumber. With length 12, wordNumber 11
     * gives 11, while 12 or more gives 12.
     */
    private int getSmallerLength(int length,int wordNumber){
        if(length>wordNumber){
            return wordNumber;
        }else{
            return length;
        }
    }

    /**
     * Matches case-insensitively on lowercased copies and applies the found index to the original
     * string. Only the first occurrence is colored, and the text shown is at most 12 characters
     * plus ellipses, placed according to where the match sits.
     */
    public SpannableStringBuilder getOmitColored(String highLightKey, String highLightString, int type){
        SpannableStringBuilder origin = new SpannableStringBuilder(highLightString);
        String stringKeyLower = highLightKey.toLowerCase();
        String stringLower = highLightString.toLowerCase();

        if(stringLower.contains(stringKeyLower)){
            SpannableStringBuilder builder= new SpannableStringBuilder();
            //按类型增加前缀
            if(type != 0){
                if(type == 1){
                    builder.append("[链接] ");
                }else if(type == 2){
                    builder.append("[文件] ");
                }
            }

            int length = highLightString.length();
            int startIndex = stringLower.indexOf(stringKeyLower);

            // startIndex is non-negative because contains succeeded; lastString runs from the
            // match to the end of the text.
            String lastString=highLightString.substring(startIndex);
            int lastStringLength=lastString==null?0:lastString.length();

            // Short text is shown whole, e.g. "hello" with key "ll" colors indices 2 to 4.
            if(length<=12){
                SpannableStringBuilder builder1 = new SpannableStringBuilder(highLightString);
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7726")), startIndex , startIndex + highLightKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                return builder.append(builder1);
            }else if(startIndex+highLightKey.length()<12){
                String string = highLightString.substring(0, 12);
                SpannableStringBuilder builder1 = new SpannableStringBuilder(string);
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7726")), startIndex , startIndex + highLightKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder1.append("...");
                return builder.append(builder1);
            }else if(lastStringLength<12){
                String string = highLightString.substring(length - 12, length);
                int left=stringLower.substring(length - 12, length).indexOf(stringKeyLower);
                builder.append("...");

                SpannableStringBuilder builder1 = new SpannableStringBuilder(string);
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7726")), left , left + highLightKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(builder1);

                return builder;
            }else{
                // Window holds 12 characters starting up to 5 before the match, never before 0.
                // For example, startIndex 15 gives substring(10, 22) with left 5. The end stays in
                // range because at least 12 characters remain from startIndex.
                int windowStart = Math.max(0, startIndex - 5);
                String string = highLightString.substring(windowStart, windowStart + 12);
                int left=startIndex - windowStart;
                builder.append("...");

                SpannableStringBuilder builder1 = new SpannableStringBuilder(string);
                // getSmallerLength caps the span end at the window length, so a key running past
                // the window is colored only up to the window's edge.
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7726")),  left , getSmallerLength(string.length(),left +  highLightKey.length()) ,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(builder1);
                builder.append("...");

                return builder;

            }
        }else {
            return origin;
        }
    }



    @Override
    public int getItemCount() {
        int size=(datas == null ? 0 : datas.size())+(mSearchConversationResultsList == null ? 0:mSearchConversationResultsList.size());
        return size;
    }

    //定义viewholder
    public static class ViewHolderFriend extends RecyclerView.ViewHolder {

        private InfoPanelBinding itemBinding;


        public ViewHolderFriend(@NonNull InfoPanelBinding itemVB) {
            super(itemVB.rootLayout);
            this.itemBinding = itemVB;
        }
    }

    //定义viewholder
    public static class ViewHolderMsg extends RecyclerView.ViewHolder {

        private ItemViewBinding itemBinding;


        public ViewHolderMsg(@NonNull ItemViewBinding itemVB) {
            super(itemVB.rootLayout);
            this.itemBinding = itemVB;
        }
    }

}
