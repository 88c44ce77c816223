/*
 * Keeps a user's profile and profile picture in step between a remote profile API, a local profile
 * store and an on-disk image cache, using deferred RxJava streams. Writes go to the server first.
 * The server's reply is converted and saved locally, and a new picture is cached only after that
 * save completes. Reads first check the store's sync flag. When a sync is needed, the remote
 * profile is fetched and stored, its picture is restored into the cache, and the flag is stamped.
 * Only then is the stored profile read and paired with the cached image's URI.
 */
package com.cyletec.internal;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.ApiResponse;
import com.cyletec.BitmapLoader2;
import com.cyletec.CompletableComplete;
import com.cyletec.CompletableCreate;
import com.cyletec.CompletableOperator;
import com.cyletec.SingleLogger;
import com.cyletec.MaybeFlatMap;
import com.cyletec.MaybeOnErrorComplete;
import com.cyletec.MaybeOperator;
import com.cyletec.Maybes;
import com.cyletec.ProfileDto;
import com.cyletec.ProfileImageRepository;
import com.cyletec.ProfileStore;
import com.cyletec.SingleOperator;
import com.cyletec.UserProfile2;
import com.cyletec.model.domain.account.UserProfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.functions.Functions;

public class ProfileSyncer implements ProfileImageRepository {

    private final ProfileApi api;
    private final ProfileStore profileService;
    private final DiskCache diskCache;
    private final BitmapLoader2 imageLoader;

    public ProfileSyncer(final ProfileApi api,
                                    final ProfileStore profileService,
                                    final DiskCache diskCache,
                                    final BitmapLoader2 imageLoader) {
        this.api = api;
        this.profileService = profileService;
        this.diskCache = diskCache;
        this.imageLoader = imageLoader;
    }

    @Override
    public Completable uploadProfileImage(final Uri imageUri) {
        // Any failure while loading, whatever its cause, reaches the subscriber as the same
        // IllegalArgumentException, so callers cannot tell a missing file from an undecodable one.
        final Single<Bitmap> image = imageLoader.load(imageUri)
                .onErrorResumeWith(Single.error(new IllegalArgumentException("Uri not pointing to an image")));
        return new CompletableOperator<>(6, image, this::uploadBitmap);
    }

    @Override
    public Completable uploadBitmap(final Bitmap image) {
        // A null profile means the request carries only the image part. The picture is written to
        // the local cache only after the server call and local save succeed, because andThen
        // subscribes in order.
        return buildSaveRequest(null, image)
                .andThen(persistImage(image));
    }

    @Override
    public Completable updateProfileImage(final UserProfile userProfile, final Bitmap image) {
        return buildSaveRequest(userProfile, image)
                .andThen(persistImage(image));
    }

    @Override
    public Completable removeProfileImage(final UserProfile userProfile) {
        // With a null bitmap no multipart image part is built, so the request carries just the
        // profile fields.
        return buildSaveRequest(userProfile, null);
    }

    @Override
    public Completable saveProfileImageFromUri(final UserProfile userProfile, final Uri imageUri) {
        final Single<Bitmap> image = imageLoader.load(imageUri)
                .onErrorResumeWith(Single.error(new IllegalArgumentException("Uri not pointing to an image")));
        return new CompletableOperator<>(6, image, bitmap -> updateProfileImage(userProfile, bitmap));
    }

    @Override
    public Single<UserProfile> observeProfile() {
        // The message is the error text used for the case where syncing finished yet the store
        // produced no profile.
        return SingleLogger.toSingleOrError("Unexpected error, profile synced, but no data persisted",
                checkSyncFlag()
                        .andThen(profileSource())
        );
    }

    // region internals

    private Completable checkSyncFlag() {
        final Single<Boolean> syncNeeded = profileService.isSyncNeeded();
        return new CompletableOperator<>(6, syncNeeded, this::syncIfNeeded);
    }

