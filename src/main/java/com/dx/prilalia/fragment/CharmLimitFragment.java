/*
 * Shows the charm-limit screen: onCreateView inflates the layout, checks that each required child
 * view exists and wraps them in an ExtraItem binding, and onActivityCreated then wires that
 * binding. Once the activity exists, the level entry gets a CharmClickListener in mode 0, the
 * fragment subscribes to the event_set_charm_limit event and it requests attract info from the
 * server. The charmInfo field is shared with CharmClickListener, which reads it on each click and
 * ignores the click while it is null. onCreateView must run before onActivityCreated so that
 * binding is set when it is used.
 */
package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.model.CharmInfo;
import com.dx.prilalia.view.ProgressView;
import app.callback.RequestCallback;
import app.dispatch3.ActionDispatcher;
import binding.ExtraItem;
import app.network.ApiClient;
import views.ViewFinder;

public class CharmLimitFragment extends BaseFragment {
    /**
     * Set in onCreateView; holds the root and the views the layout must contain.
     */
    public ExtraItem binding;
    public CharmInfo charmInfo;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        // Runs after onCreateView, so binding is set; the listener added next uses mode 0, which
        // opens the level dialog.
        super.onActivityCreated(bundle);
        ((View) this.binding.levelEntry).setOnClickListener(new CharmClickListener(this, 0));
        requestManager.subscribe("event_set_charm_limit", new ActionDispatcher(this, 16));
        getDataFromServer(ApiClient.api.getService().getAttractInfo(null), new RequestCallback(this, 26));
    }

    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, so the returned view is the layout root itself rather
        // than the parent.
        View inflate2 = inflate.inflate(2131493244, viewGroup, false);
        // i holds the id of the view about to be checked, so a failed lookup leaves that id for
        // the error message at the end.
        int i = 2131296469;
        ImageView imgChatPhone = (ImageView) ViewFinder.find(2131296469, inflate2);
        if (imgChatPhone != null) {
            i = 2131296501;
            ImageView imgChatVideo = (ImageView) ViewFinder.find(2131296501, inflate2);
            if (imgChatVideo != null) {
                i = 2131296860;
                TextView tvChatBarTitle = (TextView) ViewFinder.find(2131296860, inflate2);
                if (tvChatBarTitle != null) {
                    i = 2131297149;
                    // Some views, such as this Guideline and several TextViews, are checked for
                    // presence but not passed to the ExtraItem binding.
                    if ((Guideline) ViewFinder.find(2131297149, inflate2) != null) {
                        i = 2131297301;
                        ConstraintLayout inCenter = (ConstraintLayout) ViewFinder.find(2131297301, inflate2);
                        if (inCenter != null) {
                            i = 2131297429;
                            ImageView imgOk = (ImageView) ViewFinder.find(2131297429, inflate2);
                            if (imgOk != null) {
                                i = 2131297432;
                                TextView tvEndCall = (TextView) ViewFinder.find(2131297432, inflate2);
                                if (tvEndCall != null) {
                                    i = 2131297637;
                                    TextView tvCancelBlack = (TextView) ViewFinder.find(2131297637, inflate2);
                                    if (tvCancelBlack != null) {
                                        i = 2131297682;
                                        ImageView imgLevelArrow = (ImageView) ViewFinder.find(2131297682, inflate2);
                                        if (imgLevelArrow != null) {
                                            i = 2131297917;
                                            ProgressView tvAnim2 = (ProgressView) ViewFinder.find(2131297917, inflate2);
                                            if (tvAnim2 != null) {
                                                i = 2131298310;
                                                if ((TextView) ViewFinder.find(2131298310, inflate2) != null) {
                                                    i = 2131298311;
                                                    View lineTop = ViewFinder.find(2131298311, inflate2);
                                                    if (lineTop != null) {
                                                        i = 2131298525;
                                                        if ((TextView) ViewFinder.find(2131298525, inflate2) != null) {
                                                            i = 2131298526;
                                                            ConstraintLayout llLargeMsg = (ConstraintLayout) ViewFinder.find(2131298526, inflate2);
                                                            if (llLargeMsg != null) {
                                                                i = 2131298535;
                                                                if ((TextView) ViewFinder.find(2131298535, inflate2) != null) {
                                                                    // Reached only when every lookup returned non-null;
                                                                    // the inflated view is cast to ConstraintLayout, so
                                                                    // the layout's root must be one.
                                                                    ConstraintLayout root = (ConstraintLayout) inflate2;
                                                                    this.binding = new ExtraItem(root, imgChatPhone, imgChatVideo, tvChatBarTitle, inCenter, imgOk, tvEndCall, tvCancelBlack, imgLevelArrow, tvAnim2, lineTop, llLargeMsg);
                                                                    // The root is also kept in the inherited container
                                                                    // field.
                                                                    if (root != null) {
                                                                        container = root;
                                                                    }
                                                                    return root;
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
        // Any null lookup falls through every nested if to here; for example, if view 2131296501
        // is missing, i still holds 2131296501 and the NullPointerException names that resource.
        String resourceName = inflate2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
