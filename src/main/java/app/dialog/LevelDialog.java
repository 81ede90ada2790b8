/*
 * Shows a centered dialog for choosing a customer limit level, with the current level shown as
 * text and an icon. The arguments now_level, limit_level and max_limit_level drive it: the maximum
 * decides how many level names are listed, and the current limit decides which row starts
 * selected. onCreateView runs first, builds the binding and wires close and confirm to
 * LevelClickListener; onActivityCreated then fills the vertical list. The confirm handler reads
 * levels and selectedIndex from here, so the list order must keep matching levels 1 to 3.
 */
package app.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.view.ProgressView;

import app.adapter.MultiTypeAdapter2;
import app.call.ui.CallUtils2;
import screens.CityPickerBinding;
import views.ViewFinder;

import java.util.ArrayList;

public class LevelDialog extends BaseDialogFragment {
    public CityPickerBinding binding;
    public MultiTypeAdapter2 adapter;
    /**
     * Row in levels that the confirm button submits; -1 means none.
     */
    public int selectedIndex = -1;
    /**
     * Level names in ascending order, where index n stands for level n + 1. LevelClickListener
     * relies on this when it maps a name back to a number.
     */
    public ArrayList levels;

    /**
     * Current level read from the arguments. Values 1 to 5 pick an icon; any other value keeps the
     * image the layout supplies.
     */
    public int nowLevel;
    /**
     * Limit level already in force, used in this class only to preset selectedIndex.
     */
    public int limitLevel;
    public int maxLimitLevel;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) binding.levelList).setLayoutManager(layoutManager1);

        // Bundle.getInt returns 0 for a missing key. So a missing max_limit_level leaves the list
        // empty, and a missing limit_level leaves no row selected.
        nowLevel = getArguments().getInt("now_level");
        limitLevel = getArguments().getInt("limit_level");
        maxLimitLevel = getArguments().getInt("max_limit_level");
        levels = new ArrayList();
        // Entries are cumulative: max_limit_level 2 yields the first two names, and any value
        // above 3 still yields only three.
        if (maxLimitLevel >= 1) {
            levels.add("一级");
        }
        if (maxLimitLevel >= 2) {
            levels.add("二级");
        }
        if (maxLimitLevel >= 3) {
            levels.add("三级");
        }

        // The preset row is limitLevel - 1; values outside 1 to 3 keep the -1 default.
        if (limitLevel == 1) {
            selectedIndex = 0;
        } else if (limitLevel == 2) {
            selectedIndex = 1;
        } else if (limitLevel == 3) {
            selectedIndex = 2;
        }

        CallUtils2.setTextFromBuilder(new StringBuilder("当前魅力等级："), nowLevel, "星", (TextView) binding.levelText);

        // 图标设置
        if (nowLevel == 1) {
            ((ImageView) binding.levelIcon).setImageResource(2131231923);
        } else if (nowLevel == 2) {
            ((ImageView) binding.levelIcon).setImageResource(2131231924);
        } else if (nowLevel == 3) {
            ((ImageView) binding.levelIcon).setImageResource(2131231925);
        } else if (nowLevel == 4) {
            ((ImageView) binding.levelIcon).setImageResource(2131231926);
        } else if (nowLevel == 5) {
            ((ImageView) binding.levelIcon).setImageResource(2131231927);
        }

        // The adapter is built once per fragment instance. Later calls refresh it and attach it to the new list.
        if (adapter == null) {
            // The adapter's selectedPosition is seeded from selectedIndex so the preset row shows
            // as selected. Both branches set it, because the arguments, and so the list, can
            // differ between calls.
            adapter = new MultiTypeAdapter2(2);
            adapter.items = levels;
            adapter.selectedPosition = selectedIndex;
            adapter.listener = new GenericClickListener(this, 28);
            ((RecyclerView) binding.levelList).setAdapter(adapter);
        } else {
            adapter.items = levels;
            adapter.selectedPosition = selectedIndex;
            ((RecyclerView) binding.levelList).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // 点击外部不关闭
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is requested before the content view is set, which DialogFragment does after
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflate = inflater.inflate(2131493141, container, false);

        // i holds the ID being looked up, so the first null lookup falls through every enclosing
        // check to the exception naming that ID.
        int i = 2131296751;
        ImageView imageView1 = (ImageView) ViewFinder.findChildView(2131296751, inflate);
        if (imageView1 != null) {
            i = 2131296790;
            Button button = (Button) ViewFinder.findChildView(2131296790, inflate);
            if (button != null) {
                i = 2131297429;
                ImageView imageView2 = (ImageView) ViewFinder.findChildView(2131297429, inflate);
                if (imageView2 != null) {
                    i = 2131297626;
                    TextView textView = (TextView) ViewFinder.findChildView(2131297626, inflate);
                    if (textView != null) {
                        i = 2131297917;
                        ProgressView progressView = (ProgressView) ViewFinder.findChildView(2131297917, inflate);
                        if (progressView != null) {
                            i = 2131298141;
                            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildView(2131298141, inflate);
                            if (recyclerView2 != null) {
                                i = 2131298525;
                                TextView textView2 = (TextView) ViewFinder.findChildView(2131298525, inflate);
                                if (textView2 != null) {
                                    i = 2131298535;
                                    TextView textView3 = (TextView) ViewFinder.findChildView(2131298535, inflate);
                                    if (textView3 != null) {
                                        i = 2131298654;
                                        ConstraintLayout constraintLayout= (ConstraintLayout) ViewFinder.findChildView(2131298654, inflate);
                                        if (constraintLayout != null) {
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            binding = new CityPickerBinding(root, imageView1, button, imageView2, textView, progressView, recyclerView2);

                                            Window window = getDialog().getWindow();
                                            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

                                            WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                            // The width is 87% of the screen width, truncated:
                                            // 1080 pixels gives 939.6, stored as 939.
                                            attributes.width = (int) (displayMetrics.widthPixels * 0.87);
                                            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            attributes.gravity = Gravity.CENTER;
                                            CallUtils2.applyWindowAttributes(window, attributes);

                                            ((ImageView) binding.closeView).setOnClickListener(new LevelClickListener(this, 0));
                                            ((Button) binding.confirmButton).setOnClickListener(new LevelClickListener(this, 1));

                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String errorMsg = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(errorMsg));
    }
}
