/*
 * Adapts one stored object to several callback interfaces, and each method treats the delegate as
 * the one type it needs: a writer, a pending-call holder, a supplied result, feature settings or a
 * format reader. The pending-call pair works as a unit. onResult stores and starts a call, and
 * onComplete clears it, both under the holder's lock. The Task continuation in then passes
 * successful, cancelled and unrecognised failures through unchanged. It answers certain status
 * codes with a fresh fetch from the reader's client and swaps two codes for descriptive
 * exceptions.
 */
package com.cyletec;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.regex.Matcher;

public final class AppSetIdResultHandler implements ResultListener9, ObjectSupplier2, UpdateConsumer, ContinuationFactory {
    /**
     * Holds whatever the chosen constructor received. Each method casts it to its own expected
     * type, so calling a method on an instance built with a different delegate throws
     * ClassCastException.
     */
    public final Object delegate;

    public AppSetIdResultHandler(Matcher matcher) {
        this.delegate = matcher;
    }

    public AppSetIdResultHandler() {
        this.delegate = DefaultsFactory.create(2, 1, 5);
    }

    public AppSetIdResultHandler(ProtoWriter protoWriter) {
        this.delegate = protoWriter;
        ((ProtoWriter) this.delegate).wrapper = this;
    }

    public AppSetIdResultHandler(Object value) {
        this.delegate = value;
    }

    /**
     * Writes a nested message as a length-prefixed field. The tag carries wire type 2, then comes
     * the byte size computed by the schema, and then the body is written through this handler. The
     * size is computed before any body bytes are written.
     */
    public void writeWithField(int fieldNumber, Object messageObj, ProtoSchema schema) {
        ProtoWriter writer = (ProtoWriter) this.delegate;
        ProtoMessage message = (ProtoMessage) messageObj;
        writer.writeTag(fieldNumber, 2);
        writer.writeLength(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public void onComplete() {
        PendingCallHolder holder = (PendingCallHolder) this.delegate;
        synchronized (holder) {
            holder.pendingCall = null;
        }
    }

    @Override
    public Object get() {
        int flags = ModuleState.flags;
        return (SuppliedResult) this.delegate;
    }

    @Override
    public void onResult(CallResult result) {
        PendingCallHolder holder = (PendingCallHolder) this.delegate;
        PendingCall pendingCall = (PendingCall) result;
        synchronized (holder) {
            // The call is stored and started inside the same lock, so onComplete cannot clear it
            // between the two steps.
            holder.pendingCall = pendingCall;
            pendingCall.start();
        }
    }

    @Override
    public void accept(Object value) {
        UpdateListener listener = (UpdateListener) value;
        int level = FeatureConstants.DEFAULT_LEVEL;
        boolean enabled = ((FeatureSettings) this.delegate).enabled;
        listener.onUpdate();
    }

    @Override
    public Object then(Task task) {
        FormatReader formatReader = (FormatReader) this.delegate;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (!(exception instanceof StatusException)) {
            return task;
        }
        int i = ((StatusException) exception).status.statusCode;
        // These four codes do not fail the task; the result becomes a new fetch from the reader's
        // client.
        if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
            return ((Value) formatReader.client).fetch();
        }
        if (i == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        // Code 15 becomes a timeout exception; any other status code returns the original failed
        // task.
        return i == 15 ? Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later.")) : task;
    }
}
