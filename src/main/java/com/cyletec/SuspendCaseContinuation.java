package com.cyletec;






import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class holds seventeen separate suspend blocks, chosen by caseId 0 to 16, plus 17 for the SDK
 * fetch. All three methods switch on the same id, so a new case needs a branch in create, invoke
 * and invokeSuspend. Any id without its own branch falls into the default SDK fetch.
 *
 * Cases 0-14 and 16 (built by no file in the tree) stand verbatim in
 * SuspendCaseContinuationLibrary, out of the build; here they throw.
 */
public final class SuspendCaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int caseId;
	public Object input;
	public final Object first;
	public final Object second;

	/**
	 * Constructor for cases 0, 5 and 15, which carry their own input. The other cases receive
	 * input later, in create.
	 */
	public SuspendCaseContinuation(Object input, String first, Object second, Continuation continuation, int caseId) {
		super(2, continuation);
		this.caseId = caseId;
		this.input = input;
		this.first = first;
		this.second = second;
	}

	/**
	 * Leaves input null until create stores the call's value in it.
	 */
	public SuspendCaseContinuation(Object first, Object second, Continuation continuation, int caseId) {
		super(2, continuation);
		this.caseId = caseId;
		this.first = first;
		this.second = second;
	}

	/**
	 * Builds a fresh instance for each run, with the same caseId and the same captured objects.
	 * Cases 0, 5, 15 and the default keep this instance's input and ignore value. Every other case
	 * stores value as the input that invokeSuspend reads.
	 */
	@Override
	public final Continuation create(Object value, Continuation continuation) {
		int caseId = this.caseId;
		Object second = this.second;
		Object first = this.first;
		switch (caseId) {
			case 15:
				return new SuspendCaseContinuation((TravelerDatabase) this.input, (String) first, (String[]) second, continuation, 15);
			default:
				throw new IllegalStateException("SuspendCaseContinuation case " + caseId + " is not one of its bodies");
		}
	}

	/**
	 * Cases 0, 4, 5, 6, 15 and the default pass on what invokeSuspend returns. The rest discard it
	 * and always return the unit value.
	 */
	@Override
	public final Object invoke(Object value, Object continuation) {
		int caseId = this.caseId;
		Unit unit = Unit.INSTANCE;
		switch (caseId) {
			case 15:
				return ((SuspendCaseContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
			default:
				return ((SuspendCaseContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int caseId = this.caseId;
		Unit unit = Unit.INSTANCE;
		Object first = this.first;
		Object second = this.second;
		// text starts empty and is the fallback value for cases 2, 7 and the default.
		String text = "";
		switch (caseId) {
			case 15: {
				ResultKt.throwOnFailure(result);
				ArrayList rows = new ArrayList<>();
				AbstractDbHelper database = (TravelerDatabase) this.input;
				String selection = (String) first;
				String[] selectionArgs = (String[]) second;
				// The lambda fills rows. A query with no matches returns an empty list, never
				// null.
				database.runQuery(new CaseLambda(selection, selectionArgs, rows, 12));
				return rows;
			}
			default:
				throw new IllegalStateException("SuspendCaseContinuation case " + caseId + " is not one of its bodies");
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates as is. The
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
