/*
 * Returns the route context extended with a StateKey2 that wraps the value holder, with its flag
 * set to false.
 */
package com.cyletec;

public final class DefaultTransformer implements Transformer {
	public static final DefaultTransformer INSTANCE = new DefaultTransformer();

	@Override
	public final RouteContext transform(RouteContext routeContext, ValueHolder valueHolder) {
		return routeContext.withElement(new StateKey2(valueHolder, false));
	}
}
