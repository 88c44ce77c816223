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

/**
 * The kinds of SwitchableListener that no file of the set or the build builds (2, 3), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchableListenerLibrary implements TabLayout.OnTabSelectedListener {
	public final int kind;
	public final Object target;

	SwitchableListenerLibrary(Object target, int kind) {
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
		// Kinds 0 and 2 only null-check the tab, and the other kinds ignore it.
		switch (this.kind) {
			case 2:
				tab.getClass();
			case 3:
				return;
			default:
				throw new IllegalArgumentException("kind " + this.kind);
		}
	}

	@Override
	public final void onTabReselected(Tab tab) {
		switch (this.kind) {
			case 2:
				tab.getClass();
			case 3:
				return;
			default:
				throw new IllegalArgumentException("kind " + this.kind);
		}
	}

	@Override
	public final void onTabSelected(Tab currentTab) {
		Object target = this.target;
		switch (this.kind) {
			case 2:
				currentTab.getClass();
				// Position 0 selects LOWER and every other position selects UPPER.
				LocationType2 locationType = currentTab.getPosition() == 0 ? LocationType2.LOWER : LocationType2.UPPER;
				GraphicalPlaceSelectionDialog selectionDialog = (GraphicalPlaceSelectionDialog) target;
				GraphicalReservationViewModel viewModel = selectionDialog.getViewModel();
				locationType.getClass();
				MutableStateFlow deckLevelState = viewModel.deckLevelState;
				deckLevelState.setValue(locationType);
				return;
			case 3:
				((SwipeViewPager) target).setCurrentItem(currentTab.getPosition());
				return;
			default:
				throw new IllegalArgumentException("kind " + this.kind);
		}
	}
}