    /**
     * The sync flag is stamped only after the fetch and store complete. If the fetch fails, the
     * flag stays set and the next observeProfile call tries again. The time is cut to whole
     * seconds, so 12:30:45.678 is stored as 12:30:45.
     */
    private CompletableSource syncIfNeeded(final Boolean shouldSync) {
        return shouldSync ? profileSyncFlow()
                .andThen(profileService.markSynced(Instant.now().truncatedTo(ChronoUnit.SECONDS)))
                : CompletableComplete.INSTANCE;
    }

    private Completable buildSaveRequest(final UserProfile userProfile, final Bitmap image) {
        // The two null arguments are left empty in every outgoing profile. A null userProfile
        // sends no profile object at all.
        final UserProfile2 profile = userProfile == null
                ? null : new UserProfile2(
                userProfile.getFirstName(),
                userProfile.getLastName(),
                userProfile.isNameVerified(),
                userProfile.getEmail(),
                userProfile.isEmailVerified(),
                userProfile.getPhoneNumber(),
                userProfile.isPhoneNumberVerified(),
                userProfile.getAddress(),
                userProfile.getLocale(),
                null,
                null,
                userProfile.isAgeConfirmed()
        );


        final MultipartBody.Part image2;
        if (image != null) {
            final byte[] data;
            try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                // PNG is lossless, so Android ignores the quality value of 100 here.
                image.compress(Bitmap.CompressFormat.PNG, 100, stream);
                data = stream.toByteArray();
            } catch (final IOException e) {
                // If encoding fails, the error is returned before any network call is made.
                return Completable.error(e);
            }
            // The server receives the picture as a form field named "image" with the filename
            // "image.png".
            image2 = MultipartBody.Part.createFormData(
                    "image", "image.png",
                    RequestBody.create(data, MediaType.parse("image/png"))
            );
        } else {
            image2 = null;
        }

