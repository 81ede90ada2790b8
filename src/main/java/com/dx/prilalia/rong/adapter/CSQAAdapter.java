/*
 * Shows a list of CSAutoQA entries in a RecyclerView, one row per entry showing its question text.
 * onCreateViewHolder checks the inflated row for required child views before wrapping it in a
 * SimpleRowBinding. onBindViewHolder fills each row and gives every row the same click listener.
 * The listener can tell rows apart through the entry stored as the root layout's tag.
 */
package com.dx.prilalia.rong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import com.dx.prilalia.model.CSAutoQA;

import java.util.ArrayList;
import java.util.List;

import app.binding2.SimpleRowBinding;

import app.ui4.AppUtils2;

public class CSQAAdapter extends RecyclerView.Adapter<CSQAAdapter.ViewHolderOrder> {
    /**
     * Never null: the constructor and setDatas replace a null list with an empty one, so
     * getItemCount and binding need no null checks.
     */
    List<CSAutoQA> datas;
    Object object;
    /**
     * One listener is shared by all rows and read at bind time, so setting it later only reaches
     * rows bound after that.
     */
    View.OnClickListener itemClickListener;

    public CSQAAdapter(Object object, List<CSAutoQA> datas) {
        this.object = object;
        if (null != datas) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>(0);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderOrder holder, int pos) {
        // A position at or past the end of the list leaves the row as it was.
        if (pos < datas.size()) {
            CSAutoQA model = datas.get(pos);
            holder.itemBinding.titleView.setText(model.getQuestion());
            holder.itemBinding.rootLayout.setTag(model);
            holder.itemBinding.rootLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public ViewHolderOrder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CallUtils2.inflateView(parent, 2131493320, parent, false);
        // Every required child view must exist, otherwise the missing one is reported
        int missingId = 2131297929;
        TextView titleView = (TextView) AppUtils2.findChildViewById(2131297929, view);
        if (titleView != null) {
            // Only the title view is passed to the binding. The other two views are checked for
            // presence and then dropped.
            missingId = 2131298525;
            if (AppUtils2.findChildViewById(2131298525, view) != null) {
                missingId = 2131298535;
                if (AppUtils2.findChildViewById(2131298535, view) != null) {
                    SimpleRowBinding itemBinding = new SimpleRowBinding((ConstraintLayout) view, titleView);
                    return new ViewHolderOrder(itemBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The list is replaced without notifying the RecyclerView, so the caller must ask it to
     * refresh.
     */
    public void setDatas(List<CSAutoQA> datas) {
        if (null != datas) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>(0);
        }

    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolderOrder extends RecyclerView.ViewHolder {
        private SimpleRowBinding itemBinding;

        public ViewHolderOrder(SimpleRowBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.itemBinding = itemBinding;
        }
    }

}
