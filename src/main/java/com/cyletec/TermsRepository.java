/*
 * Reactive access to terms and conditions: load them all, record acceptance of a version at a
 * given instant, and fetch their URI.
 */
package com.cyletec;

import android.net.Uri;

import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public interface TermsRepository {
    Single<TermsAndConditions> getAll();

    Completable acceptTerms(TermsVersion version, Instant time);

    /**
     * A Maybe lets this complete without producing a URI.
     */
    Maybe<Uri> getTermsUri();
}
