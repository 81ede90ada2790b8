/*
 * One click handler class serves many screens. The constructor stores a target object and an
 * integer type, and onClick switches on the type, casts the target to the matching screen or
 * helper and acts on it. Most types finish the target activity. Others dismiss a dialog, open a
 * web page or another activity, toggle the emoji panel of an input, update a VIP period selection,
 * or pass the click to a static handler on the target's class. The type and the target must be
 * paired correctly when the listener is built, because a mismatched pair throws a
 * ClassCastException only when the view is clicked.
 */
package com.dx.prilalia.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.MixedItemAdapter;
import app.callback.TaskRunner;
import app.dialog.EditTextHolder;
import app.ui.vip.VipFragment;
import app.viewutil.TaggedWrapper;
import com.prilalia.app.R;
import com.prilalia.activity.CommonWebActivity;
import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.activity.account.MyCardActivity;
import com.dx.prilalia.activity.account.MyDaojuActivity;
import com.dx.prilalia.activity.account.MyDataActivity;
import com.dx.prilalia.activity.account.WithdrawalActivity;
import com.dx.prilalia.activity.auth.RealAuthInputActivity;
import com.dx.prilalia.activity.fans.MyFollowUsersActivity;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.dx.prilalia.activity.goldicon.ChargeGoldActivity;
import com.dx.prilalia.activity.goldicon.GoldIconRecordActivity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.fragment.GuardListFragment;
import com.dx.prilalia.fragment.UserLevelFragment;
import com.dx.prilalia.model.WebInit;
import com.dx.prilalia.rong.activity.SearchChatActivity;
import com.dx.prilalia.rong.activity.SearchDetailActivity;
import com.dx.prilalia.rong.weight.MyExtension;
import com.dx.prilalia.view.EmojiView;
import com.tencent.mmkv.MMKV;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch taken in onClick and must agree with the runtime class of target.
     */
    public final int type;
    public final Object target;

    public ActivityClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = HelpActivity.DEFAULT_VALUE;
                ((HelpActivity) this.target).finish();
                return;
            case 1:
                int i2 = MsgSettingActivity.NONE;
                ((MsgSettingActivity) this.target).finish();
                return;
            case 2:
                int i3 = PermissionsActivity.NONE;
                ((PermissionsActivity) this.target).finish();
                return;
            case 3:
                int i4 = PermissionsExplainActivity.NONE;
                ((PermissionsExplainActivity) this.target).finish();
                return;
            case 4:
                int i5 = PrivacySettingActivity.NONE;
                ((PrivacySettingActivity) this.target).finish();
                return;
            case 5:
                int i6 = SettingActivity.FLAG_NONE;
                ((SettingActivity) this.target).finish();
                return;
            case 6:
                int i7 = VoiceSignatureActivity.initialMode;
                ((VoiceSignatureActivity) this.target).finish();
                return;
            case 7:
                int currentCallStatus = CallMainActivity.NONE;
                CallMainActivity callMainActivity = (CallMainActivity) this.target;
                // Only a click on the beauty-collapse view while a beauty dialog exists does
                // anything: the dialog closes and the recharge dialog opens in its place. Any
                // other view id, or a null dialog, is ignored.
                if (v.getId() == R.id.beauty_collapse && callMainActivity.beautyDialog != null) {
                    callMainActivity.beautyDialog.dismiss();
                    callMainActivity.showRechargeDialog();
                    return;
                }
                return;
            case 8:
                GuardListFragment guardListFragment = (GuardListFragment) this.target;
                guardListFragment.getClass();
                // The web-init settings are read from the default MMKV store under the key
                // "webInit", and the result is dereferenced directly, so this branch expects that
                // entry to have been stored earlier.
                WebInit webInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
                // The query type=3 is appended to the normal rule address, so a rule value of
                // ".../rule" opens ".../rule?type=3".
                CommonWebActivity.open(guardListFragment.getActivity(), webInit.getRule_normal() + "?type=3");
                return;
            case 9:
                UserLevelFragment userLevelFragment = (UserLevelFragment) this.target;
                userLevelFragment.getClass();
                // The real-name authentication input screen is started with the fragment's host
                // activity as the context.
                userLevelFragment.startActivity(new Intent(userLevelFragment.getActivity(), RealAuthInputActivity.class));
                return;
            case 10:
                // Types 10 to 12 hand the work to static methods on the target's class, passing
                // the clicked view through unchanged.
                SearchChatActivity.handleClick((SearchChatActivity) this.target, v);
                return;
            case 11:
                SearchDetailActivity.handleClick((SearchDetailActivity) this.target, v);
                return;
            case 12:
                MyExtension.dispatchMenuClick((MyExtension) this.target, v);
                return;
            case 13:
                EditTextHolder editTextHolder = (EditTextHolder) this.target;
                // An open emoji panel is closed, the icon restored and the
                // keyboard shown on the input.
                if (((EmojiView) editTextHolder.binding.emojiView).getVisibility() == View.VISIBLE) {
                    ((EmojiView) editTextHolder.binding.emojiView).setVisibility(View.GONE);
                    ((ImageView) editTextHolder.binding.ivEmoji).setImageResource(R.drawable.input_has_emoji_icon);
                    ((EditText) editTextHolder.binding.etInput).requestFocus();
                    editTextHolder.inputManager.showSoftInput((EditText) editTextHolder.binding.etInput, 0);
                    return;
                }
                // The panel opens in two steps: pendingEmoji is set and the keyboard is hidden
                // now, and TaskRunner type 15 runs 200 ms later on the emoji icon, so the flag is
                // already true when that task executes.
                editTextHolder.pendingEmoji = true;
                editTextHolder.inputManager.hideSoftInputFromWindow(((EditText) editTextHolder.binding.etInput).getWindowToken(), 0);
                ((ImageView) editTextHolder.binding.ivEmoji).postDelayed(new TaskRunner(editTextHolder, 15), 200);
                return;
            case 14:
                VipFragment vipFragment = (VipFragment) this.target;
                vipFragment.getClass();
                // The clicked view's tag must hold an Integer. That value becomes both the
                // fragment's selected index and the adapter's highlighted position, and the
                // adapter redraws before showTimeType is called with it.
                Integer num = (Integer) v.getTag();
                vipFragment.selectedIndex = num;
                vipFragment.timeTypeAdapter.selectedPosition = num;
                vipFragment.timeTypeAdapter.notifyDataSetChanged();
                vipFragment.showTimeType(num);
                return;
            case 15:
                AlbumActivity albumActivity = (AlbumActivity) this.target;
                // The click is replayed on the confirm view, so both paths run the same confirm
                // handler. If the confirm view is null, nothing happens.
                View confirmView = albumActivity.confirmText;
                if (confirmView != null) {
                    confirmView.performClick();
                    return;
                }
                return;
            case 16:
                // The adapter's listener is read but never invoked.
                Object listener = ((MixedItemAdapter) this.target).clickListener;
                return;
            case 19:
                ((Dialog) ((TaggedWrapper) this.target).value).dismiss();
                return;
            case 20:
                int i8 = AccountDetailActivity.ZERO_TAB;
                ((AccountDetailActivity) this.target).finish();
                return;
            case 21:
                int i9 = MyAccountActivity.DEFAULT_VALUE;
                ((MyAccountActivity) this.target).finish();
                return;
            case 22:
                int i10 = MyCardActivity.DEFAULT_VALUE;
                ((MyCardActivity) this.target).finish();
                return;
            case 23:
                int i11 = MyDaojuActivity.DEFAULT_VALUE;
                ((MyDaojuActivity) this.target).finish();
                return;
            case 24:
                int i12 = MyDataActivity.DEFAULT_VALUE;
                ((MyDataActivity) this.target).finish();
                return;
            case 25:
                int i13 = WithdrawalActivity.DEFAULT_VALUE;
                ((WithdrawalActivity) this.target).finish();
                return;
            case 26:
                int i14 = MyFollowUsersActivity.DEFAULT_TYPE;
                ((MyFollowUsersActivity) this.target).finish();
                return;
            case 27:
                int i15 = UserFanOpenActivity.DEFAULT_INDEX;
                ((UserFanOpenActivity) this.target).finish();
                return;
            case 28:
                int i16 = ChargeGoldActivity.DEFAULT_TAB;
                ((ChargeGoldActivity) this.target).finish();
                return;
            // Any type without its own case lands here, including 17, 18, negatives and values
            // above 28, and the target is finished as a GoldIconRecordActivity.
            default:
                int i17 = GoldIconRecordActivity.DEFAULT_INDEX;
                ((GoldIconRecordActivity) this.target).finish();
                return;
        }
    }

    // Always builds the adapter's handler, whatever index is passed.
    public ActivityClickListener(MixedItemAdapter mixedItemAdapter, int i) {
        // Pins type 16, which is the branch in onClick that casts the target to MixedItemAdapter.
        this.type = 16;
        this.target = mixedItemAdapter;
    }
}
