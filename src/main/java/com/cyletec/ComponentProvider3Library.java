package com.cyletec;

/**
 * The library half of ComponentProvider3 (the firebase-components no-op registrar processor constant,
 * a MultiRoleAdapter kind 14 that returns the registrar's components as they are), moved out of it as it
 * stands; nothing reads it, so this file stays out of the build.
 */
interface ComponentProvider3Library {

    MultiRoleAdapter DEFAULT_REGISTRAR = new MultiRoleAdapter(14);
}
