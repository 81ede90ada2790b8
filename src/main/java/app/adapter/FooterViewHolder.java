/*
 * Plain holder that carries a TitleBarBinding binding, which its owner assigns after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding;

public  final class FooterViewHolder  extends  RecyclerView.ViewHolder  {
   public TitleBarBinding binding;
   public FooterViewHolder(View v)  {
      super(v);
   }
}
