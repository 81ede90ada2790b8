/*
 * Shows a paged list of withdrawal records for one calendar month that the user picks in a
 * year–month picker. The month is held only as text in dateText. onCreate writes the current month
 * there, onClick reads it back to preselect the picker, and loadData parses it again to build each
 * request. loadData sends the year, month, page and page size through getDataFromServer, and
 * ApiResponseHandler code 24 handles the response.
 */
package com.dx.prilalia.activity.invite;

import text.StringUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

import app.call.ui.CallUtils2;

import app.adapter.MultiTypeAdapter;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.CallbackHolder;
import com.dx.prilalia.fragment.ApiResponseHandler;

import app.device.MultiHandler;

import app.network.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import refresh.RefreshHelper;

import app.binding2.TitleBarBinding2;

import retrofit2.Call;

import app.picker.DateTimePicker;

import app.callback.ActivityClickListener;

public class InviteWithDrawListActivity extends BaseActivity implements View.OnClickListener {
    public AboutBinding binding;
    public MultiTypeAdapter adapter;
    public ArrayList list;
    /**
     * 1-based page number sent with each request; loadData puts it back to 1 when queryType is
     * "refresh".
     */
    public int page = 1;
    /**
     * Rows requested per page, sent as the string "20".
     */
    public final int pageSize = 20;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.root);
        ((TitleBarBinding2) binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 9));
        ((TitleBarBinding2) binding.titleBar).titleView.setText("提现明细");
        ((LinearLayout) binding.dateLayout).setOnClickListener(this);

        RefreshHelper.init(this, binding.refreshLayout);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new MultiHandler(this, 29));
        // Set after RefreshHelper.init, so pull-down refresh stays off whatever init configured.
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setLayoutManager(CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL));

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so the +1 gives 1–12; a raw value of 2
        // becomes 3 for March.
        int month = calendar.get(Calendar.MONTH) + 1;

        // Shown as "yyyy年MM月", month padded to two digits
        String str = StringUtils.concat(year, "年");
        // Months 1–9 get a leading "0", so March reads 03 and the text keeps a two-digit month.
        if (month < 10) {
            str = com.dx.prilalia.rong.fragment.FragmentHelpers.concatStrings(str, "0");
        }
        str = str + month + "月";
        ((TextView) binding.dateText).setText(str);

        // Runs after dateText is set because loadData takes its month from that text, not from the
        // calendar.
        loadData("refresh");
    }

    @Override
    public void onClick(View v) {
        // Date selector
        if (v.getId() == 2131297561) {
            // The picker's range runs from the fixed startYear up to today's date.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            DateTimePicker picker = new DateTimePicker(this, 1);
            picker.setTitle("选择时间");
            int startYear = 2024;
            picker.setMinYear(startYear);

            int endYear = currentYear;
            int endMonth = currentMonth;
            int endDay = currentDay;
            picker.setMaxDate(endYear, endMonth, endDay);
            picker.backgroundColor = Color.TRANSPARENT;

            // Fallback selection of January 1 of startYear, used when isNull rejects the text or
            // the text fails to parse.
            int selectedYear = startYear;
            int selectedMonth = 1;
            int selectedDay = 1;

            String currentText = ((TextView) binding.dateText).getText().toString();
            if (!isNull(currentText)) {
                // Worked example: "2024年03月" becomes "2024-03-"; parse reads "2024-03" and leaves
                // the trailing "-", giving y 2024 and m 3.
                String formattedText = currentText.replace("年", "-").replace("月", "-");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                try {
                    Date date = sdf.parse(formattedText);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int y = cal.get(Calendar.YEAR);
                    int m = cal.get(Calendar.MONTH) + 1;
                    picker.setSelectedYearMonth(y, m);
                } catch (ParseException e) {
                    picker.setSelectedDate(selectedYear, selectedMonth, selectedDay);
                }
            } else {
                picker.setSelectedDate(selectedYear, selectedMonth, selectedDay);
            }
            picker.ignoreDefault = false;
            // The chosen date is delivered to CallbackHolder code 3.
            picker.setOnDateSelectListener(new CallbackHolder(this, 3));
            picker.applyWindowAnimation();
            picker.show();
        }
    }

    /**
     * Reads the year and month back from the date text, so that text is the only source of the
     * queried month. queryType is sent with the request. Only "refresh" resets paging to the first page;
     * any other value requests the current page.
     */
    public final void loadData(String queryType) {
        int year;
        int month;
        TextView tv = (TextView) binding.dateText;
        String text = tv.getText().toString();
        // Same conversion as in onClick; if parse throws, the method returns before touching page
        // or sending anything.
        String formatted = text.replace("年", "-").replace("月", "-");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar cal = Calendar.getInstance();
        try {
            Date date = sdf.parse(formatted);
            cal.setTime(date);
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            return;
        }
        // Any other queryType sends page as it currently stands.
        if ("refresh".equals(queryType)) {
            page = 1;
        }
        String yearStr = String.valueOf(year);
        String monthStr = String.valueOf(month);
        String numStr = String.valueOf(page);
        String rowStr = String.valueOf(pageSize);
        // Values go as strings with no zero padding; March 2024 on page 1 sends ("2024", "3", "1",
        // "20", queryType).
        Call call = ApiClient.api.getService()
                .getInviteWithdraws(yearStr, monthStr, numStr, rowStr, queryType);
        ApiResponseHandler handler = new ApiResponseHandler(this, 24);
        getDataFromServer(call, handler);
    }
}
