package com.cyletec;

/**
 * Stand-in written from its one subtype (CampaignRepository): a supertype it declares; no caller calls a
 * member through it.
 */
public interface BaseRepository {
}
