/*
 * Reads the app's package name, label and version from the Context once, in the constructor, and
 * keeps them in final fields that the getters return. A failed version lookup does not throw; it
 * leaves fallback values.
 */
package com.cyletec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppInfo implements AppInfoSource {

	private final String packageName;
	private final String appLabel;
	private final String versionName;
	private final long versionCode;

	public AppInfo(Context context) {
		packageName = context.getPackageName();

		PackageManager pm = context.getPackageManager();
		appLabel = pm.getApplicationLabel(context.getApplicationInfo()).toString();

		PackageInfo packageInfo = null;
		try {
			// From API 33 (TIRAMISU) the flags are passed as a PackageInfoFlags object; older
			// levels use the int overload, where 0 requests no extra data.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
			} else {
				packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		// packageInfo stays null only when the package name is not found, which gives "unknown"
		// and version code 0.
		if (packageInfo == null) {
			versionName = "unknown";
			versionCode = 0;
		} else {
			versionName = packageInfo.versionName;
			// getLongVersionCode exists from API 28 (P); older levels read the int versionCode
			// field.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				versionCode = packageInfo.getLongVersionCode();
			} else {
				versionCode = packageInfo.versionCode;
			}
		}
	}

	@Override
	public String getAppLabel() {
		return appLabel;
	}

	@Override
	public String getVersionName() {
		return versionName;
	}

	@Override
	public long getVersionCode() {
		return versionCode;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}
}
