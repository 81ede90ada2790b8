/*
 * Base class for dialog fragments that share request handling and guarded show and dismiss.
 * onCreate captures the application, creates a SubscriptionRegistry and fills apiPaths2 with a
 * fixed list of server paths. Requests go through requestHelper. onDestroy clears its calls and
 * the registry, then calls deal_touch on the application. show and dismiss check the fragment
 * manager's saved state so that no transaction is committed after state has been saved.
 */
package com.prilalia.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.bus.SubscriptionRegistry;
import app.network.RequestCallback;
import com.dx.prilalia.model.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class BaseDialogFragment extends DialogFragment {
    public MyApplication app;
    public ArrayList apiPaths2;
    /**
     * Built in the field initializer with kind 1, the subclass's simple name and this fragment.
     * getDataFromServer delegates to it and onDestroy clears its calls.
     */
    public final CallResultHandler requestHelper = new CallResultHandler(1, getClass().getSimpleName(), this);
    public SubscriptionRegistry requestManager = null;

    @Override // androidx.fragment.app.DialogFragment
    public final void dismiss() {
        FragmentManager fragmentManager = null;
        // getParentFragmentManager throws when the fragment is not attached. The exception is
        // swallowed, and the null manager then takes the state-loss path.
        try {
            fragmentManager = getParentFragmentManager();
        } catch (Exception e) {
        }
        // A plain dismiss after onSaveInstanceState throws IllegalStateException, so a saved or
        // missing manager uses dismissAllowingStateLoss instead.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    public final MyApplication getApp() {
        // When detached, falls back to the app captured in onCreate, so it returns null if called
        // before onCreate.
        return getActivity() != null ? (MyApplication) getActivity().getApplicationContext() : this.app;
    }

    public final void getDataFromServer(Call call, RequestCallback requestCallback) {
        this.requestHelper.getDataFromServer(call, requestCallback);
    }

    public final User getUser() {
        return getApp().getUser_2();
    }

    public final boolean isListEmpty2(List list) {
        return list == null || list.size() == 0;
    }

    public final boolean isStringEmpty(String text) {
        return text == null || text.length() == 0;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // onCreate normally sets the registry already; this only builds one if it is absent.
        if (this.requestManager == null) {
            this.requestManager = new SubscriptionRegistry();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires an attached activity whose application object is a MyApplication, or the cast
        // fails.
        this.app = (MyApplication) getActivity().getApplicationContext();
        this.requestManager = new SubscriptionRegistry();
        ArrayList arrayList = new ArrayList();
        this.apiPaths2 = arrayList;
        arrayList.add("app/goods/getSearchList");
        this.apiPaths2.add("app/common/getHotKeywords");
        this.apiPaths2.add("app/goods/getGoodsCategory");
        this.apiPaths2.add("app/goods/getGoodsEffect");
        this.apiPaths2.add("app/goods/getGoodsBrand");
        this.apiPaths2.add("app/goods/getDetailFromApp");
        this.apiPaths2.add("app/goods/getNewsNoticeList");
        this.apiPaths2.add("app/brand/getConciseDetailAndGoods");
        this.apiPaths2.add("app/brand/getDetail");
        this.apiPaths2.add("app/brand/getGoodsList");
        this.apiPaths2.add("app/goods/getDefaultSpecs");
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Replaces the dialog window's callback with a WindowCallbackWrapper built from this
        // fragment and the callback it replaces.
        dialog.getWindow().setCallback(new WindowCallbackWrapper(this, dialog.getWindow().getCallback()));
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        this.requestHelper.clearCalls();
        SubscriptionRegistry subscriptionRegistry = this.requestManager;
        if (subscriptionRegistry != null) {
            subscriptionRegistry.clear();
            // Nulled after clearing so that a later onActivityCreated would build a new registry.
            this.requestManager = null;
        }
        MyApplication myApplication = this.app;
        if (myApplication != null) {
            myApplication.deal_touch();
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager fragmentManager, String tag) {
        // Showing is skipped without notice when state is saved, because committing then would
        // throw. Callers get no signal that the dialog did not appear.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        super.show(fragmentManager, tag);
    }
}
