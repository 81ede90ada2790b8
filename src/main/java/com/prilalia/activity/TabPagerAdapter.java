/*
 * Feeds a ViewPager with fragments that the host activity already holds, picking the activity type
 * and page count from tabType. It follows the pager update cycle. startUpdate checks the container
 * id, and instantiateItem reattaches a fragment found by its tag or adds the host's fragment, all
 * in one lazily started transaction. setPrimaryItem moves the menu and user-visible flags to the
 * current page, and finishUpdate commits the transaction at once. The adapter saves no state of
 * its own; pages are found again by tag.
 */
package com.prilalia.activity;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.account.MyDaojuActivity;
import com.dx.prilalia.activity.fans.MyFansActivity;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.activity.fans.UserFanOpenActivity;
import com.dx.prilalia.activity.goldicon.MyGoldActivity;
import com.dx.prilalia.activity.guard.GuardBoyListActivity;
import com.dx.prilalia.activity.guard.GuardCharmActivity;
import com.dx.prilalia.activity.guard.GuardForBoyActivity;
import com.dx.prilalia.activity.guard.GuardForGirlActivity;
import com.dx.prilalia.activity.invite.InviteRankActivity;
import com.dx.prilalia.activity.msg.FriendsActivity;
import com.dx.prilalia.activity.msg.InteractActivity;
import com.dx.prilalia.activity.talent.TalentOrderActivity;

/**
 * 通用 Tab PagerAdapter。
 * <p>
 * 按 {@link #tabType} 从宿主 Activity 取出各页 Fragment；
 * tag 为 {@code "android:switcher:" + container.getId() + ":" + position}，已存在的 Fragment 直接复用。
 * <ul>
 *   <li>{@link #finishUpdate} 立即提交积累的事务</li>
 *   <li>{@link #setPrimaryItem} 用 {@code setMenuVisibility} + {@code setUserVisibleHint} 跟踪 {@link #primaryFragment}</li>
 * </ul>
 */
