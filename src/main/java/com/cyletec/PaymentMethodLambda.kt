/*
 * Searches with the first B2B value's ids; a null first value skips it.
 */
package com.cyletec

import kotlinx.coroutines.flow.first

internal suspend fun InvoiceFragment.applyB2BData() {
  val b2bData = extraB2BData.first() ?: return
  getViewModel()
    .search(
      b2bData.roleId,
      b2bData.contractId,
      true)
}
