package com.dx.prilalia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.callback.RequestCallback;
import app.call.ui.CallUtils2;
import app.network.ApiClient;
import app.binding2.PlayerLayoutBinding;
import app.ui4.AppUtils2;
import app.dispatch3.ActionDispatcher;

import com.prilalia.app.BaseFragment;
import com.prilalia.activity.MainActivity;
import com.dx.prilalia.rong.fragment.ConversationListExFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;

/**
 * Hosts the conversation list, three clickable panels and an unread badge. It refreshes home data
 * each time it becomes visible, whether by resume or by show.
 */
public class CallMessageCallback extends BaseFragment {
    public ConversationListExFragment conversationFragment;
    public boolean hidden;
    public PlayerLayoutBinding binding;
    public int pendingCount = 0;
    public final MsgContainerTask containerTask = new MsgContainerTask(this, 1);
    public Handler handler;

    /**
     * Requires the fragment to be attached to a MainActivity and the binding to be built.
     * Otherwise the cast or the field access fails. A count of 3 shows "3". A count of 0 or less
     * hides the text with GONE, so it takes no layout space.
     */
    public final void updateBadge() {
        int cnt = ((MainActivity) getActivity()).getBadgeCount();
        if (cnt > 0) {
            binding.titleText.setText(String.valueOf(cnt));
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a new ConversationListExFragment, so this should run once per view. The
     * user's gender is passed under the "sex" key.
     */
    public final void setupConversationList() {
        conversationFragment = new ConversationListExFragment();
        Bundle bundle = CallUtils2.newIntBundle(getApp().getGender(), "sex");
        conversationFragment.setArguments(bundle);
        // Place the conversation list into the content container
        FragmentManager manager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_layout, conversationFragment, null);
        transaction.commit();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is set up only when the IM center is already initialized. Otherwise only a
        // Handler is created, and nothing in this method sets up the list afterwards.
        if (IMCenter.getInstance().isInitialized()) {
            setupConversationList();
        } else {
            // This handler stays null on the initialized path, which is why onDestroy checks it
            // before removing containerTask.
            this.handler = new Handler();
        }
        ((RelativeLayout) binding.contentPanel).setOnClickListener(new UserListClickListener(this, 0));
        ((RelativeLayout) binding.volumePanel).setOnClickListener(new UserListClickListener(this, 1));
        ((RelativeLayout) binding.endPanel).setOnClickListener(new UserListClickListener(this, 2));
        requestManager.observe("event_receive_system_msg", new ActionDispatcher(this, 17));

        MMKV store = MMKV.defaultMMKV();
        // MMKV decodeInt returns 0 for an absent key, so a stored 0 cannot be told apart from a
        // missing value.
        int savedY = store.decodeInt("msg_container_y");
        int savedH = store.decodeInt("msg_container_h");

        // Only run the container task while its position or height has not been stored yet
        if (savedY != 0 && savedH != 0) {
            return;
        }
        ((FrameLayout) binding.netState).postDelayed(new MsgContainerTask(this, 0), 100L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(2131493252, container, false);
        // id always holds the view currently being looked up. When a lookup returns null, the
        // exception below names exactly that resource.
        int id = 2131296412;
        // Every view listed must exist. The first null lookup skips the rest and falls through to
        // the throw. Some views are only checked for presence and are not stored in the binding.
        if ((AppBarLayout) AppUtils2.findViewByIdRecursive(2131296412, root) != null) {
            id = 2131296736;
            ImageView firstEntryImage = (ImageView) AppUtils2.findViewByIdRecursive(2131296736, root);
            if (firstEntryImage != null) {
                id = 2131296737;
                ImageView firstEntryIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131296737, root);
                if (firstEntryIcon != null) {
                    id = 2131296738;
                    ImageView firstEntryMark = (ImageView) AppUtils2.findViewByIdRecursive(2131296738, root);
                    if (firstEntryMark != null) {
                        id = 2131296739;
                        RelativeLayout firstEntry = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131296739, root);
                        if (firstEntry != null) {
                            id = R.id.content_layout;
                            FrameLayout contentLayout = (FrameLayout) AppUtils2.findViewByIdRecursive(R.id.content_layout, root);
                            if (contentLayout != null) {
                                id = 2131297230;
                                ImageView secondEntryImage = (ImageView) AppUtils2.findViewByIdRecursive(2131297230, root);
                                if (secondEntryImage != null) {
                                    id = 2131297231;
                                    ImageView secondEntryIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297231, root);
                                    if (secondEntryIcon != null) {
                                        id = 2131297232;
                                        ImageView secondEntryMark = (ImageView) AppUtils2.findViewByIdRecursive(2131297232, root);
                                        if (secondEntryMark != null) {
                                            id = 2131297233;
                                            RelativeLayout secondEntry = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297233, root);
                                            if (secondEntry != null) {
                                                id = 2131297435;
                                                ImageView thirdEntryImage = (ImageView) AppUtils2.findViewByIdRecursive(2131297435, root);
                                                if (thirdEntryImage != null) {
                                                    id = 2131297436;
                                                    ImageView thirdEntryIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297436, root);
                                                    if (thirdEntryIcon != null) {
                                                        id = 2131297437;
                                                        ImageView thirdEntryMark = (ImageView) AppUtils2.findViewByIdRecursive(2131297437, root);
                                                        if (thirdEntryMark != null) {
                                                            id = 2131297438;
                                                            RelativeLayout thirdEntry = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131297438, root);
                                                            if (thirdEntry != null) {
                                                                id = 2131297439;
                                                                TextView thirdEntryText = (TextView) AppUtils2.findViewByIdRecursive(2131297439, root);
                                                                if (thirdEntryText != null) {
                                                                    id = 2131297679;
                                                                    TextView firstLabel = (TextView) AppUtils2.findViewByIdRecursive(2131297679, root);
                                                                    if (firstLabel != null) {
                                                                        id = 2131297681;
                                                                        TextView secondLabel = (TextView) AppUtils2.findViewByIdRecursive(2131297681, root);
                                                                        if (secondLabel != null) {
                                                                            id = 2131297683;
                                                                            TextView thirdLabel = (TextView) AppUtils2.findViewByIdRecursive(2131297683, root);
                                                                            if (thirdLabel != null) {
                                                                                id = 2131298415;
                                                                                View statusBarView = AppUtils2.findViewByIdRecursive(2131298415, root);
                                                                                if (statusBarView != null) {
                                                                                    id = 2131298448;
                                                                                    if ((TextView) AppUtils2.findViewByIdRecursive(2131298448, root) != null) {
                                                                                        id = 2131298449;
                                                                                        View titleBarView = AppUtils2.findViewByIdRecursive(2131298449, root);
                                                                                        if (titleBarView != null) {
                                                                                            id = 2131298463;
                                                                                            if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298463, root) != null) {
                                                                                                id = 2131298525;
                                                                                                if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131298525, root) != null) {
                                                                                                    id = 2131298529;
                                                                                                    View firstLine = AppUtils2.findViewByIdRecursive(2131298529, root);
                                                                                                    if (firstLine != null) {
                                                                                                        id = 2131298530;
                                                                                                        View secondLine = AppUtils2.findViewByIdRecursive(2131298530, root);
                                                                                                        if (secondLine != null) {
                                                                                                            id = 2131298531;
                                                                                                            View thirdLine = AppUtils2.findViewByIdRecursive(2131298531, root);
                                                                                                            if (thirdLine != null) {
                                                                                                                // The layout root must be a RelativeLayout, or this
                                                                                                                // cast throws ClassCastException.
                                                                                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                                                binding = new PlayerLayoutBinding(rootLayout, firstEntryImage, firstEntryIcon, firstEntryMark, firstEntry, contentLayout, secondEntryImage, secondEntryIcon, secondEntryMark, secondEntry, thirdEntryImage, thirdEntryIcon, thirdEntryMark, thirdEntry, thirdEntryText, firstLabel, secondLabel, thirdLabel, statusBarView, titleBarView, firstLine, secondLine, thirdLine);
                                                                                                                setStatusBarPadding(statusBarView);
                                                                                                                return rootLayout;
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
        // Converts the id to its "package:type/name" form for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.containerTask);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume skips the refresh while hidden. onHiddenChanged and onResume
        // fire on different transitions, so both of them refresh.
        this.hidden = hidden;
        if (!hidden) {
            getDataFromServer(ApiClient.api.getService().getChatRelationships(null), new RequestCallback(this, 28));
            updateBadge();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Mirrors onHiddenChanged: a hidden fragment neither fetches data nor updates the badge.
        if (!this.hidden) {
            getDataFromServer(ApiClient.api.getService().getChatRelationships(null), new RequestCallback(this, 28));
            updateBadge();
        }
    }
}
