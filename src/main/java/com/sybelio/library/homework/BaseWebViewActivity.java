/*
 * Hosts a stack of web page fragments: onCreate adds a BaseWebViewFragment built from the
 * launching intent's extras, and the back key goes to whichever fragment is on top of the back
 * stack. The activity finishes once that stack is empty or the lookup throws.
 */
package com.sybelio.library.homework;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseWebViewActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_webview_activity_layout);
        Bundle extras = getIntent().getExtras();
        BaseWebViewFragment mBaseFragment = new BaseWebViewFragment();
        mBaseFragment.setArguments(extras);
        // Only on first creation; after recreation the fragment manager restores the saved
        // fragment, so the instance built above goes unused. The back stack entry name matches the
        // tag so onBackPressed can find the fragment again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_webview_fragment_group_id,
                    mBaseFragment, "basewebviewfragment").addToBackStack("basewebviewfragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            int size = getSupportFragmentManager().getBackStackEntryCount();
            if (size == 0) {
                finish();
            } else {
                // The top page: each page's fragment is added under the tag its back stack entry is
                // named by. If it is no AbsBaseWebViewFragment, the method returns without finishing.
                String top = getSupportFragmentManager().getBackStackEntryAt(size - 1).getName();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(top);
                if (fragment != null && fragment instanceof AbsBaseWebViewFragment) {
                    ((AbsBaseWebViewFragment)fragment).onBackPressed();
                    return;
                }
            }
        } catch (Exception e) {
            finish();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The down event is handled here and not passed to super; the up event of the back key
            // still reaches super.
            onBackPressed();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
