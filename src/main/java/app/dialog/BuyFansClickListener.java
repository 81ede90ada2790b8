/*
 * Handles clicks inside FanBadgeDialog, with one listener per control and the constructor's type
 * choosing the action. Type 0 sends an addFollower request for the selected tier's product, 1
 * closes the dialog, 2 opens a page under the cached web host, and any other value selects a tier
 * from the clicked view's tag.
 */
package app.dialog;

import android.view.View;

import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.model.FansBuyType;
import com.dx.prilalia.model.SysInit;
import com.tencent.mmkv.MMKV;

import app.fans.UserFanBuyCallback;
import app.network.ApiClient;
import text.StringUtils;
import toast.ToastUtil;

import retrofit2.Call;

public final class BuyFansClickListener implements View.OnClickListener
{
	public final int type;

	public final FanBadgeDialog dialog;

	public BuyFansClickListener(FanBadgeDialog dialogBuyFans, int type)
	{
		this.type = type;
		dialog = dialogBuyFans;
	}

	@Override
	public void onClick(View v)
	{
		FanBadgeDialog dialogBuyFans = dialog;
		switch (type)
		{
			case 0:
				// Until the agreement box is checked, nothing is sent and the dialog stays open.
				if (!dialogBuyFans.binding.agreementCheck.isChecked())
					ToastUtil.show("请阅读并同意协议");
				else
				{
					if (dialogBuyFans.userInfo != null)
					{
						// The current level indexes items, and the entry is cast to FansBuyType.
						// Its product id is sent as a string with the owning activity's userId,
						// and a UserFanBuyCallback of type 1 handles the reply.
						Object popularity = dialogBuyFans.items.get(dialogBuyFans.level);
						int id = ((FansBuyType) popularity).getFollower_product_id();
						String message = StringUtils.concat("DialogBuyFansFragment  confirm id =", id);
						int defaultLevel = UserFanBuyActivity.DEFAULT_LEVEL;
						UserFanBuyActivity activity = (UserFanBuyActivity) dialogBuyFans.userInfo.owner;
						activity.log_w(message);
						Call call = (Call) ApiClient.instance.getApi().addFollower(activity.userId, String.valueOf(id));
						activity.getDataFromServer(call, new UserFanBuyCallback(activity, 1));
					}
					// The dialog closes even when userInfo is null, in which case no request is
					// made.
					dialogBuyFans.dismiss();
				}
				break;
			case 1:
				dialogBuyFans.dismiss();
				break;
			case 2:
				MMKV mmkv = MMKV.defaultMMKV();
				String tag = "sysInit";
				Class clazz = SysInit.class;
				// The web host comes from the init data cached under "sysInit", and the page path
				// is appended to it.
				Object t = mmkv.decodeParcelable(tag, clazz);
				SysInit initInfo = (SysInit) t;
				String webHost = initInfo.getWeb_host();
				String finalWebHost = webHost + "/app/page/fans.html";
				CommonWebActivity.open(dialogBuyFans.getActivity(), finalWebHost);
				break;
			default:
				// The view's tag must hold the tier index as an Integer. That index becomes both
				// the dialog's level and the adapter's limit, so the redraw and a later confirm
				// agree.
				Object selected = v.getTag();
				dialogBuyFans.level = ((Integer) selected).intValue();
				dialogBuyFans.adapter.limit = dialogBuyFans.level;
				dialogBuyFans.adapter.notifyDataSetChanged();
		}
		return;
	}

}
