/*
 * Plain holder that carries a PickerActionCallback binding, which its owner assigns after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PickerActionCallback;

public  final class ContentViewHolder  extends  RecyclerView.ViewHolder  {
   public PickerActionCallback binding;
   public ContentViewHolder(View v)  {
      super(v);
   }
}
