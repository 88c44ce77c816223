/*
 * Contract for anything that can hand out a StatementSource as its session.
 */
package com.cyletec;

public interface SessionProvider {
    StatementSource getSession();
}
