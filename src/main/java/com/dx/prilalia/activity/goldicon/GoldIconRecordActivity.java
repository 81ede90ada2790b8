/*
 * Shows a paged list of gold-coin records with refresh and load-more. onCreate checks the required
 * views, builds a ViewHelper binding that includes a TitleBarBinding2 for the title bar, and sets
 * the back click and title. It then prepares the SmartRefreshLayout through RefreshHelper, with
 * TaskRouter case 7 as its refresh and load-more listener, and loads the first page. loadRecords
 * sends pageNumber and pageSize to getUserGoldCoins, and ApiResponseHandler case 21 handles the
 * result. showNetError defers to the base class only while isListNull reports recordList.
 */
package com.dx.prilalia.activity.goldicon;

import app.ui.ViewHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallUtils2;

import app.adapter.MultiTypeAdapter;

import com.dx.prilalia.activity.setting.ActivityClickListener;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.ApiClient;

import java.util.ArrayList;

import refresh.RefreshHelper;

import app.binding2.TitleBarBinding2;

import retrofit2.Call;

import app.util2.TaskRouter;
import app.ui4.AppUtils2;

public class GoldIconRecordActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Generic holder whose fields are cast at each use: source to TitleBarBinding2, data to
     * SmartRefreshLayout and holder to RecyclerView.
     */
    public ViewHelper binding;
    public MultiTypeAdapter recordAdapter;
    /**
     * Raw list read by showNetError; it is not filled in this class.
     */
    public ArrayList recordList;
    /**
     * Starts at 1, and loadRecords sends its current value. The page size alongside it is fixed at
     * 20.
     */
    public int pageNumber = 1;
    public final int pageSize = 20;

    /**
     * Page number and size travel as strings: with the defaults, page 1 and size 20 are sent as
     * "1" and "20". queryType is passed through as the last argument; onCreate passes "refresh".
     */
    public final void loadRecords(String queryType) {
        String pageNum = String.valueOf(this.pageNumber);
        String size = String.valueOf(this.pageSize);
        // The first argument is null. getDataFromServer runs the Call with ApiResponseHandler case
        // 21 as the handler.
        getDataFromServer((Call) ApiClient.api.getService().getUserGoldCoins(null, pageNum, size, queryType), new ApiResponseHandler(this, 21));
    }

    /**
     * When records are already held, this returns false without calling super. Only when
     * isListNull(recordList) is true does the base class decide.
     */
    @Override
    public final boolean showNetError() {
        return isListNull(this.recordList) ? super.showNetError() : false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Detached inflation; the root becomes the ConstraintLayout passed first to the binding.
        View inflate = getLayoutInflater().inflate(2131492956, null, false);
        // Every required view is looked up in turn; the id of a missing one is reported below.
        int i = 2131296952;
        // The first TextView and the ImageView 2131298525 are only checked for presence. The view
        // 2131298606 is bound with TitleBarBinding2.bind and provides the back icon and title.
        if (((TextView) AppUtils2.findViewByIdRecursive(2131296952, inflate)) != null) {
            i = 2131296956;
            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131296956, inflate);
            if (constraintLayout != null) {
                i = 2131297917;
                ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, inflate);
                if (progressView != null) {
                    i = 2131298141;
                    RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, inflate);
                    if (recyclerView != null) {
                        i = 2131298347;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(2131298347, inflate);
                        if (smartRefreshLayout != null) {
                            i = 2131298525;
                            if (((ImageView) AppUtils2.findViewByIdRecursive(2131298525, inflate)) != null) {
                                i = 2131298606;
                                View view = AppUtils2.findViewByIdRecursive(2131298606, inflate);
                                if (view != null) {
                                    this.binding = new ViewHelper((ConstraintLayout) inflate, constraintLayout, progressView, recyclerView, smartRefreshLayout, TitleBarBinding2.bind(view));
                                    setContentView(inflate);

                                    ((TitleBarBinding2) this.binding.source).backIcon.setOnClickListener(new ActivityClickListener(this, 29));
                                    ((TitleBarBinding2) this.binding.source).titleView.setText("金币记录");
                                    // RefreshHelper.init runs on the layout before its listener
                                    // and refresh flag are set.
                                    RefreshHelper.init(this, (SmartRefreshLayout) this.binding.data);
                                    ((SmartRefreshLayout) this.binding.data).setOnRefreshLoadMoreListener(new TaskRouter(this, 7));
                                    ((SmartRefreshLayout) this.binding.data).setEnableRefresh(true);
                                    ((RecyclerView) this.binding.holder).setLayoutManager(CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL));
                                    // The first load runs with pageNumber still at 1 and the query
                                    // type "refresh".
                                    loadRecords("refresh");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with i naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
