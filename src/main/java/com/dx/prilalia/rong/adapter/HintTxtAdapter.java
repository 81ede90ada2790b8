/*
 * Shows a list of strings as tappable rows in a RecyclerView, with a divider visible only on the
 * first row. onCreateViewHolder checks the inflated row for four required child views and wraps
 * them in a HintTxtBinding. onBindViewHolder sets each row's text and stores the same string as
 * the text view's tag. The single shared click listener can therefore read which string was
 * tapped.
 */
package com.dx.prilalia.rong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.HintTxtBinding;

import app.ui4.AppUtils2;

public class HintTxtAdapter extends RecyclerView.Adapter<HintTxtAdapter.ViewHolderOrder> {
    /**
     * Never null: the constructor and setDatas replace a null list with an empty one.
     */
    List<String> datas;
    Object object;
    View.OnClickListener itemClickListener;

    public HintTxtAdapter(Object object, List<String> datas) {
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
            String txt = datas.get(pos);
            holder.itemBinding.titleView.setText(txt);
            holder.itemBinding.titleView.setTag(txt);
            // The listener goes on the text view only, not the whole row, and is read at bind
            // time, so setting it later reaches only rows bound afterwards.
            holder.itemBinding.titleView.setOnClickListener(itemClickListener);

            // Row 0 shows the divider and every other row hides it. This also resets a recycled
            // row that was once row 0.
            if (pos == 0) {
                holder.itemBinding.dividerView.setVisibility(View.VISIBLE);
            } else{
                holder.itemBinding.dividerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolderOrder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CallUtils2.inflateView(parent, 2131493315, parent, false);
        // Every required child view must exist, otherwise the missing one is reported
        int missingId = R.id.content;
        TextView titleView = (TextView) AppUtils2.findChildViewById(R.id.content, view);
        if (titleView != null) {
            // missingId follows the order of the checks, so the exception names the first of the
            // four views that is absent.
            missingId = 2131297420;
            View view2 = AppUtils2.findChildViewById(2131297420, view);
            if (view2 != null) {
                missingId = 2131297805;
                View view3 = AppUtils2.findChildViewById(2131297805, view);
                if (view3 != null) {
                    missingId = 2131298196;
                    View view4 = AppUtils2.findChildViewById(2131298196, view);
                    if (view4 != null) {
                        HintTxtBinding itemBinding = new HintTxtBinding((ConstraintLayout) view, titleView, view2, view3, view4);
                        return new ViewHolderOrder(itemBinding);
                    }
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
    public void setDatas(List<String> datas) {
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
        private HintTxtBinding itemBinding;

        public ViewHolderOrder(HintTxtBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.itemBinding = itemBinding;
        }
    }

}
