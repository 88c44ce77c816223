/*
 * Reads the active network through ConnectivityManager into a NetworkSnapshot. The caller's
 * wasOnline flag is passed through unchanged.
 */
package com.cyletec;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateHelper {

	public static final int VERSION;

	static {
		VERSION = 0;
		SingletonHolder.buildWorkTag("NetworkStateTracker");
	}

	/**
	 * A SecurityException from the capability lookup only leaves isValidated false. A
	 * SecurityException from any other call returns a fixed snapshot whose fourth flag is true and
	 * whose other three flags are false.
	 */
	public static final NetworkSnapshot readNetworkState(ConnectivityManager connectivityManager, boolean wasOnline) {
		try {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			boolean isValidated = false;
			boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
			try {
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
				isValidated = networkCapabilities != null ? networkCapabilities.hasCapability(16) : false;
			} catch (SecurityException e) {
				SingletonHolder.getInstance();
			}
			// The fourth flag is true only when network info exists and does not report roaming,
			// so a null info gives false.
			return new NetworkSnapshot(isConnected, isValidated, connectivityManager.isActiveNetworkMetered(), (activeNetworkInfo == null || activeNetworkInfo.isRoaming()) ? false : true, wasOnline);
		} catch (SecurityException e) {
			SingletonHolder.getInstance();
			return new NetworkSnapshot(false, false, false, true, wasOnline);
		}
	}
}
