package com.cyletec;

/**
 * FragmentUtils.execute, moved out as it stands: a copy of androidx
 * concurrent-futures' CallbackToFutureAdapter.getFuture (FutureCompleter = its Completer); its only
 * callers are in WalletFeatures, which is not in the build or the whole set. This file stays out of
 * the build.
 */
final class FragmentUtilsLibrary {

	/**
	 * The tag defaults to the subscriber's class and is replaced only by a non-null value from
	 * `attach`. An Exception thrown by `attach` completes the future exceptionally instead of
	 * propagating.
	 */
	public static ResultFuture execute(Subscriber subscriber) {
		FutureCompleter futureCompleter = new FutureCompleter();
		futureCompleter.future = new PendingFuture();
		ResultFuture future = new ResultFuture(futureCompleter);
		futureCompleter.completer = future;
		futureCompleter.tag = subscriber.getClass();
		try {
			Object tag = subscriber.attach(futureCompleter);
			if (tag != null) {
				futureCompleter.tag = tag;
			}
		} catch (Exception ex) {
			future.setException(ex);
		}
		return future;
	}
}
