/*
 * Inflates the gift-record screen and checks its required views one by one, throwing when any is
 * missing. It then wires the title bar, a pull-to-refresh header and footer, and a vertical list
 * layout. Finally it fills the banners and users fields with fixed sample entries.
 */
package com.dx.prilalia.activity.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingHolder;
import app.binding2.TitleBarBinding2;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.dx.prilalia.model.Banner;
import com.dx.prilalia.model.XUser;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class Test2Activity extends BaseActivity {

    /**
     * The casts below read the list from first, the refresh layout from second and the title bar
     * binding from third.
     */
    public BindingHolder binding;

    public ArrayList<XUser> users;
    public ArrayList<Banner> banners;


    public static final int EMPTY_STATE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null parent with attachToRoot false leaves the tree detached until setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_test2, null, false);
        // id always holds the view being checked, so the failure path below can name it. If
        // empty_layout is absent, id is still R.id.empty_layout when the nesting falls through.
        int id = R.id.empty_text;
        // empty_text, empty_layout, progress_view and top_image are only checked for presence and
        // are not kept.
        if ((TextView) AppUtils2.findViewByIdRecursive(id, root) != null) {
            id = R.id.empty_layout;
            if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(id, root) != null) {
                id = R.id.progress_view;
                if ((ProgressView) AppUtils2.findViewByIdRecursive(id, root) != null) {
                    id = R.id.smart_refresh_rv_id;
                    RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(id, root);
                    if (recyclerView != null) {
                        id = R.id.refresh_layout;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils2.findViewByIdRecursive(id, root);
                        if (refreshLayout != null) {
                            id = R.id.top_image;
                            if ((ImageView) AppUtils2.findViewByIdRecursive(id, root) != null) {
                                id = R.id.title_bar;
                                View titleBarView = AppUtils2.findViewByIdRecursive(id, root);
                                if (titleBarView != null) {
                                    TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    binding = new BindingHolder(0, recyclerView, refreshLayout, rootLayout, titleBar);
                                    // The content is set only after every required view was found,
                                    // so a missing view fails before anything is shown.
                                    setContentView(rootLayout);

                                    ((TitleBarBinding2) binding.third).backIcon.setOnClickListener(v -> finish());
                                    ((TitleBarBinding2) binding.third).titleView.setText("礼物记录");

                                    // The header and footer are built in code and handed to the
                                    // refresh layout below.
                                    ClassicsHeader header = new ClassicsHeader(this, null);
                                    header.getView();
                                    ((SmartRefreshLayout) binding.second).setRefreshHeader(header);
                                    ((SmartRefreshLayout) binding.second).setRefreshFooter(new ClassicsFooter(this, null));

                                    ((SmartRefreshLayout) binding.second).setOnRefreshListener(refresh -> {
                                    });

                                    ((SmartRefreshLayout) binding.second).setEnableRefresh(true);



                                    ((RecyclerView) binding.first).setLayoutManager(CallUtils2.createLinearLayoutManager(RecyclerView.VERTICAL));


                                    // Three sample banners, each with only an image path set.
                                    banners = new ArrayList<>();
                                    Banner mBanner1 = new Banner();
                                    mBanner1.setImg_path("https://assets.example/banner_1456488485.png");
                                    banners.add(mBanner1);
                                    Banner mBanner2 = new Banner();
                                    mBanner2.setImg_path("https://assets.example/13/04/wKgADFcv1_qpXKHEAAUv6X53qd8710.jpg");
                                    banners.add(mBanner2);
                                    Banner mBanner3 = new Banner();
                                    mBanner3.setImg_path("https://assets.example/13/03/wKgADFcu9l36He_cAABnGXFeYCk153.jpg");
                                    banners.add(mBanner3);

                                    // Five sample users, each with an avatar, nickname, brief and
                                    // signature set.
                                    users = new ArrayList<>();
                                    XUser mUser1 = new XUser();
                                    mUser1.setAvatar("https://assets.example/13/03/wKgADFcu9l36He_cAABnGXFeYCk153.jpg");
                                    mUser1.setNickname("飞鸟与与");
                                    mUser1.setBrief("杭州·余杭区｜27岁");
                                    mUser1.setSignature("我在西湖边静候佳音，我愿化身石桥只等你路");
                                    users.add(mUser1);
                                    XUser mUser2 = new XUser();
                                    mUser2.setAvatar("https://assets.example/13/04/wKgADFcv1_qpXKHEAAUv6X53qd8710.jpg");
                                    mUser2.setNickname("你在哪里");
                                    mUser2.setBrief("济南·余杭区｜55岁");
                                    mUser2.setSignature("我在西湖边静候佳音");
                                    users.add(mUser2);
                                    XUser mUser3 = new XUser();
                                    mUser3.setAvatar("https://assets.example/13/04/wKgADFcv5uimuIfIAACgFNXna78197.jpg");
                                    mUser3.setNickname("你在哪里3");
                                    mUser3.setBrief("济南·余杭区｜15岁");
                                    mUser3.setSignature("我在西湖边静候佳音");
                                    users.add(mUser3);
                                    XUser mUser4 = new XUser();
                                    mUser4.setAvatar("https://dev-assets.example/20170510102715KLXWRIvQ2NuVAkpho3_1339.jpg");
                                    mUser4.setNickname("你在哪里4");
                                    mUser4.setBrief("济南·余杭区｜22岁");
                                    mUser4.setSignature("我在西湖边静候佳音");
                                    users.add(mUser4);
                                    XUser mUser5 = new XUser();
                                    mUser5.setAvatar("https://dev-assets.example/20170509154819Rd5PzOHv3wosb76Ymq_734.jpg");
                                    mUser5.setNickname("你在哪里5");
                                    mUser5.setBrief("济南·余杭区｜12岁");
                                    mUser5.setSignature("我在西湖边静候佳音");
                                    users.add(mUser5);
                                    // Returning here skips the failure path, which is reached only
                                    // when some lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
