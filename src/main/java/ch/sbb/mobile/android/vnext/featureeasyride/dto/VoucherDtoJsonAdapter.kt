/*
 * Reads and writes VoucherDto as a JSON object with twelve keys. Two of them, "initialAmount" and
 * "amount", fill properties with different names. Six adapters, taken from Moshi when the adapter
 * is built, cover strings, the origin object, longs, the redemption list, string lists and the
 * optional uniqueKey. fromJson matches keys by index, keeps values in local nullables, and flags
 * explicit nulls so they are not also reported as missing. It then throws one JsonDataException
 * that lists every problem, or builds the DTO. uniqueKey is the only key that may be null or
 * absent without an error.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VoucherDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherDto>() {
  /**
   * The JSON keys "initialAmount" and "amount" fill zalririxInitialAmount and zalririxAmount. The
   * list order fixes the indexes 0 to 11 used by the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "origin",
      "initialAmount", "amount", "createdAt", "validUntil", "redemptions", "validCommunities",
      "validCommunityIds", "currency", "uniqueKey")

  /**
   * Shared by id, userId and currency.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val originAdapter: JsonAdapter<VoucherOriginDto> =
      moshi.adapter(VoucherOriginDto::class.java, emptySet(), "origin")

  /**
   * Shared by the four Long fields: both amounts, createdAt and validUntil.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "zalririxInitialAmount")

  /**
   * Types.newParameterizedType builds the List<VoucherRedemptionDto> type, so Moshi supplies a
   * list adapter that parses each element as a VoucherRedemptionDto.
   */
  private val redemptionsAdapter: JsonAdapter<List<VoucherRedemptionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VoucherRedemptionDto::class.java),
      emptySet(), "redemptions")

  /**
   * Reused for both validCommunities and validCommunityIds.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "validCommunities")

  /**
   * Typed String? because uniqueKey is the one nullable property. A null read through this adapter
   * is stored, not reported.
   */
  private val uniqueKeyAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uniqueKey")

  override fun fromJson(reader: JsonReader): VoucherDto {
    // All problems are collected and reported together
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var userId: String? = null
    var origin: VoucherOriginDto? = null
    var zalririxInitialAmount: Long? = null
    var zalririxAmount: Long? = null
    var createdAt: Long? = null
    var validUntil: Long? = null
    var redemptions: List<VoucherRedemptionDto>? = null
    var validCommunities: List<String>? = null
    var validCommunityIds: List<String>? = null
    var currency: String? = null
    // uniqueKey has no WasNull flag below, because null and absent are both accepted for it.
    var uniqueKey: String? = null
    // Set once a null value has been reported, so it is not reported as missing as well
    var idWasNull = false
    var userIdWasNull = false
    var originWasNull = false
    var zalririxInitialAmountWasNull = false
    var zalririxAmountWasNull = false
    var createdAtWasNull = false
    var validUntilWasNull = false
    var redemptionsWasNull = false
    var validCommunitiesWasNull = false
    var validCommunityIdsWasNull = false
    var currencyWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
            // continue goes on to the next key without assigning id. Fields that were never
            // assigned are caught by the missing-property checks after the loop.
            continue
          }
          id = value
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("userId", "userId", reader).message
            userIdWasNull = true
            continue
          }
          userId = value
        }
        2 -> {
          val value = originAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("origin", "origin", reader).message
            originWasNull = true
            continue
          }
          origin = value
        }
        3 -> {
          // Reads the "initialAmount" key into zalririxInitialAmount with the same Long adapter
          // used for the other three Long fields.
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            // Messages name both the property (zalririxInitialAmount) and the JSON key
            // (initialAmount), so either name can be found.
            errors = errors + Util.unexpectedNull("zalririxInitialAmount", "initialAmount",
                reader).message
            zalririxInitialAmountWasNull = true
            continue
          }
          zalririxInitialAmount = value
        }
        4 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            // Like the case above, this message names both the property zalririxAmount and the
            // JSON key amount.
            errors = errors + Util.unexpectedNull("zalririxAmount", "amount", reader).message
            zalririxAmountWasNull = true
            continue
          }
          zalririxAmount = value
        }
        5 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("createdAt", "createdAt", reader).message
            createdAtWasNull = true
            continue
          }
          createdAt = value
        }
        6 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("validUntil", "validUntil", reader).message
            validUntilWasNull = true
            continue
          }
          validUntil = value
        }
        7 -> {
          val value = redemptionsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("redemptions", "redemptions", reader).message
            redemptionsWasNull = true
            continue
          }
          redemptions = value
        }
        8 -> {
          // A JSON null fails here, but an empty array is accepted and stored as an empty list.
          val value = stringListAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("validCommunities", "validCommunities",
                reader).message
            validCommunitiesWasNull = true
            continue
          }
          validCommunities = value
        }
        9 -> {
          val value = stringListAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("validCommunityIds", "validCommunityIds",
                reader).message
            validCommunityIdsWasNull = true
            continue
          }
          validCommunityIds = value
        }
        10 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("currency", "currency", reader).message
            currencyWasNull = true
            continue
          }
          currency = value
        }
        11 -> {
          // Assigned directly with no check. A repeated key therefore overwrites the earlier
          // value, so {"uniqueKey":"a","uniqueKey":null} leaves uniqueKey null.
          uniqueKey = uniqueKeyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects or arrays whole, so a nested unknown value cannot
          // knock the reader out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property that is neither set nor flagged as null never appeared in the object, so it is
    // reported as missing.
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!userIdWasNull && userId == null) {
      errors = errors + Util.missingProperty("userId", "userId", reader).message
    }
    if (!originWasNull && origin == null) {
      errors = errors + Util.missingProperty("origin", "origin", reader).message
    }
    // For example, "initialAmount": null with no "amount" key yields one unexpected-null message
    // and one missing-property message. Both name the property and the JSON key.
    if (!zalririxInitialAmountWasNull && zalririxInitialAmount == null) {
      errors = errors + Util.missingProperty("zalririxInitialAmount", "initialAmount",
          reader).message
    }
    if (!zalririxAmountWasNull && zalririxAmount == null) {
      errors = errors + Util.missingProperty("zalririxAmount", "amount", reader).message
    }
    if (!createdAtWasNull && createdAt == null) {
      errors = errors + Util.missingProperty("createdAt", "createdAt", reader).message
    }
    if (!validUntilWasNull && validUntil == null) {
      errors = errors + Util.missingProperty("validUntil", "validUntil", reader).message
    }
    if (!redemptionsWasNull && redemptions == null) {
      errors = errors + Util.missingProperty("redemptions", "redemptions", reader).message
    }
    if (!validCommunitiesWasNull && validCommunities == null) {
      errors = errors + Util.missingProperty("validCommunities", "validCommunities",
          reader).message
    }
    if (!validCommunityIdsWasNull && validCommunityIds == null) {
      errors = errors + Util.missingProperty("validCommunityIds", "validCommunityIds",
          reader).message
    }
    if (!currencyWasNull && currency == null) {
      errors = errors + Util.missingProperty("currency", "currency", reader).message
    }
    // Every required local is now either set or tied to a recorded error. So when errors is empty,
    // none of the !! calls below can throw.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return VoucherDto(
        id = id!!,
        userId = userId!!,
        origin = origin!!,
        zalririxInitialAmount = zalririxInitialAmount!!,
        zalririxAmount = zalririxAmount!!,
        createdAt = createdAt!!,
        validUntil = validUntil!!,
        redemptions = redemptions!!,
        validCommunities = validCommunities!!,
        validCommunityIds = validCommunityIds!!,
        currency = currency!!,
        uniqueKey = uniqueKey)
  }

  /**
   * The adapter rejects a null VoucherDto, so nullable values have to go through a nullSafe()
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value: VoucherDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("origin")
    originAdapter.toJson(writer, value.origin)
    // Writes the JSON key names, not the property names, so the output reads back through fromJson
    // into the same fields.
    writer.name("initialAmount")
    longAdapter.toJson(writer, value.zalririxInitialAmount)
    writer.name("amount")
    longAdapter.toJson(writer, value.zalririxAmount)
    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("validUntil")
    longAdapter.toJson(writer, value.validUntil)
    writer.name("redemptions")
    redemptionsAdapter.toJson(writer, value.redemptions)
    writer.name("validCommunities")
    stringListAdapter.toJson(writer, value.validCommunities)
    writer.name("validCommunityIds")
    stringListAdapter.toJson(writer, value.validCommunityIds)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("uniqueKey")
    // Goes through the nullable adapter, so a null uniqueKey is handed to the writer without an
    // exception.
    uniqueKeyAdapter.toJson(writer, value.uniqueKey)
    writer.endObject()
  }

  /**
   * The capacity only sizes the builder. The result is "GeneratedJsonAdapter(VoucherDto)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VoucherDto").append(')') }
}
