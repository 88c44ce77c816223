/*
 * Holds autofill hint strings, each passed once through fwf.a when the class initializes; only the
 * result for "password" is kept, in PASSWORD, and the rest are discarded.
 */
package com.cyletec;

/**
 * Autofill hint names.
 */
public final class AutofillHints {
   /**
    * Shared instance; the class keeps no per-instance state, so every user sees the same static
    * values.
    */
   public static final AutofillHints INSTANCE = new AutofillHints();

   /**
    * Assigned exactly once, by the static block, from the "password" hint.
    */
   public static final vi PASSWORD;

   static {
      // These calls still run fwf.a for every hint in this order when the class is first loaded,
      // even though their results are not kept.
      fwf.a("username");
      PASSWORD = fwf.a("password");
      fwf.a("emailAddress");
      fwf.a("newUsername");
      fwf.a("newPassword");
      fwf.a("postalAddress");
      fwf.a("postalCode");
      fwf.a("creditCardNumber");
      fwf.a("creditCardSecurityCode");
      fwf.a("creditCardExpirationDate");
      fwf.a("creditCardExpirationMonth");
      fwf.a("creditCardExpirationYear");
      fwf.a("creditCardExpirationDay");
      fwf.a("addressCountry");
      fwf.a("addressRegion");
      fwf.a("addressLocality");
      fwf.a("streetAddress");
      fwf.a("extendedAddress");
      fwf.a("extendedPostalCode");
      fwf.a("personName");
      fwf.a("personGivenName");
      fwf.a("personFamilyName");
      fwf.a("personMiddleName");
      fwf.a("personMiddleInitial");
      fwf.a("personNamePrefix");
      fwf.a("personNameSuffix");
      fwf.a("phoneNumber");
      fwf.a("phoneNumberDevice");
      fwf.a("phoneCountryCode");
      fwf.a("phoneNational");
      fwf.a("gender");
      fwf.a("birthDateFull");
      fwf.a("birthDateDay");
      fwf.a("birthDateMonth");
      fwf.a("birthDateYear");
      fwf.a("smsOTPCode");
   }
}
