/*
 * Reads and writes a ReservationGroupDto as a JSON object, using one Moshi adapter per field built
 * once in the constructor, and the title is read and written through the same String adapter as
 * id. fromJson keeps each recognised value in a local and gathers every unexpected null and
 * missing required property (id, title, groupDetails) in errorSet. It then closes the object and
 * either builds the DTO or throws one JsonDataException joining all messages. Each groupDetails
 * element is parsed by its element type's adapter, so an exception there leaves this call before
 * the later checks run.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationGroupDtoJsonAdapter(moshi: Moshi): JsonAdapter<ReservationGroupDto>() {
    /**
     * The index order is id 0, reservationTypes 1, title 2, groupDetails 3,
     * noneSelectedStatusMessage 4 and anySelectionRequired 5, and the when branches below depend
     * on it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "reservationTypes", "title", "groupDetails", "noneSelectedStatusMessage",
            "anySelectionRequired")
    val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val reservationTypesAdapter: JsonAdapter<List<ReservationType>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReservationType::class.java),
            emptySet(), "reservationTypes")
    val groupDetailsAdapter: JsonAdapter<List<ReservationGroupDetailDto>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ReservationGroupDetailDto::class.java), emptySet(), "groupDetails")
    val noneSelectedStatusMessageAdapter: JsonAdapter<StatusMessageDto?> = moshi.adapter(StatusMessageDto::class.java,
            emptySet(), "noneSelectedStatusMessage")
    /**
     * javaObjectType requests the boxed Boolean type, which matches the nullable
     * anySelectionRequired property.
     */
    val anySelectionRequiredAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "anySelectionRequired")
    override fun fromJson(reader: JsonReader): ReservationGroupDto? {
        reader.beginObject()
        var id: String? = null
        var reservationTypes: List<ReservationType>? = null
        var title: String? = null
        var groupDetails: List<ReservationGroupDetailDto>? = null
        var noneSelectedStatusMessage: StatusMessageDto? = null
        var anySelectionRequired: Boolean? = null
        // set to 1 once an explicit null was read for the property
        var mask0 = 0
        var setterMask = 0x0
        // mask0, setterMask and groupDetailsMask flag an explicit null for id, title and
        // groupDetails. A flagged field gets an unexpected-null error but no second
        // missing-property error after the loop.
        var groupDetailsMask = 0x0
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                    val parsedValue = idAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        mask0 = 1
                        errorSet = JsonErrors.unexpectedNull("id", "id", reader, errorSet)
                    } else {
                        id = parsedValue
                    }
                }
            1 -> reservationTypes = reservationTypesAdapter.fromJson(reader)
            2 -> {
                    // With a repeated key the later value overwrites the earlier one, but any null
                    // among them still leaves an error that fails the parse.
                    val parsedValue = idAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        setterMask = 1
                        errorSet = JsonErrors.unexpectedNull("title", "title", reader, errorSet)
                    } else {
                        title = parsedValue
                    }
                }
            3 -> {
                    // Only a null list is an error; an empty list [] is accepted, and it later
                    // makes hasOnlyOneItem false.
                    val parsedValue = groupDetailsAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        groupDetailsMask = 1
                        errorSet = JsonErrors.unexpectedNull("groupDetails", "groupDetails", reader, errorSet)
                    } else {
                        groupDetails = parsedValue
                    }
                }

            4 -> noneSelectedStatusMessage = noneSelectedStatusMessageAdapter.fromJson(reader)
            5 -> anySelectionRequired = anySelectionRequiredAdapter.fromJson(reader)
            -1 -> {
                // selectName does not consume a name missing from options, so the name and its
                // value are both skipped, which means the field is ignored.
                reader.skipName()
                reader.skipValue()
            }

        }
        }
        // Closing the object first leaves the reader after it even when the checks below throw.
        reader.endObject()
        if (mask0 == 0x0 && id == null) {
            errorSet = JsonErrors.missingProperty("id", "id", reader, errorSet)
        }
        if (setterMask == 0x0 && title == null) {
            errorSet = JsonErrors.missingProperty("title", "title", reader, errorSet)
        }
        if (groupDetailsMask == 0x0 && groupDetails == null) {
            errorSet = JsonErrors.missingProperty("groupDetails", "groupDetails", reader, errorSet)
        }
        // With no errors, id, title and groupDetails are all non-null, so the !! calls hold; the
        // three nullable fields stay null when they are missing or null in the JSON.
        if (errorSet.isEmpty()) {
            return ReservationGroupDto(id!!, reservationTypes, title!!, groupDetails!!, noneSelectedStatusMessage, anySelectionRequired)
        }
        throw JsonDataException(errorSet.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: ReservationGroupDto?) {
        // A null DTO throws instead of writing JSON null; otherwise all six names are written in
        // options order.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("reservationTypes")
        reservationTypesAdapter.toJson(writer, value.reservationTypes)
        writer.name("title")
        idAdapter.toJson(writer, value.title)
        writer.name("groupDetails")
        groupDetailsAdapter.toJson(writer, value.groupDetails)
        writer.name("noneSelectedStatusMessage")
        noneSelectedStatusMessageAdapter.toJson(writer, value.noneSelectedStatusMessage)
        writer.name("anySelectionRequired")
        anySelectionRequiredAdapter.toJson(writer, value.anySelectionRequired)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationGroupDto)"
}
