/*
 * Shows at most four image entries from a string list, each loaded into an avatar view.
 * getItemCount caps the count at four and records in showMore whether the list held more. Binding
 * reads that flag to show nameView on the fourth row only, so it relies on getItemCount having run
 * before rows are bound. Each row's root view is tagged with its position for the shared click
 * listener.
 */
package com.dx.prilalia.rong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import java.util.ArrayList;
import java.util.List;

import app.binding2.AvatarRowBinding;

import app.ui4.AppUtils2;

import app.common.CommonUtils2;

public class UserPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义用户数据
    List<String> datas = new ArrayList<>();
    Object object;
    /**
     * -1 until setSelIndex is called; this adapter only stores and returns it.
     */
    int selIndex=-1;
    /**
     * Written by getItemCount and read by onBindViewHolder.
     */
    boolean showMore=false;

    View.OnClickListener itemClickListener;

    private View.OnClickListener itemListener;

    public UserPicAdapter(Object object, List<String> datas) {
        this.object = object;
        this.datas = datas;
    }

    /**
     * The notify makes RecyclerView recount items, which resets showMore for the new list.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setSelIndex(int index){
        selIndex=index;
    }

    public int getSelIndex(){
        return selIndex;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemListener(View.OnClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = CallUtils2.inflateView(parent, 2131493329, parent, false);
        // missingId tracks the lookup in progress, so the exception names the first child that was
        // not found.
        int missingId = 2131297240;
        ImageView avatarIcon = (ImageView) AppUtils2.findChildViewById(2131297240, view);
        if (avatarIcon != null) {
            missingId = 2131298868;
            TextView nameView = (TextView) AppUtils2.findChildViewById(2131298868, view);
            if (nameView != null) {
                AvatarRowBinding itemBinding = new AvatarRowBinding(avatarIcon, (RelativeLayout) view, nameView);
                //实例化viewholder
                ViewHolderOrder viewHolder=new ViewHolderOrder(itemBinding);
                return viewHolder;
            }
        }
        //缺少必需的子view
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        String fp = datas.get(position);

        AvatarRowBinding itemBinding=((ViewHolderOrder) holder).itemBinding;

        // The tag is the boxed position, not the string, so a click handler gets an Integer and
        // must look up datas itself.
        itemBinding.rootLayout.setTag(position);
        itemBinding.rootLayout.setOnClickListener(itemClickListener);

        //绑定数据
        CommonUtils2.loadImageWithOptions(object, fp,0, itemBinding.avatarIcon,6);

        // With 6 items the count is 4 and showMore is true, so position 3 shows nameView; with
        // exactly 4 items showMore is false and every row hides it.
        if(position==3 && showMore){
            itemBinding.nameView.setVisibility(View.VISIBLE);
        }else{
            itemBinding.nameView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int size=datas.size();
        if(size>4){
            showMore=true;
            return 4;
        }
        showMore=false;
        return size;
    }

    //定义viewholder
    public static class ViewHolderOrder  extends   RecyclerView.ViewHolder {

        private AvatarRowBinding itemBinding;


        public ViewHolderOrder( @NonNull AvatarRowBinding itemVB) {
            super(itemVB.rootLayout);
            this.itemBinding = itemVB;
        }
    }

}
