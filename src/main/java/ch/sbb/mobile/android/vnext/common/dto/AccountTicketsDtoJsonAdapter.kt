package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes AccountTicketsDto as a JSON object with three required list members. Errors for
 * every member are gathered before deciding, so the joined message lists all problems, not only
 * the first.
 */
class AccountTicketsDtoJsonAdapter(
    moshi: zz5
) : ao4<AccountTicketsDto>() {
    /**
     * Branch numbers in the read loop follow this order: 0 is newTicketGroups, 1 newTickets, 2
     * obsoleteTicketIds. Reordering here without the when branches mixes up fields.
     */
    private val options: tl7 = tl7.A(
        "newTicketGroups",
        "newTickets",
        "obsoleteTicketIds"
    )

    /**
     * The element class is passed next to List::class.java because a Class object alone cannot
     * carry the List's type argument; the two adapters below do the same.
     */
    private val newTicketGroupsAdapter: ao4<List<TicketGroupInfoDto>> =
        moshi.b(
            fuf.l(
        List::class.java,
        TicketGroupInfoDto::class.java
            ),
            ir2.a,
            "newTicketGroups"
        )

    private val newTicketsAdapter: ao4<List<TicketDto>> =
        moshi.b(
            fuf.l(
        List::class.java,
        TicketDto::class.java
            ),
            ir2.a,
            "newTickets"
        )

    private val obsoleteTicketIdsAdapter: ao4<List<String>> =
        moshi.b(
            fuf.l(
        List::class.java,
        String::class.java
            ),
            ir2.a,
            "obsoleteTicketIds"
        )

    override fun a(reader: fp4): AccountTicketsDto? {
        reader.d()

        // Starts empty and collects one message per failing field; the object is built only if it
        // is still empty at the end.
        var errors: Set<String> = ir2.a

        var newTicketGroups: List<TicketGroupInfoDto>? = null
        var newTickets: List<TicketDto>? = null
        var obsoleteTicketIds: List<String>? = null

        // A flag marks a field seen with a null value, so the missing-field check after the loop
        // does not add a second error for it.
        var newTicketGroups_set = false
        var newTickets_set = false
        var obsoleteTicketIds_set = false

        while (reader.n()) {
            when (reader.Q(options)) {
                -1 -> {
                    // No object member exists with this name
                    reader.h0()
                    reader.i0()
                }

                0 -> {
                    val value = newTicketGroupsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D(
                    "newTicketGroups",
                    "newTicketGroups",
                    reader,
                    errors
                )
                        // set non null property to true, because field was explicitly set for field "newTicketGroups"
                        newTicketGroups_set = true
                        // Skips the assignment below. If an earlier duplicate member held a valid
                        // list, that value stays, but the error still makes the result null.
                        continue
                    }
                    // With duplicate members the last non-null value wins.
                    newTicketGroups = value
                }

                1 -> {
                    val value = newTicketsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D(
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
                    val value = obsoleteTicketIdsAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D(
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

        reader.g()

        // Catches members absent from the input: the flag is still false and the value still null.
        if (!newTicketGroups_set && newTicketGroups == null) {
            errors = zs5.w(
                    "newTicketGroups",
                    "newTicketGroups",
                    reader,
                    errors
                )
        }
        if (!newTickets_set && newTickets == null) {
            errors = zs5.w(
                    "newTickets",
                    "newTickets",
                    reader,
                    errors
                )
        }
        if (!obsoleteTicketIds_set && obsoleteTicketIds == null) {
            errors = zs5.w(
                    "obsoleteTicketIds",
                    "obsoleteTicketIds",
                    reader,
                    errors
                )
        }

        // The !! below cannot fail: each list is either assigned non-null or has added an error.
        // For example, input without newTickets gives one error and no object.
        if (errors.isEmpty()){
            return AccountTicketsDto(newTicketGroups!!, newTickets!!, obsoleteTicketIds!!)
        } else {
            // all collected errors, one per line
            zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
            // Any input with at least one error yields null, never a partly filled object.
            return null
        }
    }

    override fun f(writer: wp4, value_: AccountTicketsDto?) {
        // For a null dto writer is not touched; value_c is the same reference, non-null after this
        // check.
        if (value_ == null) {
            sca.b()
            return
        }
        val value_c = value_
        // Members are written in the same order as options, and all three are always written.
        with(writer) {
            d()
            run {
                g("newTicketGroups")
                newTicketGroupsAdapter.f(writer, value_c.newTicketGroups)
            }
            run {
                g("newTickets")
                newTicketsAdapter.f(writer, value_c.newTickets)
            }
            run {
                g("obsoleteTicketIds")
                obsoleteTicketIdsAdapter.f(writer, value_c.obsoleteTicketIds)
            }
            f()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountTicketsDto)"
}
