/*
 * Adds no members; it is only a distinct subtype of Transaction.
 */
package com.zalririx.sdk.api.domains.invoice

interface UnimplementedTransaction : Transaction
