// Stand-in for XXPermissions (com.hjq.permissions), written from this project's callers.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Invisible fragment that asks the system for runtime permissions and removes itself once the
 * answer arrives. Uses the platform fragment so that it works with any Activity.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    interface ResultListener {
        void onResult(String[] permissions, int[] grantResults);
    }

    private static final String ARG_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x4a50;
    private static int sSequence;

    private ResultListener listener;
    private boolean requested;

    static void launch(Activity activity, String[] permissions, ResultListener listener) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.listener = listener;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, "XXPermissions#" + (++sSequence)).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Recreated by the system after the request's owner is gone: nothing to report to.
            remove();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested || listener == null) {
            return;
        }
        requested = true;
        String[] permissions = getArguments().getStringArray(ARG_PERMISSIONS);
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            int[] results = new int[permissions.length];
            onRequestPermissionsResult(REQUEST_CODE, permissions, results);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ResultListener l = listener;
        listener = null;
        remove();
        if (l != null) {
            l.onResult(permissions, grantResults);
        }
    }

    private void remove() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
