/*
 * Handles clicks for a NearbyTabFragment: modes 1 and 2 and any other non-zero mode switch the
 * fragment's ViewPager2 to pages 0, 1 and 2, while mode 0 opens AlbumActivity for picking media.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dx.prilalia.commonview.photo.AlbumActivity;

public final class PhotoAlbumClickListener implements View.OnClickListener {
    public final int mode;
    public final NearbyTabFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode){
            // Any mode other than 0, 1 and 2 lands here; for example, mode 3 shows page 2.
            default:
                ((ViewPager2) fragment.binding.refreshLayout).setCurrentItem(2);
                return;
            case 1:
                ((ViewPager2) fragment.binding.refreshLayout).setCurrentItem(0);
                return;
            case 2:
                ((ViewPager2) fragment.binding.refreshLayout).setCurrentItem(1);
                return;
            case 0:
                Fragment pagerFragment = this.fragment;
                Intent intent = new Intent(pagerFragment.getActivity(), AlbumActivity.class);
                //最大相片数量
                intent.putExtra("maxselnum", 9);
                intent.putExtra("isShowCamera", false);
                //判断是否显示视频文件
                intent.putExtra("hasVideo", true);
                pagerFragment.startActivity(intent);
                // The transition is applied only when the fragment still has an activity after
                // startActivity; otherwise the method returns without it.
                if (pagerFragment.getActivity() == null)
                    return;
                pagerFragment.getActivity().overridePendingTransition(2130771989, 2130772029);
                return;
        }
    }
    public PhotoAlbumClickListener(NearbyTabFragment nearbyTabFragment, int mod){
        this.mode = mod;
        this.fragment = nearbyTabFragment;
    }
}
