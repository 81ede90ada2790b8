/*
 * A gift-picking panel. It inflates a layout, requires sixteen children to exist, and keeps
 * fourteen of them in a ChargeGoldBinding. Four quantity options act as one choice through
 * onClick, which highlights the tapped option and stores its position in selectedIndex. The
 * quantity text and icon share numClickListener, the gift list is a four-column grid, and the give
 * button gets a ViewClickListener. setGifts must run before setBalance.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.InitInteract;
import com.dx.prilalia.util.GiftActionListener;
import com.hjq.shape.view.ShapeButton;

import app.dialog.ViewClickListener;

import databinding.ChargeGoldBinding;

import app.ui4.AppUtils2;

public class GiftSelView extends ConstraintLayout implements View.OnClickListener {
    public final ChargeGoldBinding binding;
    public InitInteract gifts;
    public final int defaultSelection =0;
    //选中项的索引，按0、1、2、3，依次是第1到第4个数量选项
    public int selectedIndex = 0;
    //数量点击监听
    public OnClickListener numClickListener;
    public GiftActionListener giftGiveListener;

    public GiftSelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GiftSelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching, so the required children can be checked before addView makes
        // the layout this view's child.
        View view = LayoutInflater.from(context).inflate(2131493282, this, false);
        addView(view);
        // 依次查找必需的子视图，缺少时抛出异常
        int missingId = 2131296695;
        // Each lookup first moves missingId to the id about to be checked. The first null result
        // drops out of every nested if to the throw at the end, whose message carries that id's
        // resource name.
        ImageView numIcon = (ImageView) AppUtils2.findChildViewById(2131296695, view);
        if (numIcon != null) {
            missingId = 2131297101;
            ShapeButton giveButton = (ShapeButton) AppUtils2.findChildViewById(2131297101, view);
            if (giveButton != null) {
                missingId = 2131297112;
                TextView balanceText = (TextView) AppUtils2.findChildViewById(2131297112, view);
                if (balanceText != null) {
                    missingId = 2131297558;
                    // This LinearLayout, and the TextView checked further down, must exist but are
                    // not kept in the binding.
                    if ((LinearLayout) AppUtils2.findChildViewById(2131297558, view) != null) {
                        missingId = 2131297714;
                        TextView numOption0 = (TextView) AppUtils2.findChildViewById(2131297714, view);
                        if (numOption0 != null) {
                            missingId = 2131297715;
                            TextView numOption1 = (TextView) AppUtils2.findChildViewById(2131297715, view);
                            if (numOption1 != null) {
                                missingId = 2131297716;
                                TextView numOption2 = (TextView) AppUtils2.findChildViewById(2131297716, view);
                                if (numOption2 != null) {
                                    missingId = 2131297717;
                                    TextView numOption3 = (TextView) AppUtils2.findChildViewById(2131297717, view);
                                    if (numOption3 != null) {
                                        missingId = 2131297719;
                                        TextView numText = (TextView) AppUtils2.findChildViewById(2131297719, view);
                                        if (numText != null) {
                                            missingId = 2131298141;
                                            RecyclerView giftList = (RecyclerView) AppUtils2.findChildViewById(2131298141, view);
                                            if (giftList != null) {
                                                missingId = 2131298524;
                                                if ((TextView) AppUtils2.findChildViewById(2131298524, view) != null) {
                                                    missingId = 2131298535;
                                                    View line1 = AppUtils2.findChildViewById(2131298535, view);
                                                    if (line1 != null) {
                                                        missingId = 2131298537;
                                                        View line2 = AppUtils2.findChildViewById(2131298537, view);
                                                        if (line2 != null) {
                                                            missingId = 2131298538;
                                                            View line3 = AppUtils2.findChildViewById(2131298538, view);
                                                            if (line3 != null) {
                                                                missingId = 2131298539;
                                                                View line4 = AppUtils2.findChildViewById(2131298539, view);
                                                                if (line4 != null) {
                                                                    missingId = 2131298540;
                                                                    View line5 = AppUtils2.findChildViewById(2131298540, view);
                                                                    if (line5 != null) {
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        // binding is final, so this assignment followed by
                                                                        // return is the only way the constructor completes;
                                                                        // every other path throws.
                                                                        binding = new ChargeGoldBinding(numIcon, giveButton, balanceText,
                                                                                numOption0, numOption1, numOption2, numOption3, numText,
                                                                                giftList, line1, line2, line3, line4, line5);
                                                                        // All four quantity options report to this view's
                                                                        // onClick, which manages their highlight together.
                                                                        numOption0.setOnClickListener(this);
                                                                        ((TextView) binding.numOption1).setOnClickListener(this);
                                                                        ((TextView) binding.numOption2).setOnClickListener(this);
                                                                        ((TextView) binding.numOption3).setOnClickListener(this);
                                                                        // setNumClickListener attaches a listener to these
                                                                        // same two views later; the text and the icon always
                                                                        // receive the same listener.
                                                                        if (numClickListener != null) {
                                                                            ((TextView) binding.numText).setOnClickListener(numClickListener);
                                                                            ((ImageView) binding.numIcon).setOnClickListener(numClickListener);
                                                                        }
                                                                        // Gifts are laid out four to a row.
                                                                        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                                                                        ((RecyclerView) binding.giftList).setLayoutManager(layoutManager);
                                                                        ((ShapeButton) binding.giveButton).setOnClickListener(new ViewClickListener(this, 17));
                                                                        return;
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onClick(View view) {
        // Tapping an option gives it the highlight background, clears the background on the other
        // three, and stores its position; tapping the third option sets selectedIndex to 2. A
        // click from any other view changes nothing.
        int id = view.getId();
        if (id == 2131297714) {
            ((TextView) binding.numOption0).setBackgroundResource(2131231163);
            ((TextView) binding.numOption1).setBackgroundResource(0);
            ((TextView) binding.numOption2).setBackgroundResource(0);
            ((TextView) binding.numOption3).setBackgroundResource(0);
            selectedIndex = 0;
        } else if (id == 2131297715) {
            ((TextView) binding.numOption0).setBackgroundResource(0);
            ((TextView) binding.numOption1).setBackgroundResource(2131231163);
            ((TextView) binding.numOption2).setBackgroundResource(0);
            ((TextView) binding.numOption3).setBackgroundResource(0);
            selectedIndex = 1;
        } else if  (id == 2131297716) {
            ((TextView) binding.numOption0).setBackgroundResource(0);
            ((TextView) binding.numOption1).setBackgroundResource(0);
            ((TextView) binding.numOption2).setBackgroundResource(2131231163);
            ((TextView) binding.numOption3).setBackgroundResource(0);
            selectedIndex = 2;
        } else if  (id == 2131297717) {
            ((TextView) binding.numOption0).setBackgroundResource(0);
            ((TextView) binding.numOption1).setBackgroundResource(0);
            ((TextView) binding.numOption2).setBackgroundResource(0);
            ((TextView) binding.numOption3).setBackgroundResource(2131231163);
            selectedIndex = 3;
        }
    }

    /**
     * The object itself is kept, not a copy, so setBalance changes the same InitInteract that the
     * caller holds.
     */
    public void setGifts(InitInteract giftItems) {
        this.gifts = giftItems;
    }

    public void setBalance(String balance) {
        // gifts must have been set through setGifts first, or this call throws a
        // NullPointerException; the shown text is then read from gifts.getGold_coin_balance().
        gifts.setGold_coin_balance(balance);
        ((TextView) binding.balanceText).setText(gifts.getGold_coin_balance());
    }

    public void setOnGiftGiveListener(GiftActionListener giftGiveListener) {
        this.giftGiveListener = giftGiveListener;
    }

    public void setNumClickListener(OnClickListener listener) {
        // Stores the listener and attaches it to the quantity text and icon, replacing whatever
        // was attached to them before.
        this.numClickListener = listener;
        if (binding != null && ((TextView) binding.numText) != null) {
            ((TextView) binding.numText).setOnClickListener(listener);
            ((ImageView) binding.numIcon).setOnClickListener(listener);
        }
    }


}
