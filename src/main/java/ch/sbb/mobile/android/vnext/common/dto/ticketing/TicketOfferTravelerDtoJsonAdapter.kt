package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketOfferSwissPassTravelCardDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalUserDefinedTravelCardDto
import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterFactory
import com.cyletec.JsonNullErrors
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.TypeTokenFactory
import java.time.LocalDate

/**
 * Reads and writes TicketOfferTravelerDto as a JSON object. Keys outside the eight in options are
 * skipped on read, and write always emits all eight keys.
 */
class TicketOfferTravelerDtoJsonAdapter(moshi: JsonAdapterFactory) : JsonAdapter<TicketOfferTravelerDto>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches in read
     * are keyed on those indexes.
     */
    private val options: JsonOptions = JsonOptions.of("firstName", "lastName",
            "dateOfBirth", "travelCards", "userDefinedTravelCards", "internationalTravelCards",
            "id", "gender")

    /**
     * Also used for lastName and id, although it is created with the "firstName" name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val dateOfBirthAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "dateOfBirth")

    private val travelCardsAdapter: JsonAdapter<List<TicketOfferSwissPassTravelCardDto>> = moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java,
    TicketOfferSwissPassTravelCardDto::class.java), emptySet(), "travelCards")

    private val userDefinedTravelCardsAdapter: JsonAdapter<List<UserDefinedTravelCardDto>> = moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java,
    UserDefinedTravelCardDto::class.java), emptySet(), "userDefinedTravelCards")

    private val internationalTravelCardsAdapter: JsonAdapter<List<InternationalUserDefinedTravelCardDto>> = moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java,
            InternationalUserDefinedTravelCardDto::class.java), emptySet(), "internationalTravelCards")

    private val genderAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gender")

    override fun read(reader: JsonReader): TicketOfferTravelerDto? {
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
        // Starts with every bit set. Each of the five keys that may be omitted clears the bit at
        // its constructor position: travelCards 3, userDefinedTravelCards 4,
        // internationalTravelCards 5, id 6 and gender 7. firstName, lastName and dateOfBirth have
        // no bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // firstName, lastName and dateOfBirth treat JSON null and absence alike: they stay
                // null and no error is recorded.
                0 -> firstName = stringAdapter.read(reader)
                1 -> lastName = stringAdapter.read(reader)
                2 -> dateOfBirth = dateOfBirthAdapter.read(reader)
                // A null list is recorded as an error and not stored. The bit is still cleared
                // because the key was present.
                3 -> {
                    val _listValue = travelCardsAdapter.read(reader)
                    if (_listValue == null) {
                        errors = BundleUtils.errorSetWithMessage("travelCards", "travelCards", reader, errors)
                    } else {
                        travelCards = _listValue
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    val _listValue1 = userDefinedTravelCardsAdapter.read(reader)
                    if (_listValue1 == null) {
                        errors = BundleUtils.errorSetWithMessage("userDefinedTravelCards", "userDefinedTravelCards", reader, errors)
                    } else {
                        userDefinedTravelCards = _listValue1
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                // Unlike the other two lists, a null value here is stored as it is.
                5 -> {
                    internationalTravelCards = internationalTravelCardsAdapter.read(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    id = stringAdapter.read(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    val _stringValue2 = genderAdapter.read(reader)
                    if (_stringValue2 == null) {
                        errors = BundleUtils.errorSetWithMessage("gender", "gender", reader, errors)
                    } else {
                        gender = _stringValue2
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All null-value errors are collected first, so one message lists them all, joined by
        // newlines. Null is returned after ArgumentChecker.fail.
        if (errors.size != 0) {
            ArgumentChecker.fail(errors.joinToString("\n"))
            return null
        }
        // 0xffffff07 is -1 with bits 3 to 7 cleared, so all five optional keys were present.
        // Example: if only gender is missing, bit 7 stays set, the mask is 0xffffff87, and the
        // second constructor receives it.
        return if (mask == 0xffffff07.toInt()) {
            TicketOfferTravelerDto(firstName, lastName, dateOfBirth, travelCards,
                    userDefinedTravelCards, internationalTravelCards, id, gender)
        } else {
            // Absent keys reach this constructor as bits that are still set.
            TicketOfferTravelerDto(firstName, lastName, dateOfBirth, travelCards,
                    userDefinedTravelCards, internationalTravelCards, id, gender,
                    mask)
        }
    }

    /**
     * A null value goes to JsonNullErrors and is never written as JSON null.
     */
    override fun write(writer: JsonWriter, value: TicketOfferTravelerDto?) {
        if (value == null) {
            JsonNullErrors.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.write(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.write(writer, value.lastName)
        writer.name("dateOfBirth")
        dateOfBirthAdapter.write(writer, value.dateOfBirth)
        writer.name("travelCards")
        travelCardsAdapter.write(writer, value.travelCards)
        writer.name("userDefinedTravelCards")
        userDefinedTravelCardsAdapter.write(writer, value.userDefinedTravelCards)
        writer.name("internationalTravelCards")
        internationalTravelCardsAdapter.write(writer, value.internationalTravelCards)
        // The JSON key "id" is written from travelerId, and read passes it back as the seventh
        // constructor argument. Both sides have to change together.
        writer.name("id")
        stringAdapter.write(writer, value.travelerId)
        writer.name("gender")
        genderAdapter.write(writer, value.gender)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+'('+"TicketOfferTravelerDto"+')'
    }
}
