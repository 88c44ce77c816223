/*
 * Helpers that show dialogs from a fragment, pass fragment results, and switch keep-screen-on and
 * full brightness on and off. The static getParentFragmentManager reaches one level above the
 * platform method of that name and returns the manager holding the parent fragment.
 * setFragmentResult sends to that manager, and setResultListener also listens on it. Every showing
 * path ends in addFragmentSafely, which hides the soft keyboard and defers the add while the
 * keyboard stays visible.
 */
package com.cyletec;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;

import java.time.LocalTime;
import java.util.Map;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwnerKt;

public abstract class FragmentUtils {

	/**
	 * final fixes only the reference; the static block below still rewrites an element, as any
	 * caller could.
	 */
	public static final long[] EMPTY_GROUP = {-9187201950435737345L, -1L};

	/**
	 * getClass throws NullPointerException on a null fragment. Returns null when there is no
	 * parent fragment, and the callers below then skip their step.
	 */
	public static final FragmentManager getParentFragmentManager(Fragment fragment) {
		fragment.getClass();
		Fragment parentFragment = fragment.getParentFragment();
		if (parentFragment != null) {
			return parentFragment.getParentFragmentManager();
		}
		return null;
	}

	public static TimeRangePickerDialogFragment newTimeRangeDialog(
			String str, LocalTime localTime, LocalTime localTime2, int i, TrackingScreen trackingScreen) {
		str.getClass();
		TimeRangePickerDialogFragment timeRangePickerDialogFragment = new TimeRangePickerDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("ARG_REQUEST_KEY", str);
		bundle.putSerializable("ARG_START_TIME", localTime);
		bundle.putSerializable("ARG_END_TIME", localTime2);
		bundle.putInt("ARG_TITLE_RES", i);
		bundle.putParcelable("ARG_TRACKING_SCREEN", trackingScreen);
		timeRangePickerDialogFragment.setArguments(bundle);
		return timeRangePickerDialogFragment;
	}

	public static ActivityResultLauncher registerResultLauncher(
			Fragment fragment, String str, boolean z, BooleanCallback callback, int i) {
		// Bits in i restore defaults: bit 2 forces z to true and bit 4 drops the callback.
		// Example: i = 6 yields z2 = true and callback2 = null whatever was passed, while i = 0
		// keeps both.
		boolean z2 = (i & 2) != 0 ? true : z;
		BooleanCallback callback2 = (i & 4) != 0 ? null : callback;
		fragment.getClass();
		// registerForActivityResult throws IllegalStateException once the fragment is past
		// CREATED, so call this during setup.
		ActivityResultLauncher launcher = fragment.registerForActivityResult(new MultiModeResultContract(1),
				new PermissionResultHandler(0, fragment, str, callback2, z2));
		launcher.getClass();
		return launcher;
	}

	public static final void restoreScreenBrightness(Fragment fragment) {
		Activity activity = fragment.getActivity();
		if (activity != null) {
			Window window = activity.getWindow();
			if (window != null) {
				// 128 is FLAG_KEEP_SCREEN_ON. Clearing it and setting brightness to -1, the
				// no-override value, hands both back to the system. Without an activity or a
				// window nothing changes.
				window.clearFlags(128);
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.screenBrightness = -1.0f;
				window.setAttributes(attributes);
			}
		}
	}

	/**
	 * With no parent fragment the result is dropped without error. Otherwise only listeners on the
	 * manager above the parent receive it.
	 */
	public static final void setFragmentResult(Bundle bundle, Fragment fragment, String str) {
		fragment.getClass();
		str.getClass();
		bundle.getClass();
		FragmentManager fragmentManager = getParentFragmentManager(fragment);
		if (fragmentManager != null) {
			fragmentManager.setFragmentResult(str, bundle);
		}
	}

	public static final void setParentFragmentResultListener(
			BaseBindingFragment viewBindingFragment, String str, Function2 callback) {
		str.getClass();
		Fragment parentFragment = viewBindingFragment.getParentFragment();
		if (parentFragment != null) {
			FragmentResultHandler.addResultListener(parentFragment, str, callback);
		}
	}

	public static final void keepScreenOn(Fragment fragment) {
		Activity activity = fragment.getActivity();
		if (activity != null) {
			Window window = activity.getWindow();
			if (window != null) {
				// Sets what restoreScreenBrightness clears: the same flag plus full brightness.
				window.addFlags(128);
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.screenBrightness = 1.0f;
				window.setAttributes(attributes);
			}
		}
	}

