/*
 * Shows a month's gift records on two tabs and loads them page by page from the server for the
 * month written in the date text. onCreate binds the layout, writes the current month as the date
 * text and makes the first request. loadData turns that text back into a year and month, combines
 * them with selectedTab and page, and sends the request through getDataFromServer. onClick is the
 * one handler for the two tabs and the filter row: a tab click changes selectedTab, repaints both
 * tabs and reloads from page 1, while the filter row opens a month picker. The date text is the
 * state these paths share, so its "year年month月" shape must stay parseable by loadData.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.rong.fragment.FragmentHelpers;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.callback.ActivityClickListener;
import app.callback.RequestCallback;
import app.network.ApiClient;
import app.listener.CallbackAdapter;
import app.picker.DateTimePicker;
import app.ui4.AppUtils2;
import app.call.ui.CallUtils2;
import app.binding2.TitleBarBinding2;
import app.adapter.MultiTypeAdapter6;
import app.geometry.DayRecommendBinding;
import refresh.RefreshHelper;
import text.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class MyGiftDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows requested per page; it is sent to the server as a string next to page.
     */
    public final int pageSize = 20;
    public static final int MODE_ALL = 0;
    /**
     * One-based page number; loadData resets it to 1 on a "refresh" action and sends it unchanged
     * for any other action.
     */
    public int page = 1;
    public DayRecommendBinding binding;
    public ArrayList list;
    public MultiTypeAdapter6 adapter;
    /**
     * Read by loadData, updateTabBackground and onClick; loadData sends no request for any value
     * other than 0 or 1.
     */
    public int selectedTab = 0; // 0 or 1

    /**
     * Builds and sends one gift-detail request for the month in the date text; the action string
     * both decides whether paging restarts and is passed on to the request.
     */
    public final void loadData(String action) {
        String text = ((TextView) binding.dateText).getText().toString();
        // Text such as "2024年05月" becomes "2024-05-". DateFormat.parse(String) reads from the
        // start and ignores the trailing "-", so the yyyy-MM pattern still matches.
        String replace = text.replace("年", "-").replace("月", "-");
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        try {
            Date parse = simpleDateFormat.parse(replace);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so May comes back as 4 and is sent as 5.
            int month = calendar.get(Calendar.MONTH) + 1;
            // Only a refresh restarts at the first page; other actions keep the current page
            // value.
            if ("refresh".equals(action)) {
                page = 1;
            }
            String type;
            if (selectedTab == 0) {
                type = "0";
            } else if (selectedTab == 1) {
                type = "1";
            } else {
                // An unknown tab value sends nothing, but a reset to page 1 made just above stays
                // in effect.
                return;
            }
            // All values go to the service as strings: for May 2024, tab 1 and page 1 the
            // arguments are "2024", "5", "1", "1", "20" and the action.
            Call call = (Call) ApiClient.api.getService().getGiftDetails(String.valueOf(year), String.valueOf(month), type, String.valueOf(page), String.valueOf(pageSize), action);

            this.getDataFromServer(call, new RequestCallback(this, 3));
        } catch (ParseException e) {
            // date text could not be parsed: nothing is loaded
        }
    }

    /**
     * Repaints both tabs from selectedTab. Each tab is tested on its own, so the selected tab gets
     * the first color and background pair and the other tab gets the second pair; a value outside
     * 0 and 1 gives both tabs the second pair.
     */
    public final void updateTabBackground() {
        if (selectedTab == 0) {
            ((TextView) binding.leftTab).setTextColor(-35034);
            ((TextView) binding.leftTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) binding.leftTab).setTextColor(-7697782);
            ((TextView) binding.leftTab).setBackgroundResource(2131230864);
        }
        if (selectedTab == 1) {
            ((TextView) binding.rightTab).setTextColor(-35034);
            ((TextView) binding.rightTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) binding.rightTab).setTextColor(-7697782);
            ((TextView) binding.rightTab).setBackgroundResource(2131230864);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only leftTab, rightTab and filterLayout register this handler. Id 2131297561 falls
        // through to the month picker below, 2131298133 selects tab 0, 2131298295 selects tab 1,
        // and any other id does nothing.
        if (id != 2131297561) {
            if (id != 2131298133) {
                // Clicking the tab that is already selected returns without repainting or
                // reloading, so no duplicate request is sent.
                if (id == 2131298295 && selectedTab != 1) {
                    selectedTab = 1;
                    updateTabBackground();
                    // Switching tabs goes through a refresh, so the new tab's records start again
                    // at page 1.
                    loadData("refresh");
                    return;
                }
                return;
            }
            if (selectedTab != 0) {
                selectedTab = 0;
                updateTabBackground();
                loadData("refresh");
                return;
            }
            return;
        }
        // The picker's latest selectable date is today, and its earliest year is 2024.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DateTimePicker dateTimePicker = new DateTimePicker(this, 1);
        dateTimePicker.setTitle("选择时间");
        dateTimePicker.setMinYear(2024);
        dateTimePicker.setMaxDate(year, month, day);
        dateTimePicker.backgroundColor = 0;

        String charSequence = ((TextView) binding.dateText).getText().toString();
        // The picker opens on the month already shown; when isNull flags the text, or the text
        // cannot be parsed, it falls back to 1 January 2024.
        if (!isNull(charSequence)) {
            String replace = charSequence.replace("年", "-").replace("月", "-");
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            try {
                Date parse = simpleDateFormat.parse(replace);
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTime(parse);
                // Only the year and month are preselected, which matches the month-only date text.
                dateTimePicker.setSelectedYearMonth(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) + 1);
            } catch (ParseException e) {
                dateTimePicker.setSelectedDate(2024, 1, 1);
            }
        } else {
            dateTimePicker.setSelectedDate(2024, 1, 1);
        }
        dateTimePicker.ignoreDefault = false;
        // Handling of the chosen month is left to the listener object; this method only sets up
        // and shows the picker.
        dateTimePicker.setOnDateSelectListener(new CallbackHolder(this, 0));
        dateTimePicker.applyWindowAnimation();
        dateTimePicker.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492987, null, false);
        // i always holds the id of the lookup in progress, so a null result drops out of the
        // nested checks to the throw at the end with that id in the message. For example, a null
        // lookup of 2131298133 reports 2131298133.
        int i = 2131296952;
        // This view and the ones at 2131298525 and 2131298535 are only checked for presence and
        // are not passed to the binding.
        if ((TextView) AppUtils2.findViewByIdRecursive(2131296952, inflate) != null) {
            i = 2131296956;
            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296956, inflate);
            if (constraintLayout != null) {
                i = 2131297559;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297559, inflate);
                if (textView != null) {
                    i = 2131297561;
                    LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(2131297561, inflate);
                    if (linearLayout != null) {
                        i = 2131297917;
                        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                        if (progressView != null) {
                            i = 2131298133;
                            TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131298133, inflate);
                            if (textView3 != null) {
                                i = 2131298141;
                                RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                                if (recyclerView != null) {
                                    i = 2131298295;
                                    TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131298295, inflate);
                                    if (textView4 != null) {
                                        i = 2131298347;
                                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, inflate);
                                        if (refreshLayout != null) {
                                            i = 2131298525;
                                            if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131298525, inflate) != null) {
                                                i = 2131298535;
                                                if ((ImageView) AppUtils2.findViewByIdRecursive(2131298535, inflate) != null) {
                                                    i = 2131298606;
                                                    View titleLayout = AppUtils2.findViewByIdRecursive(2131298606, inflate);
                                                    if (titleLayout != null) {
                                                        TitleBarBinding2 titleBinding = TitleBarBinding2.bind(titleLayout);
                                                        this.binding = new DayRecommendBinding((ConstraintLayout) inflate, constraintLayout, textView, linearLayout, progressView, textView3, recyclerView, textView4, refreshLayout, titleBinding);
                                                        // The layout is shown only once every required view
                                                        // has been found.
                                                        setContentView((View) ((ConstraintLayout) inflate));

                                                        this.binding.titleBar.backIcon.setOnClickListener(new ActivityClickListener(this, 10));
                                                        this.binding.titleBar.titleView.setText("礼物明细");
                                                        ((TextView) this.binding.leftTab).setOnClickListener(this);
                                                        ((TextView) this.binding.rightTab).setOnClickListener(this);
                                                        ((LinearLayout) this.binding.filterLayout).setOnClickListener(this);
                                                        RefreshHelper.init(this, this.binding.refreshLayout);
                                                        this.binding.refreshLayout.setOnRefreshLoadMoreListener(new CallbackAdapter(this, 7));
                                                        // The listener is attached for both refresh and
                                                        // load-more, but pull-down refresh is turned off
                                                        // right after, so that gesture does not fire it.
                                                        this.binding.refreshLayout.setEnableRefresh(false);

                                                        LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(LinearLayoutManager.VERTICAL);
                                                        ((RecyclerView) this.binding.recordList).setLayoutManager(layoutManager);

                                                        Calendar calendar = Calendar.getInstance();
                                                        int year = calendar.get(Calendar.YEAR);
                                                        int month = calendar.get(Calendar.MONTH) + 1;
                                                        // Writes the current month in the "year年month月" form
                                                        // that loadData parses, padding months below 10 with
                                                        // "0": March 2025 becomes "2025年03月" and October
                                                        // becomes "2025年10月".
                                                        String sb = StringUtils.append(year, "年");
                                                        if (month < 10) {
                                                            sb = FragmentHelpers.concatStrings(sb, "0");
                                                        }
                                                        ((TextView) this.binding.dateText).setText(sb + month + "月");
                                                        // First load: current month, tab 0, page 1.
                                                        loadData("refresh");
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
        // Reached only when a lookup returned null; the message names the resource of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
