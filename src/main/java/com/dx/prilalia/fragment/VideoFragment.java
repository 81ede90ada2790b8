/*
 * Hosts the video tab. It shares one looping video player that is kept on the host BaseActivity,
 * and it lays out video feed pages in a ViewPager2 that users cannot swipe. Its arguments choose
 * the mode: a visitor feed, a single feed for special users, one feed per channel tab with a
 * horizontal tab strip, or a single profile feed for a given uid. Lifecycle callbacks pause and
 * release the shared player, and two event names are registered on requestManager for updates from
 * elsewhere.
 */
package com.dx.prilalia.fragment;

import app.pager.PageChangeCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.BaseFragment;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.dkvideo.widget.controller.MyVideoController;
import com.dx.prilalia.model.VideoTab;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.MyVideoView;
import app.adapter.FragmentListAdapter;
import app.adapter.MultiTypeAdapter3;
import app.anim.ScheduledTimeUpdate;
import app.callback.ClickActionListener;
import app.call.ui.CallUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MediaHelper;
import app.core.Preconditions2;
import app.dispatch.CallbackRouter;
import app.ui.ViewHelper;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;
import views.ViewFinder;
import fingerprint.DefaultImageHandler;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    public ViewHelper binding;

    /**
     * Position passed on to the profile feed in uid mode; read from arguments.
     */
    public int index = 0;

    public MyVideoController videoController;

    /**
     * Set when the user's type is 2; such users get a single channel-0 feed and no tab strip.
     */
    public boolean isSpecialUser = false;

    /**
     * Channel tabs as VideoTab objects; filled only in tab mode (no uid, not special, not a
     * visitor).
     */
    public List tabs;
    public int tabPosition = 0;
    public MultiTypeAdapter3 tabAdapter;
    public LinearLayoutManager layoutManager;

    public String uid;

    /**
     * Built once per fragment and handed to the controller as its double-tap listener.
     */
    public final DefaultImageHandler doubleTapDetector = new DefaultImageHandler(10);

    public long lastActionTime;

    public boolean visitor;
    public int page;

    public boolean isFemale;


    /**
     * The player belongs to the host activity, not to this fragment; a host that is not a
     * BaseActivity yields null, and the pause and release calls below then do nothing.
     */
    public final MyVideoView getMyVideoView2() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getMyVideoView();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // If getShow_gift_time() is less than 200 ms ago, pausing is skipped and the shared player
        // keeps running.
        if (System.currentTimeMillis() - getApp().getShow_gift_time() < 200) {
            return;
        }

        if (getMyVideoView2() != null) {
            getMyVideoView2().pause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (getMyVideoView2() != null) {
                getMyVideoView2().pause();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getMyVideoView2() != null) {
            getMyVideoView2().release();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle data) {
        View view = inflater.inflate(R.layout.video_fragment, parent, false);
        // i always holds the id being looked up, so the exception below names the first missing
        // view. bt_find is required to be present but is not handed to ViewHelper.
        int i = R.id.ad_lav;
        LottieAnimationView adLav = (LottieAnimationView) ViewFinder.find(R.id.ad_lav, view);
        if (adLav != null) {
            i = R.id.bt_find;
            if (ViewFinder.find(R.id.bt_find, view) != null) {
                i = R.id.bt_key;
                ImageView btKey = (ImageView) ViewFinder.find(R.id.bt_key, view);
                if (btKey != null) {
                    i = R.id.empty_positioner;
                    View emptyPositioner = ViewFinder.find(R.id.empty_positioner, view);
                    if (emptyPositioner != null) {
                        i = R.id.tab_rvs;
                        RecyclerView tabRvs = (RecyclerView) ViewFinder.find(R.id.tab_rvs, view);
                        if (tabRvs != null) {
                            i = R.id.tab_vp;
                            ViewPager2 tabVp = (ViewPager2) ViewFinder.find(R.id.tab_vp, view);
                            if (tabVp != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                this.binding = new ViewHelper(layout, adLav, btKey, emptyPositioner, tabRvs, tabVp);
                                // The empty positioner view is the one that receives the status
                                // bar padding.
                                setStatusBarPadding(emptyPositioner);
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        boolean ofObject =
                activity instanceof BaseActivity
                ;
        MyVideoView myVideoView = ofObject ? ((BaseActivity) activity).getMyVideoView() : null;
        // A new player and controller are built only when the activity has none. They are stored
        // back on a BaseActivity so that later fragments reuse them; on any other host they are
        // built but not stored.
        if (myVideoView == null) {
            FragmentActivity act = getActivity();
            final MyVideoView vv = new MyVideoView(act, null, 0, 0);
            vv.setLooping(true);
            vv.setRenderViewFactory(TextureRenderViewFactory.create());

            FragmentActivity activity1 = getActivity();
            videoController = new MyVideoController(activity1);
            videoController.showCompleteView(false);
            videoController.setOnDoubleTapListener(doubleTapDetector);

            vv.setVideoController(videoController);
            if (ofObject) {
                BaseActivity bActivity = (BaseActivity) activity;
                bActivity.setMyVideoView(vv);
                bActivity.setMyVideoController(videoController);
            }
        }


        Bundle args = this.getArguments();
        if (args != null) {
            uid = args.getString("uid");
            visitor = args.getBoolean("visitor", false);
            page = args.getInt("page");
            index = args.getInt("index");
        }

        // Gender 2 makes tab preselection follow getIs_selected_female instead of
        // getIs_selected_male.
        if (getApp().getGender() == 2) {
            isFemale = true;
        }

        ((ImageView) binding.target).setOnClickListener(new ClickActionListener(8));

        if (getUser().getType() == 2) {
            isSpecialUser = true;
        }

        int defTabIndex = 0;
        // Tab mode: no uid, not a special user and not a visitor. This same condition decides,
        // further down, whether the tab strip is shown.
        if (isStringEmpty(uid) && !isSpecialUser && !visitor) {
            tabs = TempDataUtil.instance().getCanShowChannels();
            // With no channels available, one default online tab with id 0 is made and marked
            // selected, so the pager and strip always have at least one page.
            if (isListEmpty(tabs)) {
                tabs = new ArrayList();
                VideoTab tab = new VideoTab();
                tab.setId(0);
                tab.setName("在线");

                tab.setIcon_selected_weight(104);
                tab.setIcon_selected_height(64);
                tab.setSel_img("https://assets.example/resource/tab/video_tab_online_s.png");
                tab.setUn_sel_img("https://assets.example/resource/tab/video_tab_online_n.png");

                tab.setSel(true);
                tabs.add(tab);
            } else {
                for (Object obj : tabs) {
                    VideoTab tab = (VideoTab) obj;

                    String url = tab.getSel_img();
                    String url2 = tab.getUn_sel_img();
                    // Relative image paths get MediaHelper.baseUrl prepended, so "/img/a.png"
                    // becomes baseUrl + "/img/a.png". Values already starting with "http" are left
                    // as they are.
                    if (!isStringEmpty(url) && !url.startsWith("http")) {
                        url = MediaHelper.baseUrl + url;
                        tab.setSel_img(url);
                    }
                    if (!isStringEmpty(url2) && !url2.startsWith("http")) {
                        url2 = MediaHelper.baseUrl + url2;
                        tab.setUn_sel_img(url2);
                    }

                    String tmpUrl = tab.getThumb();
                    if (!isStringEmpty(tmpUrl) && !tmpUrl.startsWith("http")) {
                        tmpUrl = MediaHelper.baseUrl + tmpUrl;
                        tab.setThumb(tmpUrl);
                    }


                    // preload the image the tab shows once its selection state toggles
                    if (isFemale) {
                        if (tab.getIs_selected_female() != 1) {
                            tab.setSel(false);
                        } else {
                            tab.setSel(true);
                            url = url2;
                        }
                    } else {
                        if (tab.getIs_selected_male() != 1) {
                            tab.setSel(false);
                        } else {
                            tab.setSel(true);
                            url = url2;
                        }
                    }

                    Glide.with(this).load(url).preload();
                }
            }


        }

        // Pager start page; separate from defTabIndex, which is the strip position.
        int defTabIndex2 = 0;
        List<Fragment> fragList = new ArrayList();
        // The branches are tested in this order, so a visitor who is also a special user gets the
        // visitor feed; the per-tab branch runs only under the tab-mode condition, where tabs was
        // filled above.
        if (visitor) {
            Fragment fragment = new VideoFeedFragment();
            Bundle data = new Bundle();

            data.putBoolean("visitor", visitor);

            fragment.setArguments(data);

            fragList.add(fragment);
        } else if (isSpecialUser) {
            Fragment fragment = new VideoFeedFragment();
            Bundle data = new Bundle();
            data.putInt("chan", 0);

            data.putInt("tab", 0);
            data.putBoolean("visitor", visitor);

            fragment.setArguments(data);

            fragList.add(fragment);
        } else if (isStringEmpty(uid)) {

            for (Object obj : tabs) {
                VideoTab tab = (VideoTab) obj;

                Fragment fragment = new VideoFeedFragment();

                Bundle data = new Bundle();
                data.putInt("chan", tab.getId());
                data.putString("chan_name", tab.getName());

                data.putInt("tab", 0);
                // Optional channel extras are added only when non-empty, so the feed can tell
                // "absent" from an empty string.
                if (!isStringEmpty(tab.getThumb())) {
                    data.putString("chan_thumb", tab.getThumb());
                }
                if (!isStringEmpty(tab.getVideoUrl())) {
                    data.putString("chan_video", tab.getVideoUrl());
                }

                if (!isStringEmpty(tab.getCall_btn_img())) {
                    data.putString("call_btn_img", tab.getCall_btn_img());
                }
                if (!isStringEmpty(tab.getChat_btn_img())) {
                    data.putString("chat_btn_img", tab.getChat_btn_img());
                }

                data.putBoolean("visitor", visitor);

                fragment.setArguments(data);

                fragList.add(fragment);

                if (tab.isSel()) {
                    // No break here, so if several tabs are marked selected the pager starts at
                    // the last of them.
                    defTabIndex2 = fragList.indexOf(fragment);
                }
            }
        } else {
            Fragment fragment = new VideoFeedFragment();
            Bundle data = CallUtils2.newIntBundle(0, "chan");
            data.putString("uid", uid);

            // Tab 3 together with uid, page and index sets up the profile-video feed.
            data.putInt("tab", 3);
            data.putInt("page", page);
            data.putInt("index", index);
            data.putBoolean("visitor", visitor);

            fragment.setArguments(data);

            fragList.add(fragment);
        }

        ((ViewPager2) binding.source).setUserInputEnabled(false);
        ((ViewPager2) binding.source).setOffscreenPageLimit(1);
        // Swiping is turned off, so pages change only when set from code; the offscreen limit of 1
        // keeps one neighbour page on each side alive.
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragList);
        ((ViewPager2) binding.source).setAdapter(adapter);
        ((ViewPager2) binding.source).setCurrentItem(defTabIndex2, false);

        ((ViewPager2) binding.source).registerOnPageChangeCallback(new PageChangeCallback(this, 5));

        // Both handlers are built with this fragment and the tag 29; they react to the named
        // events posted through requestManager.
        requestManager.register("event_video_love", new MultiTypeHandler(this, 29));
        requestManager.register("event_video_tab_double_r", new CallbackRouter(this, 29));

        if (isStringEmpty(uid) && !isSpecialUser && !visitor) {
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView) binding.data).setLayoutManager(layoutManager);
            // The adapter is created once per fragment instance. Later calls reattach and refresh
            // the existing one.
            if (tabAdapter == null) {
                MultiTypeAdapter3 newAdapter = new MultiTypeAdapter3(4);
                new ArrayList<>(0);
                newAdapter.host = this;
                newAdapter.items = tabs;
                // 32 dp converted to pixels for this device.
                newAdapter.limit = AppUtils.dpToPx(MyApplication.getmAppContext(), 32.0F);
                tabAdapter = newAdapter;

                newAdapter.clickListener = new GenericClickListener(this, 15);
                ((RecyclerView) binding.data).setAdapter(newAdapter);

                int position = 0;
                // Stops at the first tab marked selected; this gives the strip position, which is
                // scrolled to 200 ms later, after the RecyclerView has had time to lay out.
                for (Object obj : tabs) {
                    VideoTab tab = (VideoTab) obj;
                    if (tab.isSel()) {
                        defTabIndex = position;
                        break;
                    }
                    position++;
                }

                final int fTabIndex = defTabIndex;
                ((RecyclerView) binding.data).postDelayed(new ScheduledTimeUpdate(fTabIndex, 2, this), 200);
            } else {
                tabAdapter.items = tabs;
                ((RecyclerView) binding.data).setAdapter(tabAdapter);
                tabAdapter.notifyDataSetChanged();
            }
        } else {
            ((RecyclerView) binding.data).setVisibility(View.GONE);
        }

    }
}
