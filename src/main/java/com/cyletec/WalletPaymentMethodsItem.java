/*
 * Wallet list item holding payment methods, with value equality over its six constructor values;
 * the item type is always PAYMENT_METHODS and plays no part in equals or hashCode.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WalletPaymentMethodsItem implements WalletItem {
    public final List paymentMethods;
    public final String title;
    public final String roleId;

    public final Integer testRobotId;
    public final boolean isExpanded;
    public final long itemId;
    public final WalletItemType itemType;

    /**
     * The ordinal of PAYMENT_METHODS, so it changes if WalletItemType's constants are reordered;
     * the constructor takes its id separately.
     */
    public static final long PAYMENT_METHODS_ID;

    public WalletPaymentMethodsItem(List paymentMethods, String title, String roleId, Integer testRobotId, boolean isExpanded, long id) {
        // paymentMethods and title must not be null, since getClass() throws otherwise; roleId and
        // testRobotId may be null.
        paymentMethods.getClass();
        title.getClass();
        this.paymentMethods = paymentMethods;
        this.title = title;
        this.roleId = roleId;
        this.testRobotId = testRobotId;
        this.isExpanded = isExpanded;
        this.itemId = id;
        this.itemType = WalletItemType.PAYMENT_METHODS;
    }

    @Override
    public final WalletItemType getItemType() {
        return this.itemType;
    }

    @Override
    public final boolean isExpanded() {
        return this.isExpanded;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletPaymentMethodsItem)) {
            return false;
        } else {
            WalletPaymentMethodsItem item = (WalletPaymentMethodsItem)other;
            // Intrinsics.areEqual treats two nulls as equal, which the nullable roleId and
            // testRobotId need.
            if (!Intrinsics.areEqual(this.paymentMethods, item.paymentMethods)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.roleId, item.roleId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.testRobotId, item.testRobotId)) {
                return false;
            } else if (this.isExpanded != item.isExpanded) {
                return false;
            } else {
                return this.itemId == item.itemId;
            }
        }
    }

    @Override
    public final long getId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Follows a 31-multiplier chain in the same field order as equals; a null roleId or
        // testRobotId contributes 0.
        int result = this.paymentMethods.hashCode();
        result = Utils.combineStringHash(result * 31, 31, this.title);
        String role = this.roleId;
        int robotIdHash = 0;
        int hash;
        if (role == null) {
            hash = 0;
        } else {
            hash = role.hashCode();
        }

        // E.g. a null roleId adds 0 here, so the running hash is just result times 31.
        hash = (result + hash) * 31;
        Integer robotId = this.testRobotId;
        if (robotId != null) {
            robotIdHash = robotId.hashCode();
        }
        hash = Utils.combineBoolHash((hash + robotIdHash) * 31, 31, this.isExpanded);
        return hash + Long.hashCode(this.itemId);
    }

    @Override
    public final String toString() {
        // The itemId field is printed under the label id, the constructor's parameter name.
        return "WalletPaymentMethodsItem(paymentMethods=" + this.paymentMethods + ", title=" + this.title + ", roleId=" + this.roleId + ", testRobotId=" + this.testRobotId + ", isExpanded=" + this.isExpanded + ", id=" + this.itemId + ")";
    }

    static {
        PAYMENT_METHODS_ID = (long)WalletItemType.PAYMENT_METHODS.ordinal();
    }
}
