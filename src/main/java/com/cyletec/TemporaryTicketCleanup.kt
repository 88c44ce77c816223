/*
 * Queries trip storage for rows where is_temporary = 0 when variant is 0, and for rows where it is
 * 1 otherwise.
 */
package com.cyletec

class TemporaryTicketCleanup(
    val variant: Int,
    val storage: TripStorage,
) {
    suspend fun run(): Any? =
        if (variant == 0) {
            storage.query(selection = "is_temporary = 0", mapper = hm1(2, null, 22))
        } else {
            storage.query(selection = "is_temporary = 1", mapper = hm1(2, null, 23))
        }
}
