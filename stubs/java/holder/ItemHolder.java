/*
 * Stand-in for the FaceUnity UI module's list item holder (demo source module, not served; named
 * holder.* by its importers): finds an item's views once and keeps them.
 */
package holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    // the views found so far; the layout-table adapter (MultiTypeAdapter4) sets both when it builds a row
    public SparseArray<View> viewCache = new SparseArray<>();
    public View rootView;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public ItemHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }
}
