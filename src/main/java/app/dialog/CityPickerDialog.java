/*
 * Shows a city list as a bottom sheet sized to 80% of the screen height, with two tabs that share
 * one RecyclerView by swapping between two lazily built CityFollowAdapter instances. onCreateView
 * builds the binding and sizes the window. onActivityCreated then attaches a vertical layout
 * manager, requests the city list from the server and wires the two tab texts and the close text
 * to TabClickListener. The first tab shows cities with selectedIndex highlighted, and the second
 * shows items with otherIndex highlighted. TabClickListener only opens the second tab once
 * otherIndex is at least 0.
 */
package app.dialog;

import android.view.Gravity;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityFollowAdapter;
import app.call.ui.CallUtils2;
import screens.CityPickerBinding;
import app.network.ApiClient;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.view.ProgressView;

import io.rong.imlib.R;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends BaseDialogFragment {
    public String keyword;
    /**
     * Highlighted row for the cities tab, where -1 means none; it is copied into the adapter only
     * when that adapter is first built.
     */
    public int selectedIndex = -1;
    /**
     * Highlighted row for the second tab, also -1 by default; while it stays negative,
     * TabClickListener refuses to open the second tab.
     */
    public int otherIndex = -1;
    public CityFollowAdapter searchAdapter;
    public OnCitySelectedListener listener;
    public CityPickerBinding binding;
    public List cities;
    public CityFollowAdapter cityAdapter;
    /**
     * Backing list handed to the second tab's adapter; the field is final, so the list object
     * itself never changes.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Builds the second tab's adapter on first use, with click handling from CityClickListener
     * type 1. On later calls it refreshes the existing adapter and reattaches it, because the
     * shared RecyclerView may be showing the cities adapter at that moment.
     */
    public final void refreshSearchAdapter() {
        RecyclerView.Adapter adapter = this.searchAdapter;
        if (adapter == null) {
            FragmentActivity activity = getActivity();
            List list = this.items;
            CityFollowAdapter cityFollowAdapter = new CityFollowAdapter(activity, list);
            this.searchAdapter = cityFollowAdapter;
            cityFollowAdapter.followUsers = new CityClickListener(this, 1);
            cityFollowAdapter.selectedIndex = this.otherIndex;
            ((RecyclerView) this.binding.recyclerView).setAdapter(cityFollowAdapter);
        } else {
            adapter.notifyDataSetChanged();
            ((RecyclerView) this.binding.recyclerView).setAdapter(this.searchAdapter);
        }
    }

    /**
     * Same lazy build-or-refresh as refreshSearchAdapter, but it uses the cities list,
     * CityClickListener type 0 and selectedIndex.
     */
    public final void refreshCityAdapter() {
        RecyclerView.Adapter adapter = this.cityAdapter;
        if (adapter == null) {
            FragmentActivity activity = getActivity();
            List list = this.cities;
            CityFollowAdapter cityFollowAdapter = new CityFollowAdapter(activity, list);
            this.cityAdapter = cityFollowAdapter;
            cityFollowAdapter.followUsers = new CityClickListener(this, 0);
            cityFollowAdapter.selectedIndex = this.selectedIndex;
            ((RecyclerView) this.binding.recyclerView).setAdapter(cityFollowAdapter);
        } else {
            adapter.notifyDataSetChanged();
            ((RecyclerView) this.binding.recyclerView).setAdapter(this.cityAdapter);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getActivity();
        // The layout manager is set before any adapter is attached, because a RecyclerView without
        // one skips layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(linearLayoutManager);
        // An empty string is passed as the query, and the reply goes to ApiResponseHandler with
        // code 5.
        getDataFromServer(ApiClient.api.getService().getCities(""), new ApiResponseHandler(this, 5));
        ((TextView) this.binding.firstTabText).setOnClickListener(new TabClickListener(this, 0));
        ((TextView) this.binding.secondTabText).setOnClickListener(new TabClickListener(this, 1));
        ((TextView) this.binding.closeText).setOnClickListener(new TabClickListener(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's
        // content is set.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493081, viewGroup, false);
        // i always holds the ID of the view being looked up next, so when a lookup returns null,
        // the exception at the end names exactly that view.
        int i = 2131296660;
        TextView closeText = (TextView) AppUtils2.findViewByIdRecursive(2131296660, inflate);
        if (closeText != null) {
            i = 2131297460;
            if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131297460, inflate)) != null) {
                i = 2131297917;
                ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                if (progressView != null) {
                    i = 2131298141;
                    RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                    if (recyclerView != null) {
                        i = R.id.title;
                        TextView titleText = (TextView) AppUtils2.findViewByIdRecursive(R.id.title, inflate);
                        if (titleText != null) {
                            i = 2131298731;
                            TextView secondTabText = (TextView) AppUtils2.findViewByIdRecursive(2131298731, inflate);
                            if (secondTabText != null) {
                                i = 2131298730;
                                TextView firstTabText = (TextView) AppUtils2.findViewByIdRecursive(2131298730, inflate);
                                if (firstTabText != null) {
                                    RelativeLayout root = (RelativeLayout) inflate;
                                    this.binding = new CityPickerBinding(root, closeText, progressView, recyclerView, titleText, secondTabText, firstTabText);
                                    Bundle arguments = getArguments();
                                    if (arguments != null) {
                                        String string = arguments.getString("title");
                                        // A missing or empty title argument leaves the layout's
                                        // own title text in place.
                                        if (!isStringEmpty(string)) {
                                            ((TextView) this.binding.titleText).setText(string);
                                        }
                                    }
                                    int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
                                    // The cast truncates toward zero: a 2400 px tall screen gives
                                    // a 1920 px sheet.
                                    int height = (int) (screenHeight * 0.8);
                                    Window window = getDialog().getWindow();
                                    WindowManager.LayoutParams attrs = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                    // The sheet spans the full width at the bottom of the screen.
                                    attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    attrs.height = height;
                                    attrs.gravity = Gravity.BOTTOM;
                                    attrs.windowAnimations = 2131952684;
                                    // The attributes are applied only after width, height, gravity
                                    // and animation are all set, so the window receives them
                                    // together.
                                    CallUtils2.applyWindowAttributes(window, attrs);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; getResourceName turns the ID
        // saved in i into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
