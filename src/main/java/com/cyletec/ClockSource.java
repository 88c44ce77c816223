/*
 * Abstract time source giving a nanosecond reading and a NumberPlateItemType clock value.
 */
package com.cyletec;

public abstract class ClockSource {

    public abstract long readNanos();

    public abstract NumberPlateItemType getClock();

}
