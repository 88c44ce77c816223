/*
 * Abstract callback: one hook receives a ServiceHolder result, another a message.
 */
package com.cyletec;

public abstract class ResultListener11 {
    public abstract void handleResult(ServiceHolder result);

    public abstract void reportMessage(String message);
}
