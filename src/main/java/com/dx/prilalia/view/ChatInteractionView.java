/*
 * Shows DictItem entries in a RecyclerView whose FlexboxLayoutManager wraps items onto lines, next
 * to two buttons. setData gives the list to the MultiTypeAdapter8 and refreshes it.
 * setItemClickListener gives one listener to both buttons and to the adapter, so that listener has
 * to tell clicks apart by the view it receives.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter8;

import com.dx.prilalia.model.DictItem;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class ChatInteractionView extends RelativeLayout {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final View firstButton;
    public final View secondButton;
    public final MultiTypeAdapter8 adapter;
    public List items;
    public OnClickListener itemClickListener;

    public ChatInteractionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInteractionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        // 加载布局
        rootView = LayoutInflater.from(context).inflate(2131493068, this, true);
        
        // 初始化视图
        recyclerView = rootView.findViewById(2131298500);
        // Inflating with attachToRoot true returns the root itself, so rootView is this
        // ChatInteractionView and these lookups search its newly added children.
        firstButton = rootView.findViewById(2131298424);
        secondButton = rootView.findViewById(2131296354);

        RecyclerView.LayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


// 创建并设置适配器
        adapter = new MultiTypeAdapter8(1);
        // No list or listener has been set yet, so both values are null here; setData and
        // setItemClickListener hand the adapter its real list and listener later.
        adapter.host = items;
        adapter.items = itemClickListener;
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<DictItem> items) {
        this.items = items;
        if (adapter != null) {
            adapter.host = items;
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnClickListener listener) {
        this.itemClickListener =  listener;
        firstButton.setOnClickListener(listener);
        secondButton.setOnClickListener(listener);

        if (adapter != null) {
            adapter.items = listener;
        }
    }
}
