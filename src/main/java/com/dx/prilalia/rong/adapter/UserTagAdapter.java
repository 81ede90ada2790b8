/*
 * Displays text labels one per row, using a row binding that holds a RelativeLayout root and a
 * TextView. Both the constructor and setDatas replace a null list with an empty one, so
 * getItemCount and binding use datas without null checks. onCreateViewHolder creates only
 * ViewHolderOrder rows. The binding code also handles a ViewHolderAge holder, whose icon depends
 * on the value given to setGender.
 */
package com.dx.prilalia.rong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ListItemBinding;
import app.binding2.BannerBinding;

import app.ui4.AppUtils2;

public class UserTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义用户数据
    List<String> datas;

    Object object;

    /**
     * 0 by default; only the value 1 changes anything, in the ViewHolderAge branch.
     */
    private int gender;

    View.OnClickListener itemClickListener;

    private static final int TYPE_NORMAL = 0;

    public UserTagAdapter(Object object, List<String> datas) {
        this.object = object;
        if(datas!=null){
            this.datas = datas;
        }else{
            this.datas = new ArrayList<>(0);
        }
    }

    /**
     * Does not notify the adapter; callers must refresh it after replacing the list.
     */
    public void setDatas(List<String> datas) {
        if(datas!=null){
            this.datas = datas;
        }else{
            this.datas = new ArrayList<>(0);
        }
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every position maps to TYPE_NORMAL, so onCreateViewHolder always takes its single branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       if(viewType==TYPE_NORMAL){
                   //实例化展示的view
                   View view = CallUtils2.inflateView(parent, 2131493331, parent, false);
                   int missingId = 2131298487;
                   // The first child is only checked for presence; its view is not kept in the
                   // binding.
                   if (AppUtils2.findChildViewById(2131298487, view) != null) {
                       missingId = 2131298495;
                       TextView messageView = (TextView) AppUtils2.findChildViewById(2131298495, view);
                       if (messageView != null) {
                           BannerBinding itemBinding = new BannerBinding((RelativeLayout) view, messageView);
                           //实例化viewholder
                           ViewHolderOrder viewHolder=new ViewHolderOrder(itemBinding);
                           return viewHolder;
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
        if(position<datas.size()){
            if(holder instanceof ViewHolderOrder){
                String age = datas.get(position);
                ViewHolderOrder viewHolderOrder = (ViewHolderOrder) holder;
                viewHolderOrder.itemBinding.messageView.setText(age);
            }else if(holder instanceof ViewHolderAge){
                String age = datas.get(position);
                ViewHolderAge viewHolderAge = (ViewHolderAge) holder;
                viewHolderAge.itemBinding.titleView.setText(age);
               // Only gender 1 sets a different icon; other values leave whatever image the row
               // already had, including one set on an earlier bind.
               if(gender==1){
                   viewHolderAge.itemBinding.iconView.setImageResource(2131231289);
               }
            }


        }

    }



    @Override
    public int getItemCount() {
        int size=datas.size();
        return size;
    }

    //定义viewholder
    public static class ViewHolderOrder  extends   RecyclerView.ViewHolder {
        private BannerBinding itemBinding;
        public ViewHolderOrder( @NonNull BannerBinding itemVB) {
            super(itemVB.rootLayout);
            this.itemBinding = itemVB;
        }
    }

    public static class ViewHolderAge  extends   RecyclerView.ViewHolder {
        private ListItemBinding itemBinding;
        public ViewHolderAge( @NonNull ListItemBinding itemVB) {
            super(itemVB.rootLayout);
            this.itemBinding = itemVB;
        }
    }


    /**
     * Affects only rows bound afterwards, since it does not notify the adapter.
     */
    public void setGender(int gender){

        this.gender=gender;
    }

}
