/*
 * Continuation used by OidcDiscoveryRepository.discover. It keeps the last result, the resume
 * label and the saved DiscoveryDataPersistence and Settings between suspensions.
 */
package com.cyletec;

import ch.sbb.spc.Settings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final OidcDiscoveryRepository owner;
    public DiscoveryDataPersistence source;
    public Settings settings;

    public SettingsContinuation2(OidcDiscoveryRepository oidcDiscoveryRepository, Continuation continuation) {
        this.owner = oidcDiscoveryRepository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label as a resume marker, then re-enters discover with this
        // continuation and null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.discover(null, this);
    }
}
