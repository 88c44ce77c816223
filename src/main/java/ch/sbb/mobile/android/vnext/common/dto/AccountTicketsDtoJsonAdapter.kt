/*
 * Converts AccountTicketsDto to and from a JSON object with three required list members. fromJson
 * reads the object member by member and sends each known name to its list adapter. It gathers
 * every problem in one error set instead of stopping at the first, and builds the DTO only after
 * the whole object is read and the set is empty. toJson writes the three members in a fixed order
 * through the same adapters, which are resolved once from Moshi at construction.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountTicketsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountTicketsDto>() {
    /**
     * The when branches in fromJson depend on this order: 0 is newTicketGroups, 1 is newTickets
     * and 2 is obsoleteTicketIds. Reordering the names without also changing the branches would
     * store values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "newTicketGroups",
        "newTickets",
        "obsoleteTicketIds"
    )

    /**
     * The List type is built together with its element class, so each entry is decoded by the
     * adapter Moshi resolves for TicketGroupInfoDto.
     */
    private val newTicketGroupsAdapter: JsonAdapter<List<TicketGroupInfoDto>> =
        moshi.adapter(
            Types.newParameterizedType(
        List::class.java,
        TicketGroupInfoDto::class.java
            ),
            emptySet(),
            "newTicketGroups"
        )

    private val newTicketsAdapter: JsonAdapter<List<TicketDto>> =
        moshi.adapter(
            Types.newParameterizedType(
        List::class.java,
        TicketDto::class.java
            ),
            emptySet(),
            "newTickets"
        )

    private val obsoleteTicketIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
        List::class.java,
        String::class.java
            ),
            emptySet(),
            "obsoleteTicketIds"
        )

    override fun fromJson(reader: JsonReader): AccountTicketsDto? {
        reader.beginObject()

        // Errors build up here across all members. Each JsonErrors call takes the current set and
        // returns the one to keep, so the final exception can report several problems at once.
        var errors: Set<String> = emptySet()

        var newTicketGroups: List<TicketGroupInfoDto>? = null
        var newTickets: List<TicketDto>? = null
        var obsoleteTicketIds: List<String>? = null

        // These flags mark members that were present but null, so the missing-property checks
        // after the loop do not report that member a second time. For example,
        // {"newTicketGroups":[],"newTickets":null,"obsoleteTicketIds":[]} records only the
        // unexpected-null error for newTickets.
        var newTicketGroups_set = false
        var newTickets_set = false
        var obsoleteTicketIds_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.skipName()
                    // The value is skipped too, including any nested object or array, so the
                    // reader stays positioned at the next member name.
                    reader.skipValue()
                }

                0 -> {
                    val value = newTicketGroupsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull(
                    "newTicketGroups",
                    "newTicketGroups",
                    reader,
                    errors
                )
                        // set non null property to true, because field was explicitly set for field "newTicketGroups"
                        newTicketGroups_set = true
                        // Moving on without assigning leaves the variable null, or keeps a value
                        // from an earlier duplicate key; the error already recorded still makes
                        // the parse fail.
                        continue
                    }
                    // If the key appears twice with non-null values, the later value overwrites
                    // the earlier one.
                    newTicketGroups = value
                }

                1 -> {
                    val value = newTicketsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull(
                    "newTickets",
                    "newTickets",
                    reader,
                    errors
                )
                        // set non null property to true, because field was explicitly set for field "newTickets"
                        newTickets_set = true
                        continue
                    }
                    newTickets = value
                }

                2 -> {
                    val value = obsoleteTicketIdsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull(
                    "obsoleteTicketIds",
                    "obsoleteTicketIds",
                    reader,
                    errors
                )
                        // set non null property to true, because field was explicitly set for field "obsoleteTicketIds"
                        obsoleteTicketIds_set = true
                        continue
                    }
                    obsoleteTicketIds = value
                }
            }
        }

        reader.endObject()

        // A member counts as missing only when it never appeared with a value and was never seen
        // as null.
        if (!newTicketGroups_set && newTicketGroups == null) {
            errors = JsonErrors.missingProperty(
                    "newTicketGroups",
                    "newTicketGroups",
                    reader,
                    errors
                )
        }
        if (!newTickets_set && newTickets == null) {
            errors = JsonErrors.missingProperty(
                    "newTickets",
                    "newTickets",
                    reader,
                    errors
                )
        }
        if (!obsoleteTicketIds_set && obsoleteTicketIds == null) {
            errors = JsonErrors.missingProperty(
                    "obsoleteTicketIds",
                    "obsoleteTicketIds",
                    reader,
                    errors
                )
        }

        // The !! operators below rely on every absent or null required member having added an
        // error in the checks above.
        if (errors.isEmpty()){
            return AccountTicketsDto(newTicketGroups!!, newTickets!!, obsoleteTicketIds!!)
        } else {
            // all collected errors, one per line
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    /**
     * Null input is rejected instead of being written as JSON null; callers that need null output
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AccountTicketsDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        val value_c = value_
        with(writer) {
            // All three members are always written, in the same order, even when a list is empty.
            beginObject()
            run {
                name("newTicketGroups")
                newTicketGroupsAdapter.toJson(writer, value_c.newTicketGroups)
            }
            run {
                name("newTickets")
                newTicketsAdapter.toJson(writer, value_c.newTickets)
            }
            run {
                name("obsoleteTicketIds")
                obsoleteTicketIdsAdapter.toJson(writer, value_c.obsoleteTicketIds)
            }
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountTicketsDto)"
}
