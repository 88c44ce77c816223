package com.cyletec;

/**
 * Stand-in written from its implementer (AbstractNamedItem): an entry that has a name to show.
 */
public interface DisplayNamed {
    String getDisplayName();
}
