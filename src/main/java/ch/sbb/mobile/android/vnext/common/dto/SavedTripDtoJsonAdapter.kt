/*
 * Maps SavedTripDto to and from a JSON object with nine keys. Four delegate adapters are taken
 * from Moshi once, in the constructor, and shared across properties of the same type: the String
 * adapters for myJourneyId and appId also read subscriptionId, lastChangeDate and
 * reconstructionContext, and the Boolean adapter for anonymous also handles deleted and
 * alternativeSelected. fromJson walks the object once and keeps a local value for each key. For
 * each required property it also keeps a flag that marks an explicit null. It then checks which
 * keys are absent and either builds the DTO or throws one JsonDataException covering every problem
 * it collected. toJson writes all nine keys in the declared order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

class SavedTripDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavedTripDto>() {
    /**
     * These positions are the selectName results 0 to 8 matched in fromJson, so inserting or
     * reordering a name shifts every branch that follows it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "myJourneyId",
            "appId",
            "anonymous",
            "orderItemIds",
            "subscriptionId",
            "reconstructionContext",
            "lastChangeDate",
            "deleted",
            "alternativeSelected",
        )

    private val myJourneyIdAdapter: JsonAdapter<String>

    private val appIdAdapter: JsonAdapter<String>

    private val anonymousAdapter: JsonAdapter<Boolean>

    /**
     * Built from a parameterized Set<String> type, so Moshi resolves a collection adapter with
     * String elements.
     */
    private val orderItemIdsAdapter: JsonAdapter<Set<String>>

    init {
        val emptySet = emptySet<Annotation>()
        this.myJourneyIdAdapter = moshi.adapter(String::class.java, emptySet, "myJourneyId")
        this.appIdAdapter = moshi.adapter(String::class.java, emptySet, "appId")
        this.anonymousAdapter = moshi.adapter(Boolean::class.java, emptySet, "anonymous")
        this.orderItemIdsAdapter =
            moshi.adapter(
                Types.newParameterizedType(Set::class.java, String::class.java),
                emptySet,
                "orderItemIds",
            )
    }

    override fun fromJson(reader: JsonReader): SavedTripDto? {
        reader.beginObject()
        // Starts empty and is only ever reassigned from the results of JsonErrors calls, each of
        // which receives the current set.
        var errorSet: Set<String> = emptySet()
        // Each of these flags becomes true only when its required key was present with a null
        // value. The missing checks after the loop then skip that property, so it is reported only
        // once.
        var appIdSet = false
        var anonymousSet = false
        var myJourneyId: String? = null
        var appId: String? = null
        var anonymous: Boolean? = null
        var orderItemIds: Set<String>? = null
        var subscriptionId: String? = null
        var reconstructionContext: String? = null
        var reconstructionContextSet = false
        var lastChangeDate: String? = null
        var deleted: Boolean? = null
        var deletedSet = false
        var alternativeSelected: Boolean? = null
        var alternativeSelectedSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped
                    // explicitly together with its value; this lets the reader ignore keys the DTO
                    // does not know.
                    reader.skipName()
                    reader.skipValue()
                }

                // Optional strings are assigned as they are read, so a JSON null simply leaves
                // them null and adds no error.
                0 -> myJourneyId = myJourneyIdAdapter.fromJson(reader)
                1 ->
                    appId =
                        appIdAdapter.fromJson(reader) ?: run {
                            appIdSet = true
                            errorSet =
                                JsonErrors.unexpectedNull(
                                    "appId",
                                    "appId",
                                    reader,
                                    errorSet)
                            appId
                        }

                2 ->
                    anonymous =
                        anonymousAdapter.fromJson(reader) ?: run {
                            anonymousSet = true
                            errorSet =
                                JsonErrors.unexpectedNull(
                                    "anonymous",
                                    "anonymous",
                                    reader,
                                    errorSet)
                            anonymous
                        }

                3 -> orderItemIds = orderItemIdsAdapter.fromJson(reader)
                // Reuses the String adapter of myJourneyId, because delegates are shared by type
                // rather than by property.
                4 -> subscriptionId = myJourneyIdAdapter.fromJson(reader)
                5 ->
                    reconstructionContext =
                        appIdAdapter.fromJson(reader) ?: run {
                            reconstructionContextSet = true
                            errorSet =
                                JsonErrors.unexpectedNull(
                                    "reconstructionContext",
                                    "reconstructionContext",
                                    reader,
                                    errorSet)
                            reconstructionContext
                        }

                6 -> lastChangeDate = myJourneyIdAdapter.fromJson(reader)
                7 ->
                    deleted =
                        anonymousAdapter.fromJson(reader) ?: run {
                            deletedSet = true
                            errorSet =
                                JsonErrors.unexpectedNull(
                                    "deleted",
                                    "deleted",
                                    reader,
                                    errorSet)
                            deleted
                        }

                8 ->
                    alternativeSelected =
                        anonymousAdapter.fromJson(reader) ?: run {
                            alternativeSelectedSet = true
                            errorSet =
                                JsonErrors.unexpectedNull(
                                    "alternativeSelected",
                                    "alternativeSelected",
                                    reader,
                                    errorSet)
                            alternativeSelected
                        }
            }
        }
        reader.endObject()
        // The missing checks run in the fixed order appId, anonymous, reconstructionContext,
        // deleted, alternativeSelected, so their messages follow any null errors found while
        // reading. Example: {"appId":"a","anonymous":true} leaves three required properties null
        // with their flags false, which gives three missingProperty calls.
        val isAppIdMissing = !appIdSet && appId == null
        if (isAppIdMissing) {
            errorSet = JsonErrors.missingProperty("appId", "appId", reader, errorSet)
        }
        val isAnonymousMissing = !anonymousSet && anonymous == null
        if (isAnonymousMissing) {
            errorSet = JsonErrors.missingProperty("anonymous", "anonymous", reader, errorSet)
        }
        val isReConstructionContextMissing = !reconstructionContextSet && reconstructionContext == null
        if (isReConstructionContextMissing) {
            errorSet =
                JsonErrors.missingProperty(
                    "reconstructionContext",
                    "reconstructionContext",
                    reader,
                    errorSet)
        }
        val isDeletedMissing = !deletedSet && deleted == null
        if (isDeletedMissing) {
            errorSet = JsonErrors.missingProperty("deleted", "deleted", reader, errorSet)
        }
        val isAlternativeSelectedMissing = !alternativeSelectedSet && alternativeSelected == null
        if (isAlternativeSelectedMissing) {
            errorSet =
                JsonErrors.missingProperty(
                    "alternativeSelected",
                    "alternativeSelected",
                    reader,
                    errorSet)
        }
        return when {
            // The !! casts rely on an empty error set meaning that every required local was read
            // as a non-null value.
            errorSet.size == 0 ->
                SavedTripDto(
                    myJourneyId,
                    appId!!,
                    anonymous!!,
                    orderItemIds,
                    subscriptionId,
                    reconstructionContext!!,
                    lastChangeDate,
                    deleted!!,
                    alternativeSelected!!,
                )

            else -> {
                // Joining with newlines puts all the collected problems into one message rather
                // than stopping at the first.
                throw JsonDataException(errorSet.joinToString("\n"))
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SavedTripDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Nullable properties are passed to the same adapters as null values; how a null is
        // written is left to those adapters and to the writer.
        writer.beginObject()
        writer.name("myJourneyId")
        this.myJourneyIdAdapter.toJson(writer, value.myJourneyId)
        writer.name("appId")
        this.appIdAdapter.toJson(writer, value.appId)
        writer.name("anonymous")
        anonymousAdapter.toJson(writer, value.anonymous)
        writer.name("orderItemIds")
        orderItemIdsAdapter.toJson(writer, value.orderItemIds)
        writer.name("subscriptionId")
        this.myJourneyIdAdapter.toJson(writer, value.subscriptionId)
        writer.name("reconstructionContext")
        this.appIdAdapter.toJson(writer, value.reconstructionContext)
        writer.name("lastChangeDate")
        this.myJourneyIdAdapter.toJson(writer, value.lastChangeDate)
        writer.name("deleted")
        anonymousAdapter.toJson(writer, value.deleted)
        writer.name("alternativeSelected")
        anonymousAdapter.toJson(writer, value.alternativeSelected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavedTripDto)"
}
