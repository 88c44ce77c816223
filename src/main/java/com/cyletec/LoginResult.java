/*
 * Three outcomes, OK, BAD_CONFIG and AUTH_ERROR, with no data attached.
 */
package com.cyletec;

public enum LoginResult {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