	public static final void addFragmentSafely(
			Fragment fragment, DialogFragment dialog, String str, FragmentManager fragmentManager) {
		fragment.getClass();
		dialog.getClass();
		str.getClass();
		// Without a view there is no keyboard to wait for, so the dialog is added at once.
		// commitAllowingStateLoss lets the add run after state is saved, but the add can then be
		// lost on restore.
		View view = fragment.getView();
		if (view == null) {
			androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(dialog, str);
			transaction.commitAllowingStateLoss();
		} else {
			Context requireContext = fragment.requireContext();
			requireContext.getClass();
			// The keyboard is hidden before the visibility check; if the insets still report it
			// visible, the add is postponed.
			AccessibilityUtils.hideSoftInput(requireContext, view);
			WindowInsets rootWindowInsets = view.getRootWindowInsets();
			boolean z = false;
			// 8 is the IME insets type: wait for the keyboard to close before adding
			if (rootWindowInsets != null
					&& WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(8)) {
				z = true;
			}
			if (!z) {
				androidx.fragment.app.FragmentTransaction transaction2 = fragmentManager.beginTransaction();
				transaction2.add(dialog, str);
				transaction2.commitAllowingStateLoss();
			} else {
				LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
				viewLifecycleOwner.getClass();
				// The postponed add runs after 300 ms in the view lifecycle's scope, through
				// FragmentReplaceAction with the same manager, dialog and tag.
				NextScheduleCalculator.launchDelayed(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), 300L,
						new FragmentReplaceAction(fragmentManager, dialog, str, null));
			}
		}
	}

	public static final void showDialog(Fragment fragment, DialogFragment dialog, String tag) {
		// This calls the platform method, which returns the manager holding fragment itself, not
		// the one the helper above returns. It throws IllegalStateException when fragment is not
		// attached.
		addFragmentSafely(fragment, dialog, tag, fragment.getParentFragmentManager());
	}

	public static final void show(Fragment fragment, DialogFragment dialog, String tag) {
		showDialog(fragment, dialog, tag);
	}

	/**
	 * Listens beside the fragment and, where setFragmentResult answers a child of the fragment's
	 * parent (an editor the parent opened in its own place), beside the parent.
	 */
	public static void setResultListener(Fragment fragment, String requestKey, Function2 listener) {
		// This registration is tied to fragment's lifecycle. FragmentManager keeps one listener
		// per key, so a repeat call with the same key replaces the earlier listener there.
		FragmentResults.setResultListener(fragment, requestKey, listener);
		FragmentManager fragmentManager = getParentFragmentManager(fragment);
		if (fragmentManager != null) {
			fragmentManager.setFragmentResultListener(requestKey, fragment, (key, result) -> listener.invoke(key, result));
		}
	}

	public static ActivityResultLauncher registerPermissionRequest(
			Fragment fragment, String str, boolean z, BooleanCallback callback, int i) {
		return registerResultLauncher(fragment, str, z, callback, i);
	}

	public static void addFragment(
			Fragment fragment,
			BaseBottomSheetDialogFragment dialog, String tag) {
		FragmentManager fragmentManager = fragment.getParentFragmentManager();
		fragmentManager.getClass();
		addFragmentSafely(fragment, dialog, tag, fragmentManager);
	}

	public static final void showHint(Fragment fragment, HintDto hintDto) {
		fragment.getClass();
		hintDto.getClass();
		// The hint appears as an error dialog styled HINT. The hint's title and content become its
		// text, and its sheet title is passed to the factory.
		UiError uiError = new UiError(
				new Text(hintDto.getTitle(), null, null),
				new Text(hintDto.getContent(), null, null),
				null,
				false,
				null,
				null,
				AlertStyle.HINT);
		addFragment(
				fragment,
				ErrorDialogFactory.create(
						"",
						uiError,
						0,
						0,
						0,
						hintDto.getSheetTitle(),
						null,
						null,
						false,
						null,
						null,
						8156),
				ErrorDialogFragment.TAG);
	}

	/**
	 * Identical references, two nulls included, give true. A map that is not a Map, null included,
	 * gives false; otherwise the entry sets decide. A null map2 with a Map map throws
	 * NullPointerException.
	 */
	public static boolean mapEquals(Object map, Map map2) {
		if (map2 == map) {
			return true;
		} else if (map instanceof Map) {
			Map map3 = (Map) map;
			return map2.entrySet().equals(map3.entrySet());
		} else {
			return false;
		}
	}

	static {
		// sets the low byte of the first group to 0xFF
		EMPTY_GROUP[0] = EMPTY_GROUP[0] & ~0xFFL | 0xFFL;
	}
}
