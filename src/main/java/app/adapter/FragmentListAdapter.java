package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages made of a fixed list of fragments, hosted by an activity or a fragment. A
 * refresh asked for while one is pending (refreshPending) is run by refresh().
 */
public class FragmentListAdapter extends FragmentStateAdapter {
    public final List<? extends Fragment> fragments;
    public boolean refreshPending;

    public FragmentListAdapter(FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public FragmentListAdapter(Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
