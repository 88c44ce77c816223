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
 * A payload without aerialStyleUrl that GeoConfigDtoJsonAdapter accepts makes this adapter add a
 * message and build no object.
 */
public class GeoConfigV2DtoJsonAdapter(
	moshi: zz5,
) : ao4<GeoConfigV2Dto>() {
	/**
	 * Indices 0 to 2 must match the when branches below; names not listed here give -1 and are not
	 * stored.
	 */
	public val options: tl7 = tl7.A("brightStyleUrl", "darkStyleUrl", "aerialStyleUrl")

	public val stringAdapter: ao4<String> = moshi.b<String>(String::class.java,
			emptySet(), "brightStyleUrl")

	override fun a(reader: fp4): GeoConfigV2Dto? {
		var errorMessages: Set<String> = emptySet()
		var brightStyleUrl: String? = null
		var darkStyleUrl: String? = null
		var aerialStyleUrl: String? = null
		// false once an explicit null was reported for the property
		var brightStyleUrlSet = true
		var darkStyleUrlSet = true
		var aerialStyleUrlSet = true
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
				2 -> aerialStyleUrl = stringAdapter.a(reader) ?: run {
					errorMessages = zs5.D("aerialStyleUrl", "aerialStyleUrl", reader, errorMessages)
					aerialStyleUrlSet = false
					null
				}
				-1 -> {
					reader.h0()
					reader.i0()
				}
			}

		}
		reader.g()
		// Each missing-key check runs after the loop, so every absent field is reported; {} yields
		// three messages.
		if (brightStyleUrl == null && brightStyleUrlSet) {
			errorMessages = zs5.w("brightStyleUrl", "brightStyleUrl", reader, errorMessages)
		}
		if (darkStyleUrl == null && darkStyleUrlSet) {
			errorMessages = zs5.w("darkStyleUrl", "darkStyleUrl", reader, errorMessages)
		}
		if (aerialStyleUrl == null && aerialStyleUrlSet) {
			errorMessages = zs5.w("aerialStyleUrl", "aerialStyleUrl", reader, errorMessages)
		}
		if (errorMessages.isNotEmpty()) {
			zn3.u(errorMessages.joinToString("\n"))
			return null
		}

		// The three casts hold because any null field left a message and returned earlier.
		return GeoConfigV2Dto(
				brightStyleUrl = brightStyleUrl as String,
				darkStyleUrl = darkStyleUrl as String,
				aerialStyleUrl = aerialStyleUrl as String,
		)
	}

	override fun f(writer: wp4, value: GeoConfigV2Dto?) {
		if (value == null) {
			sca.b()
			return
		}

		writer.d()
		writer.g("brightStyleUrl")
		stringAdapter.f(writer, value.brightStyleUrl)

		writer.g("darkStyleUrl")
		stringAdapter.f(writer, value.darkStyleUrl)

		writer.g("aerialStyleUrl")
		stringAdapter.f(writer, value.aerialStyleUrl)

		writer.f()
	}

	public override fun toString(): String = "GeneratedJsonAdapter(GeoConfigV2Dto)"
}
