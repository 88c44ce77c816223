/*
 * A runtime exception that wraps a cause together with the upstream and downstream flow nodes, the
 * policy and the retry count. getMessage builds the message only when it is asked for. It starts
 * from the retry count and adds a trace that is walked from this exception and capped at 50 lines.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FlowErrorException extends RuntimeException {

	public final FlowPolicy policy;
	public final int retryCount;

	public final FlowNode upstream;

	public final FlowNode downstream;

	public FlowErrorException(FlowNode upstream, FlowNode downstream, FlowPolicy policy, int retryCount, Exception cause) {
		super(cause);
		this.upstream = upstream;
		this.downstream = downstream;
		this.policy = policy;
		this.retryCount = retryCount;
	}

	/**
	 * Returns the detail message string of this throwable.
	 *
	 * @return the detail message string of this {@code Throwable} instance (which may be {@code
	 * null}).
	 */
	@Override
	public final String getMessage() {
		StringBuilder sb = new StringBuilder();
		sb.append("").append(retryCount).append("");
		List items;
		// The trace comes from a lazy sequence built by FlowTraceBuilder over this exception and
		// is copied into a list. The list is empty when there are no items, a one-element list
		// when there is one, and an ArrayList when there are two or more.
		SequenceCursor flowStack = LazySequences.iteratorOf(new FlowTraceBuilder(this, null));
		if (!flowStack.hasNext()) {
			items = kotlin.collections.CollectionsKt.emptyList();
		} else {
			Object next = flowStack.next();
			if (!flowStack.hasNext()) {
				items = CollectionsKt.listOf(next);
			} else {
				ArrayList list = new ArrayList();
				list.add(next);
				while (flowStack.hasNext()) {
					list.add(flowStack.next());
				}
				items = list;
			}
		}
		// With 120 trace entries, only the first 50 are kept and joined by 49 newlines. Passing a
		// limit of -1 to joinToString turns off its own truncation.
		List firstItems = CollectionsKt.take(items, 50);
		String separator = "\n";
		return MessageText.format(sb.append(CollectionsKt.joinToString(firstItems, separator, "", "", -1, "...", null)).append("").toString());
	}
}
