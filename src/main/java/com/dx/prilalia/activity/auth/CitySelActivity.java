/*
 * Shows a city picker. onCreate requires four views, builds a ListBinding, sets the title, gives
 * both lists vertical layout managers and requests the city list, with an ApiResponseHandler
 * tagged 16 handling the reply. refreshList creates the first list's adapter on its first call and
 * only notifies it after that. The adapter holds the same cityItems list by reference, so filling
 * that list and then calling refreshList updates the screen.
 */
package com.dx.prilalia.activity.auth;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiTypeAdapter8;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.view.ProgressView;

import app.auth.CitySelClickListener;
import app.binding2.ListBinding;
import app.binding2.TitleBarBinding2;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CitySelActivity extends BaseActivity {
    public static final int defaultValue;
    public ListBinding binding;
    public List cities;
    public MultiTypeAdapter2 pageHelper;
    public MultiTypeAdapter8 adapter;
    /**
     * Final, so the instance handed to the adapter in refreshList is never swapped for another.
     * Later additions to this list stay visible to the adapter.
     */
    public final ArrayList cityItems = new ArrayList();
    public int pageIndex = 0;

    static {
        defaultValue = 0;
    }

    /**
     * The first call sees a null adapter and builds a MultiTypeAdapter8 of type 2 backed by
     * cityItems. Later calls only call notifyDataSetChanged, so rebinding the items means editing
     * cityItems in place before calling this.
     */
    public final void refreshList() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            ArrayList items = this.cityItems;
            MultiTypeAdapter8 newAdapter = new MultiTypeAdapter8(2);
            new ArrayList(0);
            newAdapter.items = items;
            this.adapter = newAdapter;
            // The host listener uses tag 1, which sets it apart from the back-icon listener that
            // uses tag 0 on the same class.
            newAdapter.host = new CitySelClickListener(this, 1);
            binding.firstList.setAdapter(newAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View rootView = getLayoutInflater().inflate(2131492921, null, false);
    // id tracks the current lookup so the throw at the end can name the first required view that
    // is absent.
    int id = 2131296727;
    RecyclerView firstList = (RecyclerView) AppUtils2.findViewByIdRecursive(id, rootView);
    if (firstList != null) {
        id = R.id.parent;
        RecyclerView secondList = (RecyclerView) AppUtils2.findViewByIdRecursive(id, rootView);
        if (secondList != null) {
            id = 2131297917;
            ProgressView loadingView = (ProgressView) AppUtils2.findViewByIdRecursive(id, rootView);
            if (loadingView != null) {
                id = 2131298606;
                View titleBar = AppUtils2.findViewByIdRecursive(id, rootView);
                if (titleBar != null) {
                    TitleBarBinding2 titleBarBinding = TitleBarBinding2.bind(titleBar);
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    binding = new ListBinding(root, firstList, secondList, loadingView, titleBarBinding);
                    setContentView(root);
                    // emptyHandler is the title bar binding, and its back icon and title are set
                    // here.
                    binding.emptyHandler.backIcon.setOnClickListener(new CitySelClickListener(this, 0));
                    binding.emptyHandler.titleView.setText("选择城市");
                    LinearLayoutManager secondManager = new LinearLayoutManager(this);
                    secondManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.secondList.setLayoutManager(secondManager);
                    LinearLayoutManager firstManager = new LinearLayoutManager(this);
                    firstManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.firstList.setLayoutManager(firstManager);
                    // Both lists have layout managers before the request goes out. ApiResponseHandler
                    // handles the reply.
                    getDataFromServer((Call) ApiClient.api.getService().getCities(""), new ApiResponseHandler(this, 16));
                    return;
                }
            }
        }
    }
    // Reached only when a lookup returned null. The resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
