package com.cyletec

import com.cyletec.AvailabilityState as LookupStatus
import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingViewModel

/**
 * The kinds of RouteLoadCoroutine that no file in the tree builds (0, 2 to 5 and the else branch),
 * with the constructors only they use, moved out of it as they stand; nothing builds them, so this
 * file stays out of the build.
 */
class RouteLoadCoroutineLibrary(
    private val target: Any?,
    private val flag: Boolean,
    private val argument: Any?,
    private val kind: Int
) {
    /**
     * Leaves target null, so only kinds that read argument or receiver (3, 5 and the fallback) can
     * run from this constructor.
     */
    constructor(argument: Any?, flag: Boolean, kind: Int) : this(null, flag, argument, kind)

    constructor(state: TripState, dto: CommutingRouteDto, paused: Boolean) : this(state, paused, dto, 0)

    // Each kind runs a different coroutine body on the captured target and argument.
    suspend operator fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as TripState
                // The finally block sets this true whether the load succeeds or fails, so anything
                // waiting on it is released on error too.
                val jobHolder = state.loadingFinished
                try {
                    val route = state.commutingRepository.loadRoute(argument as CommutingRouteDto, flag)
                    state.commutingRoute.value = route
                } catch (e: Exception) {
                    // A failed load is emitted as an error event rather than thrown, and
                    // commutingRoute keeps its previous value.
                    state.errorEvents.emit(AppError.fromThrowable(e))
                } finally {
                    jobHolder.value = true
                }
                return Unit
            }
            2 -> {
                val viewModel = target as TicketingViewModel
                viewModel.isRefreshing.value = true
                try {
                    // flag only decides whether the repository refresh runs first. The
                    // synchronizer always runs.
                    if (flag) {
                        viewModel.ticketRepository.refresh()
                    }
                    viewModel.ticketSynchronizer.synchronize((argument as Context).applicationContext, true)
                } catch (e: Exception) {
                    e.message
                }
                return Unit
            }
            3 -> {
                val fragment = argument as StatusCheckFragment
                val status = receiver as LookupStatus
                // UNKNOWN clears retried, so every UNKNOWN result leads to a fresh retry.
                // NOT_FOUND is retried at most once.
                if (status == LookupStatus.UNKNOWN) {
                    fragment.retried = false
                }
                // With flag set, NOT_FOUND navigates back without showing the status.
                if (status == LookupStatus.NOT_FOUND && flag) {
                    fragment.requireNavigator().navigateBack()
                    return Unit
                }
                fragment.showStatus(status, fragment.retried)
                when (status) {
                    LookupStatus.UNKNOWN, LookupStatus.NOT_FOUND -> {
                        if (!fragment.retried) {
                            fragment.retried = true
                            try {
                                fragment.statusViewModel.retry()
                            } catch (e: StatusCheckException) {
                                fragment.showStatus(fragment.statusViewModel.status.value, fragment.retried)
                                fragment.requireNavigator().navigateBack()
                            }
                        }
                    }
                    else -> fragment.requireNavigator().navigateBack()
                }
                return Unit
            }
            4 -> {
                val database = target as LocalDatabase
                val connectionManager = database.connectionManager
                val tableNames = argument as Array<String>
                connectionManager.connectionPool.useConnection(false) { connection ->
                    database.clearTables(connection, flag, tableNames)
                }
                return Unit
            }
            5 -> {
                val controller = argument as SyncController
                // Failures come back inside the Result instead of being thrown.
                return runCatching { controller.syncService.setEnabled(flag) }
            }
            else -> {
                val controller = argument as SyncController
                val result = controller.synchronize(flag)
                // Emitted only after synchronize returns. If it throws, no completion is
                // signalled.
                controller.syncCompleted.emit(Unit)
                return result
            }
        }
    }
}
