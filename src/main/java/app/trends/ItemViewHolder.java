/*
 * Looks up the child views of one feed item once and stores itself as the view's tag, so later
 * code can get the holder back from the view. The description text and avatar are searched under
 * the tikTokView child, and everything else under the root. Any lookup that finds nothing leaves
 * its final field null.
 */
package app.trends;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.prilalia.view.ExpandTextView;
import com.mobile.auth.R;

public class ItemViewHolder {
    /**
     * position is not set here; callers assign it after construction.
     */
    public int position;

    public final View tikTokView;
    public final ExpandTextView descriptionText;
    public final ImageView avatarView;

    public final FrameLayout container;

    public final View titleBack;
    public final View shareButton;
    public final View commentButton;
    public final ImageView musicIcon;
    public final TextView nicknameText;
    public final View musicContainer;

    public final ImageView likeIcon;
    public final ImageView commentIcon;
    public final ImageView shareIcon;
    public final TextView authorText;
    public final TextView likeCountText;
    public final TextView shareCountText;
    public final TextView commentCountText;
    public final View authorContainer;
    public final TextView musicText;

    public final View followButton;
    public final ImageView coverImage;

    public final View leftHint;
    public final View rightHint;
    public final TextView hintText;
    public final View loadingView;
    public final View giftButton;

    public ItemViewHolder(View view) {
        tikTokView = view.findViewById(2131298584);
        // These two lookups go through tikTokView, so if the layout lacks that child, construction
        // throws NullPointerException.
        descriptionText = tikTokView.findViewById(2131296990);
        avatarView = tikTokView.findViewById(2131297364);

        // These two ids come from other packages' R classes, but the search is still made within
        // this item view.
        container = view.findViewById(R.id.container);

        titleBack = view.findViewById(com.dtf.face.verify.R.id.title_back);
        shareButton = view.findViewById(2131298835);
        commentButton = view.findViewById(2131296474);
        musicIcon = view.findViewById(2131296469);
        nicknameText = view.findViewById(2131297637);
        musicContainer = view.findViewById(2131297208);

        likeIcon = view.findViewById(2131298856);
        commentIcon = view.findViewById(2131298861);
        shareIcon = view.findViewById(2131298824);
        authorText = view.findViewById(2131298316);
        likeCountText = view.findViewById(2131296778);
        shareCountText = view.findViewById(2131298987);
        commentCountText = view.findViewById(2131298622);

        authorContainer = view.findViewById(2131298623);
        musicText = view.findViewById(2131298614);
        followButton = view.findViewById(2131298618);

        coverImage = view.findViewById(2131297004);

        leftHint = view.findViewById(2131296796);
        rightHint = view.findViewById(2131296795);
        hintText = view.findViewById(2131296797);
        loadingView = view.findViewById(2131297301);
        giftButton = view.findViewById(2131298840);

        // The tag is set only after every lookup, so a view never carries a half-built holder.
        view.setTag(this);
    }
}