        // What gets saved locally is the data from the server's response, converted through
        // toRequestModel, not the profile that was sent.
        final Single<ApiResponse<UserProfile2>> response = api.updateProfile(profile, image2);
        final Single<UserProfile2> updated = new SingleOperator<>(response, ApiResponse::getData, 1);
        final Single<ProfileDto> requestModel = new SingleOperator<>(updated, this::toRequestModel, 1);
        return new CompletableOperator<>(6, requestModel, profileService::saveProfile);
    }

    private Completable profileSyncFlow() {
        final Single<ApiResponse<UserProfile2>> response = api.getProfile();
        final Single<UserProfile2> profile = new SingleOperator<>(response, ApiResponse::getData, 1);
        // Errors from the fetch are routed through recoverFromError, so a missing remote profile
        // still yields a value to store.
        final Single<UserProfile2> recovered = new SingleOperator<>(profile, ProfileSyncer::recoverFromError, 2);
        return new CompletableOperator<>(6, recovered, this::storeProfile);
    }

    private static SingleSource<UserProfile2> recoverFromError(final Throwable error) {
        // HttpErrors.handle supplies the HTTP message and code, and mapHttpError decides from the
        // code alone.
        return HttpErrors.handle(error, (message, code) -> mapHttpError(error, code, message));
    }

    // A missing profile (HTTP 404) is treated as an empty one
    private static Single<UserProfile2> mapHttpError(
            final Throwable error,
            final int code,
            final String message) {
        if (code == 404) {
            return Single.just(UserProfile2.EMPTY);
        }
        // Every other code rethrows the original throwable unchanged, so observeProfile fails and
        // the sync flag stays set.
        return Single.error(error);
    }

    private CompletableSource storeProfile(final UserProfile2 profile) {
        final Completable saved = profileService.saveProfile(toRequestModel(profile));
        // Deferring means the image lookups on the profile run only when this step is subscribed,
        // which happens after the profile save completes.
        final Completable restoreImage = Completable.defer(() -> restoreProfileImage(profile));
        return saved.andThen(new CompletableOperator(2, restoreImage, Functions.alwaysTrue()));
    }

    // Uses the remote image if available, otherwise the embedded image data; clears the cache if neither exists
    private CompletableSource restoreProfileImage(final UserProfile2 profile) {
        // Maybe.fromCallable completes empty when the getter returns null, so a profile without a
        // URL skips the download entirely.
        final Maybe<String> imageUrl = Maybe.fromCallable(profile::getImageUrl);
        final Maybe<Bitmap> downloaded = new MaybeFlatMap<>(imageUrl, imageLoader::download, 0);
        // Because the predicate accepts every error, a failed download becomes an empty result and
        // the embedded data is tried next.
        final Maybe<Bitmap> remoteImage = new MaybeOnErrorComplete<>(downloaded, Functions.alwaysTrue(), 1);
        final Maybe<String> imageData = Maybe.fromCallable(profile::getImageData);
        final Maybe<Bitmap> image = remoteImage.switchIfEmpty(
                new MaybeFlatMap<>(imageData, imageLoader::decode, 0)
                        .switchIfEmpty(persistImage(null).toMaybe()));
        return new CompletableOperator<>(5, image, this::persistImage);
    }

    private SingleSource<UserProfile> fetchProfileImage(final ProfileDto profileDto) {
        // When the cache emits a URI, it becomes the profile's image URL. When it completes empty,
        // defaultIfEmpty builds the same profile with a null image URL.
        final Maybe<Uri> imageUri = diskCache.observeChanges();
        final Maybe<UserProfile> profile =
                new MaybeOperator<>(2, imageUri, uri -> Single.just(toUserProfile(profileDto, uri)));
        return profile.defaultIfEmpty(toUserProfile(profileDto, null));
    }


    public Completable persistImage(final Bitmap image) {
        // A null bitmap takes the empty branch: the disk cache data is cleared and nothing is
        // handed to cacheBitmap.
        final Maybe<Bitmap> source = Maybes.fromNullable(image);
        final Maybe<Bitmap> bitmap = source.switchIfEmpty(
                Completable
                        .fromCallable(diskCache::clearData)
                        .toMaybe()
        );
        return new CompletableOperator<>(5, bitmap, this::cacheBitmap);
    }

    private CompletableSource cacheBitmap(final Bitmap bitmap) {
        return new CompletableCreate(emitter -> {
            // The editor is requested with a five-second limit. try-with-resources closes it
            // whether or not the write succeeds.
            try (DiskCache.EditorValue editorValue = diskCache.openEditor(5L, TimeUnit.SECONDS)) {
                imageLoader.compressTo(bitmap, editorValue.get());
                // Commit runs only after compressTo returns. A failed compression skips it and
                // goes straight to the error path.
                editorValue.commit();
            } catch (final InterruptedException | IOException e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        }, 0);
    }

    private UserProfile toUserProfile(final ProfileDto profileDto, final Uri imageUri) {
        return new UserProfile.UserProfileBuilder()
                .setName(profileDto.firstName(), profileDto.lastName(), profileDto.nameVerified())
                .setEmail(profileDto.email(), profileDto.emailVerified())
                .setPhoneNumber(profileDto.phoneNumber(), profileDto.phoneNumberVerified())
                .setAddress(profileDto.address())
                .setLocale(profileDto.locale() == null ? null : new Locale(profileDto.locale()))
                .setImageUrl(imageUri)
                .setAgeConfirmed(profileDto.ageConfirmed())
                .build();
    }

    private ProfileDto toRequestModel(final UserProfile2 profile) {
        return new ProfileDto(
                "id",
                profile.getFirstName(),
                profile.getLastName(),
                profile.isNameVerified(),
                profile.getEmail(),
                profile.isEmailVerified(),
                profile.getPhoneNumber(),
                profile.isPhoneNumberVerified(),
                profile.getAddress(),
                profile.getLocale(),
                profile.isAgeConfirmed()
        );
    }

    private Maybe<UserProfile> profileSource() {
        final Maybe<ProfileDto> profile = profileService.observeProfile();
        // Each stored profile is passed to fetchProfileImage, which attaches the cached image URI
        // or none.
        return new MaybeOperator<>(2, profile, this::fetchProfileImage);
    }

}
