/*
 * Post-call screen where the user rates a finished call or service and picks tags; the result is
 * submitted when the fragment is destroyed. onCreateView inflates the layout, checks that every
 * required child exists, builds the ProfileBinding and hides several sections. onActivityCreated
 * then reads the call arguments, shows the avatar and name, wires the controls and asks the server
 * to end the call. setRating, showTagGroup and the tag adapter change rating, selectedTag and the
 * tags list, and onDestroy reads all three. A non-empty serviceId decides both which list shows
 * the tags and which evaluation is sent at the end.
 */
package com.dx.prilalia.callplus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.CallEnd;
import com.dx.prilalia.model.CallEndTag;
import com.dx.prilalia.view.ProgressView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tencent.mmkv.MMKV;

import io.rong.imlib.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.MultiTypeAdapter8;
import app.bus.TagBus;
import app.callback.RequestCallback;
import app.common.CommonUtils2;
import app.binding2.ProfileBinding;
import app.network.ApiClient;
import text.StringUtils;
import viewutil.ViewLookup;

public class CallEndFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built in onCreateView and read by every other method here, so it is null until the view has
     * been created.
     */
    public ProfileBinding binding;
    public View rootView;
    public String callId;
    public String roomId;
    /**
     * Read from the "end_type" argument (default 0) and sent to the server as a string by the
     * endCall request.
     */
    public int endType;
    public String cardGolds;
    /**
     * Stays 0 until setRating is called; onDestroy turns 1, 2 and 3 into the levels "3", "2" and
     * "1", and any other value gives no level.
     */
    public int rating;
    public CallEnd callEnd;
    public String from;
    public String callUserId;
    public boolean useVoucher;
    public String serviceId;
    /**
     * Group number from 1 to 5 chosen through onClick; while it is 0, onDestroy sends no service
     * evaluation.
     */
    public int selectedTag;
    /**
     * Handed to the adapter as its item list; onDestroy later reads isSel() on each entry to build
     * the label string.
     */
    public ArrayList<CallEndTag> tags;
    /**
     * Created lazily by refreshTagList; while it is null, the next refresh builds and attaches it
     * instead of notifying it.
     */
    public MultiTypeAdapter8 adapter;

    public CallEndFragment() {
        new ArrayList<>(0);
    }

    /**
     * Runs after onCreateView, so binding is already set. getArguments() must not be null, because
     * the first getString call on it would throw.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        callId = arguments.getString("call_id");
        this.roomId = arguments.getString("room_id");
        endType = arguments.getInt("end_type", 0);
        cardGolds = arguments.getString("card_golds");
        this.serviceId = arguments.getString("service_id");
        arguments.getInt("recallService", 0);
        callUserId = arguments.getString("callUserId");
        this.useVoucher = arguments.getBoolean("use_voucher", false);
        String avatar = arguments.getString("avatar");
        String name = arguments.getString("name");
        this.from = arguments.getString("from");
        CommonUtils2.loadCropCircleImage(this, avatar, 0, this.binding.backIcon);
        this.binding.textFour.setText(name);

        // Each control gets its own CallClickListener, built with this fragment and a distinct
        // index from 0 to 4.
        this.binding.iconOne.setOnClickListener(new CallClickListener(this, 0));
        this.binding.iconTwo.setOnClickListener(new CallClickListener(this, 1));
        this.binding.iconThree.setOnClickListener(new CallClickListener(this, 2));
        this.binding.actionButton.setOnClickListener(new CallClickListener(this, 3));
        this.binding.extraOne.setOnClickListener(new CallClickListener(this, 4));
        // Each RecyclerView gets its own FlexboxLayoutManager, because RecyclerView refuses a
        // layout manager that is already attached to another view.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        binding.listView.setLayoutManager(flexboxLayoutManager);
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(getActivity());
        binding.bottomList.setLayoutManager(flexboxLayoutManager2);
        // Without an application object, the fragment keeps its wired views but skips the
        // free-info lookup, the endCall request and the has-called flag.
        if (getApp() == null) {
            return;
        }
        // The constant is on the left of equals, so a null "from" argument simply fails these
        // checks instead of throwing.
        if ("match_fixed".equals(this.from) || "match_free".equals(this.from) || this.useVoucher) {
            getApp().getUserCanFreeInfo(callUserId);
        }
        // The server response is handled by a RequestCallback built with this fragment and the
        // code 19.
        getDataFromServer(ApiClient.api.getService().endCall(callId, this.roomId, String.valueOf(this.endType)), new RequestCallback(this, 19));
        getApp().setHas_called(true);
    }

    /**
     * Looks up each required child in turn. On the first one missing it throws a
     * NullPointerException naming that resource. Otherwise it builds the binding and returns the
     * root.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131493210, viewGroup, false);
        // every required child view is looked up in order; the first missing one is reported below
        int id;
        // Any break leaves this block with id still holding the ID of the view that was not found,
        // which the message after the block then reports.
        missingId:
        {
            id = 2131296469;
            ImageView backIcon = (ImageView) ViewLookup.findChild(id, view);
            if (backIcon == null) break missingId;
            id = 2131296625;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewLookup.findChild(id, view);
            if (headerLayout == null) break missingId;
            id = 2131296636;
            TextView titleText = (TextView) ViewLookup.findChild(id, view);
            if (titleText == null) break missingId;
            id = 2131296669;
            TextView subtitleText = (TextView) ViewLookup.findChild(id, view);
            if (subtitleText == null) break missingId;
            id = 2131296748;
            Button actionButton = (Button) ViewLookup.findChild(id, view);
            if (actionButton == null) break missingId;
            id = 2131296940;
            ImageView iconOne = (ImageView) ViewLookup.findChild(id, view);
            if (iconOne == null) break missingId;
            id = 2131296941;
            TextView textOne = (TextView) ViewLookup.findChild(id, view);
            if (textOne == null) break missingId;
            id = 2131296942;
            ImageView iconTwo = (ImageView) ViewLookup.findChild(id, view);
            if (iconTwo == null) break missingId;
            id = 2131296943;
            TextView textTwo = (TextView) ViewLookup.findChild(id, view);
            if (textTwo == null) break missingId;
            id = 2131296944;
            ImageView iconThree = (ImageView) ViewLookup.findChild(id, view);
            if (iconThree == null) break missingId;
            id = 2131296945;
            TextView textThree = (TextView) ViewLookup.findChild(id, view);
            if (textThree == null) break missingId;
            id = 2131297149;
            // These guidelines and several text views further down are only checked for presence
            // and are not passed to the binding.
            if ((Guideline) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131297150;
            if ((Guideline) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131297151;
            if ((Guideline) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131297637;
            TextView textFour = (TextView) ViewLookup.findChild(id, view);
            if (textFour == null) break missingId;
            id = 2131297642;
            LinearLayout barLayout = (LinearLayout) ViewLookup.findChild(id, view);
            if (barLayout == null) break missingId;
            id = 2131297688;
            TextView barText = (TextView) ViewLookup.findChild(id, view);
            if (barText == null) break missingId;
            id = 2131297850;
            ImageView barIcon = (ImageView) ViewLookup.findChild(id, view);
            if (barIcon == null) break missingId;
            id = 2131297851;
            ConstraintLayout cardLayout = (ConstraintLayout) ViewLookup.findChild(id, view);
            if (cardLayout == null) break missingId;
            id = 2131297885;
            TextView cardTitle = (TextView) ViewLookup.findChild(id, view);
            if (cardTitle == null) break missingId;
            id = 2131297886;
            TextView cardSubtitle = (TextView) ViewLookup.findChild(id, view);
            if (cardSubtitle == null) break missingId;
            id = 2131297908;
            if ((LinearLayout) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131297909;
            LinearLayout cardBar = (LinearLayout) ViewLookup.findChild(id, view);
            if (cardBar == null) break missingId;
            id = 2131297917;
            ProgressView progressView = (ProgressView) ViewLookup.findChild(id, view);
            if (progressView == null) break missingId;
            id = 2131297925;
            TextView loadingText = (TextView) ViewLookup.findChild(id, view);
            if (loadingText == null) break missingId;
            id = 2131298141;
            RecyclerView listView = (RecyclerView) ViewLookup.findChild(id, view);
            if (listView == null) break missingId;
            id = 2131298304;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewLookup.findChild(id, view);
            if (footerLayout == null) break missingId;
            id = 2131298307;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewLookup.findChild(id, view);
            if (bottomLayout == null) break missingId;
            id = 2131298308;
            RecyclerView bottomList = (RecyclerView) ViewLookup.findChild(id, view);
            if (bottomList == null) break missingId;
            id = 2131298309;
            TextView bottomText = (TextView) ViewLookup.findChild(id, view);
            if (bottomText == null) break missingId;
            id = 2131298385;
            View groupOne = ViewLookup.findChild(id, view);
            if (groupOne == null) break missingId;
            id = 2131298386;
            View groupTwo = ViewLookup.findChild(id, view);
            if (groupTwo == null) break missingId;
            id = 2131298387;
            View groupThree = ViewLookup.findChild(id, view);
            if (groupThree == null) break missingId;
            id = 2131298388;
            View groupFour = ViewLookup.findChild(id, view);
            if (groupFour == null) break missingId;
            id = 2131298389;
            View groupFive = ViewLookup.findChild(id, view);
            if (groupFive == null) break missingId;
            id = 2131298391;
            TextView captionOne = (TextView) ViewLookup.findChild(id, view);
            if (captionOne == null) break missingId;
            id = 2131298392;
            TextView captionTwo = (TextView) ViewLookup.findChild(id, view);
            if (captionTwo == null) break missingId;
            id = 2131298393;
            TextView captionThree = (TextView) ViewLookup.findChild(id, view);
            if (captionThree == null) break missingId;
            id = 2131298394;
            TextView captionFour = (TextView) ViewLookup.findChild(id, view);
            if (captionFour == null) break missingId;
            id = 2131298395;
            TextView captionFive = (TextView) ViewLookup.findChild(id, view);
            if (captionFive == null) break missingId;
            id = 2131298416;
            View dividerSix = ViewLookup.findChild(id, view);
            if (dividerSix == null) break missingId;
            id = 2131298480;
            TextView labelOne = (TextView) ViewLookup.findChild(id, view);
            if (labelOne == null) break missingId;
            id = 2131298481;
            TextView labelTwo = (TextView) ViewLookup.findChild(id, view);
            if (labelTwo == null) break missingId;
            id = 2131298482;
            TextView labelThree = (TextView) ViewLookup.findChild(id, view);
            if (labelThree == null) break missingId;
            id = 2131298504;
            TextView labelFour = (TextView) ViewLookup.findChild(id, view);
            if (labelFour == null) break missingId;
            id = 2131298506;
            TextView labelFive = (TextView) ViewLookup.findChild(id, view);
            if (labelFive == null) break missingId;
            id = 2131298507;
            ImageView logoIcon = (ImageView) ViewLookup.findChild(id, view);
            if (logoIcon == null) break missingId;
            id = 2131298511;
            TextView valueOne = (TextView) ViewLookup.findChild(id, view);
            if (valueOne == null) break missingId;
            id = 2131298525;
            if ((TextView) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131298527;
            if ((TextView) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131298535;
            if ((TextView) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131298537;
            TextView valueTwo = (TextView) ViewLookup.findChild(id, view);
            if (valueTwo == null) break missingId;
            id = 2131298538;
            TextView valueThree = (TextView) ViewLookup.findChild(id, view);
            if (valueThree == null) break missingId;
            id = 2131298539;
            View dividerSeven = ViewLookup.findChild(id, view);
            if (dividerSeven == null) break missingId;
            // This ID comes from the R class of the imported Rong IM library, not from the app's
            // own resources.
            id = R.id.title;
            if ((TextView) ViewLookup.findChild(id, view) == null) break missingId;
            id = 2131298624;
            TextView extraOne = (TextView) ViewLookup.findChild(id, view);
            if (extraOne == null) break missingId;
            id = 2131298790;
            TextView extraTwo = (TextView) ViewLookup.findChild(id, view);
            if (extraTwo == null) break missingId;
            id = 2131298994;
            TextView extraThree = (TextView) ViewLookup.findChild(id, view);
            if (extraThree == null) break missingId;
            id = 2131298995;
            if ((TextView) ViewLookup.findChild(id, view) == null) break missingId;

            // The cast assumes the inflated layout's root is a ConstraintLayout; any other root
            // type would throw a ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new ProfileBinding(root, backIcon, headerLayout, titleText, subtitleText, actionButton,
                    iconOne, textOne, iconTwo, textTwo, iconThree, textThree, textFour, barLayout, barText,
                    barIcon, cardLayout, cardTitle, cardSubtitle, cardBar, progressView, loadingText,
                    listView, footerLayout, bottomLayout, bottomList, bottomText, groupOne,
                    groupTwo, groupThree, groupFour, groupFive, captionOne, captionTwo, captionThree,
                    captionFour, captionFive, dividerSix, labelOne, labelTwo, labelThree, labelFour,
                    labelFive, logoIcon, valueOne, valueTwo, valueThree, dividerSeven, extraOne,
                    extraTwo, extraThree);
            if (root != null) {
                rootView = root;
            }
            // INVISIBLE rather than GONE, so these sections keep their space in the layout while
            // hidden.
            headerLayout.setVisibility(View.INVISIBLE);
            binding.cardLayout.setVisibility(View.INVISIBLE);
            binding.actionButton.setVisibility(View.INVISIBLE);
            binding.barText.setVisibility(View.INVISIBLE);
            binding.extraOne.setVisibility(View.INVISIBLE);
            binding.barLayout.setVisibility(View.INVISIBLE);
            // All five group views share this fragment as their click listener; onClick tells them
            // apart by view ID.
            groupOne.setOnClickListener(this);
            groupTwo.setOnClickListener(this);
            groupThree.setOnClickListener(this);
            groupFour.setOnClickListener(this);
            groupFive.setOnClickListener(this);
            return root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Highlights only the icon that matches the rating, with its selected image and white text;
     * the other two get their alternate image and light gray text. For example, setRating(2)
     * highlights iconTwo and resets iconOne and iconThree. Any value outside 1 to 3, such as 0,
     * leaves all three unhighlighted.
     */
    public final void setRating(int rating) {
        this.rating = rating;
        if(rating == 1){
            binding.iconOne.setImageResource(2131232174);
            binding.textOne.setTextColor(Color.WHITE);
        } else {
            binding.iconOne.setImageResource(2131232175);
            binding.textOne.setTextColor(Color.LTGRAY);
        }
        if(rating == 2){
            binding.iconTwo.setImageResource(2131232178);
            binding.textTwo.setTextColor(Color.WHITE);
        } else {
            binding.iconTwo.setImageResource(2131232179);
            binding.textTwo.setTextColor(Color.LTGRAY);
        }
        if(rating == 3){
            binding.iconThree.setImageResource(2131232176);
            binding.textThree.setTextColor(Color.WHITE);
        } else {
            binding.iconThree.setImageResource(2131232177);
            binding.textThree.setTextColor(Color.LTGRAY);
        }
    }

    /**
     * Shows only the caption that matches the group and sets the other four to GONE, so they
     * collapse. For example, showTagGroup(4) leaves captionFour visible and hides captions one,
     * two, three and five. A value outside 1 to 5 hides all five.
     */
    public final void showTagGroup(int group) {
        this.selectedTag = group;
        if(group == 1){
            binding.captionOne.setVisibility(View.VISIBLE);
        } else {
            binding.captionOne.setVisibility(View.GONE);
        }
        if(group == 2){
            binding.captionTwo.setVisibility(View.VISIBLE);
        } else {
            binding.captionTwo.setVisibility(View.GONE);
        }
        if(group == 3){
            binding.captionThree.setVisibility(View.VISIBLE);
        } else {
            binding.captionThree.setVisibility(View.GONE);
        }
        if(group == 4){
            binding.captionFour.setVisibility(View.VISIBLE);
        } else {
            binding.captionFour.setVisibility(View.GONE);
        }
        if(group == 5){
            binding.captionFive.setVisibility(View.VISIBLE);
        } else {
            binding.captionFive.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the adapter with type 13 and the current tags list, sets a
     * GenericClickListener built with this fragment and index 5 as its host, and attaches it to
     * listView when serviceId is empty, or to bottomList otherwise. Later calls only notify the
     * adapter, so the tags list must be changed in place; assigning a new list to tags after the
     * first call would not reach the adapter.
     */
    public final void refreshTagList() {
        MultiTypeAdapter8 multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            MultiTypeAdapter8 newAdapter = new MultiTypeAdapter8(13);
            newAdapter.items = this.tags;
            this.adapter = newAdapter;
            newAdapter.host = new GenericClickListener(this, 5);
            if (isStringEmpty(this.serviceId)) {
                binding.listView.setAdapter(this.adapter);
            } else {
                binding.bottomList.setAdapter(this.adapter);
            }
        } else {
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the evaluation before the fragment goes away: a service evaluation when serviceId is
     * set, otherwise a call evaluation or a voucher event. super.onDestroy() is called on every
     * path, including the early return.
     */
    @Override
    public final void onDestroy() {
        String joinedLabels;
        if (!isStringEmpty(this.serviceId)) {
            // Posted before the selection check, so the service-end event goes out even when no
            // group was picked.
            TagBus.getInstance().post(this.serviceId, "event_call_end_service");
            int i = this.selectedTag;
            // No group chosen means nothing to rate, so the evaluation is skipped.
            if (i <= 0) {
                super.onDestroy();
                return;
            }
            String selectedLabels = "";
            String labels = null;
            String level = String.valueOf(i);
            if (!isListEmpty(this.tags)) {
                Iterator it = this.tags.iterator();
                while (it.hasNext()) {
                    CallEndTag callEndTag = (CallEndTag) it.next();
                    if (callEndTag.isSel()) {
                        // Builds a comma-separated string of the values of the selected tags. For
                        // example, selected values "a" and "c" give "a,c," before the trim below.
                        selectedLabels = StringUtils.newBuilder(selectedLabels).append(callEndTag.getValue()).append(",").toString();
                    }
                }
            }
            // The joined string always ends with a comma; when it is longer than one character it
            // goes through StringUtils.dropLast(1, 0, ...), so "a,c," becomes "a,c".
            if (selectedLabels.length() > 1) {
                selectedLabels = StringUtils.dropLast(1, 0, selectedLabels);
            }
            // No selected tag leaves labels null instead of an empty string.
            if (selectedLabels.length() != 0) {
                labels = selectedLabels;
            }
            // level comes from String.valueOf(int) and is never null, so this call always runs
            // once a group is chosen.
            if (!(level == null && labels == null)) {
                getApp().evaluate_service(this.callId, level, labels);
            }
        } else {
            int i2 = this.rating;
            // The scale is reversed: rating 1 sends "3", rating 2 sends "2", rating 3 sends "1",
            // and no rating sends null.
            String level = i2 == 1 ? "3" : i2 == 2 ? "2" : i2 == 3 ? "1" : null;
            if (!isListEmpty(this.tags)) {
                joinedLabels = "";
                for (CallEndTag callEndTag2 : this.tags) {
                    if (callEndTag2.isSel()) {
                        joinedLabels = StringUtils.newBuilder(joinedLabels).append(callEndTag2.getValue()).append(",").toString();
                    }
                }
                if (joinedLabels.length() > 1) {
                    joinedLabels = StringUtils.dropLast(1, 0, joinedLabels);
                }
            } else {
                joinedLabels = "";
            }
            String labels = joinedLabels.length() != 0 ? joinedLabels : null;
            // Rating 3 opens the rating dialog directly. Any other rating advances a persistent
            // counter in the default MMKV store instead.
            if (this.rating == 3) {
                getApp().calcPingjiaDialog();
            } else {
                MMKV defaultMMKV = MMKV.defaultMMKV();
                // decodeInt returns 0 when the key has never been written. So the first such call
                // only stores 1, the second stores 2 and opens the dialog, and later calls do
                // nothing.
                int evaluatedCalls = defaultMMKV.decodeInt("pingjia_call_num");
                if (evaluatedCalls == 0) {
                    defaultMMKV.encode("pingjia_call_num", 1);
                } else {
                    if (evaluatedCalls == 1) {
                        defaultMMKV.encode("pingjia_call_num", 2);
                        getApp().calcPingjiaDialog();
                    }
                }
            }
            // With neither a level nor a label, nothing is sent to the server; only the
            // free-voucher refresh event is posted.
            if (level == null && labels == null) {
                TagBus.getInstance().post("event_reget_free_vouchers", "event_reget_free_vouchers");
            } else {
                getApp().evaluate_call(this.callId, level, labels);
            }
        }
        super.onDestroy();
    }

    /**
     * Maps each of the five group views to its own bar image and group number, from 1 to 5. A
     * click from any other view ID changes nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131298385: {
            binding.barIcon.setImageResource(2131231351);
            showTagGroup(1);
            break;
            }
            case 2131298387: {
                binding.barIcon.setImageResource(2131231353);
                showTagGroup(3);
                break;
            }
            case 2131298386: {
                binding.barIcon.setImageResource(2131231352);
                showTagGroup(2);
                break;
            }
            case 2131298388: {
                binding.barIcon.setImageResource(2131231354);
                showTagGroup(4);
                break;
            }
            case 2131298389: {
                binding.barIcon.setImageResource(2131231355);
                showTagGroup(5);
                break;
            }
        }
    }
}
