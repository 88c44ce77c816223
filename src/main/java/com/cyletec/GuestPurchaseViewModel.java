/*
 * Holds the state of a guest purchase screen, built from purchase preconditions and a
 * SavedStateHandle. The constructor derives three fixed values: whether terms need approval, the
 * terms text and whether marketing permission is enabled. It also creates two state flows, for
 * accepted terms and for wanting ads. Both flows start from a Bundle saved under
 * SAVED_STATE_GUEST_PURCHASE when one exists, and otherwise from defaults or the marketing
 * permissions.
 */
package com.cyletec;

import android.os.Bundle;
import androidx.lifecycle.SavedStateHandle;

import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.TermsAndConditionsDto;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;

public final class GuestPurchaseViewModel extends ViewModel {

    private static final String SAVED_STATE_GUEST_PURCHASE = "SAVED_STATE_GUEST_PURCHASE";
    private static final String KEY_ACCEPTED_TERMS = "KEY_ACCEPTED_TERMS";
    private static final String KEY_USER_WANTS_TO_SEE_ADS = "KEY_USER_WANTS_TO_SEE_ADS";

    public final PurchasePreconditionsDto preconditions;
    public final MutableStateFlow acceptedTermsState;
    public final MutableStateFlow adsState;
    public final ResumableDispatch stateSaver;
    public final boolean isTermsRequired;
    public final String termsContent;
    public final boolean isGuestPurchaseAllowed;


    public GuestPurchaseViewModel(PurchasePreconditionsDto preconditions, SavedStateHandle savedStateHandle) {
        this.preconditions = preconditions;
        // Registered under the same key that both get() calls below read from.
        savedStateHandle.setSavedStateProvider(SAVED_STATE_GUEST_PURCHASE, new SavedStateBundleProvider(this, 4));
        TermsAndConditionsDto termsAndConditions = preconditions.termsAndConditions;
        Boolean approvalRequired = termsAndConditions.isApprovalRequired();
        // A null approval flag counts as required, so terms need acceptance unless the DTO
        // explicitly says false.
        isTermsRequired = approvalRequired != null ? approvalRequired.booleanValue() : true;
        isGuestPurchaseAllowed = preconditions.marketingPermission.enabled;
        String content = termsAndConditions.getContent();
        termsContent = content != null ? content : "no content";

        Bundle savedBundle = (Bundle) savedStateHandle.get(SAVED_STATE_GUEST_PURCHASE);
        // With no saved bundle, terms start unaccepted; getBoolean also returns false for a
        // missing key.
        acceptedTermsState = CommonUtils3.wrapNullable(savedBundle != null ? savedBundle.getBoolean(KEY_ACCEPTED_TERMS) : false);

        Bundle bundle = (Bundle) savedStateHandle.get(SAVED_STATE_GUEST_PURCHASE);
        boolean userWantsAdsInitialValue = true;
        // A saved bundle takes precedence, so the permission list is consulted only when there is
        // no saved state.
        if (bundle != null) {
            userWantsAdsInitialValue = bundle.getBoolean(KEY_USER_WANTS_TO_SEE_ADS);
        } else {
            List marketingPermissions = preconditions.marketingPermissions;
            // A null or empty list keeps the default of true. For example, permissions [granted,
            // denied, granted] give false, and the loop stops at the second one.
            if (marketingPermissions != null && !marketingPermissions.isEmpty()) {
                // true only if every permission is granted
                Iterator iterator = marketingPermissions.iterator();
                while (iterator.hasNext()) {
                    if (!((DifferentiatedMarketingPermissionDto) iterator.next()).granted) {
                        userWantsAdsInitialValue = false;
                        break;
                    }
                }
            }
        }
        adsState = CommonUtils3.wrapNullable(userWantsAdsInitialValue);
        // Built last, because it receives acceptedTermsState, which must already be assigned.
        stateSaver = new ResumableDispatch(18, acceptedTermsState, this);
    }
}
