/*
 * Task square screen that loads a sign-in list into a four-column grid. onCreate inflates the
 * layout and checks each required view in a fixed order, throwing with the resource name of the
 * first one missing. Only some of the views are kept in DayRecommendBinding; the guidelines and
 * the title RelativeLayout are just verified to exist. After the view is set, two icons get click
 * handlers, the grid manager is attached, and getSignList is requested with SignRequestCallback
 * handling the response. setStatusBar makes the status bar transparent and draws the layout
 * beneath it.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.view.ProgressView;

import app.adapter.MultiTypeAdapter2;
import app.geometry.DayRecommendBinding;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import java.util.List;

import retrofit2.Call;

public class TaskSquareActivity extends BaseActivity {
    /**
     * Created in onCreate only when still null, so a manager that is already assigned is reused
     * rather than replaced.
     */
    public GridLayoutManager gridLayoutManager;
    public int columnCount;
    public List items;
    public DayRecommendBinding binding;
    public MultiTypeAdapter2 taskAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493026, null, false);
        // missingId is always assigned just before each lookup, so a failure anywhere leaves it
        // holding the id of the first missing view; for example, if the second guideline is
        // absent, the chain falls through with that guideline's id.
        int missingId = 2131296477;
        ImageView firstIcon = (ImageView) AppUtils2.findChildViewById(2131296477, view);
        if (firstIcon != null) {
            missingId = 2131296508;
            ImageView secondIcon = (ImageView) AppUtils2.findChildViewById(2131296508, view);
            if (secondIcon != null) {
                missingId = 2131296836;
                ImageView thirdIcon = (ImageView) AppUtils2.findChildViewById(2131296836, view);
                if (thirdIcon != null) {
                    missingId = 2131297149;
                    // The guideline lookups only confirm that each guideline exists; none are
                    // stored in the binding.
                    if ((Guideline) AppUtils2.findChildViewById(2131297149, view) != null) {
                        missingId = 2131297150;
                        if ((Guideline) AppUtils2.findChildViewById(2131297150, view) != null) {
                            missingId = 2131297151;
                            if ((Guideline) AppUtils2.findChildViewById(2131297151, view) != null) {
                                missingId = 2131297152;
                                if ((Guideline) AppUtils2.findChildViewById(2131297152, view) != null) {
                                    missingId = 2131297159;
                                    if ((Guideline) AppUtils2.findChildViewById(2131297159, view) != null) {
                                        missingId = 2131297160;
                                        if ((Guideline) AppUtils2.findChildViewById(2131297160, view) != null) {
                                            missingId = 2131297164;
                                            if ((Guideline) AppUtils2.findChildViewById(2131297164, view) != null) {
                                                missingId = 2131297166;
                                                if ((Guideline) AppUtils2.findChildViewById(2131297166, view) != null) {
                                                    missingId = 2131297168;
                                                    if ((Guideline) AppUtils2.findChildViewById(2131297168, view) != null) {
                                                        missingId = 2131297174;
                                                        TextView textView = (TextView) AppUtils2.findChildViewById(2131297174, view);
                                                        if (textView != null) {
                                                            missingId = 2131297710;
                                                            ImageView fourthIcon = (ImageView) AppUtils2.findChildViewById(2131297710, view);
                                                            if (fourthIcon != null) {
                                                                missingId = 2131297917;
                                                                ProgressView progressView = (ProgressView) AppUtils2.findChildViewById(2131297917,
                                                                        view);
                                                                if (progressView != null) {
                                                                    missingId = 2131298141;
                                                                    RecyclerView recyclerView = (RecyclerView) AppUtils2.findChildViewById(2131298141,
                                                                            view);
                                                                    if (recyclerView != null) {
                                                                        missingId = 2131298338;
                                                                        ConstraintLayout contentLayout = (ConstraintLayout) AppUtils2.findChildViewById(2131298338,
                                                                                view);
                                                                        if (contentLayout != null) {
                                                                            missingId = 2131298415;
                                                                            View lineView = AppUtils2.findChildViewById(2131298415, view);
                                                                            if (lineView != null) {
                                                                                missingId = 2131298606;
                                                                                // The title RelativeLayout is likewise checked for
                                                                                // presence and then not kept.
                                                                                if ((RelativeLayout) AppUtils2.findChildViewById(2131298606, view)
                                                                                        != null) {
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    // The binding keeps the root plus the nine views
                                                                                    // captured above, in constructor argument order.
                                                                                    binding = new DayRecommendBinding(root,
                                                                                            firstIcon, secondIcon, thirdIcon, textView, fourthIcon,
                                                                                            progressView, recyclerView, contentLayout, lineView);
                                                                                    setContentView(root);
                                                                                    ((ImageView) binding.primaryIcon).setOnClickListener(new TaskSquareClickListener(this, 0));
                                                                                    ((ImageView) binding.secondaryIcon).setOnClickListener(new TaskSquareClickListener(this, 1));

                                                                                    if (this.gridLayoutManager == null) {
                                                                                        // The grid has 4 spans, and DefaultSpanSizeLookup
                                                                                        // gives each item one span, so every row holds up to
                                                                                        // 4 items.
                                                                                        this.gridLayoutManager = new GridLayoutManager(null, 4);
                                                                                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
                                                                                    }
                                                                                    binding.recyclerView.setLayoutManager(gridLayoutManager);
                                                                                    // The request is sent only after the layout manager
                                                                                    // is attached, so the callback can fill the list as
                                                                                    // soon as the response arrives.
                                                                                    Call<?> call = ApiClient.api.getService().getSignList("");
                                                                                    getDataFromServer(call, new SignRequestCallback(this, 0));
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
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message carries that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        // Unlike the other screens, this override does not call the base setup first.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int visibility = 0;
        // The stable and fullscreen layout flags let the content draw behind the transparent
        // status bar; setStatusBarDarkFont receives them with true, and its return value is
        // applied as the final visibility.
        visibility = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, true);
        getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    public static final int DEFAULT_CODE = 0;

}
