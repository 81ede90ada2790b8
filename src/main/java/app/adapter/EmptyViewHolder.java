/*
 * Plain holder that carries a DispatchHolder binding, which its owner assigns after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.callbacks.DispatchHolder;

public  final class EmptyViewHolder  extends  RecyclerView.ViewHolder  {
   public DispatchHolder binding;
   public EmptyViewHolder(View v)  {
      super(v);
   }
}
