package com.cyletec;

/**
 * Stand-in written from its implementer (DispatchAdapter2): attaches the completer of a future and
 * returns the tag that describes the work.
 */
public interface CompleterResolver {
    Object onAwait(FutureCompleter completer);
}
