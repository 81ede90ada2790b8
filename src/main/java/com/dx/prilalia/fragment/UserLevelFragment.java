/*
 * Shows a level screen. onCreateView checks twenty-two child views of one layout and bundles
 * fifteen of them, with the root, into a FansBinding. onActivityCreated then gives the list a
 * vertical layout manager and requests attitude info, passing the response to a RequestCallback
 * built with this fragment and code 27. Any absent view aborts creation with a
 * NullPointerException naming the first missing resource, so removing or retyping one of these ids
 * in the layout breaks the screen at inflate time. Neither lifecycle method here assigns
 * level_info, rules or adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedListAdapter;
import app.callback.RequestCallback;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseFragment;
import com.dx.prilalia.model.AttitudeInfo;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeView;
import level.FansBinding;

import java.util.List;

public class UserLevelFragment extends BaseFragment {
    /**
     * Set only in onCreateView after every lookup passes, and null before that.
     */
    public FansBinding binding;
    /**
     * Typed as AttitudeInfo, the model that carries avatar, nickname, description, a LevelInfo and
     * a list of LevelRights rules.
     */
    public AttitudeInfo level_info;
    /**
     * A raw List, so its elements come back as Object and need a cast where they are used.
     */
    public List rules;
    /**
     * Stays null until something outside these two methods assigns it.
     */
    public MixedListAdapter adapter;

    /**
     * Lifecycle order puts this after onCreateView, so binding is non-null here. A RecyclerView
     * lays out nothing without a LayoutManager, so one is attached before any data is requested.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        LinearLayoutManager instance = new LinearLayoutManager(getActivity());
        instance.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(instance);
        // getAttitudeInfo is called with null as its only argument. The resulting call and a
        // RequestCallback with code 27 go to the inherited getDataFromServer.
        getDataFromServer(ApiClient.api.getService().getAttitudeInfo(null), new RequestCallback(this, 27));
    }

    /**
     * The nested checks stop at the first null lookup and fall through to the throw; only a
     * complete set of twenty-two views reaches the return.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the framework attaches the returned root itself.
        View view = layoutInflater.inflate(2131493245, viewGroup, false);
        // i holds the id to report, and it starts at the first lookup's id so a missing first view
        // needs no else branch.
        int i = 2131296469;
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, view);
        if (imageView != null) {
            // Several views are only checked for presence and are not stored: this ImageView, the
            // Guidelines at 2131297149 and 2131297150, the ShapeView, the ConstraintLayout at
            // 2131298194 and the TextViews at 2131298525 and 2131298535.
            if ((ImageView) AppUtils2.findViewByIdRecursive(2131296501, view) != null) {
                View headerView = AppUtils2.findViewByIdRecursive(2131296522, view);
                if (headerView != null) {
                    TextView titleText = (TextView) AppUtils2.findViewByIdRecursive(2131296860, view);
                    if (titleText != null) {
                        if ((Guideline) AppUtils2.findViewByIdRecursive(2131297149, view) != null) {
                            if ((Guideline) AppUtils2.findViewByIdRecursive(2131297150, view) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131297301, view);
                                if (constraintLayout != null) {
                                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297429, view);
                                    if (imageView3 != null) {
                                        TextView levelText = (TextView) AppUtils2.findViewByIdRecursive(2131297430, view);
                                        if (levelText != null) {
                                            TextView descriptionText = (TextView) AppUtils2.findViewByIdRecursive(2131297637, view);
                                            if (descriptionText != null) {
                                                ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131297682, view);
                                                if (imageView4 != null) {
                                                    if ((ShapeView) AppUtils2.findViewByIdRecursive(2131297910, view) != null) {
                                                        View topBarView = AppUtils2.findViewByIdRecursive(2131297913, view);
                                                        if (topBarView != null) {
                                                            // Set ahead of the lookup, as with the first id,
                                                            // because a null ProgressView has no else branch and
                                                            // reaches the throw with this value.
                                                            i = 2131297917;
                                                            ProgressView levelProgress = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, view);
                                                            if (levelProgress != null) {
                                                                TextView nextLevelPoToText = (TextView) AppUtils2.findViewByIdRecursive(2131297947, view);
                                                                if (nextLevelPoToText != null) {
                                                                    if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298194, view) != null) {
                                                                        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298199, view);
                                                                        if (recyclerView != null) {
                                                                            TextView infoText = (TextView) AppUtils2.findViewByIdRecursive(2131298235, view);
                                                                            if (infoText != null) {
                                                                                if ((TextView) AppUtils2.findViewByIdRecursive(2131298525, view) != null) {
                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298528, view);
                                                                                    if (constraintLayout2 != null) {
                                                                                        if ((TextView) AppUtils2.findViewByIdRecursive(2131298535, view) != null) {
                                                                                            TextView ranksText = (TextView) AppUtils2.findViewByIdRecursive(2131298987, view);
                                                                                            if (ranksText != null) {
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                // Sixteen arguments, the root followed by fifteen
                                                                                                // child views, in the order the FansBinding
                                                                                                // constructor takes them.
                                                                                                this.binding = new FansBinding(root, imageView, headerView, titleText, constraintLayout, imageView3, levelText, descriptionText, imageView4, topBarView, levelProgress, nextLevelPoToText, recyclerView, infoText, constraintLayout2, ranksText);
                                                                                                // container is inherited from BaseFragment and
                                                                                                // receives the same root that is returned.
                                                                                                if (root != null) {
                                                                                                    container = root;
                                                                                                }
                                                                                                return root;
                                                                                            }
                                                                                            i = 2131298987;
                                                                                        } else {
                                                                                            i = 2131298535;
                                                                                        }
                                                                                    } else {
                                                                                        i = 2131298528;
                                                                                    }
                                                                                } else {
                                                                                    i = 2131298525;
                                                                                }
                                                                            } else {
                                                                                i = 2131298235;
                                                                            }
                                                                        } else {
                                                                            i = 2131298199;
                                                                        }
                                                                    } else {
                                                                        i = 2131298194;
                                                                    }
                                                                } else {
                                                                    i = 2131297947;
                                                                }
                                                            }
                                                        } else {
                                                            i = 2131297913;
                                                        }
                                                    } else {
                                                        i = 2131297910;
                                                    }
                                                } else {
                                                    i = 2131297682;
                                                }
                                            } else {
                                                i = 2131297637;
                                            }
                                        } else {
                                            i = 2131297430;
                                        }
                                    } else {
                                        i = 2131297429;
                                    }
                                } else {
                                    i = 2131297301;
                                }
                            } else {
                                i = 2131297150;
                            }
                        } else {
                            i = 2131297149;
                        }
                    } else {
                        i = 2131296860;
                    }
                } else {
                    i = 2131296522;
                }
            } else {
                i = 2131296501;
            }
        }
        // For example, if the RecyclerView lookup fails, i is 2131298199 and getResourceName puts
        // that resource's name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
