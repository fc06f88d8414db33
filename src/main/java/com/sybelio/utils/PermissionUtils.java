package com.sybelio.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones. Returns true when all are granted
 * already; otherwise the request is sent and false is returned (the answer comes to
 * onRequestPermissionsResult with requestCode).
 */
public class PermissionUtils {

	public static boolean checkAndApplyfPermissionActivity(Activity activity, String[] permissions, int requestCode) {
		List<String> missing = missing(activity, permissions);
		if (missing.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
		return false;
	}

	public static boolean checkAndApplyfPermissionFragment(Fragment fragment, String[] permissions, int requestCode) {
		List<String> missing = missing(fragment.getActivity(), permissions);
		if (missing.isEmpty()) {
			return true;
		}
		fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
		return false;
	}

	private static List<String> missing(Activity activity, String[] permissions) {
		List<String> list = new ArrayList<String>();
		if (activity == null || permissions == null) {
			return list;
		}
		for (String p : permissions) {
			if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
				list.add(p);
			}
		}
		return list;
	}
}
