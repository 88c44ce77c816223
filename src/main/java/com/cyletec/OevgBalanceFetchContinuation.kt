/*
 * Builds a suspending block that fetches the balance of every packet id concurrently, then saves
 * each one in turn on the IO dispatcher. It returns the save results in the order of the input
 * ids.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

fun fetchOevgBalances(
    packetIds: ArrayList<OevgPacketId>,
    balanceRepository: OevgBalanceRepository
): suspend CoroutineScope.() -> List<Boolean> = {
    // Load all balances in parallel, then store them one after another on the IO dispatcher
    val balances = awaitAll(*packetIds.map { id ->
        async { balanceRepository.fetchBalance(id) }
    }.toTypedArray())
    packetIds.zip(balances) { id, balance: HalfFarePlusBalanceDto ->
        val balanceStore = balanceRepository.balanceStore
        val contractId = id.contractId
        val contractPositionId = id.contractPositionId
        // The zip pairs each id with its balance by position, because awaitAll returns results in
        // the order of its deferreds.
        withContext(Dispatchers.IO) {
            balanceStore.saveBalance(contractId, contractPositionId, balance)
        }
    }
}
