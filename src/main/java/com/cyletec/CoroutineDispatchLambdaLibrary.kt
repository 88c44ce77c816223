package com.cyletec

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ch.sbb.mobile.android.vnext.common.dto.TimetableChangeInfoboxDto
import ch.sbb.mobile.android.vnext.provider.TouchTimetableProvider
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// The kinds of CoroutineDispatchLambda that nothing in the tree builds, moved out of it as they
// stand (kind 5 went back: TimetableChangeViewModel's load); this file stays out of the build.
// Suspend block that runs one of several coroutine tasks on [owner]; [kind] selects the task.
class CoroutineDispatchLambdaLibrary(
    val owner: Any,
    val kind: Int,
) : suspend (Any?) -> Any? {
    constructor(owner: Any, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(owner, kind)

    override suspend fun invoke(input: Any?): Any? {
        // Each branch casts owner to a fixed type, so a kind paired with the wrong owner throws
        // ClassCastException; any kind above 12 takes the last branch.
        return when (kind) {
            1 -> {
                val it = owner as ResourceHolder
                it.refreshIfNeeded()
                Unit
            }

            2 -> {
                val it = owner as AccountSession
                val resultHolder = ResultHolder()
                val database = it.storage.database
                LocalDatabase.withTransaction(database, TransactionBlock(10, resultHolder, it))
                Unit
            }

            3 -> {
                val it = owner as TicketsViewModel
                it.loadingState.collect(StateCollector(it, 17))
            }

            4 -> {
                val it = owner as TimetableViewModel
                val d = it.duration()
                delay(d)
                Unit
            }

            6 -> {
                val it = owner as TimetableInternationalContainerFragment
                (it.viewBinding as ContainerFragmentBinding).toolbar.setTitle(it.getString(input as Int))
                Unit
            }

            8 -> {
                val it = owner as TouchTimetableProvider
                (it.locationComponent.value as FeatureSettings).ensureFresh(it.context!!)
            }

            9 -> {
                val it = owner as TrainFormationFragment
                // Waits out the fragment transition, read as milliseconds.
                val d = it.resources.getInteger(R.integer.duration_fragment_transition).toLong()
                delay(d)
                Unit
            }

            11 -> {
                val it = owner as PassFetcher
                it.fetch()
                Unit
            }

            12 -> {
                val it = owner as ValidTicketListFragment
                (it.swissPassViewModel.value as ShowDiscountCardsResponse)
                    .persistLatestHalfFarePlusContract(it.requireContext().applicationContext, false)
                Unit
            }

            else -> {
                val it = owner as WebTicketFragment
                val ticket = it.viewModel.ticketFlow.first()
                // Leave the screen once the ticket is no longer valid.
                if (ticket != null && !ticket.validUntil.isAfter(LocalDateTime.now())) {
                    // Hosted in a dialog, the dialog is dismissed; otherwise the host back stack
                    // is popped.
                    if (it.parentFragment is BottomSheetDialogFragment) {
                        FragmentNavigation.dismissParentDialog(it)
                    } else {
                        it.popHostBackStack()
                    }
                }
                Unit
            }
        }
    }
}
