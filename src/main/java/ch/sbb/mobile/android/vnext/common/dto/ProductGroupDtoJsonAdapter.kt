/*
 * Reads and writes ProductGroupDto as a JSON object with Moshi. The constructor builds the name
 * table and the delegate adapters that fromJson and toJson share. fromJson maps each name to its
 * index in that table and fills local variables. It collects every null or missing-field problem
 * into one set before throwing a single JsonDataException. Absent optional fields fall back to the
 * same defaults the data class declares.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductGroupDtoJsonAdapter : JsonAdapter<ProductGroupDto> {
  constructor(moshi: Moshi) {
    // The position in this list is the index selectName returns, so the when branches in fromJson
    // depend on this order.
    this.options =
        JsonReader.Options.of(
            "groupId",
            "title",
            "description",
            "notification",
            "productOptions",
            "fareNetwork",
            "fareNetworkZonesRelevant",
        )
    // One String adapter reads and writes both groupId and title.
    this.groupIdAdapter = moshi.adapter(String::class.java, emptySet(), "groupId")
    // Also used for notification.
    this.descriptionAdapter = moshi.adapter(String::class.java, emptySet(), "description")
    this.productOptionsAdapter =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductOptionDto::class.java),
            emptySet(),
            "productOptions",
        )
    this.fareNetworkAdapter = moshi.adapter(FareNetworkDto::class.java, emptySet(), "fareNetwork")
    this.booleanAdapter =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "fareNetworkZonesRelevant")
  }

  private val options: JsonReader.Options

  private val groupIdAdapter: JsonAdapter<String>

  private val descriptionAdapter: JsonAdapter<String?>

  private val productOptionsAdapter: JsonAdapter<List<ProductOptionDto>>

  private val fareNetworkAdapter: JsonAdapter<FareNetworkDto?>

  private val booleanAdapter: JsonAdapter<Boolean>

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ProductGroupDto {
    // The _set flags mark a required name that was present but null, so the check after the loop
    // adds no second, missing-property message for it.
    var groupId: String? = null
    var groupId_set = false
    var title: String? = null
    var title_set = false
    var description: String? = null
    var notification: String? = null
    var productOptions: List<ProductOptionDto>? = null
    var fareNetwork: FareNetworkDto? = null
    var fareNetworkZonesRelevant = false
    // Errors are gathered instead of thrown at once, so one exception reports every problem, e.g.
    // a null title together with an absent groupId.
    val _errorMx = mutableSetOf<String?>()
    reader.beginObject()
    while (reader.hasNext()) {

      // -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 ->
            run {
              val value__ = groupIdAdapter.fromJson(reader)
              if (value__ == null) {
                _errorMx += Util.unexpectedNull("groupId", "groupId", reader).message
                groupId_set = true
              } else {
                groupId = value__
              }
            }
        1 ->
            run {
              val value__ = groupIdAdapter.fromJson(reader)
              if (value__ == null) {
                _errorMx += Util.unexpectedNull("title", "title", reader).message
                title_set = true
              } else {
                title = value__
              }
            }
        // An explicit null is kept as is for description and notification.
        2 -> description = descriptionAdapter.fromJson(reader)
        3 -> notification = descriptionAdapter.fromJson(reader)
        4 ->
            run {
              val value__ = productOptionsAdapter.fromJson(reader)
              if (value__ == null) {
                // A null productOptions is an error, although an absent one becomes an empty list.
                _errorMx += Util.unexpectedNull("productOptions", "productOptions", reader).message
              } else {
                productOptions = value__
              }
            }
        5 -> fareNetwork = fareNetworkAdapter.fromJson(reader)
        6 ->
            run {
              val value__ = booleanAdapter.fromJson(reader)
              // A JSON null is an error here, while an absent field leaves the false default.
              if (value__ == null) {
                _errorMx +=
                    Util.unexpectedNull(
                            "fareNetworkZonesRelevant",
                            "fareNetworkZonesRelevant",
                            reader,
                        )
                        .message
              } else {
                fareNetworkZonesRelevant = value__
              }
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only a name never seen at all counts as missing.
    if (groupId == null && !groupId_set) {
      _errorMx += Util.missingProperty("groupId", "groupId", reader).message
    }
    if (title == null && !title_set) {
      _errorMx += Util.missingProperty("title", "title", reader).message
    }
    // Messages are joined one per line.
    if (_errorMx.isNotEmpty()) {
      throw JsonDataException(_errorMx.joinToString("\n"))
    }

    // Both required values are non-null here, since any null or absent one added an error and
    // threw above; an absent productOptions becomes an empty list.
    return ProductGroupDto(
        groupId!!,
        title!!,
        description,
        notification,
        productOptions ?: emptyList(),
        fareNetwork,
        fareNetworkZonesRelevant,
    )
  }

  /**
   * A null value is refused; the message points to nullSafe() for writing nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: ProductGroupDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written, in the same order as options.
    writer.beginObject()
    writer.name("groupId")
    groupIdAdapter.toJson(writer, value_.groupId)
    writer.name("title")
    groupIdAdapter.toJson(writer, value_.title)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("notification")
    descriptionAdapter.toJson(writer, value_.notification)
    writer.name("productOptions")
    productOptionsAdapter.toJson(writer, value_.productOptions)
    writer.name("fareNetwork")
    fareNetworkAdapter.toJson(writer, value_.fareNetwork)
    writer.name("fareNetworkZonesRelevant")
    booleanAdapter.toJson(writer, value_.fareNetworkZonesRelevant)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductGroupDto)"
}
