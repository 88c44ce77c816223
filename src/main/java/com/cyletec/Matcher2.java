/*
 * Reactive Streams subscriber that can also test whether an object matches.
 */
package com.cyletec;

public interface Matcher2 extends org.reactivestreams.Subscriber {

  boolean matches(Object obj);

}
