/*
 * Message builder that only passes its message on to MessageBuilder2.
 */
package com.cyletec;

public final class PagedTaskHolder extends MessageBuilder2
{
    public PagedTaskHolder(final ProtoMessageBase message) {
        super(message);
    }
}
