/*
 * Immutable value holder for a credit display: three amounts, several text lines, accessibility
 * texts, an optional notification and a refill link. The constructor derives difference from total
 * and balance. equals, hashCode and toString cover the eleven constructor values and leave
 * difference out. total, balance and bonus are dereferenced directly in hashCode, and total also
 * in the constructor, so they must be non-null, while the later text fields and the notification
 * may be null.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.NotificationModel;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class OevgCreditModel {
    public final String accessibilityMessage;
    public final String accessibilitySpeedometerMessage;
    public final PriceBigDecimal balance;
    public final PriceBigDecimal bonus;
    public final String contractStateLabel;
    /**
     * Not a constructor argument, and not part of equals, hashCode or toString.
     */
    public final BigDecimal difference;
    public final String infoMessage;
    public final String mainLine;
    public final NotificationModel notification;
    public final String refillLink;
    public final String subLine;
    public final PriceBigDecimal total;

    public OevgCreditModel(PriceBigDecimal total, PriceBigDecimal balance, PriceBigDecimal bonus, String mainLine, String subLine, String contractStateLabel, String infoMessage, String accessibilityMessage, String accessibilitySpeedometerMessage, NotificationModel notification, String refillLink) {
        this.total = total;
        this.balance = balance;
        this.bonus = bonus;
        this.mainLine = mainLine;
        this.subLine = subLine;
        this.contractStateLabel = contractStateLabel;
        this.infoMessage = infoMessage;
        this.accessibilityMessage = accessibilityMessage;
        this.accessibilitySpeedometerMessage = accessibilitySpeedometerMessage;
        this.notification = notification;
        this.refillLink = refillLink;
        // Computed once as total minus balance, so total 50 and balance 30 give 20. A null total
        // makes construction fail with NullPointerException.
        BigDecimal subtract = total.subtract(balance);
        this.difference = subtract;
    }

    @Override
    public final boolean equals(Object object) {
        // The same instance short-circuits to true. Otherwise all eleven constructor values must
        // match under Intrinsics.areEqual, which counts two nulls as equal and otherwise uses
        // equals.
        if (!(this == object)) {
            if (!(object instanceof OevgCreditModel)) {
                return false;
            }
            OevgCreditModel oevgCreditModel = (OevgCreditModel) object;
            if (!Intrinsics.areEqual(this.total, oevgCreditModel.total) || !Intrinsics.areEqual(this.balance, oevgCreditModel.balance) || !Intrinsics.areEqual(this.bonus, oevgCreditModel.bonus) || !Intrinsics.areEqual(this.mainLine, oevgCreditModel.mainLine) || !Intrinsics.areEqual(this.subLine, oevgCreditModel.subLine) || !Intrinsics.areEqual(this.contractStateLabel, oevgCreditModel.contractStateLabel) || !Intrinsics.areEqual(this.infoMessage, oevgCreditModel.infoMessage) || !Intrinsics.areEqual(this.accessibilityMessage, oevgCreditModel.accessibilityMessage) || !Intrinsics.areEqual(this.accessibilitySpeedometerMessage, oevgCreditModel.accessibilitySpeedometerMessage) || !Intrinsics.areEqual(this.notification, oevgCreditModel.notification) || !Intrinsics.areEqual(this.refillLink, oevgCreditModel.refillLink)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain over the fields in the same order as equals, so equal models hash
        // alike. The first three are hashed directly, giving ((total*31 + balance)*31 + bonus)*31.
        // The running value, 31 and the next field then go to HashCodes.combine.
        int hash = HashCodes.combine((this.bonus.hashCode() + ((this.balance.hashCode() + (this.total.hashCode() * 31)) * 31)) * 31, 31, this.mainLine);
        String str = this.subLine;
        int i = 0;
        // subLine, contractStateLabel, infoMessage, notification and refillLink add 0 when null.
        // Each step adds the field's hash and multiplies by 31, except refillLink, which is added
        // last with no final multiply.
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.contractStateLabel;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.infoMessage;
        int hash2 = HashCodes.combine(HashCodes.combine((hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.accessibilityMessage), 31, this.accessibilitySpeedometerMessage);
        NotificationModel notificationModel = this.notification;
        int hashCode3 = (hash2 + (notificationModel == null ? 0 : notificationModel.hashCode())) * 31;
        String str4 = this.refillLink;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        // Lists the constructor values by name in declaration order inside OevgCreditModel(...),
        // and difference isn't printed.
        StringBuilder builder = new StringBuilder("OevgCreditModel(total=");
        builder.append(this.total);
        builder.append(", balance=");
        builder.append(this.balance);
        builder.append(", bonus=");
        builder.append(this.bonus);
        builder.append(", mainLine=");
        builder.append(this.mainLine);
        builder.append(", subLine=");
        builder.append(this.subLine);
        builder.append(", contractStateLabel=");
        builder.append(this.contractStateLabel);
        builder.append(", infoMessage=");
        builder.append(this.infoMessage);
        builder.append(", accessibilityMessage=");
        builder.append(this.accessibilityMessage);
        builder.append(", accessibilitySpeedometerMessage=");
        builder.append(this.accessibilitySpeedometerMessage);
        builder.append(", notification=");
        builder.append(this.notification);
        builder.append(", refillLink=");
        builder.append(this.refillLink);
        builder.append(")");
        return builder.toString();
    }
}
