/*
 * Holds a single ResultSubject, created with the holder and never replaced.
 */
package com.cyletec;

public final class ResultHolder3 {

    public final ResultSubject subject = new ResultSubject();

}
