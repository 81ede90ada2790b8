/*
 * Builds a screen showing a list of personal data rows under a title bar, with the current week's
 * date range. onCreate inflates a layout, checks each required child view, and wraps them in a
 * MultiTaskHelper that becomes the content view. It then wires the back button and title, gives
 * the list a vertical layout manager, writes the Monday-to-Sunday range of the current week into a
 * text view, and sends a getMyData request through getDataFromServer. showEditDialog opens an
 * EditDialog for a single row. showNetError decides from the items field whether to show the base
 * error display.
 */
package com.dx.prilalia.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.EditDialog;

import app.adapter.MultiTypeAdapter8;

import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.model.MyData;
import com.dx.prilalia.view.ProgressView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;

import app.binding2.TitleBarBinding2;

import retrofit2.Call;

import app.pay.MultiTaskHelper;

import app.ui4.AppUtils2;

import app.network.ApiClient;

public class MyDataActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds the views built in onCreate; its buffer, target and holder fields are read below as a
     * TitleBarBinding2, a RecyclerView and a TextView.
     */
    public MultiTaskHelper binding;

    /**
     * Raw list read by showNetError; this class never assigns it.
     */
    public ArrayList items;
    public MultiTypeAdapter8 presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492980, null, false);
        // Look up every required view; a missing one ends in the exception below
        int id = 2131297561;
        // This LinearLayout is only tested for presence and is not passed to the binding.
        if ((LinearLayout) AppUtils2.findChildViewById(2131297561, root) != null) {
            id = 2131297917;
            ProgressView progressView = (ProgressView) AppUtils2.findChildViewById(2131297917, root);
            if (progressView != null) {
                id = 2131298141;
                RecyclerView recyclerView = (RecyclerView) AppUtils2.findChildViewById(2131298141, root);
                if (recyclerView != null) {
                    id = 2131298606;
                    View titleBar = AppUtils2.findChildViewById(2131298606, root);
                    if (titleBar != null) {
                        TitleBarBinding2 titleBinding = TitleBarBinding2.bind(titleBar);
                        id = 2131298928;
                        TextView dateTextView = (TextView) AppUtils2.findChildViewById(2131298928, root);
                        if (dateTextView != null) {
                            ConstraintLayout rootLayout;
                            // Besides the views, the constructor receives the code 27.
                            binding = new MultiTaskHelper(rootLayout = (ConstraintLayout) root, progressView,
                                    recyclerView, titleBinding, dateTextView, 27);
                            setContentView(rootLayout);

                            ((TitleBarBinding2) binding.buffer).backIcon
                                    .setOnClickListener(new ActivityClickListener(this, 24));
                            ((TitleBarBinding2) binding.buffer).titleView.setText("我的数据");

                            LinearLayoutManager manager = new LinearLayoutManager(this);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            ((RecyclerView) binding.target).setLayoutManager(manager);

                            LocalDate currentDate;
                            LocalDate startOfWeek;
                            LocalDate endOfWeek;

                            currentDate = LocalDate.now();
                            // previousOrSame keeps today when today is Monday, and nextOrSame
                            // keeps today when it is Sunday, so the range always covers seven days
                            // that include today.
                            startOfWeek = currentDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                            endOfWeek = currentDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
                            int year1 = startOfWeek.getYear();
                            int year2 = endOfWeek.getYear();
                            int month1 = startOfWeek.getMonthValue();
                            int month2 = endOfWeek.getMonthValue();
                            int day1 = startOfWeek.getDayOfMonth();
                            int day2 = endOfWeek.getDayOfMonth();
                            String text;
                            // Months and days are joined as plain ints with no zero padding. The
                            // year is printed once when both ends fall in the same year. For a
                            // week that starts in one year and ends in the next, the end date also
                            // carries its own year.
                            if (year1 == year2) {
                                text = year1 + "." + month1 + "." + day1 + "-" + month2 + "." + day2;
                            } else {
                                text = year1 + "." + month1 + "." + day1 + "-" + year2 + "." + month2 + "." + day2;
                            }
                            ((TextView) binding.holder).setText(text);

                            // The getMyData call is built with a null argument; its response goes
                            // to an ApiResponseHandler created with this activity and code 13.
                            Call call2 = (Call) ApiClient.api.getService().getMyData(null);
                            getDataFromServer(call2, new ApiResponseHandler(this, 13));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the name and hint from item, so item must not be null; the dialog uses mContext and is
     * shown at once with display.
     */
    public final void showEditDialog(MyData item) {
        EditDialog dialog = new EditDialog(mContext, item.getName(), item.getHint());
        dialog.display();
    }

    @Override
    public final boolean showNetError() {
        // The base error display runs only when isListNull reports items as null; otherwise this
        // returns false without calling super.
        if (isListNull(items)) return super.showNetError();
        return false;
    }
}
