package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The spacer row at the top of MultiTypeAdapter's title list (type 2); it binds nothing.
 */
public final class FooterHolder2 extends RecyclerView.ViewHolder {

    public FooterHolder2(View view) {
        super(view);
    }
}
