package ch.sbb.mobile.android.vnext.common.dto.bibo

import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonDataException
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Scheduler3

internal class BiboRefreshTokenRequestDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<BiboRefreshTokenRequestDto>() {
  /**
   * Index 0 returned by selectName stands for "refreshToken", so this list and the when branches
   * in read must stay in step.
   */
  private val options: Scheduler3 = Scheduler3.of("refreshToken")

  private val refreshTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

  override fun read(reader: JsonReader): BiboRefreshTokenRequestDto {
    var refreshToken: String? = null
    var n_refreshToken = false

    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names come back as -1 and are skipped together with their values, so extra fields
      // never fail the read.
      when (reader.selectName(options)) {
        0 -> {
          val _wrapperToken1 = refreshTokenAdapter.read(reader)
          // An explicit JSON null is recorded and flagged here, so the check for an absent key
          // below does not report it a second time.
          if (_wrapperToken1 == null) {
            missingProperty = BundleUtils.errorSetWithMessage("refreshToken", "refreshToken", reader, missingProperty)
            n_refreshToken = true
          } else refreshToken = _wrapperToken1
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This adds an error only when the key never appeared at all.
    if (!n_refreshToken) {
      if (refreshToken == null) { missingProperty = BundleUtils.errorSetFromMessage("refreshToken", "refreshToken", reader, missingProperty) }
    }
    if (!missingProperty.isEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    } else {
      // refreshToken cannot be null here, because a null or absent value always left an entry in
      // missingProperty.
      return BiboRefreshTokenRequestDto(refreshToken!!)
    }
  }

  override fun write(writer: JsonWriter, value: BiboRefreshTokenRequestDto?) {
    // A null value is rejected with NullPointerException rather than written as JSON null.
    if(value == null) {
      throw java.lang.NullPointerException()
    }
    writer.beginObject()
    writer.name("refreshToken")
    refreshTokenAdapter.write(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BiboRefreshTokenRequestDto)"}
