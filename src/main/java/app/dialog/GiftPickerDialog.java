/*
 * A bottom-anchored dialog fragment for choosing a gift and a send count. onCreateView checks that
 * every required view exists, builds a FansBinding, wires the count labels to onClick and the more
 * and give views to GiftDialogClick, and sizes the window. onActivityCreated then fills the
 * balance, the count labels and a four-column gift grid from giftInfo. Two fields hold the
 * selection: selectedIndex, the grid position changed by cell taps, and selectedType, set by the
 * count labels. The give and more handlers read both fields. giftInfo must be set before
 * onActivityCreated, which reads it without a null check.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter3;
import app.binding.FansBinding;
import views.ViewFinder;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.util.GiftActionListener;
import com.hjq.shape.view.ShapeButton;

import java.util.List;

public class GiftPickerDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Created in onActivityCreated. GiftDialogClick updates its limit whenever the selected cell
     * changes.
     */
    public MultiTypeAdapter3 adapter;
    /**
     * Null until onCreateView finds every required view. setExtraClickListener checks it before
     * touching any view.
     */
    public FansBinding binding;
    /**
     * Receives onMore and onGive from GiftDialogClick. While it is null, the more and give views
     * do nothing.
     */
    public GiftActionListener callback;
    /**
     * Read in onStart. While it is false, the window's dimAmount is forced to 0 each time the
     * dialog starts.
     */
    public boolean dimEnabled = false;
    /**
     * Supplies the balance, the count strings and the gift list. onActivityCreated requires it,
     * and GiftDialogClick reads it again on each more or give tap.
     */
    public GiftInfo giftInfo;
    /**
     * May be assigned before the view exists or after. The two cases wire it differently; see
     * setExtraClickListener and onCreateView.
     */
    public View.OnClickListener extraClickListener;
    /**
     * One shared listener instance with id 2, handed to the adapter for all grid cells. It tells
     * the cells apart by each view's Integer tag.
     */
    public final GiftDialogClick itemClickListener = new GiftDialogClick(this, 2);
    /**
     * Index into giftInfo's gift list. It starts at 0, so giving without tapping a cell sends the
     * first gift.
     */
    public int selectedIndex = 0;
    /**
     * Index into gift_counts, from 0 to 3, matching the four count labels in order. It starts at
     * 0, so the first count is used until a label is tapped.
     */
    public int selectedType = 0;
    /** Set when the picker opens during a call, for the call's other side (giftTarget). */
    public boolean inCall = false;
    public String giftTarget;

    public final void setGiftTarget(String giftTarget) {
        this.giftTarget = giftTarget;
    }

    /**
     * The listener is always stored. If the view already exists, it is also attached at once to
     * moreText and the header image, which replaces moreText's GiftDialogClick id 0 handler, so
     * onMore is no longer reached from that view. If the view does not exist yet, onCreateView
     * later attaches the stored listener to the header image only.
     */
    public final void setExtraClickListener(View.OnClickListener extraClickListener2) {
        this.extraClickListener = extraClickListener2;
        if (this.binding != null) {
            View moreText = (TextView) this.binding.moreText;
            // onCreateView builds the binding only after moreText has been found, so this test
            // passes whenever the binding came from there.
            if (moreText != null) {
                moreText.setOnClickListener(extraClickListener2);
                ((ImageView) this.binding.headerImage).setOnClickListener(extraClickListener2);
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        // Four columns per row. For example, 10 gifts fill three rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        ((RecyclerView) this.binding.giftList).setLayoutManager(gridLayoutManager);
        ((TextView) this.binding.balanceText).setText(String.valueOf(this.giftInfo.getBalance()));
        // The labels are filled only when exactly four count strings are present; with any other
        // size, or null, they keep the text from the layout. The order of the labels matches the
        // list order, which selectedType relies on.
        if (this.giftInfo.getGift_counts() != null && this.giftInfo.getGift_counts().size() == 4) {
            ((TextView) this.binding.countOneText).setText((CharSequence) this.giftInfo.getGift_counts().get(0));
            ((TextView) this.binding.countTwoText).setText((CharSequence) this.giftInfo.getGift_counts().get(1));
            ((TextView) this.binding.countThreeText).setText((CharSequence) this.giftInfo.getGift_counts().get(2));
            ((TextView) this.binding.countFourText).setText((CharSequence) this.giftInfo.getGift_counts().get(3));
        }
        // The list is handed to the adapter as it is, so the adapter positions, the Integer tags
        // and selectedIndex all index this same list.
        List<Gift> gifts = this.giftInfo.getGifts();
        MultiTypeAdapter3 giftAdapter = new MultiTypeAdapter3(3);
        // Host, items, listener and limit are all set before setAdapter, so the first layout pass
        // already sees the gifts, the shared cell listener and the current selection.
        giftAdapter.host = this;
        giftAdapter.items = gifts;
        this.adapter = giftAdapter;
        giftAdapter.clickListener = this.itemClickListener;
        giftAdapter.limit = this.selectedIndex;
        ((RecyclerView) this.binding.giftList).setAdapter(giftAdapter);
    }

    /**
     * Registered in onCreateView on the four count labels, and matched here by view id. Each case
     * matches the id used to look up one label, in order from the first label to the fourth. Each
     * case records the chosen count index that GiftDialogClick id 1 later passes to onGive.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Each case highlights one label and clears the others' backgrounds with 0. Text is
            // black for the chosen label and gray for the rest.
            case 2131297714:
                ((TextView) this.binding.countOneText).setBackgroundResource(2131231163);
                ((TextView) this.binding.countTwoText).setBackgroundResource(0);
                ((TextView) this.binding.countThreeText).setBackgroundResource(0);
                ((TextView) this.binding.countFourText).setBackgroundResource(0);
                ((TextView) this.binding.countOneText).setTextColor(Color.BLACK);
                ((TextView) this.binding.countTwoText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countThreeText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countFourText).setTextColor(Color.GRAY);
                // First label, first entry of gift_counts. The other cases follow the same order:
                // second label, index 1, and so on.
                this.selectedType = 0;
                return;
            case 2131297715:
                ((TextView) this.binding.countOneText).setBackgroundResource(0);
                ((TextView) this.binding.countTwoText).setBackgroundResource(2131231163);
                ((TextView) this.binding.countThreeText).setBackgroundResource(0);
                ((TextView) this.binding.countFourText).setBackgroundResource(0);
                ((TextView) this.binding.countOneText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countTwoText).setTextColor(Color.BLACK);
                ((TextView) this.binding.countThreeText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countFourText).setTextColor(Color.GRAY);
                this.selectedType = 1;
                return;
            case 2131297716:
                ((TextView) this.binding.countOneText).setBackgroundResource(0);
                ((TextView) this.binding.countTwoText).setBackgroundResource(0);
                ((TextView) this.binding.countThreeText).setBackgroundResource(2131231163);
                ((TextView) this.binding.countFourText).setBackgroundResource(0);
                ((TextView) this.binding.countOneText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countTwoText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countThreeText).setTextColor(Color.BLACK);
                ((TextView) this.binding.countFourText).setTextColor(Color.GRAY);
                this.selectedType = 2;
                return;
            case 2131297717:
                ((TextView) this.binding.countOneText).setBackgroundResource(0);
                ((TextView) this.binding.countTwoText).setBackgroundResource(0);
                ((TextView) this.binding.countThreeText).setBackgroundResource(0);
                ((TextView) this.binding.countFourText).setBackgroundResource(2131231163);
                ((TextView) this.binding.countOneText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countTwoText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countThreeText).setTextColor(Color.GRAY);
                ((TextView) this.binding.countFourText).setTextColor(Color.BLACK);
                this.selectedType = 3;
                return;
            // Views wired in onCreateView only reach the four cases above. Any other id leaves the
            // highlight and selectedType unchanged.
            default:
                return;
        }
    }

    /**
     * missingId is set to each view's id just before that view is looked up. The first lookup that
     * returns null drops out of the nesting and goes straight to the throw below. The binding is
     * built and the window set up only when all seventeen views exist.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog's content is set, which a DialogFragment does with the
        // view returned here.
        getDialog().requestWindowFeature(1);
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(2131493576, container, false);
        int missingId = 2131296573;
        View headerView = ViewFinder.find(2131296573, view);
        if (headerView != null) {
            missingId = 2131296695;
            ImageView headerImage = (ImageView) ViewFinder.find(2131296695, view);
            if (headerImage != null) {
                missingId = 2131297101;
                ShapeButton giveButton = (ShapeButton) ViewFinder.find(2131297101, view);
                if (giveButton != null) {
                    missingId = 2131297112;
                    TextView balanceText = (TextView) ViewFinder.find(2131297112, view);
                    if (balanceText != null) {
                        missingId = 2131297558;
                        // This LinearLayout, and the TextView checked further down, only have to
                        // exist; the binding does not keep them.
                        if ((LinearLayout) ViewFinder.find(2131297558, view) != null) {
                            missingId = 2131297714;
                            View countOneText = (TextView) ViewFinder.find(2131297714, view);
                            if (countOneText != null) {
                                missingId = 2131297715;
                                TextView countTwoText = (TextView) ViewFinder.find(2131297715, view);
                                if (countTwoText != null) {
                                    missingId = 2131297716;
                                    TextView countThreeText = (TextView) ViewFinder.find(2131297716, view);
                                    if (countThreeText != null) {
                                        missingId = 2131297717;
                                        TextView countFourText = (TextView) ViewFinder.find(2131297717, view);
                                        if (countFourText != null) {
                                            missingId = 2131297719;
                                            TextView moreText = (TextView) ViewFinder.find(2131297719, view);
                                            if (moreText != null) {
                                                missingId = 2131298141;
                                                RecyclerView giftList = (RecyclerView) ViewFinder.find(2131298141, view);
                                                if (giftList != null) {
                                                    missingId = 2131298524;
                                                    if ((TextView) ViewFinder.find(2131298524, view) != null) {
                                                        missingId = 2131298535;
                                                        View borderOne = ViewFinder.find(2131298535, view);
                                                        if (borderOne != null) {
                                                            missingId = 2131298537;
                                                            View borderTwo = ViewFinder.find(2131298537, view);
                                                            if (borderTwo != null) {
                                                                missingId = 2131298538;
                                                                View borderThree = ViewFinder.find(2131298538, view);
                                                                if (borderThree != null) {
                                                                    missingId = 2131298539;
                                                                    View borderFour = ViewFinder.find(2131298539, view);
                                                                    if (borderFour != null) {
                                                                        missingId = 2131298540;
                                                                        View borderFive = ViewFinder.find(2131298540, view);
                                                                        if (borderFive != null) {
                                                                            // The root of the layout must be a ConstraintLayout,
                                                                            // or this cast throws ClassCastException.
                                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                                            this.binding = new FansBinding(layout,
                                                                                    headerView, headerImage, giveButton, balanceText, countOneText,
                                                                                    countTwoText, countThreeText, countFourText, moreText, giftList,
                                                                                    borderOne, borderTwo, borderThree, borderFour, borderFive);
                                                                            // countOneText is still the local variable here. The
                                                                            // other three labels are read through the binding,
                                                                            // which holds the same view objects.
                                                                            countOneText.setOnClickListener(this);
                                                                            ((TextView) this.binding.countTwoText).setOnClickListener(this);
                                                                            ((TextView) this.binding.countThreeText).setOnClickListener(this);
                                                                            ((TextView) this.binding.countFourText).setOnClickListener(this);
                                                                            // The extra listener is used here only if it was
                                                                            // stored before the view was created, and only on
                                                                            // the header image. moreText gets GiftDialogClick id
                                                                            // 0 just below instead.
                                                                            View.OnClickListener listener = this.extraClickListener;
                                                                            if (listener != null) {
                                                                                ((ImageView) this.binding.headerImage).setOnClickListener(listener);
                                                                            }
                                                                            ((TextView) this.binding.moreText)
                                                                                    .setOnClickListener(new GiftDialogClick(this, 0));
                                                                            ((ShapeButton) this.binding.giveButton)
                                                                                    .setOnClickListener(new GiftDialogClick(this, 1));
                                                                            // The window fills the width,
                                                                            // wraps its height and sits at
                                                                            // the bottom.
                                                                            Window window = getDialog().getWindow();
                                                                            // The helper is called with four zero values and
                                                                            // returns the window's LayoutParams. The lines below
                                                                            // edit those params, and setAttributes applies them.
                                                                            WindowManager.LayoutParams params = AppUtils2.applyPaddingAndGetAttributes(window,
                                                                                    0, 0, 0, 0);
                                                                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                            params.gravity = Gravity.BOTTOM;
                                                                            params.windowAnimations = 2131952684;
                                                                            window.setAttributes(params);
                                                                            // A transparent window background means only the
                                                                            // layout's own drawing shows, without the default
                                                                            // dialog frame behind it.
                                                                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            return layout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with missingId holding that view's id. For
        // example, if moreText is missing, missingId was set just before its lookup, so the
        // message names moreText's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs each time the dialog starts. While dimEnabled is false, it sets dimAmount to 0 and ORs
     * bit value 2 into the flags, leaving the other flags as they were.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!this.dimEnabled) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            params.flags = params.flags | 2;
            window.setAttributes(params);
        }
    }
}
