/*
 * Hosts one fragment in a FrameLayout built in code, picking the fragment class and arguments from
 * the Intent. It keeps a reference to that fragment so back presses are offered to it first. On
 * recreation the restored fragment is found by tag instead of being created a second time.
 */
package com.seltavex.libraryframework.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltavex.compentservice.R;

/**
 * 承载一个 Fragment 的空白 Activity：Intent 里 FRAGMENT 是 Fragment 类名，BUNDLE 是它的参数。
 * 返回键先交给 BaseFragment.onBackPressedSupport()。
 */
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String TAG_CONTENT = "content_fragment";

    private Fragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so the transaction and later state restore can locate it.
        container.setId(R.id.icve_container);
        setContentView(container);
        if (savedInstanceState != null) {
            // 重建时 FragmentManager 已恢复原来的 Fragment
            mFragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            // If restore found nothing under the tag, fall through and build the fragment from the
            // Intent, as on first launch.
            if (mFragment != null) {
                return;
            }
        }
        {
            String name = getIntent().getStringExtra(FRAGMENT);
            if (name == null) {
                finish();
                return;
            }
            // FragmentFactory uses the class's no-argument constructor; an unknown or
            // non-instantiable name throws Fragment.InstantiationException.
            mFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            Bundle args = getIntent().getBundleExtra(BUNDLE);
            if (args != null) {
                mFragment.setArguments(args);
            }
        }
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), mFragment, TAG_CONTENT)
                .commitNow();
    }

    @Override
    public void onBackPressed() {
        // The activity handles back only when the fragment is not a BaseFragment or its
        // onBackPressedSupport returns false.
        if (mFragment instanceof BaseFragment && ((BaseFragment) mFragment).onBackPressedSupport()) {
            return;
        }
        super.onBackPressed();
    }
}
