/*
 * Purchase tracking event under the PURCHASE type that holds currency, amount, transaction and
 * item details. They come either from separate arguments or from a PurchaseData object.
 */
package com.cyletec.internal;

import com.cyletec.PurchaseData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are ignored on read, and NON_EMPTY drops null values and empty strings
 * on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PurchaseEvent extends TrackingEvent {

  @JsonProperty("currency") private final String currency;
  @JsonProperty("amount") private final Double amount;
  @JsonProperty("transactionId") private final String transactionId;
  @JsonProperty("itemId") private final String itemId;
  @JsonProperty("itemDescription") private final String itemDescription;
  @JsonProperty("itemCategory") private final String itemCategory;
  @JsonProperty("itemSubCategory") private final String itemSubCategory;

  /**
   * Private no-argument constructor that leaves every field and the vendor null; Jackson can use
   * it when reading.
   */
  private PurchaseEvent() {
    this(null, null, null, null, null, null, null, null);
  }

  public PurchaseEvent(final String vendor, final String currency, final Double amount, final String transactionId, final String itemId, final String itemDescription, final String itemCategory, final String itemSubCategory) {
    super(EventType.PURCHASE, vendor);
    this.currency = currency;
    this.amount = amount;
    this.transactionId = transactionId;
    this.itemId = itemId;
    this.itemDescription = itemDescription;
    this.itemCategory = itemCategory;
    this.itemSubCategory = itemSubCategory;
  }

  public PurchaseEvent(final PurchaseData purchaseData) {
    // Copies each getter into the matching argument, so a null purchaseData throws
    // NullPointerException.
    this(purchaseData.getVendor(), purchaseData.getCurrency(), purchaseData.getAmount(), purchaseData.getTransactionId(), purchaseData.getItemId(), purchaseData.getItemDescription(), purchaseData.getItemCategory(), purchaseData.getItemSubCategory());
  }
}
