/*
 * Marker interface that extends the RxJava Supplier contract and adds no members.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public interface RouteSubscription extends Supplier {
}
