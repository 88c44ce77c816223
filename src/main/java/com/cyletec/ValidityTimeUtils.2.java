package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.LaunchedEffectImpl;
import kotlin.coroutines.CoroutineContext;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;
import okio.Buffer;
/**
 * The rest of ValidityTimeUtils: its members that name Compose runtime and okio internals and the
 * TrackProvider interface the build does not have. Nothing calls them; they stay out of the build.
 */
public abstract class ValidityTimeUtils implements TrackProvider {

    /**
     * Rebuilds the SubscriptionHolder only when object differs from the last composition or
     * nothing is remembered yet. Otherwise the old holder, with the block it was built with, is
     * kept.
     */
    public static final void rememberSubscription(Object object, Function1 block, Composer $composer) {
        Composer composer = (Composer) $composer;
        boolean changed = composer.changed(object);
        Object value = composer.rememberedValue();
        // With an unchanged key a new block is not picked up, because only a key change replaces
        // the holder.
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new SubscriptionHolder(block);
            composer.updateRememberedValue(value);
        }
        SubscriptionHolder holder = (SubscriptionHolder) value;
    }

    public static final void rememberSubscriptionForKeys(Object[] pattern, Function1 block, Composer $composer) {
        // Works on a copy of pattern, so the caller's array is not read again after this point.
        Object[] keys = Arrays.copyOf(pattern, pattern.length);
        boolean changed = false;
        // |= does not short-circuit, so changed() runs for every key on every call, even after an
        // earlier key reports a change.
        for (Object key : keys) {
            changed |= ((Composer) $composer).changed(key);
        }
        Composer composer = (Composer) $composer;
        Object value = composer.rememberedValue();
        // Keeps the remembered holder unless some key changed or the slot is still empty.
        if (!changed && value != Composer.Companion.getEmpty()) {
            return;
        }
        composer.updateRememberedValue(new SubscriptionHolder(block));
    }

    public static final void rememberScopedJobLauncher(Composer $composer, Function2 block, Object any) {
        // The composer's context is read on every call, but a new launcher captures it only when
        // any changes or the slot is empty.
        CoroutineContext context = ((Composer) $composer).getApplyCoroutineContext();
        Composer composer = (Composer) $composer;
        boolean changed = composer.changed(any);
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(value);
        }
        LaunchedEffectImpl launcher = (LaunchedEffectImpl) value;
    }

    /**
     * Finds the first semantics node in the modifier chain (descending into delegates) and wraps it
     * together with the node's semantics configuration.
     */
    public static final SemanticsTreeNode resolveSemanticsNode(LayoutTreeNode $this$outerSemantics, boolean mergeDescendants) {
        ModifierNode current = (ModifierNode) $this$outerSemantics.nodes.head;
        // If no node in the chain carries kind bit 8, the scan is skipped.
        int semanticsAggregate = current.aggregateChildKindSet & 8;
        ModifierNode found = null;
        if (semanticsAggregate != 0) {
            search:
            for (; current != null; current = current.child) {
                if ((current.kindSet & 8) != 0) {
                    ModifierNode item = current;
                    NodeVector stack = null;
                    // Depth-first walk over delegates. A single matching delegate is followed in
                    // place; several are put on a stack that is created lazily with room for 16.
                    while (item != null) {
                        if (item instanceof SemanticsCarrier) {
                            found = item;
                            break search;
                        }
                        if ((item.kindSet & 8) != 0 && item instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) item).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++count == 1) {
                                        item = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeVector(new ModifierNode[16]);
                                        }
                                        // On the second match, the first matching delegate held in
                                        // item moves to the stack, so both are visited.
                                        if (item != null) {
                                            stack.add(item);
                                            item = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // Exactly one matching delegate: descend into it without touching the
                            // stack.
                            if (count == 1) {
                                continue;
                            }
                        }
                        // Otherwise take the next pending node from the stack.
                        item = OwnerLookup.pop(stack);
                    }
                }
                // Stops as soon as no later node in the chain carries bit 8.
                if ((current.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // found stays null if no SemanticsCarrier was met, and it is dereferenced here.
        ModifierNode node = ((ModifierNode) (SemanticsCarrier) found).node;
        SemanticsConfig config = $this$outerSemantics.getCollapsedSemantics();
        // Without collapsed semantics, an empty config is used.
        SemanticsConfig unmergedConfig = config == null ? new SemanticsConfig() : config;
        return new SemanticsTreeNode(node, mergeDescendants, $this$outerSemantics, unmergedConfig);
    }

    /**
     * Finds bytes[0..byteCount) in source, starting below toIndex. It pulls 8192 more bytes
     * whenever the buffered data has no match, and returns -1 once the source is exhausted or no
     * match can still begin below toIndex.
     */
    public static final long indexOfBytes(BufferedSourceImpl source, ByteString bytes, int byteCount, long toIndex) {
        Buffer buffer = source.buffer;
        long size = bytes.size();
        long count = byteCount;
        // byteCount must lie within bytes.
        RangeChecks.checkOffsetAndCount(size, 0L, count);
        boolean closed = source.closed;
        long fromIndex = 0L;
        if (!closed) {
            while (true) {
                long result = BufferSearch.indexOf(buffer, bytes, fromIndex, toIndex, byteCount);
                if (result != -1L) {
                    return result;
                }
                long bufferSize = buffer.size;
                // First index where a match could still begin and run past the buffered data. With
                // 100 bytes buffered and count 4, start is 97.
                long start = bufferSize - count + 1L;
                if (start >= toIndex) {
                    return -1L;
                }
                // The buffer already reaches toIndex. Only a match straddling the buffered end can
                // remain, so candidate overlap lengths from maxIndex down to minIndex are checked.
                // With size 100, toIndex 98 and count 4, only overlap 3 (start 97) qualifies.
                if (bufferSize >= toIndex) {
                    int minIndex = (int) Math.max(1L, bufferSize - toIndex + 1L);
                    int maxIndex = (int) Math.min(count, buffer.size - fromIndex + 1L) - 1;
                    if (minIndex > maxIndex) {
                        return -1L;
                    }
                    for (; !buffer.rangeEquals(buffer.size - maxIndex, bytes, 0, maxIndex); maxIndex--) {
                        if (maxIndex == minIndex) {
                            return -1L;
                        }
                    }
                }
                if (source.source.read(buffer, 8192L) == -1L) {
                    break;
                }
                // Already scanned bytes are not searched again, but the last count-1 bytes are, so
                // a match across the read boundary is found.
                fromIndex = Math.max(fromIndex, start);
            }
            return -1L;
        }
        // The 0 is returned only if illegalState returns normally.
        ErrorHelper.illegalState("closed");
        return 0L;
    }

    public static final CoroutineScope createCoroutineScope(Composer $composer) {
        CoroutineContext context = ((Composer) $composer).getApplyCoroutineContext();
        return new ComposerCoroutineScope(context);
    }

    public static final void resumeWithResult(ResumableTask $this$resumeWithResult, Continuation continuation, boolean resultUndispatched) {
        // An exceptional state is wrapped in FailedResult, otherwise the success value is passed
        // on.
        Object state = $this$resumeWithResult.takeState();
        Throwable exception = $this$resumeWithResult.getExceptionalResult(state);
        Object result;
        if (exception != null) {
            result = new FailedResult(exception);
        } else {
            result = $this$resumeWithResult.getSuccessfulResult(state);
        }
        // Resumes on the current thread with the context's thread elements installed, then
        // restores the previous elements.
        if (resultUndispatched) {
            DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
            Continuation delegate = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ArrayAndCryptoUtils.swapThreadElement(context, countOrElement);
            ThreadContextCoroutine completion;
            // noThreadElements means nothing was installed, so there is no completion to track.
            if (oldValue != ArrayAndCryptoUtils.noThreadElements) {
                completion = InsetsController.updateUndispatchedCompletion(delegate, context, oldValue);
            } else {
                completion = null;
            }
            try {
                delegate.resumeWith(result);
            } catch (Throwable e) {
                // Same restore rule as the normal path, applied before the rethrow.
                if (completion == null || completion.needsContextRestore()) {
                    ArrayAndCryptoUtils.restoreThreadElements(context, oldValue);
                }
                throw e;
            }
            if (completion != null && !completion.needsContextRestore()) {
                return;
            }
            ArrayAndCryptoUtils.restoreThreadElements(context, oldValue);
            return;
        }
        continuation.resumeWith(result);
    }
}
