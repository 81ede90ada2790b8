/*
 * Lists chat messages from a search as rows that each show a highlighted, shortened snippet of the
 * message. Every row uses the same ItemViewBinding layout, hides its detail text and carries its
 * Message as the root view's tag for the shared click listener. getOmitColored cuts the text to a
 * 12-character window around the first case-insensitive match of the filter string and colors that
 * match.
 */
package com.dx.prilalia.rong.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

import app.binding2.ItemViewBinding;

public class SearchDetailAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义用户数据
    List<Message> datas;

    Object object;

    View.OnClickListener itemClickListener;
    /**
     * Highlight keyword; it must be set to a non-null value before rows with TextMessage content
     * are bound.
     */
    private String mFilterString;


    /**
     * The list is stored as given; getItemCount and binding use it directly, so it must not be
     * null.
     */
    public SearchDetailAdapter(Object object, List<Message> datas) {
        this.object = object;
        this.datas = datas;
    }

    /**
     * Swaps the list reference only; the caller has to notify the adapter for the change to show.
     */
    public void setDatas(List<Message> datas) {
        this.datas = datas;
    }

    public void setmFilterString(String filterString){
        mFilterString=filterString;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        ItemViewBinding itemBinding = ItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        //实例化viewholder
        ViewHolderOrder viewHolder=new ViewHolderOrder(itemBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        Message entity = datas.get(position);

        // onCreateViewHolder builds only ViewHolderOrder, so this cast holds for every holder this
        // adapter creates.
        ItemViewBinding itemBinding=((ViewHolderOrder) holder).itemBinding;

        itemBinding.rootLayout.setTag(entity);
        itemBinding.rootLayout.setOnClickListener(itemClickListener);

        // Non-text content yields an empty title.
        itemBinding.titleText.setText(getColoredChattingRecord(mFilterString ,entity.getContent()));
        // Hidden on every bind, so detailText never appears in this list.
        itemBinding.detailText.setVisibility(View.GONE);
    }


    public SpannableStringBuilder getColoredChattingRecord(String highLightKey, MessageContent MessageContent) {
        SpannableStringBuilder chattingRecordSpan = new SpannableStringBuilder();
        if (MessageContent instanceof TextMessage) {
            return getOmitColored(highLightKey, ((TextMessage) MessageContent).getContent(),0);
        }
        return chattingRecordSpan;

    }


    /**
     * Returns wordNumber only when length exceeds wordNumber. With length 12, wordNumber 10
     * gives 10, while 12 gives 12.
     */
    private int getSmallerLength(int length,int wordNumber){
        if(length>wordNumber){
            return wordNumber;
        }else{
            return length;
        }
    }

    /**
     * Same rules as the chat search snippet: first case-insensitive match, lowercase index applied
     * to the original text, and output capped at 12 characters plus ellipses.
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

            String lastString=highLightString.substring(startIndex);
            int lastStringLength=lastString==null?0:lastString.length();

            // Text of 12 or fewer characters is kept whole, and only the key range is colored.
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
                // At least 12 characters run from the match onward. Start 20 gives windowStart 15
                // and left 5; start 3 gives windowStart 0 and left 3. Ellipses are added on both
                // sides.
                int windowStart = Math.max(startIndex - 5, 0);
                String string = highLightString.substring(windowStart, windowStart + 12);
                int left= startIndex - windowStart;
                builder.append("...");

                SpannableStringBuilder builder1 = new SpannableStringBuilder(string);
                // A key longer than the room left in the window is colored only to the window's
                // end, through getSmallerLength.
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
        int size=datas.size();
        return size;
    }

    //定义viewholder
    public static class ViewHolderOrder  extends   RecyclerView.ViewHolder {

        private ItemViewBinding itemBinding;


        public ViewHolderOrder( @NonNull ItemViewBinding itemVB) {
            super(itemVB.rootLayout);
            this.itemBinding = itemVB;
        }
    }

}
