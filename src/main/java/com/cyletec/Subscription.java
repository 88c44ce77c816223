/*
 * Handle for cancelling a subscription or requesting a count of further items.
 */
package com.cyletec;

public interface Subscription {

    void cancel();

    void request(long count);
}
