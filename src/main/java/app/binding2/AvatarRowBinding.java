/*
 * Holds the three views of an avatar row as final references for callers to read: a RelativeLayout
 * root, an icon and a name label.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class AvatarRowBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final TextView nameView;

    /**
     * The icon comes first and the root second, which differs from the field order, so callers
     * must follow this parameter order.
     */
    public AvatarRowBinding(@NonNull ImageView avatarIcon,
            @NonNull RelativeLayout rootLayout, @NonNull TextView nameView) {
        this.rootLayout = rootLayout;
        this.avatarIcon = avatarIcon;
        this.nameView = nameView;
    }
}
