/*
 * Shows the VIP purchase screen. onCreateView inflates the layout, looks up each required child
 * view and wraps them in a FansBinding, or fails with the missing view's resource name.
 * onActivityCreated sizes the header, sets up the two lists and the click and scroll listeners,
 * hides the content and requests the products from the server. showTimeType renders the price,
 * discount label and button text for one time type. createOrder sends a purchase request for the
 * time type at selectedIndex. onDestroy releases the loader and cancels the payment helper when
 * either was set.
 */
package app.ui.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alipay.AliPayHelper;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiTypeAdapter5;
import app.network.ApiClient;
import app.pay.MultiTaskHelper;
import app.ui4.AppUtils2;

import bindings.FansBinding;

import com.prilalia.app.BaseFragment;
import com.prilalia.activity.MultiCallback;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.model.VipInfo;
import com.dx.prilalia.model.VipTimeType;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import com.google.android.material.navigation.n_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VipFragment extends BaseFragment {

    /**
     * Cancelled in onDestroy when non-null; that check lets the fragment be destroyed before it is
     * ever assigned.
     */
    public AliPayHelper subscription;

    /**
     * Assigned only by onCreateView, so every method that touches views needs onCreateView to have
     * returned first.
     */
    public FansBinding binding;
    /**
     * Released in onDestroy when non-null.
     */
    public MultiTaskHelper loader;
    public MultiTypeAdapter5 discountView;
    /**
     * Indexed by selectedIndex in createOrder, by a position in showTimeType and by the adapter's
     * selection in VipClickListener; get throws if that index is outside the list.
     */
    public List timeTypes;
    public List payTypes;
    /**
     * Read by showTimeType for the button text, so it must be set before any time type is shown.
     */
    public VipInfo vipInfo;
    /**
     * Starts at 1, so an order placed before any change uses the second time type, and the list
     * needs at least two entries.
     */
    public int selectedIndex = 1;
    public int pageIndex = 0;
    /**
     * Its selectedPosition, not selectedIndex, picks the time type given to the pay dialog.
     */
    public MultiTypeAdapter2 timeTypeAdapter;

    public final n_2 payClickListener = new n_2(this, 6);

    public VipFragment() {
        new ArrayList<>(0);
    }

    /**
     * Static and given the fragment explicitly; the code string goes to requestVip with the chosen
     * time type's id, and the MultiCallback receives it too.
     */
    public static void createOrder(VipFragment vipFragment, String str) {
        int index = vipFragment.selectedIndex;
        VipTimeType vipTimeType = (VipTimeType) vipFragment.timeTypes.get(index);
        vipFragment.getDataFromServer(ApiClient.api.getService().requestVip(str, vipTimeType.getId()),
                new MultiCallback(7, vipFragment, str));
    }

    public final void showTimeType(int position) {
        VipTimeType timeType = (VipTimeType) timeTypes.get(position);
        // Builds the text as currency sign, price, slash and time, so price 30 with time "month"
        // shows ¥30/month.
        binding.priceText.setText("¥" + timeType.getPrice() + "/" + timeType.getTime());
        // Only a show_discount of exactly 1 shows the label; any other value hides it with GONE.
        if (timeType.getShow_discount() == 1) {
            // Scaling by ten turns a fraction into a whole-number style figure: 0.8 becomes 8, so
            // int and float match and the label shows 8. 0.75 becomes 7.5, int 7 differs, and the
            // label shows 7.5.
            BigDecimal mutil = new BigDecimal(timeType.getDiscount())
                    .multiply(new BigDecimal(10));
            float floatValue = mutil.floatValue();
            int intValue = mutil.intValue();
            if (intValue == floatValue) {
                binding.tipView.setText("限时" + intValue + "折");
            } else {
                binding.tipView.setText("限时" + floatValue + "折");
            }
            binding.tipView.setVisibility(View.VISIBLE);
        } else {
            binding.tipView.setVisibility(View.GONE);
        }
        // The button text changes only for a level above 0; otherwise the layout's own text stays.
        if (vipInfo.getVip_level() > 0) {
            binding.payButton.setText("立即续费");
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The header keeps a 204:690 ratio of the width minus 30dp. With width 1080 and dpToPx(30)
        // returning 90, this gives 990 * 204 / 690 = 292 after integer truncation. Multiplying
        // before dividing keeps that precision.
        int height = (this.getResources().getDisplayMetrics().widthPixels -
                AppUtils.dpToPx(this.context, 30.0f)) * 204 / 690;
        int dpToPx = AppUtils.dpToPx(this.context, 44.0f);
        ViewGroup.LayoutParams headerParams = binding.headerView.getLayoutParams();
        // Adding dpToPx(44) makes the header taller than the ratio alone, for example 292 + 132 =
        // 424 when 44dp is 132 pixels.
        headerParams.height = height + dpToPx;
        binding.headerView.setLayoutParams(headerParams);
        // INVISIBLE keeps both views' space in the layout, unlike GONE, so nothing shifts when
        // they are shown again.
        binding.tipView.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.INVISIBLE);

        this.getActivity();
        // Lays the time types out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 3);
        binding.timeTypeList.setLayoutManager(gridLayoutManager);
        this.getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.powerList.setLayoutManager(linearLayoutManager);
        // Scrolling drives VipScrollListener. The content layout opens the pay dialog through
        // action 0, and the protocol text opens the web page through action 1.
        binding.scrollView.setOnScrollChangeListener(new VipScrollListener(this));
        binding.contentLayout.setOnClickListener(new VipClickListener(this, 0));
        binding.protocolText.setOnClickListener(new VipClickListener(this, 1));
        // Asks the server for the products, with the result handled by ApiResponseHandler code 10.
        getDataFromServer(ApiClient.api.getService().getVipProducts(null), new ApiResponseHandler(this, 10));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the view and Android attaches it.
        View inflate = layoutInflater.inflate(2131493279, viewGroup, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first view that was missing.
        int i = 2131296469;
        // Each lookup runs only after the previous one succeeded, so the first null ends the chain
        // and falls through to the throw.
        ImageView findViewById = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflate);
        if (findViewById != null) {
            i = 2131296509;
            ImageView findViewById2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296509, inflate);
            if (findViewById2 != null) {
                i = 2131296595;
                LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131296595, inflate);
                if (linearLayout != null) {
                    i = 2131297228;
                    TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297228, inflate);

                    if (textView != null) {
                        i = 2131297877;
                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131297877, inflate);
                        if (recyclerView != null) {
                            i = 2131297885;
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297885, inflate);

                            if (textView2 != null) {
                                i = 2131297917;
                                ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                                if (progressView != null) {
                                    i = 2131298134;
                                    TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131298134, inflate);

                                    if (textView3 != null) {
                                        i = 2131298243;
                                        NestedScrollView findViewById8 = (NestedScrollView) AppUtils2.findViewByIdRecursive(2131298243, inflate);
                                        if (findViewById8 != null) {
                                            i = 2131298422;
                                            TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131298422, inflate);
                                            if (textView4 != null) {
                                                i = 2131298525;
                                                ImageView findViewById10 = (ImageView) AppUtils2.findViewByIdRecursive(2131298525, inflate);

                                                if (findViewById10 != null) {
                                                    i = 2131298535;
                                                    ImageView findViewById11 = (ImageView) AppUtils2.findViewByIdRecursive(2131298535, inflate);

                                                    if (findViewById11 != null) {
                                                        i = 2131298537;
                                                        TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131298537, inflate);

                                                        if (textView5 != null) {
                                                            i = 2131298539;
                                                            TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131298539, inflate);
                                                            if (textView6 != null) {
                                                                i = 2131298669;
                                                                // Looked up as a plain View because only its
                                                                // presence is checked before it goes into the
                                                                // binding.
                                                                View findViewById14 = AppUtils2.findViewByIdRecursive(2131298669, inflate);

                                                                if (findViewById14 != null) {
                                                                    i = 2131298767;
                                                                    RecyclerView recyclerView2 = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298767, inflate);

                                                                    if (recyclerView2 != null) {
                                                                        i = 2131298880;
                                                                        TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131298880, inflate);
                                                                        if (textView7 != null) {
                                                                            i = 2131298881;
                                                                            TextView textView8 = (TextView) AppUtils2.findViewByIdRecursive(2131298881, inflate);

                                                                            if (textView8 != null) {
                                                                                i = 2131298887;
                                                                                ImageView findViewById18 = (ImageView) AppUtils2.findViewByIdRecursive(2131298887, inflate);
                                                                                if (findViewById18 != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's top element must be one, or this throws
                                                                                    // ClassCastException.
                                                                                    binding = new FansBinding((ConstraintLayout)
                                                                                            inflate, findViewById,
                                                                                            findViewById2, linearLayout,
                                                                                            textView,
                                                                                            recyclerView, textView2,
                                                                                            progressView,
                                                                                            textView3, findViewById8,
                                                                                            textView4, textView5,
                                                                                            findViewById14,
                                                                                            recyclerView2, textView7,
                                                                                            textView8);
                                                                                    return inflate;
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Both helpers are checked for null because either may never have been created, and
        // cleanup runs before super.onDestroy.
        MultiTaskHelper multiTaskHelper = this.loader;
        if (multiTaskHelper != null) {
            multiTaskHelper.release();
        }
        AliPayHelper aliPayHelper = this.subscription;
        if (aliPayHelper != null) {
            aliPayHelper.cancel();
        }
        super.onDestroy();
    }
}
