package com.cyletec

/**
 * Common supertype of the park-and-rail prebooking request bodies (logged-in and guest).
 */
abstract class ParkingRequestBase
