package app.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilalia.app.R;

/**
 * The view binding of a rank list's footer: a bottom padding row with no views of its own.
 */
public final class RankFooterBinding {
    public final View root;

    public RankFooterBinding(View root) {
        this.root = root;
    }

    /** Inflates the footer without attaching it to parent. */
    public static RankFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new RankFooterBinding(inflater.inflate(R.layout.item_guard_bottom_padding, parent, false));
    }
}
