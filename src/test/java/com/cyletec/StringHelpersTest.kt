package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StringHelpersTest {

    @Test
    fun enteredCardNumberIsCheckedAndItsSchemeRecognised() {
        assertTrue(StringHelpers.isValidLuhn("4111111111111111"))
        assertFalse(StringHelpers.isValidLuhn("4111111111111112"))
        assertTrue(StringHelpers.isValidLuhn("5555555555554444"))
        assertEquals(PaymentMethodType.VISA, StringHelpers.detectCardType("4111 1111 1111 1111"))
    }

    @Test
    fun cardSchemePrefixesAndTheirRangeEnds() {
        assertEquals(PaymentMethodType.MASTER_CARD, StringHelpers.detectCardType("5555 5555 5555 4444"))
        assertEquals(PaymentMethodType.AMERICAN_EXPRESS, StringHelpers.detectCardType("3782 822463 10005"))
        assertEquals(PaymentMethodType.DINERS, StringHelpers.detectCardType("3056 930902 5904"))
        assertEquals(PaymentMethodType.MASTER_CARD, StringHelpers.detectCardType("2221"))
        assertEquals(PaymentMethodType.MASTER_CARD, StringHelpers.detectCardType("2720"))
        assertNull(StringHelpers.detectCardType("2721"))
        assertEquals(PaymentMethodType.DINERS, StringHelpers.detectCardType("309"))
        assertNull(StringHelpers.detectCardType("306"))
        assertNull(StringHelpers.detectCardType("3"))
        assertNull(StringHelpers.detectCardType("4111-1111"))
        assertNull(StringHelpers.detectCardType(""))
    }

    @Test
    fun placeNamesBecomeSearchSlugs() {
        assertEquals("zurichhb", StringHelpers.toSlug("Zürich HB"))
        assertEquals("geneve_cornavin", StringHelpers.toSlug("Genève-_Cornavin"))
    }

    @Test
    fun ticketTextArrowsBecomeSymbols() {
        assertEquals("Bern ⇆ Thun → Spiez", StringHelpers.replaceArrows("Bern <-> Thun -> Spiez"))
    }

    @Test
    fun emptyRequiredFieldIsFlagged() {
        assertEquals(StringResources.label_form_error_requiredField, StringHelpers.validateRequired(""))
        assertNull(StringHelpers.validateRequired(" "))
    }
}
