package com.cyletec

/**
 * An entry of the emergency numbers list: either the header or one phone number.
 */
interface EmergencyListItem
