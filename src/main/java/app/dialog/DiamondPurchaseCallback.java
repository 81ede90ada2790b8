/*
 * Handles the network results for the diamond dialog in two modes chosen by type. Mode 0 loads the
 * diamond offer and its privilege list; any other mode handles a payment order response. Only the
 * payment mode drives the ProgressView, through onBefore and onAfter. On a payment success, the
 * dialog's page value selects the payment route or the finishing steps, and the helpers it creates
 * are kept on the dialog for reuse.
 */
package app.dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter5;
import alipay.AliPayHelper;
import app.bus.TagBus;
import app.network.RequestCallback;
import app.pay.MultiTaskHelper;
import toast.ToastUtil;
import com.dx.prilalia.model.DiamondInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

import retrofit2.Call;

public final class DiamondPurchaseCallback extends RequestCallback {
    public final DiamondDialogFragment dialog;
    /**
     * 0 loads the offer; any other value handles a payment order.
     */
    public final int type;

    public DiamondPurchaseCallback(DiamondDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
        switch (this.type) {
            case 0:
                break;
            default:
                ((ProgressView) this.dialog.binding.targetValueState).hideLoading();
                break;
        }
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
        switch (this.type) {
            case 0:
                break;
            default:
                ((ProgressView) this.dialog.binding.targetValueState).showLoading();
                break;
        }
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.type) {
            case 0:
                this.dialog.getClass();
                break;
            default:
                this.dialog.getClass();
                break;
        }
        return false;
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        switch (this.type) {
            case 0:
                DiamondDialogFragment diamondDialogFragment = this.dialog;
                // Only the first element of the response list is read; the price text and the
                // privilege list both come from it.
                DiamondInfo diamondInfo = (DiamondInfo) list.get(0);
                diamondDialogFragment.diamondInfo = diamondInfo;
                ((TextView) diamondDialogFragment.binding.currentValueState).setText(diamondDialogFragment.diamondInfo.getPrice());
                List diamond_privileges = diamondDialogFragment.diamondInfo.getDiamond_privileges();
                diamondDialogFragment.items = diamond_privileges;
                // The adapter is built once with the privilege list; later loads only call
                // notifyDataSetChanged on it.
                RecyclerView.Adapter adapter = diamondDialogFragment.adapter;
                if (adapter == null) {
                    MultiTypeAdapter5 multiTypeAdapter5 = new MultiTypeAdapter5(2);
                    multiTypeAdapter5.context = diamondDialogFragment;
                    multiTypeAdapter5.items = diamond_privileges;
                    diamondDialogFragment.adapter = multiTypeAdapter5;
                    ((RecyclerView) diamondDialogFragment.binding.anchorsState).setAdapter(multiTypeAdapter5);
                    break;
                } else {
                    adapter.notifyDataSetChanged();
                    break;
                }
            default:
                DiamondDialogFragment diamondDialogFragment2 = this.dialog;
                int i = diamondDialogFragment2.page;
                // Page 1 sends the order through MultiTaskHelper, page 2 through AliPayHelper and
                // page 7 records the purchase locally; any other page just dismisses.
                if (i != 1) {
                    if (i != 2) {
                        if (i != 7) {
                            diamondDialogFragment2.dismiss();
                            break;
                        } else {
                            // Posts the purchase event, sets auth_xz to 1 on the stored MyInfo and
                            // writes it back, then shows a toast and dismisses.
                            TagBus.getInstance().post("event_xz_buy_success", "event_xz_buy_success");
                            MyInfo myInfo = diamondDialogFragment2.getApp().getMyInfo();
                            myInfo.setAuth_xz(1);
                            diamondDialogFragment2.getApp().setMyInfo(myInfo);
                            ToastUtil.show("星钻权益已开通");
                            diamondDialogFragment2.dismiss();
                            break;
                        }
                    } else {
                        String order_string = ((PayOrderInfo) list.get(0)).getOrder_string();
                        // A null order string returns without paying or dismissing.
                        if (order_string != null) {
                            if (diamondDialogFragment2.presenter == null) {
                                // The helper is created on first use and then reused, and it
                                // shares the dialog's dispatcher.
                                diamondDialogFragment2.presenter = new AliPayHelper(diamondDialogFragment2.getActivity(), diamondDialogFragment2.dispatcher);
                            }
                            diamondDialogFragment2.presenter.pay(order_string);
                            break;
                        } else {
                            return;
                        }
                    }
                } else {
                    PayOrderInfo payOrderInfo = (PayOrderInfo) list.get(0);
                    // Page 1 follows the same pattern: a null order returns early, and the
                    // MultiTaskHelper is created once and reused.
                    if (payOrderInfo != null) {
                        if (diamondDialogFragment2.loader == null) {
                            diamondDialogFragment2.loader = new MultiTaskHelper(diamondDialogFragment2.getContext(), diamondDialogFragment2.dispatcher);
                        }
                        diamondDialogFragment2.loader.sendWxPay(payOrderInfo);
                        break;
                    } else {
                        return;
                    }
                }
        }
    }
}
