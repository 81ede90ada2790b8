/*
 * Shows a bottom sheet about the intimacy between the current user and another user, filled from
 * an IntimacyDetail kept in the shared TempDataUtil slot. onCreateView reads the other user's
 * avatar from the arguments, checks that every required view exists, builds a ChargeGoldBinding,
 * wires four buttons to this dialog and pins the window full-width at the bottom.
 * onActivityCreated, run afterwards by the fragment lifecycle, loads both avatars, picks the level
 * icon, formats the date and counters, and fills a horizontal list with one Qinmi per system
 * level. onClick either just closes the sheet or first posts the chosen option on TagBus.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecordListAdapter;
import app.bus.TagBus;
import app.binding.ChargeGoldBinding;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.ui4.AppUtils2;
import text.StringUtils;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.IntimacyDetail;
import com.dx.prilalia.model.IntimacyLevel;
import com.dx.prilalia.model.Qinmi;
import com.dx.prilalia.rong.fragment.FragmentHelpers;
import com.dx.prilalia.util.TempDataUtil;

import java.util.ArrayList;
import java.util.List;

public class IntimacyDialog  extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Assigned in onCreateView; the click wiring and onActivityCreated read it, so it is only
     * valid once the view has been made.
     */
    public ChargeGoldBinding binding;
    /**
     * Image source for the other user, taken from the "avatar" argument in onCreateView and loaded
     * in onActivityCreated; the order of those two callbacks is what sets it in time.
     */
    public String avatar;
    /**
     * Read from TempDataUtil, but unlike the slot CharmRuleDialog uses, this one is not cleared,
     * so a later show finds the same detail unless the caller replaces it.
     */
    public IntimacyDetail detail;
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Levels run left to right in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) binding.levelList).setLayoutManager(layoutManager);
        detail = TempDataUtil.instance().intimacyDetail;
        // With no detail the method stops after setting the layout manager, so the views keep
        // their layout defaults and the list gets no adapter.
        if (detail == null) {
            return;
        }
        // The user's own avatar comes from the app's profile and the other one from the argument;
        // both go through the same circle-crop loader.
        String myAvatar = getApp().getMyInfo().getAvatar();
        CommonUtils2.loadCropCircleImage(this, avatar, 0, (ImageView) binding.otherAvatarImage);
        CommonUtils2.loadCropCircleImage(this, myAvatar, 0, (ImageView) binding.myAvatarImage);
        // Levels 1 to 6 each pick their own drawable; 0 and any other value match no case and
        // leave the icon's image as it was.
        switch (detail.getLevel()) {
            case 1:
                ((ImageView) binding.levelIcon).setImageResource(2131231424);
                break;
            case 2:
                ((ImageView) binding.levelIcon).setImageResource(2131231425);
                break;
            case 3:
                ((ImageView) binding.levelIcon).setImageResource(2131231426);
                break;
            case 4:
                ((ImageView) binding.levelIcon).setImageResource(2131231427);
                break;
            case 5:
                ((ImageView) binding.levelIcon).setImageResource(2131231428);
                break;
            case 6:
                ((ImageView) binding.levelIcon).setImageResource(2131231429);
                break;
        }
        // Level 0 hides the icon with INVISIBLE, which keeps its space so neighbouring views do
        // not shift; every other level, including values above 6, shows it.
        if (detail.getLevel() == 0) {
            ((ImageView) binding.levelIcon).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) binding.levelIcon).setVisibility(View.VISIBLE);
        }
        // created_at starts with "yyyy-MM-dd"; shown as "yyyy/M/d" without leading zeros
        String createdAt = detail.getCreated_at();
        // The fixed offsets need a string at least 10 characters long with separators at positions
        // 4 and 7; a shorter value throws StringIndexOutOfBoundsException here.
        String year = createdAt.substring(0, 4);
        String month = createdAt.substring(5, 7);
        String day = createdAt.substring(8, 10);
        String yearPart = FragmentHelpers.concatStrings(year, "/");
        String monthPart;
        // Only one leading zero is dropped: a month part of 05 becomes 5, while 10 and 12 stay as
        // they are.
        if (month.startsWith("0")) {
            monthPart = StringUtils.builder(yearPart).append(month.substring(1)).append("/").toString();
        } else {
            monthPart = yearPart + month + "/";
        }
        // The day goes through the same kind of choice, with the zero case built by
        // CallUtils2.appendSubstring from offset 1; after it come the fixed text, getDays() and a
        // unit character.
        String date = new StringBuilder().append(day.startsWith("0") ? CallUtils2.appendSubstring(1, day, StringUtils.builder(monthPart))
                : FragmentHelpers.concatStrings(monthPart, day)).append(" 已相识").append(detail.getDays()).append("天").toString();
        ((TextView) binding.dateText).setText(date);
        ((TextView) binding.messageCountText).setText("文字消息"+detail.getMessages_number()+"条");
        ((TextView) binding.giftCountText).setText("赠送打赏"+detail.getGifts_number()+"个");
        ((TextView) binding.valueText).setText("当前亲密值"+detail.getValue());
        // Turns each system level into a Qinmi row: index counts from 0 in list order, qinmi_value
        // takes the level's minimum value and right takes its award, so three levels give indexes
        // 0, 1 and 2.
        ArrayList list = new ArrayList();
        int index = 0;
        for (IntimacyLevel level : detail.getSys_levels()) {
            Qinmi qinmi = new Qinmi();
            qinmi.setIndex(index);
            qinmi.setQinmi_value(level.getMin_value());
            qinmi.setRight(level.getAward());
            index++;
            list.add(qinmi);
        }
        // Items and current position are set by writing the adapter's fields directly; the raw
        // list is the one just built.
        RecordListAdapter listAdapter = new RecordListAdapter(0);
        listAdapter.items = list;
        // getLevel() is passed with no offset, on the same 0-based numbers as the Qinmi indexes,
        // so level 2 equals the index of the third row.
        listAdapter.currentPosition = detail.getLevel();
        ((RecyclerView) binding.levelList).setAdapter(listAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the content view exists.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getArguments().getInt("sex");
        // Arguments must be set before showing, because getArguments() is used without a check; a
        // missing "avatar" key gives null, which is passed on to the image loader.
        avatar = getArguments().getString("avatar");
        View view = inflater.inflate(2131493118, container, false);
        // Every view of the layout is required; a missing one fails with its resource name.
        int i = 2131296436;
        // Views behind a bare null check only have to exist; the ones kept in locals become
        // binding fields.
        if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
            i = 2131296579;
            if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(i, view) != null) {
                i = 2131296751;
                ImageView closeButton = (ImageView) AppUtils2.findViewByIdRecursive(i, view);
                if (closeButton != null) {
                    i = 2131296837;
                    TextView dateText = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                    if (dateText != null) {
                        i = 2131297089;
                        if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                            i = 2131297096;
                            TextView giftCountText = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                            if (giftCountText != null) {
                                i = 2131297098;
                                if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                    i = 2131297099;
                                    View lineTop = AppUtils2.findViewByIdRecursive(i, view);
                                    if (lineTop != null) {
                                        i = 2131297429;
                                        ImageView levelIcon = (ImageView) AppUtils2.findViewByIdRecursive(i, view);
                                        if (levelIcon != null) {
                                            i = 2131297583;
                                            if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                i = 2131297587;
                                                if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                    i = 2131297588;
                                                    View lineMiddle = AppUtils2.findViewByIdRecursive(i, view);
                                                    if (lineMiddle != null) {
                                                        i = 2131297618;
                                                        ImageView myAvatarImage = (ImageView) AppUtils2.findViewByIdRecursive(i, view);
                                                        if (myAvatarImage != null) {
                                                            i = 2131297925;
                                                            TextView valueText = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                                                            if (valueText != null) {
                                                                i = 2131298141;
                                                                RecyclerView levelList = (RecyclerView) AppUtils2.findViewByIdRecursive(i, view);
                                                                if (levelList != null) {
                                                                    i = 2131298525;
                                                                    if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                        i = 2131298535;
                                                                        if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                            i = 2131298537;
                                                                            if ((ImageView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                                i = 2131298538;
                                                                                if ((ImageView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                                    i = 2131298539;
                                                                                    if ((ImageView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                                        i = 2131298617;
                                                                                        TextView chatButton = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                                                                                        if (chatButton != null) {
                                                                                            i = 2131298619;
                                                                                            TextView giftButton = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                                                                                            if (giftButton != null) {
                                                                                                i = 2131298626;
                                                                                                TextView cancelButton = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                                                                                                if (cancelButton != null) {
                                                                                                    i = 2131298745;
                                                                                                    TextView messageCountText = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                                                                                                    if (messageCountText != null) {
                                                                                                        i = 2131298826;
                                                                                                        if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                                                            i = 2131298848;
                                                                                                            if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                                                                i = 2131298858;
                                                                                                                if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                                                                    i = 2131298860;
                                                                                                                    View lineBottom = AppUtils2.findViewByIdRecursive(i, view);
                                                                                                                    if (lineBottom != null) {
                                                                                                                        i = 2131298977;
                                                                                                                        ImageView otherAvatarImage = (ImageView) AppUtils2.findViewByIdRecursive(i, view);
                                                                                                                        if (otherAvatarImage != null) {
                                                                                                                            // The constructor takes the root and fifteen views
                                                                                                                            // in this exact order; the four button views are
                                                                                                                            // then pointed at this dialog's onClick.
                                                                                                                            binding = new ChargeGoldBinding((ConstraintLayout) view, closeButton, dateText, giftCountText, lineTop, levelIcon, lineMiddle, myAvatarImage, valueText, levelList, chatButton, giftButton, cancelButton, messageCountText, lineBottom, otherAvatarImage);
                                                                                                                            closeButton.setOnClickListener(this);
                                                                                                                            ((TextView) binding.chatButton).setOnClickListener(this);
                                                                                                                            ((TextView) binding.giftButton).setOnClickListener(this);
                                                                                                                            ((TextView) binding.cancelButton).setOnClickListener(this);
                                                                                                                            Window window = getDialog().getWindow();
                                                                                                                            // The returned attributes are edited and written
                                                                                                                            // back: the sheet spans the screen width, wraps its
                                                                                                                            // content, sits at the bottom and gets its enter and
                                                                                                                            // exit animation from a style resource.
                                                                                                                            final WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                                                                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                                                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                                                            attributes.gravity = Gravity.BOTTOM;
                                                                                                                            attributes.windowAnimations = 2131952684;
                                                                                                                            CallUtils2.applyWindowAttributes(window, attributes);
                                                                                                                            return (ConstraintLayout) view;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup failed; i still holds that view's ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }

    @Override
    public final void onClick(View view) {
        // Each case value must equal the ID looked up for that button in onCreateView: close,
        // chat, gift and cancel, in that order; any other ID does nothing.
        switch (view.getId()) {
            case 2131296751:
                dismiss();
                break;
            case 2131298617:
                // Chat and gift post their option name together with "event_chat_qinmi_option"
                // before closing, so code listening on TagBus can tell the two apart; close and
                // cancel only dismiss.
                TagBus.getInstance().post("chat", "event_chat_qinmi_option");
                dismiss();
                break;
            case 2131298619:
                TagBus.getInstance().post("gift", "event_chat_qinmi_option");
                dismiss();
                break;
            case 2131298626:
                dismiss();
                break;
        }
    }
}
