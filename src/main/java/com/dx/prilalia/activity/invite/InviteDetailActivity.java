/*
 * Lists reward detail entries for the user given by the uid extra, one month at a time. The month
 * label is written as the year, 年, a two-digit month and 月. That label is both what the user sees
 * and what loadMonthData parses back into the year and month it sends. Tapping the month row opens
 * a DateTimePicker preset to that month, with CallbackHolder code 2 as its listener; load-more
 * arrives through PreviewHolder code 7.
 */
package com.dx.prilalia.activity.invite;

import app.adapter.MultiTypeAdapter;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.holder.PreviewHolder;
import app.callback.ActivityClickListener;
import app.network.ApiClient;
import app.picker.DateTimePicker;
import refresh.RefreshHelper;
import text.StringUtils;
import app.ui.banner.AboutBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.prilalia.activity.CallbackHolder;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.rong.fragment.FragmentHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

public class InviteDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public final int pageSize = 20;

    public AboutBinding binding;
    public String uid, name;
    /**
     * Starts at 1; loadMonthData resets it to 1 for "refresh" and leaves it unchanged for any
     * other mode.
     */
    public int page = DEFAULT_INDEX + 1;
    public MultiTypeAdapter helper;
    public ArrayList list;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutBinding.inflate(this.getLayoutInflater());
        setContentView((ConstraintLayout) binding.root);

        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");

        ((TitleBarBinding2) binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 5));

        ((TitleBarBinding2) binding.titleBar).titleView.setText(name + "明细");

        ((LinearLayout) binding.monthLayout).setOnClickListener(this);

        RefreshHelper.init(this, binding.refreshLayout);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new PreviewHolder(this, 7));
        // Only load-more is enabled; pull-to-refresh is off.
        binding.refreshLayout.setEnableRefresh(false);

        final LinearLayoutManager layoutManager = CallUtils2.createLinearLayoutManager(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added.
        int month = calendar.get(Calendar.MONTH) + 1;

        // 拼接年与月的组合
        String yearMonth = StringUtils.concat(year, "年");
        // Months below 10 get a leading zero, so month 3 becomes "03月" while month 11 stays "11月".
        if (month < 10) {
            yearMonth = FragmentHelpers.concatStrings(yearMonth, "0");
        }
        yearMonth += month + "月";
        ((TextView) binding.monthText).setText(yearMonth);

        loadMonthData("refresh");
    }

    @Override public void onClick(View v) {
        // Only taps on the month row are handled; any other view id does nothing.
        if (v.getId() == R.id.month_layout) {
            Calendar calendar = Calendar.getInstance();

            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            DateTimePicker picker = new DateTimePicker(this, 1);
            picker.setTitle("选择时间");
            picker.setMinYear(2024);
            // The picker range runs from its minimum year up to today's date.
            picker.setMaxDate(y, m, d);
            picker.backgroundColor = Color.TRANSPARENT;
            // 获取当前文本中的日期
            String currentDate = ((TextView) binding.monthText).getText().toString();
            // Swapping 年 and 月 for dashes gives a "yyyy-MM" form with a trailing dash left over,
            // which DateFormat.parse ignores because it reads only from the start of the text.
            if (!isNull(currentDate)) {
                // 将中文日期转换为 Date 对象
                currentDate = currentDate.replace("年", "-").replace("月", "-");
                DateFormat format = new SimpleDateFormat("yyyy-MM");
                try {
                    Date date = format.parse(currentDate);
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(date);
                    int year = calendar1.get(Calendar.YEAR);
                    int month = calendar1.get(Calendar.MONTH) + 1;
                    picker.setSelectedYearMonth(year, month);
                } catch (ParseException e) {
                    // An unparsable label, like an empty one in the else branch, falls back to a
                    // fixed preset date.
                    picker.setSelectedDate(2024, 1, 1);
                }
            } else {
                picker.setSelectedDate(2024, 1, 1);
            }
            picker.ignoreDefault = false;
            picker.setOnDateSelectListener(new CallbackHolder(this, 2));
            picker.applyWindowAnimation();
            picker.show();
        }
    }

    /**
     * Any mode other than "refresh" keeps the current page; the mode itself is also sent as the
     * last request argument.
     */
    public final void loadMonthData(String type) {
        String currentDate = ((TextView) binding.monthText).getText().toString();
        // 将中文日期转换为 Date 对象
        currentDate = currentDate.replace("年", "-").replace("月", "-");
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        int year, month;
        try {
            Date date = format.parse(currentDate);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);
            year = calendar1.get(Calendar.YEAR);
            month = calendar1.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            // If the label cannot be parsed, no request is made and nothing is shown to the user.
            return;
        }

        if ("refresh".equals(type)) {
            page = 1;
        }

        // Year and month go out as unpadded numbers, so a label ending in "03月" sends "3"; the
        // reply goes to ApiResponseHandler code 23.
        Call call = (Call) ApiClient.api.getService().getReceivedRewardsDetail(uid,
                String.valueOf(year),String.valueOf(month), String.valueOf(page), String.valueOf(pageSize), type);
        getDataFromServer(call, new ApiResponseHandler(this, 23));
    }
}
