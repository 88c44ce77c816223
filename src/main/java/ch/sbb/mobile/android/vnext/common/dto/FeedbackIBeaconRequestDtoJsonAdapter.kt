package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

internal class FeedbackIBeaconRequestDtoJsonAdapter(
	moshi: zz5,
) : ao4<FeedbackIBeaconRequestDto>() {
	public val options: tl7 = tl7.A("fullJourney", "metas", "legs")

	public val booleanAdapter: ao4<Boolean> = moshi.b<Boolean>(java.lang.Boolean.TYPE,
			emptySet(), "fullJourney")

	public val nullableMetasRequestDtoAdapter: ao4<FeedbackIBeaconMetasRequestDto?> =
			moshi.b<FeedbackIBeaconMetasRequestDto?>(FeedbackIBeaconMetasRequestDto::class.java, emptySet(),
					"metas")

	public val listOfIBeaconLegRequestDtoAdapter: ao4<List<FeedbacksIBeaconLegRequestDto>> =
			moshi.b<List<FeedbacksIBeaconLegRequestDto>>(fuf.l(MutableList::class.java,
			FeedbacksIBeaconLegRequestDto::class.java), emptySet(), "legs")

	override fun a(reader: fp4): FeedbackIBeaconRequestDto? {
		// Errors are collected instead of stopping at the first one, so one read reports every bad
		// field together.
		var errorMessages: Set<String> = emptySet()
		var fullJourney: Boolean? = null
		var metas: FeedbackIBeaconMetasRequestDto? = null
		var legs: List<FeedbacksIBeaconLegRequestDto>? = null
		// false once an explicit null was reported for the property
		var fullJourneySet = true
		var legsSet = true
		reader.d()
		while (reader.n()) {
			when (reader.Q(options)) {
				0 -> fullJourney = booleanAdapter.a(reader) ?: run {
					errorMessages = zs5.D("fullJourney", "fullJourney", reader, errorMessages)
					fullJourneySet = false
					null
				}
				// metas has no null or missing check; it stays null when absent.
				1 -> metas = nullableMetasRequestDtoAdapter.a(reader)
				2 -> legs = listOfIBeaconLegRequestDtoAdapter.a(reader) ?: run {
					errorMessages = zs5.D("legs", "legs", reader, errorMessages)
					legsSet = false
					null
				}
				-1 -> {
					reader.h0()
					reader.i0()
				}
			}

		}
		reader.g()
		// A Set flag already false means D added a message for an explicit null, so w adds no
		// second message for the same key.
		if (fullJourney == null && fullJourneySet) {
			errorMessages = zs5.w("fullJourney", "fullJourney", reader, errorMessages)
		}
		if (legs == null && legsSet) {
			errorMessages = zs5.w("legs", "legs", reader, errorMessages)
		}
		// For example, {"legs": null} gives a null-legs message plus a missing-fullJourney one,
		// joined by a newline.
		if (errorMessages.isNotEmpty()) {
			zn3.u(errorMessages.joinToString("\n"))
			return null
		}

		// Both casts hold because reaching here means errorMessages is empty, so fullJourney and
		// legs are non-null.
		return FeedbackIBeaconRequestDto(
				fullJourney = fullJourney as Boolean,
				metas = metas,
				legs = legs as List<FeedbacksIBeaconLegRequestDto>,
		)
	}

	override fun f(writer: wp4, value: FeedbackIBeaconRequestDto?) {
		if (value == null) {
			sca.b()
			return
		}

		writer.d()
		writer.g("fullJourney")
		booleanAdapter.f(writer, value.fullJourney)

		writer.g("metas")
		nullableMetasRequestDtoAdapter.f(writer, value.metas)

		writer.g("legs")
		listOfIBeaconLegRequestDtoAdapter.f(writer, value.legs)

		writer.f()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(FeedbackIBeaconRequestDto)"
}
