/*
 * Shows MyInfoMessage cards in the chat list and reads their content as JSON for a MyInfoMsg
 * holding an info type and a title. Binding checks the message's expansion map for a per-user
 * destroyed flag and shows either the live card or the destroyed layout. Tapping the live card
 * posts the bound UiMessage on TagBus under event_exchange_see_info, while the framework item
 * click and long click are left unconsumed. An instance initializer switches off the content
 * bubble, and the list summary is a fixed text.
 */
package com.dx.prilalia.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.prilalia.app.R;

import app.call.ui.CallUtils2;

import com.dx.prilalia.model.MyInfoMsg;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

import app.bus.TagBus;

import text.StringUtils;

public class MyInfoMessageProvider extends MyBaseMessageItemProvider<MyInfoMessage> {

	/**
	 * A single listener is shared by all rows. It depends on bind storing the row's UiMessage as
	 * the view's tag, so the tag has to be set before any click can arrive.
	 */
	private View.OnClickListener myClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			UiMessage uiMessage = (UiMessage) view.getTag();
			TagBus.getInstance().post(uiMessage, "event_exchange_see_info");
		}
	};

	@Override
	public boolean onItemClick(ViewHolder viewHolder, MyInfoMessage myInfoMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
		// Returning false leaves framework clicks unhandled here; taps on the card go through
		// myClickListener instead.
		return false;
	}

	@Override
	public boolean onItemLongClick(ViewHolder viewHolder, MyInfoMessage myInfoMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
		return false;
	}

	@Override
	public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, MyInfoMessage myInfoCard, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        Map<String, String> expansionMap = uiMessage.getExpansion();

        // The key is is_destroy_ followed by the user id stored in MMKV, for example is_destroy_42
        // for user 42. Only the value "1" counts as destroyed, so a missing map, a missing key or
        // any other value shows the live card.
        String is_destroy_userId = StringUtils.concat("is_destroy_", MMKV.defaultMMKV().decodeString("userId"));
        boolean is_destroy = false;
        if (expansionMap != null && expansionMap.containsKey(is_destroy_userId)) {
            is_destroy = "1".equals(expansionMap.get(is_destroy_userId));
        }
		String content = myInfoCard.getContent();

		MyInfoMsg myInfoMsg = null;

		// Empty content or any Gson failure leaves myInfoMsg null; the live card is still shown,
		// but its icon and title are not set.
		if (!TextUtils.isEmpty(content)) {
			try {
				myInfoMsg = new Gson().fromJson(content, MyInfoMsg.class);
			} catch (Exception e) {
				myInfoMsg = null;
			}
		}
        if(!is_destroy) {

            viewHolder.setVisible(R.id.lay_me_info, true);

            viewHolder.setVisible(R.id.lay_de_info, false);

            viewHolder.setTag(R.id.lay_me_info, uiMessage);
            viewHolder.setOnClickListener(R.id.lay_me_info, myClickListener);
            if (myInfoMsg!=null) {
                String infoType = myInfoMsg.getInfo_type();

                // Types 2 to 7 each pick an icon. Any other value leaves the icon as it was, but
                // the title is still set.
                switch (infoType) {
                    case "2":
						viewHolder.setImageResource(R.id.iv_home_info_type, R.drawable.icon_xiaoxi_jibenxinxi2x);
                        break;
                    case "3":
						viewHolder.setImageResource(R.id.iv_home_info_type, R.drawable.icon_xiaoxi_zhaopian2x);
                        break;
                    case "4":
						viewHolder.setImageResource(R.id.iv_home_info_type, R.drawable.icon_xiaoxi_shouji2x);
                        break;
                    case "5":
						viewHolder.setImageResource(R.id.iv_home_info_type, R.drawable.icon_xiaoxi_weichat2x);
                        break;
                    case "6":
						viewHolder.setImageResource(R.id.iv_home_info_type, R.drawable.icon_xiaoxi_taobao2x);
                        break;
                    case "7":
						viewHolder.setImageResource(R.id.iv_home_info_type, R.drawable.icon_xiaoxi_zhima2x);
                        break;
                }
				viewHolder.setText(R.id.lay_text, myInfoMsg.getInfo_title());

            }



        }else if (is_destroy) {
            viewHolder.setVisible(R.id.lay_me_info, false);

            viewHolder.setVisible(R.id.lay_de_info, true);



        }

	}

	@Override
	public Spannable getSummarySpannable(Context context, MyInfoMessage myInfoMessage) {

		return new SpannableString("我们互关为好友吧！");
	}

	{
		// This instance initializer runs at construction, after the base constructor, so every
		// card renders without the content bubble.
		mConfig.showContentBubble = false;
	}

	@Override
	public boolean isMessageViewType(MessageContent messageContent) {
		if (messageContent instanceof MyInfoMessage) {

			return true;
		} else {

			return false;
		}
	}

	@Override
	public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
		View view = CallUtils2.inflateView(viewGroup,R.layout.msg_item_home_info, viewGroup, false);
		return new ViewHolder(viewGroup.getContext(), view);
	}
}
