/*
 * Implements AccountRepository2 by routing account and profile operations to two collaborators.
 * AccountApi handles login, terms, verification codes, device status and the logged-in check.
 * ProfileImageRepository handles profile and profile-image storage. None of the interface methods
 * builds a request itself: each one hands a small call object, holding this repository or the
 * remote source plus its arguments, to RxHelper, and returns the Completable, Single or Maybe it
 * gets back. The public static forwarders give code outside this class a way to reach the private
 * perform methods, with the repository passed in as an explicit argument.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import com.cyletec.internal.AuthSession;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.internal.RxHelper;
import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.account.TermsVersion;
import com.cyletec.model.domain.account.UserProfile;

import java.time.Instant;

class AccountRepository implements AccountRepository2 {
	/**
	 * Serves login by token, anonymous login, terms acceptance, verification codes, device status
	 * and the logged-in check. It is also handed directly to every ApiCall built below.
	 */
	private final AccountApi remoteSource;
	/**
	 * Serves every profile and profile-image operation here: bitmap and Uri uploads, image updates
	 * with a profile, image removal and reading the stored profile.
	 */
	private final ProfileImageRepository localSource;

	/**
	 * Both sources are stored as given, with no null check. A null source fails only when an
	 * operation that uses it runs.
	 */
	public AccountRepository(AccountApi remoteSource, ProfileImageRepository localSource) {
		this.remoteSource = remoteSource;
		this.localSource = localSource;
	}

	/**
	 * Static forwarders like this one take the repository explicitly and call its private perform
	 * method. They return the source's result unchanged, so a holder of only the repository and
	 * the arguments can start the operation.
	 */
	public static io.reactivex.rxjava3.core.CompletableSource lambdaAcceptTerms(AccountRepository repository, TermsVersion termsVersion, Instant instant) {
		return repository.performAcceptTerms(termsVersion, instant);
	}

	public static io.reactivex.rxjava3.core.CompletableSource lambdaSaveProfileImage(AccountRepository repository, Bitmap bitmap) {
		return repository.performSaveProfileImage(bitmap);
	}

	public static io.reactivex.rxjava3.core.CompletableSource lambdaSendVerificationCode(AccountRepository repository, String code) {
		return repository.performSendVerificationCode(code);
	}

	public static io.reactivex.rxjava3.core.CompletableSource lambdaSaveProfileWithImage(AccountRepository repository, UserProfile userProfile, Bitmap bitmap) {
		return repository.performSaveProfileWithImage(userProfile, bitmap);
	}

	public static io.reactivex.rxjava3.core.SingleSource lambdaFetchStoredProfile(AccountRepository repository, Boolean loggedIn) {
		return repository.performFetchStoredProfile(loggedIn);
	}

	public static io.reactivex.rxjava3.core.MaybeSource lambdaGetProfile(AccountRepository repository) {
		return repository.performGetProfile();
	}

	public static io.reactivex.rxjava3.core.SingleSource lambdaFetchDetails(AccountRepository repository, String value) {
		return repository.performFetchDetails(value);
	}

	public static io.reactivex.rxjava3.core.CompletableSource lambdaSaveProfileWithImageUri(AccountRepository repository, UserProfile userProfile, Uri uri) {
		return repository.performSaveProfileWithImageUri(userProfile, uri);
	}

	public static io.reactivex.rxjava3.core.CompletableSource lambdaSaveProfile(AccountRepository repository, UserProfile userProfile) {
		return repository.performSaveProfile(userProfile);
	}

	public static io.reactivex.rxjava3.core.CompletableSource lambdaSaveProfileImageUri(AccountRepository repository, Uri uri) {
		return repository.performSaveProfileImageUri(uri);
	}

	/**
	 * Static form of isTrue; it takes no repository because the check reads no state.
	 */
	public static boolean lambdaIsTrue(Boolean value) {
		return isTrue(value);
	}

	public static io.reactivex.rxjava3.core.SingleSource lambdaLoginAnonymously(AccountRepository repository) {
		return repository.performLoginAnonymously();
	}

	public static io.reactivex.rxjava3.core.SingleSource lambdaLogin(AccountRepository repository, String token) {
		return repository.performLogin(token);
	}

	/**
	 * Second-level forwarder: it goes through lambdaSaveProfileWithImage, so both static names end
	 * at the same localSource.updateProfileImage call.
	 */
	public static io.reactivex.rxjava3.core.CompletableSource saveProfileBitmap(AccountRepository repository, UserProfile userProfile, Bitmap bitmap) {
		return lambdaSaveProfileWithImage(repository, userProfile, bitmap);
	}

	/**
	 * Also second-level: both this name and lambdaSaveProfileWithImageUri end at
	 * localSource.saveProfileImageFromUri.
	 */
	public static io.reactivex.rxjava3.core.CompletableSource saveProfileImageUri(AccountRepository repository, UserProfile userProfile, Uri uri) {
		return lambdaSaveProfileWithImageUri(repository, userProfile, uri);
	}

	/**
	 * Also second-level: both this name and lambdaAcceptTerms end at remoteSource.acceptTerms.
	 */
	public static io.reactivex.rxjava3.core.CompletableSource acceptTerms(AccountRepository repository, TermsVersion termsVersion, Instant instant) {
		return lambdaAcceptTerms(repository, termsVersion, instant);
	}

	private io.reactivex.rxjava3.core.CompletableSource performSaveProfileImage(Bitmap bitmap) {
		return this.localSource.uploadBitmap(bitmap);
	}

	private io.reactivex.rxjava3.core.CompletableSource performSaveProfileImageUri(Uri uri) {
		return this.localSource.uploadProfileImage(uri);
	}

	private io.reactivex.rxjava3.core.CompletableSource performAcceptTerms(TermsVersion termsVersion, Instant instant) {
		return this.remoteSource.acceptTerms(termsVersion, instant);
	}

	private io.reactivex.rxjava3.core.CompletableSource performSaveProfile(UserProfile userProfile) {
		return this.localSource.removeProfileImage(userProfile);
	}

	private io.reactivex.rxjava3.core.CompletableSource performSaveProfileWithImage(UserProfile userProfile, Bitmap bitmap) {
		return this.localSource.updateProfileImage(userProfile, bitmap);
	}

	private io.reactivex.rxjava3.core.CompletableSource performSaveProfileWithImageUri(UserProfile userProfile, Uri uri) {
		return this.localSource.saveProfileImageFromUri(userProfile, uri);
	}

	private io.reactivex.rxjava3.core.CompletableSource performSendVerificationCode(String code) {
		return this.remoteSource.sendVerificationCode(code);
	}

	/**
	 * remoteSource.isLoggedIn() is called once while the chain is built; the rest is wiring. The
	 * first MaybeTransform pairs that Single with the DispatchAdapter(7) predicate, and the second
	 * takes the first's output together with a RepositoryFunction bound to this repository.
	 */
	private io.reactivex.rxjava3.core.MaybeSource performGetProfile() {
		Single<Boolean> loggedIn = this.remoteSource.isLoggedIn();
		DispatchAdapter predicate = new DispatchAdapter(7);
		MaybeTransform filtered = new MaybeTransform(loggedIn, predicate, 0);
		RepositoryFunction mapper = new RepositoryFunction(this, 0);
		return new MaybeTransform(2, filtered, mapper);
	}

	/**
	 * Unboxing means a null flag throws NullPointerException rather than reading as false.
	 */
	private static boolean isTrue(Boolean value) {
		return value;
	}

	private io.reactivex.rxjava3.core.SingleSource performLoginAnonymously() {
		return this.remoteSource.loginAnonymously();
	}

	private io.reactivex.rxjava3.core.SingleSource performFetchStoredProfile(Boolean loggedIn) {
		return this.localSource.observeProfile();
	}

	private io.reactivex.rxjava3.core.SingleSource performFetchDetails(String value) {
		return this.remoteSource.getDeviceStatus(value);
	}

	private io.reactivex.rxjava3.core.SingleSource performLogin(String token) {
		return this.remoteSource.loginWithToken(token);
	}

	/**
	 * Like the other interface methods below, this only builds a call object and passes it to
	 * RxHelper. Completable results go through deferAction, Single results through deferValue and
	 * Maybe results through deferOptional. SingleArgCall tags 0, 1 and 2 are used by
	 * createProfile, uploadImage and setProfileImage respectively.
	 */
	@Override
	public Completable createProfile(UserProfile userProfile) {
		return RxHelper.deferAction(new SingleArgCall(0, this, userProfile));
	}

	@Override
	public Completable uploadImage(Uri uri) {
		return RxHelper.deferAction(new SingleArgCall(1, this, uri));
	}

	@Override
	public Maybe<UserProfile> observeUserProfile() {
		// NoArgCall tags: 1 here, 0 in loginAnonymously.
		return RxHelper.deferOptional(new NoArgCall(this, 1));
	}

	@Override
	public Completable updateProfileWithImage(UserProfile userProfile, Bitmap bitmap) {
		// ProviderCall tags 0, 1 and 2 belong to updateProfileWithImage, saveProfileImage and
		// acceptTermsVersion respectively.
		return RxHelper.deferAction(new ProviderCall(this, userProfile, bitmap, 0));
	}

	@Override
	public Maybe<AuthSession> observeUser() {
		// ApiCall receives only remoteSource, not this repository, so the six methods using it
		// never pass through a perform method. Those methods are observeUser,
		// getTermsAndConditions, clearSession, observeProfileImage, deleteAccount and
		// loadProfileImage, and each uses a distinct tag from 0 to 5.
		return RxHelper.deferOptional(new ApiCall(this.remoteSource, 1));
	}

	@Override
	public Single<AuthSession> login(String token) {
		// StringArgCall tags 0, 1 and 2 belong to fetchDetails, sendVerificationCode and login
		// respectively.
		return RxHelper.deferValue(new StringArgCall(this, token, 2));
	}

	@Override
	public Single<TermsAndConditions> getTermsAndConditions() {
		return RxHelper.deferValue(new ApiCall(this.remoteSource, 4));
	}

	@Override
	public Completable sendVerificationCode(String code) {
		return RxHelper.deferAction(new StringArgCall(this, code, 1));
	}

	@Override
	public Completable clearSession() {
		return RxHelper.deferAction(new ApiCall(this.remoteSource, 5));
	}

	@Override
	public Completable acceptTermsVersion(TermsVersion termsVersion, Instant instant) {
		return RxHelper.deferAction(new ProviderCall(this, termsVersion, instant, 2));
	}

	@Override
	public Maybe<Uri> observeProfileImage() {
		return RxHelper.deferOptional(new ApiCall(this.remoteSource, 0));
	}

	@Override
	public Single<AuthSession> loginAnonymously() {
		return RxHelper.deferValue(new NoArgCall(this, 0));
	}

	@Override
	public Completable saveProfileImage(UserProfile userProfile, Uri uri) {
		return RxHelper.deferAction(new ProviderCall(this, userProfile, uri, 1));
	}

	@Override
	public Completable deleteAccount() {
		return RxHelper.deferAction(new ApiCall(this.remoteSource, 3));
	}

	@Override
	public Single<Uri> loadProfileImage() {
		return RxHelper.deferValue(new ApiCall(this.remoteSource, 2));
	}

	@Override
	public Single<UserDeviceStatus> fetchDetails(String value) {
		return RxHelper.deferValue(new StringArgCall(this, value, 0));
	}

	@Override
	public Completable setProfileImage(Bitmap bitmap) {
		return RxHelper.deferAction(new SingleArgCall(2, this, bitmap));
	}
}
