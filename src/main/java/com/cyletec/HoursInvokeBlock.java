/*
 * Renders one HoursDto as a Compose function of a Composer and a changed-flags int, delegating to
 * OpeningHintsKt.ComposeHoursDto.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursDto;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HoursInvokeBlock implements Function2 {
	public final int variant;
	public final HoursDto hours;

	/**
	 * The int i is ignored; only `variant` is kept.
	 */
	public HoursInvokeBlock(HoursDto hours, int i, int variant) {
		this.variant = variant;
		this.hours = hours;
	}

	@Override
	public final Object invoke(Object c, Object flags) {
		int variant = this.variant;
		Unit u = Unit.INSTANCE;
		HoursDto hours = this.hours;
		Composer composer = (Composer) c;
		((Integer) flags).getClass();
		// Both cases make the same call, so every variant renders the same way and returns Unit.
		switch (variant) {
			case 0:
				OpeningHintsKt.ComposeHoursDto(hours, composer, RecomposeScopeImplKt.updateChangedFlags(9));
				return u;
			default:
				OpeningHintsKt.ComposeHoursDto(hours, composer, RecomposeScopeImplKt.updateChangedFlags(9));
				return u;
		}
	}
}
