/*
 * Builds an emoji picker. It reads how many emojis fit on a page and splits AndroidEmoji's emoji
 * count into that many pages of an EmojiPagerAdapter inside a ViewPager2. It adds one indicator
 * dot per page. updateIndicator moves the highlight from one dot to another, and editInfo is a
 * MutableLiveData handed out as LiveData through getEditInfo.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;
import app.pager.PageChangeCallback;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;

import app.emoji.picker.EmojiPagerAdapter;

public class EmojiView extends LinearLayout {
    public final View rootView;
    //记录当前页码
    public int currentPage = 0;
    //存储每页图标数目
    public final int emojiCountPerPage;
    // 指示符圆点容器
     public final LinearLayout indicatorLayout;
    public final LayoutInflater inflater;

    public final MutableLiveData editInfo;


    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        editInfo = new MutableLiveData();
        // 加载布局
        rootView = LayoutInflater.from(context).inflate(2131493198, this, true);
        int emojiCount=AndroidEmoji.getEmojiSize();
            // 尝试获取资源中的值
        int countPerPage;
        try {
            // The per-page count comes from an integer resource looked up by name; if that name is
            // not defined (id 0) or reading it throws, 20 is used.
            int resourceId = context.getResources().getIdentifier("rc_extension_emoji_count_per_page", "integer", context.getPackageName());
            if (resourceId != 0) {
                countPerPage = context.getResources().getInteger(resourceId);
            } else {
                countPerPage = 20;
            }
        } catch (Exception e) {
            countPerPage = 20;
        }
        emojiCountPerPage = countPerPage;
        // Ceiling division: 85 emojis at 20 per page give 4 full pages plus 1 for the remaining 5,
        // so 5 pages; a per-page count of 0 would make this division throw.
        int totalPage = emojiCount / emojiCountPerPage +(emojiCount % emojiCountPerPage != 0 ? 1 : 0);

        // 初始化viewPager2
        ViewPager2 viewPager = rootView.findViewById(2131296949);
        indicatorLayout = rootView.findViewById(2131296947);
        inflater = LayoutInflater.from(context);
         // 设置 ViewPager2 的适配器
        EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(this, totalPage);
        viewPager.setAdapter(emojiPagerAdapter);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 7));
        // One page on each side of the current one is kept built.
        viewPager.setOffscreenPageLimit(1);
        // 初始化指示符和处理分页逻辑
        // 动态生成页码数量相同的指示点
        for (int i = 0; i < totalPage; i++) {
            ImageView dot = (ImageView) inflater.inflate(2131493617, null);
            dot.setImageResource(2131232282);
            indicatorLayout.addView(dot);
        }
         // 默认显示第一页
        viewPager.setCurrentItem(0);
        // -1 means there is no previous dot, so only the first dot gets the highlight image.
        updateIndicator(-1, 0);


    }


    // 更新指示点的颜色
    public final void updateIndicator(int currentPosition, int newPosition) {
        // An empty dot row, or either position at or beyond the dot count, leaves every dot
        // unchanged. A negative position just skips that side. Otherwise the previous dot gets
        // back the image all dots start with, and the new dot gets the other image.
        int count = indicatorLayout.getChildCount();
        if (count == 0 || currentPosition >= count || newPosition >= count)
            return;

        if (currentPosition >= 0) {
            ImageView currentDot = (ImageView) indicatorLayout.getChildAt(currentPosition);
            currentDot.setImageResource(2131232282);
        }
        if (newPosition >= 0) {
            ImageView newDot =(ImageView) indicatorLayout.getChildAt(newPosition);
            newDot.setImageResource(2131232283);
        }
    }

    public LiveData getEditInfo() {
        return editInfo;
    }
}
