/*
 * Mutable public int counters, plus one Stats object created with each instance.
 */
package com.cyletec;

public final class Counters {
    public int minCount;
    public int maxCount;
    public int sumCount;
    public int firstCount;
    public int lastCount;
    public final Stats nestedStats = new Stats();
}
