/*
 * Converts traveler JSON objects to and from TicketOfferTravelerDto with Moshi, using child
 * adapters for each property type that are resolved once in the constructor. fromJson reads keys
 * in any order and skips unknown ones. It collects null errors for travelCards,
 * userDefinedTravelCards and gender and throws them together once the object is read. A bitmask
 * shows which of five properties were absent so that defaults can be filled in; an absent key is
 * never an error here. toJson writes all eight keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketOfferSwissPassTravelCardDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalUserDefinedTravelCardDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.time.LocalDate

class TicketOfferTravelerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketOfferTravelerDto>() {
    /**
     * selectName returns a name's index in this list, and the when cases 0 to 7 in fromJson rely
     * on that order, so reordering the names here without changing the cases would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
            "dateOfBirth", "travelCards", "userDefinedTravelCards", "internationalTravelCards",
            "id", "gender")

    /**
     * Used for firstName, lastName and id. Their values are stored as read, JSON null included,
     * with no unexpectedNull check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val dateOfBirthAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "dateOfBirth")

    private val travelCardsAdapter: JsonAdapter<List<TicketOfferSwissPassTravelCardDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
    TicketOfferSwissPassTravelCardDto::class.java), emptySet(), "travelCards")

    private val userDefinedTravelCardsAdapter: JsonAdapter<List<UserDefinedTravelCardDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
    UserDefinedTravelCardDto::class.java), emptySet(), "userDefinedTravelCards")

    private val internationalTravelCardsAdapter: JsonAdapter<List<InternationalUserDefinedTravelCardDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            InternationalUserDefinedTravelCardDto::class.java), emptySet(), "internationalTravelCards")

    private val genderAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gender")

    override fun fromJson(reader: JsonReader): TicketOfferTravelerDto? {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var travelCards: List<TicketOfferSwissPassTravelCardDto>? = null
        var userDefinedTravelCards: List<UserDefinedTravelCardDto>? = null
        var internationalTravelCards: List<InternationalUserDefinedTravelCardDto>? = null
        var id: String? = null
        var gender: String? = null
        var errors: Set<String> = emptySet()
        // All bits start set. The key travelCards clears bit 3, userDefinedTravelCards bit 4,
        // internationalTravelCards bit 5, id bit 6 and gender bit 7. A key clears its bit even
        // when its value is null, so a bit still set afterwards means that key never appeared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                3 -> {
                    val _listValue = travelCardsAdapter.fromJson(reader)
                    if (_listValue == null) {
                        // The error is collected rather than thrown, so the rest of the object is
                        // still read and every problem is reported in one exception.
                        errors = JsonErrors.unexpectedNull("travelCards", "travelCards", reader, errors)
                    } else {
                        travelCards = _listValue
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    val _listValue1 = userDefinedTravelCardsAdapter.fromJson(reader)
                    if (_listValue1 == null) {
                        errors = JsonErrors.unexpectedNull("userDefinedTravelCards", "userDefinedTravelCards", reader, errors)
                    } else {
                        userDefinedTravelCards = _listValue1
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    internationalTravelCards = internationalTravelCardsAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    val _stringValue2 = genderAdapter.fromJson(reader)
                    if (_stringValue2 == null) {
                        errors = JsonErrors.unexpectedNull("gender", "gender", reader, errors)
                    } else {
                        gender = _stringValue2
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All collected errors are thrown as a single JsonDataException, with one message per
        // line.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // 0xffffff07 means bits 3 to 7 are all cleared, so all five keys were present and the
        // values are used as read. The !! calls cannot fail, because a null list or gender would
        // already have thrown above. Example: JSON without gender leaves bit 7 set, so the mask is
        // 0xffffff87 and the else branch is taken.
        return if (mask == 0xffffff07.toInt()) {
            TicketOfferTravelerDto(firstName, lastName, dateOfBirth, travelCards!!,
                    userDefinedTravelCards!!, internationalTravelCards, id, gender!!)
        } else {
            // Absent lists become emptyList() and an absent gender becomes "MALE". An absent id or
            // internationalTravelCards stays null, as do firstName, lastName and dateOfBirth.
            TicketOfferTravelerDto(firstName, lastName, dateOfBirth, travelCards ?: emptyList(),
                    userDefinedTravelCards ?: emptyList(), internationalTravelCards, id, gender ?: "MALE")
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketOfferTravelerDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("dateOfBirth")
        dateOfBirthAdapter.toJson(writer, value.dateOfBirth)
        writer.name("travelCards")
        travelCardsAdapter.toJson(writer, value.travelCards)
        writer.name("userDefinedTravelCards")
        userDefinedTravelCardsAdapter.toJson(writer, value.userDefinedTravelCards)
        writer.name("internationalTravelCards")
        internationalTravelCardsAdapter.toJson(writer, value.internationalTravelCards)
        // The JSON key id is written from the travelerId property.
        writer.name("id")
        stringAdapter.toJson(writer, value.travelerId)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+'('+"TicketOfferTravelerDto"+')'
    }
}
