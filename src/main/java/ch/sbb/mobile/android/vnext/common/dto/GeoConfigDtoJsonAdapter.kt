package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Both style URLs are required; a missing or null one adds a message and no GeoConfigDto is built.
 */
public class GeoConfigDtoJsonAdapter(
	moshi: zz5,
) : ao4<GeoConfigDto>() {
	public val options: tl7 = tl7.A("brightStyleUrl", "darkStyleUrl")

	/**
	 * Typed non-null, yet each read is still null-checked through the run branch.
	 */
	public val stringAdapter: ao4<String> = moshi.b<String>(String::class.java,
			emptySet(), "brightStyleUrl")

	override fun a(reader: fp4): GeoConfigDto? {
		var errorMessages: Set<String> = emptySet()
		var brightStyleUrl: String? = null
		var darkStyleUrl: String? = null
		// false once an explicit null was reported for the property
		var brightStyleUrlSet = true
		var darkStyleUrlSet = true
		reader.d()
		while (reader.n()) {
			when (reader.Q(options)) {
				0 -> brightStyleUrl = stringAdapter.a(reader) ?: run {
					errorMessages = zs5.D("brightStyleUrl", "brightStyleUrl", reader, errorMessages)
					brightStyleUrlSet = false
					null
				}
				1 -> darkStyleUrl = stringAdapter.a(reader) ?: run {
					errorMessages = zs5.D("darkStyleUrl", "darkStyleUrl", reader, errorMessages)
					darkStyleUrlSet = false
					null
				}
				-1 -> {
					reader.h0()
					reader.i0()
				}
			}

		}
		reader.g()
		if (brightStyleUrl == null && brightStyleUrlSet) {
			errorMessages = zs5.w("brightStyleUrl", "brightStyleUrl", reader, errorMessages)
		}
		if (darkStyleUrl == null && darkStyleUrlSet) {
			errorMessages = zs5.w("darkStyleUrl", "darkStyleUrl", reader, errorMessages)
		}
		// Messages are joined one per line before zn3.u.
		if (errorMessages.isNotEmpty()) {
			zn3.u(errorMessages.joinToString("\n"))
			return null
		}

		return GeoConfigDto(
				brightStyleUrl = brightStyleUrl as String,
				darkStyleUrl = darkStyleUrl as String,
		)
	}

	/**
	 * Keys are written in a fixed order, brightStyleUrl then darkStyleUrl; a null value writes
	 * nothing and only calls sca.b.
	 */
	override fun f(writer: wp4, value: GeoConfigDto?) {
		if (value == null) {
			sca.b()
			return
		}

		writer.d()
		writer.g("brightStyleUrl")
		stringAdapter.f(writer, value.brightStyleUrl)

		writer.g("darkStyleUrl")
		stringAdapter.f(writer, value.darkStyleUrl)

		writer.f()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(GeoConfigDto)"
}