public final class TabPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Must be the activity subclass that matches tabType; every getter and the list-based counts
     * cast it, so a mismatch throws ClassCastException.
     */
    public final BaseActivity host;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * One pending transaction per update pass: created by the first instantiateItem, committed and
     * cleared by finishUpdate.
     */
    public androidx.fragment.app.FragmentTransaction transaction = null;
    /**
     * The page with menu and user-visible hint turned on; every other page instantiated gets both
     * set to false.
     */
    public androidx.fragment.app.Fragment primaryFragment = null;
    /**
     * Re-entry guard: if finishUpdate is called again while commitNowAllowingStateLoss is running,
     * the inner call skips the commit and only clears transaction.
     */
    public boolean committing;
    /**
     * Picks the host screen in switch order, 0 CharmScoreActivity through 15 InviteRankActivity,
     * with any other value meaning TalentOrderActivity; destroyItem, instantiateItem and tabCount
     * share this mapping.
     */
    public final int tabType;

    public TabPagerAdapter(BaseActivity host, androidx.fragment.app.FragmentManager fragmentManager, int tabType) {
        super();
        this.host = host;
        this.fragmentManager = fragmentManager;
        this.tabType = tabType;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Every destroy helper has an empty body, so this changes no fragment or transaction state
        // for any tabType.
        switch (tabType) {
            case 0:
                destroyCharmScoreTab();
                break;
            case 1:
                destroyGiftTab();
                break;
            case 2:
                destroyLevelTab();
                break;
            case 3:
                destroyRightLevelTab();
                break;
            case 4:
                destroyFriendsTab();
                break;
            case 5:
                destroyInteractTab();
                break;
            case 6:
                destroyDaojuTab();
                break;
            case 7:
                destroyFansTab();
                break;
            case 8:
                destroyFanBuyTab();
                break;
            case 9:
                destroyFanOpenTab();
                break;
            case 10:
                destroyGoldTab();
                break;
            case 11:
                destroyGuardBoyListTab();
                break;
            case 12:
                destroyGuardCharmTab();
                break;
            case 13:
                destroyGuardForBoyTab();
                break;
            case 14:
                destroyGuardForGirlTab();
                break;
            case 15:
                destroyInviteRankTab();
                break;
            default:
                destroyTalentOrderTab();
                break;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        // Runs the ops at once with state loss allowed; the record is never added to the back
        // stack.
        androidx.fragment.app.FragmentTransaction tx = transaction;
        if (tx != null) {
            if (!committing) {
                committing = true;
                try {
                    tx.disallowAddToBackStack();
                    tx.commitNowAllowingStateLoss();
                } finally {
                    committing = false;
                }
            }
            // Cleared even when the guard skipped the commit, so the next instantiateItem begins a
            // fresh transaction.
            transaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Counts are fixed per tabType except 8 and 9, which follow the size of the host's
        // fragment list.
        return tabCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Started lazily so all adds and attaches of one update pass share a single transaction
        // until finishUpdate.
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        long itemId = position;
        // The same tag format FragmentPagerAdapter uses: container id 42 and position 1 give
        // "android:switcher:42:1". The tag is how a fragment the FragmentManager already holds is
        // found again instead of being added twice.
        String tag = "android:switcher:" + container.getId() + ":" + itemId;
        androidx.fragment.app.Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Reattaches the existing fragment instead of adding a second one.
            transaction.attach(fragment);
        } else {
            switch (tabType) {
                case 0: fragment = charmScoreFragment(position); break;
                case 1: fragment = giftFragment(position); break;
                case 2: fragment = levelFragment(position); break;
                case 3: fragment = rightLevelFragment(position); break;
                case 4: fragment = friendsFragment(position); break;
                case 5: fragment = interactFragment(position); break;
                case 6: fragment = daojuFragment(position); break;
                case 7: fragment = fansFragment(position); break;
                case 8: fragment = fanBuyFragment(position); break;
                case 9: fragment = fanOpenFragment(position); break;
                case 10: fragment = goldFragment(position); break;
                case 11: fragment = guardBoyListFragment(position); break;
                case 12: fragment = guardCharmFragment(position); break;
                case 13: fragment = guardForBoyFragment(position); break;
                case 14: fragment = guardForGirlFragment(position); break;
                case 15: fragment = inviteRankFragment(position); break;
                default: fragment = talentOrderFragment(position); break;
            }
            // The getter must return a non-null fragment, or setMenuVisibility below throws.
            transaction.add(container.getId(), fragment, tag);
        }
        // New or reattached pages start with menu and user-visible hint off, and only
        // setPrimaryItem turns them on; the current primary is left untouched.
        if (fragment != primaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are fragments, so a view belongs to a page when it is that fragment's root view.
        return ((androidx.fragment.app.Fragment) object).getView() == view;
    }

    /**
     * Nothing is restored here; fragments come back through the FragmentManager and are matched by
     * tag in instantiateItem.
     */
    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) object;
        // Acts only when the primary page changes: the previous one loses menu and hint and the
        // new one gains both, so this adapter keeps at most one page visible to the user.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryFragment = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container id is part of every tag and the target of transaction.add, so a pager
        // without an id is rejected before any page is built.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException(
                    "ViewPager with adapter " + this + " requires a view id");
        }
    }

    private int tabCount() {
        switch (tabType) {
            case 0: return charmScoreTabCount();
            case 1: return giftTabCount();
            case 2: return levelTabCount();
            case 3: return rightLevelTabCount();
            case 4: return friendsTabCount();
            case 5: return interactTabCount();
            case 6: return daojuTabCount();
            case 7: return fansTabCount();
            case 8: return fanBuyTabCount();
            case 9: return fanOpenTabCount();
            case 10: return goldTabCount();
            case 11: return guardBoyListTabCount();
            case 12: return guardCharmTabCount();
            case 13: return guardForBoyTabCount();
            case 14: return guardForGirlTabCount();
            case 15: return inviteRankTabCount();
            default: return talentOrderTabCount();
        }
    }

    // ═══ Fragment 取得方法 ═══
    private androidx.fragment.app.Fragment charmScoreFragment(int position) {
        // Two-page getters map position 0 to the first fragment and every other position to the
        // second; the three-page getters map 0, 1 and any other position.
        CharmScoreActivity activity = (CharmScoreActivity) host;
        return position == 0 ? activity.firstFragment : activity.secondFragment;
    }
    private androidx.fragment.app.Fragment giftFragment(int position) {
        MyGiftActivity activity = (MyGiftActivity) host;
        return position == 0 ? activity.giftSentFragment : activity.giftReceivedFragment;
    }
    private androidx.fragment.app.Fragment levelFragment(int position) {
        MyLevelNewActivity activity = (MyLevelNewActivity) host;
        return position == 0 ? activity.levelFragment : activity.charmFragment;
    }
    private androidx.fragment.app.Fragment rightLevelFragment(int position) {
        RightLevelActivity activity = (RightLevelActivity) host;
        return position == 0 ? activity.levelFragmentOne : activity.levelFragmentTwo;
    }
    private androidx.fragment.app.Fragment friendsFragment(int position) {
        FriendsActivity activity = (FriendsActivity) host;
        return position == 0 ? activity.firstFragment : activity.secondFragment;
    }
    private androidx.fragment.app.Fragment interactFragment(int position) {
        InteractActivity activity = (InteractActivity) host;
        return position == 0 ? activity.firstFragment : activity.secondFragment;
    }
    private androidx.fragment.app.Fragment daojuFragment(int position) {
        MyDaojuActivity activity = (MyDaojuActivity) host;
        return position == 0 ? activity.giftFragment : activity.propFragment;
    }
    private androidx.fragment.app.Fragment fansFragment(int position) {
        MyFansActivity activity = (MyFansActivity) host;
        return position == 0 ? activity.followingFragment : activity.followersFragment;
    }
    private androidx.fragment.app.Fragment fanBuyFragment(int position) {
        UserFanBuyActivity activity = (UserFanBuyActivity) host;
        // Positions index the host list directly; the count for this type is that list's size,
        // which keeps requested positions in range.
        return (androidx.fragment.app.Fragment) activity.fragments.get(position);
    }
    private androidx.fragment.app.Fragment fanOpenFragment(int position) {
        UserFanOpenActivity activity = (UserFanOpenActivity) host;
        return activity.pages.get(position);
    }
    private androidx.fragment.app.Fragment goldFragment(int position) {
        MyGoldActivity activity = (MyGoldActivity) host;
        return position == 0 ? activity.goldFragment : activity.recordFragment;
    }
    private androidx.fragment.app.Fragment guardBoyListFragment(int position) {
        GuardBoyListActivity activity = (GuardBoyListActivity) host;
        return position == 0 ? activity.firstFragment : activity.secondFragment;
    }
    private androidx.fragment.app.Fragment guardCharmFragment(int position) {
        GuardCharmActivity activity = (GuardCharmActivity) host;
        if (position == 0) return activity.firstFragment;
        if (position == 1) return activity.secondFragment;
        return activity.thirdFragment;
    }
    private androidx.fragment.app.Fragment guardForBoyFragment(int position) {
        GuardForBoyActivity activity = (GuardForBoyActivity) host;
        if (position == 0) return activity.firstFragment;
        if (position == 1) return activity.secondFragment;
        return activity.thirdFragment;
    }
    private androidx.fragment.app.Fragment guardForGirlFragment(int position) {
        GuardForGirlActivity activity = (GuardForGirlActivity) host;
        return position == 0 ? activity.firstFragment : activity.secondFragment;
    }
    private androidx.fragment.app.Fragment inviteRankFragment(int position) {
        InviteRankActivity activity = (InviteRankActivity) host;
        if (position == 0) return activity.firstFragment;
        if (position == 1) return activity.secondFragment;
        return activity.thirdFragment;
    }
    private androidx.fragment.app.Fragment talentOrderFragment(int position) {
        TalentOrderActivity activity = (TalentOrderActivity) host;
        return position == 0 ? activity.firstFragment : activity.secondFragment;
    }

    // ═══ getCount 值 ═══
    private int charmScoreTabCount() {
        // Each fixed count must agree with its getter: 2 for the first/second pairs, 3 for
        // first/second/third, and 1 for RightLevelActivity.
        return 2;
    }
    private int giftTabCount() {
        return 2;
    }
    private int levelTabCount() {
        return 2;
    }
    private int rightLevelTabCount() {
        return 1;
    }
    private int friendsTabCount() {
        return 2;
    }
    private int interactTabCount() {
        return 2;
    }
    private int daojuTabCount() {
        return 2;
    }
    private int fansTabCount() {
        return 2;
    }
    private int fanBuyTabCount() {
        return ((UserFanBuyActivity) host).fragments.size();
    }
    private int fanOpenTabCount() {
        return ((UserFanOpenActivity) host).pages.size();
    }
    private int goldTabCount() {
        return 2;
    }
    private int guardBoyListTabCount() {
        return 2;
    }
    private int guardCharmTabCount() {
        return 3;
    }
    private int guardForBoyTabCount() {
        return 3;
    }
    private int guardForGirlTabCount() {
        return 2;
    }
    private int inviteRankTabCount() {
        return 3;
    }
    private int talentOrderTabCount() {
        return 2;
    }

    private void destroyCharmScoreTab() {}
    private void destroyGiftTab() {}
    private void destroyLevelTab() {}
    private void destroyRightLevelTab() {}
    private void destroyFriendsTab() {}
    private void destroyInteractTab() {}
    private void destroyDaojuTab() {}
    private void destroyFansTab() {}
    private void destroyFanBuyTab() {}
    private void destroyFanOpenTab() {}
    private void destroyGoldTab() {}
    private void destroyGuardBoyListTab() {}
    private void destroyGuardCharmTab() {}
    private void destroyGuardForBoyTab() {}
    private void destroyGuardForGirlTab() {}
    private void destroyInviteRankTab() {}
    private void destroyTalentOrderTab() {}
}
