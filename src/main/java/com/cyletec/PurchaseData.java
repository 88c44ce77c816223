package com.cyletec;

/**
 * A purchase the app reports to the SDK's tracking (turned into a PurchaseEvent).
 */
public final class PurchaseData {
    private final String vendor;
    private final String currency;
    private final Double amount;
    private final String transactionId;
    private final String itemId;
    private final String itemDescription;
    private final String itemCategory;
    private final String itemSubCategory;

    public PurchaseData(String vendor, String currency, Double amount, String transactionId, String itemId,
            String itemDescription, String itemCategory, String itemSubCategory) {
        this.vendor = vendor;
        this.currency = currency;
        this.amount = amount;
        this.transactionId = transactionId;
        this.itemId = itemId;
        this.itemDescription = itemDescription;
        this.itemCategory = itemCategory;
        this.itemSubCategory = itemSubCategory;
    }

    public String getVendor() {
        return vendor;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public String getItemSubCategory() {
        return itemSubCategory;
    }
}
