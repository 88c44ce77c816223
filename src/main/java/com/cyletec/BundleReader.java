package com.cyletec;

/**
 * Member-less base of a ticket group's router (NoneRoute, SingleOptionGroup), written from its
 * callers (TicketGroup, TicketGroupDto); nothing reads members through it.
 */
public abstract class BundleReader {
}
