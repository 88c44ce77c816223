/*
 * Closes the pending Closeables by taking each one from the front of the deque. It keeps the first
 * failure, adds later failures to it as suppressed, and rethrows that failure only when thrown was
 * not already set.
 */
package com.cyletec;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class StreamCloser implements Closeable {
public Throwable thrown;

public final ArrayDeque pendingCloseables = new ArrayDeque(4);

@Override
public final void close() {
// Seeded with any failure already recorded, so close failures are attached to it as suppressed.
Throwable th = this.thrown;
while (true) {
ArrayDeque arrayDeque = this.pendingCloseables;
if (arrayDeque.isEmpty()) {
break;
}
Closeable closeable = (Closeable) arrayDeque.removeFirst();
try {
closeable.close();
} catch (Throwable th2) {
// For example, if the closes fail with A and then B, A is kept and B is added to A as suppressed.
if (th == null) {
th = th2;
} else if (th != th2) {
try {
th.addSuppressed(th2);
} catch (Throwable unused) {
Logger logger = CloserLogging.logger;
logger.logp(Level.WARNING, "com.google.common.io.Closer", "<init>", "Suppressing exception thrown when closing ".concat(String.valueOf(closeable)), th2);
}
}
}
}
// Nothing is rethrown if thrown was set beforehand or if no close failed.
if (this.thrown != null || th == null) {
return;
}
Object obj = ThrowableSupport.token;
if (IOException.class.isInstance(th)) {
// sneakyThrow rethrows the IOException unchecked, because close() declares none.
throw sneakyThrow(IOException.class.cast(th));
}
if (th instanceof RuntimeException) {
throw ((RuntimeException) th);
}
if (th instanceof Error) {
throw ((Error) th);
}
// Checked throwables other than IOException are handed to Logger2.propagate.
Logger2.propagate(th);
}

// Throws a checked exception without declaring it on close().
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
throw (T) throwable;
}
}
