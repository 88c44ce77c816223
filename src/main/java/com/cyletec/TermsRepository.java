package com.cyletec;

import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;

import java.time.Instant;

public interface TermsRepository {
    by8<TermsAndConditions> getAll();

    n31 acceptTerms(TermsVersion version, Instant time);

    Maybe2<Uri> getTermsUri();
}
