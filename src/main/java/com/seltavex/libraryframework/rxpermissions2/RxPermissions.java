/*
 * Requests runtime permissions as an RxJava Observable. Each subscription checks the current
 * grants and, if any permission is missing, queues its emitter on a headless PermissionsFragment,
 * which is found by tag or added on demand. The fragment sends one system request at a time. When
 * a result arrives, it answers each queued emitter whose permissions all appear in it, keeps the
 * rest, and asks again for the oldest remaining set. Each answered emitter gets one Boolean and
 * completes.
 */
package com.seltavex.libraryframework.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 运行时权限申请：request(...) 发出一个 Boolean，全部授予为 true，否则 false。
 * 通过一个不可见的 Fragment 发起系统申请并接收结果；须在主线程订阅。
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final String FRAGMENT_TAG = "RxPermissionsFragment";

    private final FragmentActivity activity;
    /**
     * Uses the child fragment manager when built from a Fragment, so the helper fragment lives
     * under that fragment rather than the activity.
     */
    private final FragmentManager fragmentManager;
    private boolean logging;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so build
        // this after onAttach.
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public Observable<Boolean> request(final String... permissions) {
        // create defers the work, so the check and request run on each subscription; commitNow and
        // requestPermissions need the main thread.
        return Observable.create(emitter -> {
            // An empty permission list counts as granted and emits true without any system dialog.
            if (allGranted(permissions)) {
                log("already granted");
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            log("requesting " + permissions.length + " permission(s)");
            getFragment().request(permissions, emitter);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first missing permission; for example, camera granted but microphone
            // missing returns false.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment getFragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions can be called
            // on it right away; a fragment already under the tag is reused.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    /**
     * 无界面的 Fragment：发起申请，结果交给所有等待中的订阅者（同一时刻只能有一次系统申请）
     */
    public static class PermissionsFragment extends Fragment {
        /**
         * This code marks the fragment's own requests, so results carrying any other code are
         * ignored.
         */
        private static final int REQUEST_CODE = 42;
        /**
         * Parallel lists: entry i of pending waits for the permissions in entry i of
         * pendingPermissions.
         */
        private final List<ObservableEmitter<Boolean>> pending = new ArrayList<>();
        private final List<String[]> pendingPermissions = new ArrayList<>();

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            pending.add(emitter);
            pendingPermissions.add(permissions);
            // Only the first queued request opens a system dialog; later ones wait for
            // onRequestPermissionsResult.
            if (pending.size() == 1) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Copies are taken and the queues cleared first, so unanswered emitters can be
            // re-queued in their original order during the loop.
            List<ObservableEmitter<Boolean>> emitters = new ArrayList<>(pending);
            List<String[]> requested = new ArrayList<>(pendingPermissions);
            pending.clear();
            pendingPermissions.clear();
            for (int i = 0; i < emitters.size(); i++) {
                ObservableEmitter<Boolean> emitter = emitters.get(i);
                Boolean granted = resultFor(requested.get(i), permissions, grantResults);
                // null means the result did not cover every wanted permission; a subscriber still
                // waiting is kept for the next request, and a disposed one is dropped.
                if (granted == null) {
                    if (!emitter.isDisposed()) {
                        pending.add(emitter);
                        pendingPermissions.add(requested.get(i));
                    }
                    continue;
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(granted);
                    emitter.onComplete();
                }
            }
            if (!pending.isEmpty()) {
                // The next system request uses the oldest re-queued permission set.
                requestPermissions(pendingPermissions.get(0), REQUEST_CODE);
            }
        }

        private static Boolean resultFor(String[] wanted, String[] permissions, int[] grantResults) {
            // An empty result, which Android returns when the request is cancelled, counts as
            // denied for every waiter.
            if (grantResults.length == 0) {
                return false;
            }
            for (String permission : wanted) {
                int index = -1;
                // Bounded by both arrays, so a shorter grantResults cannot be indexed out of
                // range.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (permissions[i].equals(permission)) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return null;
                }
                // Any wanted permission denied makes the answer false; for example, wanted CAMERA
                // and RECORD_AUDIO with CAMERA granted and RECORD_AUDIO denied gives false, and
                // both granted gives true.
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }
}
