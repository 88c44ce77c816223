package com.cyletec;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.model.domain.account.UserProfile;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its callers (AccountRepository.createProfile / uploadImage and the bitmap
 * upload, deferred through RxHelper): a supplier whose kind picks the AccountRepository bridge it
 * returns for the one argument it carries.
 */
public final class SingleArgCall implements Supplier {
    public final int kind;
    public final AccountRepository repository;
    public final Object argument;

    public SingleArgCall(int kind, AccountRepository repository, Object argument) {
        this.kind = kind;
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return AccountRepository.lambdaSaveProfile(this.repository, (UserProfile) this.argument);
            case 1:
                return AccountRepository.lambdaSaveProfileImageUri(this.repository, (Uri) this.argument);
            default:
                return AccountRepository.lambdaSaveProfileImage(this.repository, (Bitmap) this.argument);
        }
    }
}
