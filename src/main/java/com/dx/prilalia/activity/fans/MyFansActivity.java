/*
 * Shows two close-friend list pages in a ViewPager, each a FansFragment whose "type" argument is 0
 * or 1, with two tab texts above the pager. The adapter and the page-change listener take this
 * activity plus a mode number, and the title bar and tab texts use MyFansClickListener selected by
 * index. openApplyEdit hands the current FansSetting to ApplyEditFansActivity through
 * TempDataUtil, and that screen reads the value and clears it. It does nothing while no setting is
 * loaded and shows a toast when the check status is not 1.
 */
package com.dx.prilalia.activity.fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.call.ui.CallUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.TabPagerAdapter;
import com.dx.prilalia.fragment.FansFragment;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.util.TempDataUtil;

import toast.ToastUtil;

import io.rong.imkit.R;

import app.binding2.PagerTabsBinding;
import app.binding2.TitleBarBinding;

import app.ui4.AppUtils2;

import app.fans.MyFansClickListener;

public class MyFansActivity extends BaseActivity {

    public PagerTabsBinding binding;
    /**
     * Read by openApplyEdit, which returns without action while this is null.
     */
    public FansSetting fansSetting;
    public FansFragment followingFragment;
    public FansFragment followersFragment;

    public static final int UNSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492934, null, false);
        // The only lookup that uses an id from the library's R class; the others use raw resource
        // ids.
        View middle = requireView(view, R.id.middle);
        TextView firstText = (TextView) requireView(view, 2131298448);
        View firstIndicator = requireView(view, 2131298449);
        TextView secondText = (TextView) requireView(view, 2131298450);
        View secondIndicator = requireView(view, 2131298451);
        TitleBarBinding header = TitleBarBinding.bind(requireView(view, 2131298606));
        requireView(view, 2131298672);
        ViewPager pager = (ViewPager) requireView(view, 2131298864);
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new PagerTabsBinding(root, middle, firstText, firstIndicator, secondText, secondIndicator, header,
                pager);
        setContentView(root);

        binding.titleBar.subtitleText.setText("我的密友");
        binding.titleBar.titleText.setText("密友设置");
        // Indices 0 and 1 select the back and title actions in the shared MyFansClickListener, and
        // 2 and 3 are used for the tabs below.
        binding.titleBar.backIcon.setOnClickListener(new MyFansClickListener(this, 0));
        binding.titleBar.titleText.setOnClickListener(new MyFansClickListener(this, 1));

        followingFragment = new FansFragment();
        // Each fragment gets a bundle with its "type" int: 0 for the first page and 1 for the
        // second.
        Bundle mBundle = CallUtils2.newIntBundle(0, "type");
        followingFragment.setArguments(mBundle);

        followersFragment = new FansFragment();
        mBundle = CallUtils2.newIntBundle(1, "type");
        followersFragment.setArguments(mBundle);

        // The adapter and the page-change listener take this activity and a mode number, so they
        // must be created after both fragments exist.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), 7);
        binding.viewPager.setAdapter(pagerAdapter);

        TabPageChangeListener pageChangeListener = new TabPageChangeListener(this, 9);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        binding.firstText.setOnClickListener(new MyFansClickListener(this, 2));
        binding.secondText.setOnClickListener(new MyFansClickListener(this, 3));
    }

    // 设置密友设置
    public static void openApplyEdit(MyFansActivity activity) {
        if (activity.fansSetting == null) {
            return;
        }
        // Editing is allowed only when check_status is exactly 1; any other value shows a toast
        // and stops here.
        if (activity.fansSetting.getCheck_status() != 1) {
            ToastUtil.showToast("未申请开通，不能设置");
            return;
        }

        // A handoff slot that ApplyEditFansActivity reads and then sets back to null in its
        // onCreate.
        TempDataUtil.instance().fansSetting = activity.fansSetting;

        Intent intent = new Intent(activity.mContext, ApplyEditFansActivity.class);
        activity.startActivity(intent);
    }

    // 查找必需的子视图，缺失时抛出异常
    private static View requireView(View root, int id) {
        View found = AppUtils2.findChildViewById(id, root);
        if (found != null) {
            return found;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
