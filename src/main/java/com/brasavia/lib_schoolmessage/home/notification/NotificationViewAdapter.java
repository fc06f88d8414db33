/*
 * Supplies four tabs of notifications to a ViewPager, each page being a NotificationChildFragment
 * built for one category label. Titles and labels are parallel arrays read by the same position.
 */
package com.brasavia.lib_schoolmessage.home.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brasavia.lib_schoolmessage.home.notification_child.NotificationChildFragment;

public class NotificationViewAdapter extends FragmentPagerAdapter {

    /**
     * Index i of title must describe index i of labels, and getCount uses title's length, so both
     * arrays must stay the same length.
     */
    private String[] title = {"全部", "通知", "作业", "分享"};

    private String[] labels = {"all", "notice", "homeWork", "share"};

    public NotificationViewAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new child fragment is created for a position only when the pager asks for it, and its
        // label selects the category, for example position 2 gives "homeWork".
        return NotificationChildFragment.newInstance(labels[position]);
    }

    @Override
    public int getCount() {
        return title.length;
    }

    public String[] getTitle() {
        return title;
    }

    public String[] getLabels() {
        return labels;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
