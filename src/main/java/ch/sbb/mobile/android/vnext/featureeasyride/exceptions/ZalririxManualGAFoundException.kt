/*
 * Subclass with a fixed message and no code.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.exceptions

class ZalririxManualGAFoundException : ZalririxException(
    message = "ZalririxManualGAFound",
    code = null
)
