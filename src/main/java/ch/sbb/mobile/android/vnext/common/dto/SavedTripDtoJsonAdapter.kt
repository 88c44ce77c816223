package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.NoneValue
import com.cyletec.PrimitiveHelpers
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory
import java.io.IOException

class SavedTripDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<SavedTripDto>() {
    /**
     * Index in this list is the branch number in the when below; keep both in step.
     */
    private val options: Scheduler3 =
        Scheduler3.A(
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

    /**
     * Adapters are shared by type: this one also reads subscriptionId and lastChangeDate,
     * appIdAdapter also reads reconstructionContext, and anonymousAdapter also reads deleted and
     * alternativeSelected.
     */
    private val myJourneyIdAdapter: JsonAdapter<String>

    private val appIdAdapter: JsonAdapter<String>

    private val anonymousAdapter: JsonAdapter<Boolean>

    private val orderItemIdsAdapter: JsonAdapter<Set<String>>

    init {
        val emptySet = NoneValue.a
        this.myJourneyIdAdapter = moshi.b(String::class.java, emptySet, "myJourneyId")
        this.appIdAdapter = moshi.b(String::class.java, emptySet, "appId")
        this.anonymousAdapter = moshi.b(Boolean::class.java, emptySet, "anonymous")
        // A parameterized Set<String> type is built because the element type cannot be taken from
        // Set::class.java alone.
        this.orderItemIdsAdapter =
            moshi.b(
                TypeTokenFactory.l(Set::class.java, String::class.java),
                emptySet,
                "orderItemIds",
            )
    }

    override fun a(reader: JsonReader): SavedTripDto? {
        reader.d()
        var errorSet: Set<String> = emptySet()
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
        while (reader.n()) {
            // Keys outside options fall to -1 and are not stored in any field.
            when (reader.Q(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }

                0 -> myJourneyId = myJourneyIdAdapter.a(reader)
                // A null appId records an error and continue skips the assignment, so appId keeps
                // any value from an earlier duplicate key. appIdSet stops the check after the loop
                // from recording the same key twice. The same pattern holds for the other required
                // fields.
                1 ->
                    appId =
                        appIdAdapter.a(reader) ?: run {
                            appIdSet = true
                            errorSet =
                                TextUtils2.errorSetWithMessage(
                                    "appId",
                                    "appId",
                                    reader,
                                    errorSet,
                                )
                            continue
                        }

                2 ->
                    anonymous =
                        anonymousAdapter.a(reader) ?: run {
                            anonymousSet = true
                            errorSet =
                                TextUtils2.errorSetWithMessage(
                                    "anonymous",
                                    "anonymous",
                                    reader,
                                    errorSet,
                                )
                            continue
                        }

                3 -> orderItemIds = orderItemIdsAdapter.a(reader)
                4 -> subscriptionId = myJourneyIdAdapter.a(reader)
                5 ->
                    reconstructionContext =
                        appIdAdapter.a(reader) ?: run {
                            reconstructionContextSet = true
                            errorSet =
                                TextUtils2.errorSetWithMessage(
                                    "reconstructionContext",
                                    "reconstructionContext",
                                    reader,
                                    errorSet,
                                )
                            continue
                        }

                6 -> lastChangeDate = myJourneyIdAdapter.a(reader)
                7 ->
                    deleted =
                        anonymousAdapter.a(reader) ?: run {
                            deletedSet = true
                            errorSet =
                                TextUtils2.errorSetWithMessage(
                                    "deleted",
                                    "deleted",
                                    reader,
                                    errorSet,
                                )
                            continue
                        }

                8 ->
                    alternativeSelected =
                        anonymousAdapter.a(reader) ?: run {
                            alternativeSelectedSet = true
                            errorSet =
                                TextUtils2.errorSetWithMessage(
                                    "alternativeSelected",
                                    "alternativeSelected",
                                    reader,
                                    errorSet,
                                )
                            continue
                        }
            }
        }
        reader.g()
        // These checks catch required keys that never appeared. Example: {"appId": null} alone
        // gives five errors, one from the loop for appId and four here for the keys never seen.
        val isAppIdMissing = !appIdSet && appId == null
        if (isAppIdMissing) {
            errorSet = TextUtils2.errorSetFromMessage("appId", "appId", reader, errorSet)
        }
        val isAnonymousMissing = !anonymousSet && anonymous == null
        if (isAnonymousMissing) {
            errorSet = TextUtils2.errorSetFromMessage("anonymous", "anonymous", reader, errorSet)
        }
        val isReConstructionContextMissing = !reconstructionContextSet && reconstructionContext == null
        if (isReConstructionContextMissing) {
            errorSet =
                TextUtils2.errorSetFromMessage(
                    "reconstructionContext",
                    "reconstructionContext",
                    reader,
                    errorSet,
                )
        }
        val isDeletedMissing = !deletedSet && deleted == null
        if (isDeletedMissing) {
            errorSet = TextUtils2.errorSetFromMessage("deleted", "deleted", reader, errorSet)
        }
        val isAlternativeSelectedMissing = !alternativeSelectedSet && alternativeSelected == null
        if (isAlternativeSelectedMissing) {
            errorSet =
                TextUtils2.errorSetFromMessage(
                    "alternativeSelected",
                    "alternativeSelected",
                    reader,
                    errorSet,
                )
        }
        // The !! below rely on every absent or null required field having added an entry to
        // errorSet. One error of any kind makes the result null.
        return when {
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
                // The errors go to Logger4.u one per line; callers get null, not an exception.
                Logger4.u(errorSet.joinToString("\n"))
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun f(writer: JsonWriter, value: SavedTripDto?) {
        // A null value is handed to throwNullValue; the return keeps value from being dereferenced
        // below.
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.d()
        writer.g("myJourneyId")
        this.myJourneyIdAdapter.f(writer, value.myJourneyId)
        writer.g("appId")
        this.appIdAdapter.f(writer, value.appId)
        writer.g("anonymous")
        // The helper receives the next key, "orderItemIds", so no separate name call precedes the
        // orderItemIds value on the next line.
        PrimitiveHelpers.writeNamedValue(value.anonymous, anonymousAdapter, writer, "orderItemIds")
        orderItemIdsAdapter.f(writer, value.orderItemIds)
        writer.g("subscriptionId")
        this.myJourneyIdAdapter.f(writer, value.subscriptionId)
        writer.g("reconstructionContext")
        this.appIdAdapter.f(writer, value.reconstructionContext)
        writer.g("lastChangeDate")
        this.myJourneyIdAdapter.f(writer, value.lastChangeDate)
        writer.g("deleted")
        // As above, the helper is given "alternativeSelected" as the following key, and its value
        // is written by the call after it.
        PrimitiveHelpers.writeNamedValue(value.deleted, anonymousAdapter, writer, "alternativeSelected")
        PrimitiveHelpers.writeAndFlush(value.alternativeSelected, anonymousAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavedTripDto)"
}
