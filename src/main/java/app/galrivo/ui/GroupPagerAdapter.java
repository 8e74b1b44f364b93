/*
 * Supplies the two pages of a ViewPager2 tab set, the video list first and the image list second,
 * and creates a fresh fragment each time the pager asks for one.
 */
package app.galrivo.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrorel.apps.calverel.galrivo.ImageListFragment;
import com.welrorel.apps.calverel.galrivo.VideoListFragment;

public final class GroupPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 2; // 有两个选项卡（页面）
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0: return new VideoListFragment();
            case 1: return new ImageListFragment();
            // getItemCount limits positions to 0 and 1, so this branch runs only if the count and
            // this switch drift apart.
            default: throw new IllegalArgumentException("Invalid position: " + position);
        }
    }

    public GroupPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
