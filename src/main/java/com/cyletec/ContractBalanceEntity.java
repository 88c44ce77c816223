/*
 * Immutable value object holding a contract's balance with its identifiers and status message
 * list, with field-by-field equals and hashCode and a readable toString.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContractBalanceEntity {

    public final String balance;

    public final String contractId;
    public final String positionId;

    public final List statusMessageDtos;

    /**
     * Only balance and status are null-checked via getClass; tariff becomes contractId and
     * contractProvider becomes positionId.
     */
    public ContractBalanceEntity(String tariff, String contractProvider, String balance, List status) {
        balance.getClass();
        status.getClass();
        this.contractId = tariff;
        this.positionId = contractProvider;
        this.balance = balance;
        this.statusMessageDtos = status;
    }

    @Override
    public final boolean equals(Object contractProvider) {
        if (this == contractProvider) {
            return true;
        }
        if (!(contractProvider instanceof ContractBalanceEntity)) {
            return false;
        }
        ContractBalanceEntity that = (ContractBalanceEntity) contractProvider;
        if (!contractId.equals(that.contractId)) {
            return false;
        }
        // Intrinsics.areEqual tolerates nulls, so two entities whose positionId is null compare
        // equal here.
        if (!Intrinsics.areEqual(positionId, that.positionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(balance, that.balance)) {
            return false;
        }
        return Intrinsics.areEqual(statusMessageDtos, that.statusMessageDtos);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in field order, with a null positionId contributing
        // 0; for field hashes c, p, b, s the result is ((c*31+p)*31+b)*31+s.
        int var = contractId.hashCode() * 31;
        String var1 = positionId;
        int var2 = (var + (var1 == null ? 0 : var1.hashCode())) * 31 + balance.hashCode();
        return var2 * 31 + statusMessageDtos.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is OevgBalanceEntity rather than the class name, so logs and tests
        // matching toString must use it.
        builder.append("OevgBalanceEntity(contractId=");
        builder.append(contractId);
        builder.append(", positionId=");
        builder.append(positionId);
        builder.append(", balance=");
        builder.append(balance);
        builder.append(", statusMessageDtos=");
        builder.append(statusMessageDtos);
        builder.append(")");
        return builder.toString();
    }
}
