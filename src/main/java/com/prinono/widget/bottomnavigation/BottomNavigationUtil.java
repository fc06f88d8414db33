/*
 * Adds a count badge to one item of a Material BottomNavigationView and shows or hides it. The
 * constructor inflates the badge layout into the item at index (default 4, the fifth item) and
 * keeps its TextView; setBadgeCount then updates only that view.
 */
package com.prinono.widget.bottomnavigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prinono.widget.R;

/**
 * @Package: com.prinono.widget.bottomnavigation
 */
public class BottomNavigationUtil {
    private TextView badgeText;
    private int index = 4;

    public BottomNavigationUtil(Context context, BottomNavigationView bottomMenu) {
        initBottom(context,bottomMenu);
    }

    public BottomNavigationUtil(Context context, BottomNavigationView bottomMenu, int index){
        this.index = index;
        initBottom(context,bottomMenu);
    }


    private void initBottom(Context context, BottomNavigationView bottomNavigation) {
        // Assumes the navigation view's first child is its menu view; any other type makes this
        // cast fail.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        // When index is past the last item, no badge is added, badgeText stays null and
        // setBadgeCount returns at once.
        if (index < menuView.getChildCount()) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(index);
            // Passing false means menuView only supplies layout params; the badge is attached to
            // the item view on the next lines.
            View badge = LayoutInflater.from(context).inflate(R.layout.bottombar_menu_badge, menuView, false);
            badgeText = (TextView) badge.findViewById(R.id.badge_count);
            itemView.addView(badge);
        }
    }

    public void setBadgeCount(int count) {
        if (badgeText == null) return;

        // Zero hides the badge with GONE, so it takes no space; any other value, negatives
        // included, is shown as text, e.g. 3 shows "3".
        if (count == 0) {
            badgeText.setVisibility(View.GONE);
        } else {
            badgeText.setText(count + "");
            badgeText.setVisibility(View.VISIBLE);
        }
    }
}
