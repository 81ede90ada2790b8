/*
 * Shows a paged list of account records for one month and one of seven tabs, fetched from the
 * server. onCreate checks every required view, builds the ChargeGoldBinding, wires the tabs and
 * the month row to onClick, and starts the first loadData for the current month. onClick either
 * changes selectedTab and then calls updateTabStyles and loadData, or opens a month picker.
 * loadData reads the year and month back from the month label text, maps selectedTab to a category
 * number, and sends those with page and pageSize. The label text and selectedTab are the shared
 * state that every request is built from.
 */
package com.dx.prilalia.activity.account;

import app.adapter.RecordListAdapter;
import app.binding2.TitleBarBinding2;
import com.prilalia.app.BaseActivity;
import com.prilalia.activity.CallbackHolder;
import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.rong.fragment.FragmentHelpers;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import databinding.ChargeGoldBinding;
import app.device.MultiHandler;
import app.call.ui.CallUtils2;
import app.network.ApiClient;
import app.picker.DateTimePicker;
import refresh.RefreshHelper;
import text.StringUtils;
import views.ViewFinder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class AccountDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final int ZERO_TAB = 0;
    public RecordListAdapter adapter;
    public ChargeGoldBinding binding;
    public ArrayList dataList;
    /**
     * Index 0 to 6 of the highlighted tab. loadData maps it to the request category and
     * updateTabStyles maps it to the highlight, so both must stay in step with the cases in
     * onClick.
     */
    public int selectedTab = 0;
    /**
     * One-based page number sent with each request. loadData resets it to 1 for a "refresh" load;
     * any other mode sends it unchanged.
     */
    public int page = 1;
    /**
     * Number of records requested per page, sent to the service as a string.
     */
    public final int pageSize = 20;

    @Override // com.prilalia.app.BaseActivity
    public final void setStatusBar() {
        super.setStatusBar();
        // Set after the base class runs, so this color replaces whatever status bar color super
        // set.
        getWindow().setStatusBarColor(-394759);
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492893, null, false);
        // missingId is assigned before each lookup, so when a lookup breaks out of the block it
        // still holds the ID of the view that was not found.
        int missingId;
        // Every required view is looked up in turn; the first missing one is reported below
        lookup:
        {
            missingId = 2131296734;
            TextView secondTab = (TextView) ViewFinder.findChildViewById(2131296734, root);
            if (secondTab == null) {
                break lookup;
            }
            missingId = 2131296886;
            TextView seventhTab = (TextView) ViewFinder.findChildViewById(2131296886, root);
            if (seventhTab == null) {
                break lookup;
            }
            missingId = 2131296909;
            TextView fifthTab = (TextView) ViewFinder.findChildViewById(2131296909, root);
            if (fifthTab == null) {
                break lookup;
            }
            missingId = 2131296952;
            // This view, like the ones checked at the later lookups that are not assigned, must
            // exist but is not stored in the binding.
            if (((TextView) ViewFinder.findChildViewById(2131296952, root)) == null) {
                break lookup;
            }
            missingId = 2131296956;
            ConstraintLayout tabLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131296956, root);
            if (tabLayout == null) {
                break lookup;
            }
            missingId = 2131297101;
            TextView sixthTab = (TextView) ViewFinder.findChildViewById(2131297101, root);
            if (sixthTab == null) {
                break lookup;
            }
            missingId = 2131297559;
            TextView monthText = (TextView) ViewFinder.findChildViewById(2131297559, root);
            if (monthText == null) {
                break lookup;
            }
            missingId = 2131297561;
            LinearLayout monthRow = (LinearLayout) ViewFinder.findChildViewById(2131297561, root);
            if (monthRow == null) {
                break lookup;
            }
            missingId = 2131297917;
            ProgressView progressView = (ProgressView) ViewFinder.findChildViewById(2131297917, root);
            if (progressView == null) {
                break lookup;
            }
            missingId = 2131298141;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131298141, root);
            if (recyclerView == null) {
                break lookup;
            }
            missingId = 2131298323;
            TextView thirdTab = (TextView) ViewFinder.findChildViewById(2131298323, root);
            if (thirdTab == null) {
                break lookup;
            }
            missingId = 2131298347;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(2131298347, root);
            if (refreshLayout == null) {
                break lookup;
            }
            missingId = 2131298525;
            if (((LinearLayout) ViewFinder.findChildViewById(2131298525, root)) == null) {
                break lookup;
            }
            missingId = 2131298535;
            if (((ImageView) ViewFinder.findChildViewById(2131298535, root)) == null) {
                break lookup;
            }
            missingId = 2131298606;
            View titleView = ViewFinder.findChildViewById(2131298606, root);
            if (titleView == null) {
                break lookup;
            }
            // The title bar is an included layout, so it gets its own binding built from the view
            // just found.
            TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);
            missingId = 2131298613;
            TextView fourthTab = (TextView) ViewFinder.findChildViewById(2131298613, root);
            if (fourthTab == null) {
                break lookup;
            }
            missingId = 2131298992;
            TextView firstTab = (TextView) ViewFinder.findChildViewById(2131298992, root);
            if (firstTab == null) {
                break lookup;
            }
            // The inflated root must be a ConstraintLayout; any other root type fails this cast
            // with a ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ChargeGoldBinding(rootLayout, secondTab, seventhTab, fifthTab, tabLayout, sixthTab,
                    monthText, monthRow, progressView, recyclerView, thirdTab, refreshLayout, titleBar, fourthTab,
                    firstTab);
            setContentView(rootLayout);
            ((TitleBarBinding2) this.binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 20));
            ((TitleBarBinding2) this.binding.titleBar).titleView.setText("明细");
            ((TextView) this.binding.firstTab).setOnClickListener(this);
            ((TextView) this.binding.secondTab).setOnClickListener(this);
            ((TextView) this.binding.thirdTab).setOnClickListener(this);
            ((TextView) this.binding.seventhTab).setOnClickListener(this);
            ((TextView) this.binding.fourthTab).setOnClickListener(this);
            ((TextView) this.binding.fifthTab).setOnClickListener(this);
            ((TextView) this.binding.sixthTab).setOnClickListener(this);
            ((LinearLayout) this.binding.monthRow).setOnClickListener(this);
            // Pull-to-refresh is switched off right after the listener is attached, so the layout
            // only serves load-more. Reloading from page 1 comes from the tab changes in onClick.
            RefreshHelper.init(this, (SmartRefreshLayout) this.binding.refreshLayout);
            ((SmartRefreshLayout) this.binding.refreshLayout).setOnRefreshLoadMoreListener(new MultiHandler(this, 22));
            ((SmartRefreshLayout) this.binding.refreshLayout).setEnableRefresh(false);
            RecyclerView.LayoutManager llLayoutManager = CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL);
            ((RecyclerView) this.binding.recyclerView).setLayoutManager(llLayoutManager);

            // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, which is why 1 is
            // added to get the month number.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(1);
            int _mon = 1 + calendar.get(2);
            String strYear = StringUtils.append(year, "年");
            // Builds the label as the year, 年, a two-digit month and 月, so month 3 gives 03 and
            // month 11 stays 11. loadData and the picker later parse this same text, so the format
            // must stay in step with them.
            strYear = (_mon < 10 ? FragmentHelpers.concatStrings(strYear, "0") : strYear) + _mon + "月";
            ((TextView) this.binding.dateView).setText(strYear);
            // The first request uses the current month and tab 0, the initial value of
            // selectedTab.
            loadData("refresh");
            return;
        }
        // Reached only through a break. The failed ID is turned into its resource name for the
        // exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Each tab case matches a tab ID looked up in onCreate and sets that tab's index. Clicking
        // the tab that is already selected does nothing, so no duplicate request is sent.
        switch (v.getId()) {
            case 2131296886:
                if (this.selectedTab != 6) {
                    this.selectedTab = 6;
                    updateTabStyles();
                    loadData("refresh");
                    return;
                }
                return;
            case 2131296909:
                if (this.selectedTab != 4) {
                    this.selectedTab = 4;
                    updateTabStyles();
                    loadData("refresh");
                    return;
                }
                return;
            // The month row opens a picker that runs from a fixed minimum year up to today.
            case 2131297561:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(1);
                int month = calendar.get(2) + 1;
                // Field 5 is DAY_OF_MONTH. The month gets 1 added because Calendar months start at
                // 0.
                int day = calendar.get(5);
                DateTimePicker picker = new DateTimePicker(this, 1);
                picker.setTitle("选择时间");
                picker.setMinYear(2024);
                picker.setMaxDate(year, month, day);
                picker.backgroundColor = Color.TRANSPARENT;
                String datetime = ((TextView) this.binding.dateView).getText().toString();
                // Preselects the month currently shown by parsing the label the same way loadData
                // does. An empty or unparsable label falls back to a fixed start date.
                if (!isNull(datetime)) {
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date date = sdf.parse(datetime.replace("年", "-").replace("月", "-"));
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        int year2 = cal.get(1);
                        picker.setSelectedYearMonth(year2, cal.get(2) + 1);
                    } catch (ParseException e) {
                        picker.setSelectedDate(2024, 1, 1);
                    }
                } else {
                    picker.setSelectedDate(2024, 1, 1);
                }
                picker.ignoreDefault = false;
                picker.setOnDateSelectListener(new CallbackHolder(this, 1));
                picker.applyWindowAnimation();
                picker.show();
                return;
            case 2131298323:
                if (this.selectedTab != 2) {
                    this.selectedTab = 2;
                    updateTabStyles();
                    loadData("refresh");
                    return;
                }
                return;
            case 2131297101:
                if (this.selectedTab != 5) {
                    this.selectedTab = 5;
                    updateTabStyles();
                    loadData("refresh");
                    return;
                }
                return;
            case 2131298613:
                if (this.selectedTab != 3) {
                    this.selectedTab = 3;
                    updateTabStyles();
                    loadData("refresh");
                    return;
                }
                return;
            case 2131296734:
                if (this.selectedTab != 1) {
                    this.selectedTab = 1;
                    updateTabStyles();
                    loadData("refresh");
                    return;
                }
                return;
            case 2131298992:
                if (this.selectedTab != 0) {
                    this.selectedTab = 0;
                    updateTabStyles();
                    loadData("refresh");
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void loadData(String loadMode) {
        // Turns the label back into a parsable string by replacing the 年 and 月 suffixes with
        // dashes, so a label with month 03 ends in -03-. SimpleDateFormat.parse reads only the
        // leading yyyy-MM and ignores the trailing dash.
        String _timeDate = ((TextView) this.binding.dateView).getText().toString().replace("年", "-").replace("月", "-");
        DateFormat sdf = new SimpleDateFormat("yyyy-MM");
        int year = 0;
        int month = 0;
        try {
            Date date = sdf.parse(_timeDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            year = cal.get(1);
            month = cal.get(2) + 1;
        } catch (ParseException parseException) {
            // If the label cannot be parsed, no request is sent.
            return;
        }
        // Record type requested from the server for the selected tab
        int i = this.selectedTab;
        int category = 0;
        // Tabs 0 to 6 map to categories 2, 1, 3, 4, 5, 8 and 10; for example, tab 5 sends category
        // 8. Any other index sends nothing.
        if (i == 0) {
            category = 2;
        } else if (i == 1) {
            category = 1;
        } else if (i == 2) {
            category = 3;
        } else if (i == 3) {
            category = 4;
        } else if (i == 4) {
            category = 5;
        } else if (i == 5) {
            category = 8;
        } else if (i == 6) {
            category = 10;
        } else {
            return;
        }
        String loadMode2 = loadMode;
        // Only the "refresh" mode goes back to the first page; any other mode sends the current
        // page value as is.
        if ("refresh".equals(loadMode2)) {
            this.page = 1;
        }
        // Every value, including year and month, goes to the service as a string, and loadMode is
        // passed along with them.
        Call call = ApiClient.api.getService().getAccountDetails(String.valueOf(year), String.valueOf(month), String.valueOf(category), String.valueOf(this.page), String.valueOf(this.pageSize), loadMode2);
        // The response is delivered through getDataFromServer to an ApiResponseHandler created
        // with code 11.
        getDataFromServer(call, new ApiResponseHandler(this, 11));
    }

    public final void updateTabStyles() {
        // Each of the seven tabs is styled on its own. The tab matching selectedTab gets the
        // highlight color and background, and every other tab gets the plain color and no
        // background, so an index outside 0 to 6 leaves all tabs plain.
        if (this.selectedTab == 0) {
            ((TextView) this.binding.firstTab).setTextColor(-35034);
            ((TextView) this.binding.firstTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) this.binding.firstTab).setTextColor(-7697782);
            ((TextView) this.binding.firstTab).setBackground(null);
        }
        if (this.selectedTab == 1) {
            ((TextView) this.binding.secondTab).setTextColor(-35034);
            ((TextView) this.binding.secondTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) this.binding.secondTab).setTextColor(-7697782);
            ((TextView) this.binding.secondTab).setBackground(null);
        }
        if (this.selectedTab == 2) {
            ((TextView) this.binding.thirdTab).setTextColor(-35034);
            ((TextView) this.binding.thirdTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) this.binding.thirdTab).setTextColor(-7697782);
            ((TextView) this.binding.thirdTab).setBackground(null);
        }
        if (this.selectedTab == 3) {
            ((TextView) this.binding.fourthTab).setTextColor(-35034);
            ((TextView) this.binding.fourthTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) this.binding.fourthTab).setTextColor(-7697782);
            ((TextView) this.binding.fourthTab).setBackground(null);
        }
        if (this.selectedTab == 4) {
            ((TextView) this.binding.fifthTab).setTextColor(-35034);
            ((TextView) this.binding.fifthTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) this.binding.fifthTab).setTextColor(-7697782);
            ((TextView) this.binding.fifthTab).setBackground(null);
        }
        if (this.selectedTab == 5) {
            ((TextView) this.binding.sixthTab).setTextColor(-35034);
            ((TextView) this.binding.sixthTab).setBackgroundResource(2131230865);
        } else {
            ((TextView) this.binding.sixthTab).setTextColor(-7697782);
            ((TextView) this.binding.sixthTab).setBackground(null);
        }
        if (this.selectedTab == 6) {
            ((TextView) this.binding.seventhTab).setTextColor(-35034);
            ((TextView) this.binding.seventhTab).setBackgroundResource(2131230865);
            // Returns early only to skip the reset below for the seventh tab.
            return;
        }
        ((TextView) this.binding.seventhTab).setTextColor(-7697782);
        ((TextView) this.binding.seventhTab).setBackground(null);
    }
}
