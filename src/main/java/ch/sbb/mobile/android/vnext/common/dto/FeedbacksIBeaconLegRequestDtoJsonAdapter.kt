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

/**
 * All three properties are required; an empty beacons list still passes because only null is
 * checked.
 */
internal class FeedbacksIBeaconLegRequestDtoJsonAdapter(
	moshi: zz5,
) : ao4<FeedbacksIBeaconLegRequestDto>() {
	public val options: tl7 = tl7.A("firstScanInSec", "lastScanInSec", "beacons")

	/**
	 * Shared by both scan fields although looked up under firstScanInSec.
	 */
	public val longAdapter: ao4<Long> = moshi.b<Long>(java.lang.Long.TYPE,
			emptySet(), "firstScanInSec")

	public val listOfIBeaconBeaconRequestDtoAdapter: ao4<List<FeedbackIBeaconBeaconRequestDto>> =
			moshi.b<List<FeedbackIBeaconBeaconRequestDto>>(fuf.l(MutableList::class.java,
			FeedbackIBeaconBeaconRequestDto::class.java), emptySet(), "beacons")

	override fun a(reader: fp4): FeedbacksIBeaconLegRequestDto? {
		var errorMessages: Set<String> = emptySet()
		var firstScanInSec: Long? = null
		var lastScanInSec: Long? = null
		var beacons: List<FeedbackIBeaconBeaconRequestDto>? = null
		// false once an explicit null was reported for the property
		var firstScanInSecSet = true
		var lastScanInSecSet = true
		var beaconsSet = true
		reader.d()
		while (reader.n()) {
			when (reader.Q(options)) {
				// A later duplicate key overwrites the value, but a message added for an earlier
				// null stays and still fails the read.
				0 -> firstScanInSec = longAdapter.a(reader) ?: run {
					errorMessages = zs5.D("firstScanInSec", "firstScanInSec", reader, errorMessages)
					firstScanInSecSet = false
					null
				}
				1 -> lastScanInSec = longAdapter.a(reader) ?: run {
					errorMessages = zs5.D("lastScanInSec", "lastScanInSec", reader, errorMessages)
					lastScanInSecSet = false
					null
				}
				2 -> beacons = listOfIBeaconBeaconRequestDtoAdapter.a(reader) ?: run {
					errorMessages = zs5.D("beacons", "beacons", reader, errorMessages)
					beaconsSet = false
					null
				}
				-1 -> {
					reader.h0()
					reader.i0()
				}
			}

		}
		reader.g()
		// Only keys never seen reach w; an explicit null already added its message through D.
		if (firstScanInSec == null && firstScanInSecSet) {
			errorMessages = zs5.w("firstScanInSec", "firstScanInSec", reader, errorMessages)
		}
		if (lastScanInSec == null && lastScanInSecSet) {
			errorMessages = zs5.w("lastScanInSec", "lastScanInSec", reader, errorMessages)
		}
		if (beacons == null && beaconsSet) {
			errorMessages = zs5.w("beacons", "beacons", reader, errorMessages)
		}
		if (errorMessages.isNotEmpty()) {
			zn3.u(errorMessages.joinToString("\n"))
			return null
		}

		// No ordering between firstScanInSec and lastScanInSec is checked; the casts hold only
		// because errorMessages is empty.
		return FeedbacksIBeaconLegRequestDto(
				firstScanInSec = firstScanInSec as Long,
				lastScanInSec = lastScanInSec as Long,
				beacons = beacons as List<FeedbackIBeaconBeaconRequestDto>,
		)
	}

	override fun f(writer: wp4, value: FeedbacksIBeaconLegRequestDto?) {
		if (value == null) {
			sca.b()
			return
		}

		writer.d()
		writer.g("firstScanInSec")
		longAdapter.f(writer, value.firstScanInSec)

		writer.g("lastScanInSec")
		longAdapter.f(writer, value.lastScanInSec)

		writer.g("beacons")
		listOfIBeaconBeaconRequestDtoAdapter.f(writer, value.beacons)

		writer.f()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(FeedbacksIBeaconLegRequestDto)"
}
