package ch.sbb.spc

/**
 * The security level of an account. [SecurityLevelDeserializer] picks the kind from the letter
 * before the first underscore of the raw value, and each kind keeps that raw value.
 */
abstract class SecurityLevel
