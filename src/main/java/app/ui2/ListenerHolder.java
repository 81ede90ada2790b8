package app.ui2;

import android.view.View;

import java.util.List;

import app.bus.TagBus;
import app.dialog.ChargePackDialog3;
import app.invite.ui.MyInviteCallback;
import app.network.ApiClient;
import app.pay.PayCallback;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.activity.auth.BuyRealAuthActivity;
import com.dx.prilalia.activity.fans.ApplyEditFansActivity;
import com.dx.prilalia.activity.invite.MyInviteActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.hjq.permissions.OnPermissionCallback;
import rx.functions.Action1;
import toast.ToastUtil;

/**
 * One listener for several screens; kind picks the role: 5 the album's storage permission, 20 the account screen's pay result, 22 the beauty auth's camera
 * permission, 23/25/27/29 bus events of the auth, fans, invite and talent screens. Built from a root
 * and a title it is the permissions screen's view binding; as a date picker's listener it keeps the
 * handler and the picked day.
 */
public final class ListenerHolder implements OnPermissionCallback, PayCallback, Action1 {
    public final int kind;
    public final Object target;
    public View root;
    public Object title;
    public Object handler;
    public String selectedDay;

    public ListenerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ListenerHolder(View root, Object title) {
        this(root, -1);
        this.root = root;
        this.title = title;
    }

    public void onDaySelected(String day) {
        this.selectedDay = day;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (kind == 5) {
            PhotosActivity activity = (PhotosActivity) target;
            activity.findViews();
            activity.readIntentExtras();
            activity.loadMedia();
            activity.bindListeners();
        } else if (kind == 22 && allGranted) {
            BeautifulAuthActivity.launchVideoCapture((BeautifulAuthActivity) target);
        }
    }

    @Override
    public void onPaySuccess() {
        MyAccountActivity activity = (MyAccountActivity) target;
        TagBus.getInstance().post(activity.isNull(activity.pendingOrderId) ? 0 : Integer.parseInt(activity.pendingOrderId), "event_recharge_ok");
        if ("1".equals(activity.pendingOrderId)) {
            new ChargePackDialog3().show(activity.getSupportFragmentManager(), "ChargePackOkDialog");
        } else {
            ToastUtil.show("支付成功");
        }
        activity.loadAccountInfo();
        activity.loadChargeInfo();
    }

    @Override
    public void onPayFailed(String status) {
        ToastUtil.show("支付失败");
    }

    @Override
    public void call(Object event) {
        switch (kind) {
            case 23:
                BuyRealAuthActivity.showReviewingState((BuyRealAuthActivity) target);
                break;
            case 25:
                ((ApplyEditFansActivity) target).finish();
                break;
            case 27:
                // an exchange or a withdrawal moves the balance: the account is read again with the header
                ((MyInviteActivity) target).getDataFromServer(ApiClient.api.getService().getMyInviteAccountInfo(null), new MyInviteCallback((MyInviteActivity) target, 0));
                ((MyInviteActivity) target).loadHeader();
                break;
            case 29: {
                ApplyTalentActivity activity = (ApplyTalentActivity) target;
                activity.tags.clear();
                activity.tags.addAll((List) event);
                activity.refreshTagList();
                break;
            }
            default:
                break;
        }
    }
}
