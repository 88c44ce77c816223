/*
 * A SpacingSpec whose layout passes only the first argument to the sink, ignoring the constraints,
 * measure context and provider; DEFAULT builds it with the values 1, 0 and 2.
 */
package com.cyletec;

public final class FirstElementSpec extends SpacingSpec {
	public static final FirstElementSpec DEFAULT = new FirstElementSpec(1, 0, 2);

	// Emits the first argument unchanged.
	@Override
	public final void layout(ArgumentList arguments, Constraints2 constraints, ResultSink sink, MeasureContext context, IntegerListProvider provider) {
		sink.accept(arguments.get(0));
	}

	public FirstElementSpec(int first, int second, int third) {
		super(first, second, third);
	}
}
