package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

internal class FeedbackIBeaconMetasRequestDtoJsonAdapter(
	moshi: zz5,
) : ao4<FeedbackIBeaconMetasRequestDto>() {
	/**
	 * The index of each name here is the when branch it selects; reordering one without the other
	 * swaps fields.
	 */
	public val options: tl7 = tl7.A("appId", "appVersion", "platformId", "platformVersion")

	/**
	 * Looked up once under appId but reused for all four fields.
	 */
	public val stringAdapter: ao4<String?> = moshi.b<String?>(String::class.java,
			emptySet(), "appId")

	override fun a(reader: fp4): FeedbackIBeaconMetasRequestDto {
		var appId: String? = null
		var appVersion: String? = null
		var platformId: String? = null
		var platformVersion: String? = null
		reader.d()
		while (reader.n()) {
			// A name outside options gives -1 and assigns nothing, so absent keys stay null.
			when (reader.Q(options)) {
				0 -> appId = stringAdapter.a(reader)
				1 -> appVersion = stringAdapter.a(reader)
				2 -> platformId = stringAdapter.a(reader)
				3 -> platformVersion = stringAdapter.a(reader)
				-1 -> {
					reader.h0()
					reader.i0()
				}
			}

		}
		reader.g()
		return FeedbackIBeaconMetasRequestDto(
				appId = appId,
				appVersion = appVersion,
				platformId = platformId,
				platformVersion = platformVersion,
		)
	}

	override fun f(writer: wp4, value: FeedbackIBeaconMetasRequestDto?) {
		if (value == null) {
			sca.b()
			return
		}

		writer.d()
		writer.g("appId")
		stringAdapter.f(writer, value.appId)

		writer.g("appVersion")
		stringAdapter.f(writer, value.appVersion)

		writer.g("platformId")
		stringAdapter.f(writer, value.platformId)

		writer.g("platformVersion")
		stringAdapter.f(writer, value.platformVersion)

		writer.f()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(FeedbackIBeaconMetasRequestDto)"
}
