/*
 * One TabLayout listener whose kind picks the behaviour and how target is cast: kind 0 drives a
 * DateTimePickerDialog, kind 1 a FareNetworkEditFragment and any other kind a ViewPager2, so a
 * target of another type throws ClassCastException on selection. Only selection acts; unselect and
 * reselect do nothing beyond throwing on a null tab for kind 0.
 */
package com.cyletec;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import androidx.viewbinding.ViewBinding;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchableListener implements TabLayout.OnTabSelectedListener {
	public final int kind;
	public final Object target;

	public SwitchableListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	private final void onStartEvent(Tab tab) {
	}

	private final void onStopEvent(Tab tab) {
	}

	private final void onPauseEvent(Tab tab) {
	}

	private final void onResumeEvent(Tab tab) {
	}

	private final void onCreateEvent(Tab tab) {
	}

	private final void onDestroyEvent(Tab tab) {
	}

	@Override
	public final void onTabUnselected(Tab tab) {
		switch (this.kind) {
			case 0:
				tab.getClass();
				return;
			case 1:
				return;
			default:
		}
	}

	@Override
	public final void onTabReselected(Tab tab) {
		switch (this.kind) {
			case 0:
				tab.getClass();
				return;
			case 1:
				return;
			default:
		}
	}

	@Override
	public final void onTabSelected(Tab currentTab) {
		Object target = this.target;
		switch (this.kind) {
			case 0:
				currentTab.getClass();
				DateTimePickerDialog dialog = (DateTimePickerDialog) target;
				// Position 1 selects arriving at the chosen time; every other position selects
				// departing.
				dialog.setTimetableType(currentTab.getPosition() == 1 ? SearchTimeMode.ARRIVE_AT : SearchTimeMode.DEPART_AT);
				TrackingClick trackingClick;
				// The click is logged as "Ankunft" for position 1 and "Abfahrt" otherwise, both on
				// the "Date-Time-Picker" screen.
				if (currentTab.getPosition() == 1) {
					trackingClick = new TrackingClick("Ankunft", new TrackingScreen("Date-Time-Picker", true,
							null, null, null, 28), null, null, null, 60);
				} else {
					trackingClick = new TrackingClick("Abfahrt", new TrackingScreen("Date-Time-Picker", true,
							null, null, null, 28), null, null, null, 60);
				}
				Tracker tracker = Tracker.DEFAULT_CONFIG.get(dialog.requireContext());
				tracker.trackClick(trackingClick);
				return;
			case 1:
				FareNetworkEditFragment fragment = (FareNetworkEditFragment) target;
				Context context = fragment.requireContext();
				context.getClass();
				ViewBinding binding = fragment.getBinding();
				binding.getClass();
				// The keyboard is hidden on the binding's root before the travel class changes.
				AccessibilityUtils.hideSoftInput(context, ((FareNetworkEditBinding) binding).root);
				// A null tab gives -1, which, like any position other than 0 or 1, leaves the
				// travel class unchanged.
				int position = currentTab != null ? currentTab.getPosition() : -1;
				if (position == 1) {
					fragment.getViewModel().travelClassState.setValue(TravelClass.FIRST);
				} else if (position == 0) {
					fragment.getViewModel().travelClassState.setValue(TravelClass.SECOND);
				}
				return;
			// Any other kind scrolls the pager smoothly to the selected tab's position.
			default:
				((ViewPager2) target).setCurrentItem(currentTab.getPosition(), true);
		}
	}
}
