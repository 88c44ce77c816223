package com.cyletec;

import android.net.Uri;

import com.cyletec.internal.ProfileApi;
import com.cyletec.model.domain.campaign.Community;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * Community data comes from the DAO and is refreshed from ProfileApi. The refresh is kept in one
 * shared Completable; clearCache and onFetchError drop it, so the next read builds a new one.
 */
public class CommunityRepository implements CommunityRepository2 {

  public CommunityRepository(ProfileApi profileApi, CommunityDao communityDao, Uri uri, boolean z) {
    this.api = profileApi;
    this.storage = communityDao;
    this.baseUri = uri;
    this.useAlternateHost = z;
  }

  /**
   * A remote fetch happens only once now is strictly after instant; otherwise this completes at
   * once without a network call.
   */
  private CompletableSource fetchIfStale(Instant instant) {
    Instant now = Instant.now();
    if (now.isAfter(instant)) {
      return fetchCommunitiesRemote(now);
    }
    return Completable.complete();
  }

  /**
   * Static forwarders so code outside the class can reach the private methods below.
   */
  public static void clearCache(CommunityRepository communityRepositoryImpl) {
    communityRepositoryImpl.clearCommunityCache();
  }

  public static CompletableSource updateSubscription(
      CommunityRepository communityRepositoryImpl,
      CampaignStatus campaignStatus,
      String str,
      MediaEntry mediaEntry) {
    return communityRepositoryImpl.updateSubscriptionStatus(campaignStatus, str, mediaEntry);
  }

  public static CompletableSource fetchForList(
      CommunityRepository communityRepositoryImpl, List list) {
    return communityRepositoryImpl.fetchAllSubscriptions(list);
  }

  public static CompletableSource handleCommunitiesResponse(
      CommunityRepository communityRepositoryImpl,
      Instant instant,
      Response response) {
    return communityRepositoryImpl.handleResponse(instant, response);
  }

  public static CompletableSource fetchCommunitiesSince(
      CommunityRepository communityRepositoryImpl, Instant instant) {
    return communityRepositoryImpl.fetchIfStale(instant);
  }

  public static Community toCommunity(
      CommunityRepository communityRepositoryImpl, MediaEntry mediaEntry) {
    return communityRepositoryImpl.mapCommunity(mediaEntry);
  }

  public static SingleSource toCommunityList(
      CommunityRepository communityRepositoryImpl, List list) {
    return communityRepositoryImpl.mapCommunities(list);
  }

  public static CompletableSource fetchCommunitiesWith(
      CommunityRepository communityRepositoryImpl, Instant instant, List list) {
    return communityRepositoryImpl.fetchCommunitiesFromList(instant, list);
  }

  public static void onCommunitiesError(
      CommunityRepository communityRepositoryImpl, Throwable th) {
    communityRepositoryImpl.onFetchError(th);
  }

  public static MediaEntry toCommunityRecord(
      CommunityRepository communityRepositoryImpl, CommunityResponse communityResponse, int i) {
    return communityRepositoryImpl.toCommunityDto(communityResponse, i);
  }

  /**
   * A null or empty source gives Uri.EMPTY, even with the alternate host. Otherwise the alternate
   * host builds baseUri/community/<code>/img/<name>; for example, code "abc" with "logo" gives
   * .../community/abc/img/logo.
   */
  private Uri resolveImageUri(Uri uri, String str, String str2) {
    if (uri != null && !Uri.EMPTY.equals(uri)) {
      if (this.useAlternateHost) {
        return this.baseUri
            .buildUpon()
            .appendPath("community")
            .appendPath(str)
            .appendPath("img")
            .appendPath(str2)
            .build();
      } else {
        return uri;
      }
    }
    return Uri.EMPTY;
  }

  private Completable observeCommunityStatus(String str, CampaignStatus campaignStatus) {
    Maybe<MediaEntry> maybe2FindCommunity = this.storage.findCommunity(str);
    LambdaAdapter lambdaAdapter = new LambdaAdapter(this, campaignStatus, str, 7);
    maybe2FindCommunity.getClass();
    return new CompletableFlatMap(5, maybe2FindCommunity, lambdaAdapter);
  }

  private CompletableSource updateSubscriptionStatus(
      CampaignStatus campaignStatus, String str, MediaEntry mediaEntry) {
    // No request is made when the stored status already matches. Otherwise the DAO is updated only
    // after the API call completes, and an API error leaves it unchanged.
    if (mediaEntry.getStatus() == campaignStatus) {
      return Completable.complete();
    } else {
      return this.api
          .updateSubscription(str, new SubscriptionRequest(campaignStatus))
          .andThen(this.storage.updateStatus(str, campaignStatus));
    }
  }

  private CompletableSource fetchCommunitiesFromList(Instant instant, List list) {
    // defer builds the work per subscription; the timestamp is saved only after that work
    // completes.
    return Completable.defer(new DeferredFactory(19, this, list))
        .andThen(this.storage.onSuccessfulSynchronization(instant));
  }

  private CompletableSource handleResponse(Instant instant, Response response) {
    String cacheControl = response.headers().get("cache-control");
    Instant instantPlus;
    // Without a cache-control header the data counts as fresh for 60 minutes, so an instant of
    // 12:00 gives 13:00.
    if (cacheControl == null) {
      instantPlus = instant.plus(Duration.ofMinutes(60L));
    } else {
      instantPlus = instant.plus(CacheControlHeader.parse(cacheControl).getMaxAge());
    }
    Single body =
        SingleLogger.toSingleOrError(
            "Unexpected, missing response body",
            Maybe.fromCallable(
                new ResponseBodyCallable(
                    response, 3)));
    DefaultDurationAction durationAction = new DefaultDurationAction(
            24);
    body.getClass();
    SwitchingEmitter mapped = new SwitchingEmitter(
            body, durationAction, 1);
    CommunityRepositoryCallbacks callback = new CommunityRepositoryCallbacks(this, 3);
    SwitchingEmitter flatMapped = new SwitchingEmitter(
            mapped, callback, 0);
    return new CompletableFlatMap(
            6,
            flatMapped,
            new ResponseMapper(this, instantPlus,
                    1));
  }

  private SingleSource mapCommunities(List list) {
    // Zipping with range(0, size) pairs each element with its index 0..n-1; an empty list yields
    // an empty list.
    return Observable.fromIterable(list)
        .zipWith(Observable.range(0, list.size()), new CommunityRepositoryCallbacks(this, 4))
        .toList();
  }

  private Community mapCommunity(MediaEntry mediaEntry) {
    String code = mediaEntry.getCode();
    return new Community.Builder(code)
        .setTitle(mediaEntry.getLabel())
        .setText(mediaEntry.getDescription())
        .setCategory(mediaEntry.getKey())
        .setTerms(mediaEntry.getImageUri())
        .setStatus(mediaEntry.getStatus())
        .setLogoWithAlternative(
            resolveImageUri(mediaEntry.getContentUri(), code, "logo"),
            resolveImageUri(mediaEntry.getThumbnailUri(), code, "logoAlternative"))
        .setBackgroundImageWithAlternative(
            resolveImageUri(mediaEntry.getPreviewUri(), code, "backgroundImage"),
            resolveImageUri(mediaEntry.getIconUri(), code, "backgroundImageAlternative"))
        .setBackgroundColor(mediaEntry.getPosition())
        .build();
  }

  private MediaEntry toCommunityDto(CommunityResponse communityResponse, int i) {
    return new MediaEntry(
        communityResponse.getId(),
        i,
        communityResponse.getName(),
        communityResponse.getShortName(),
        communityResponse.getTitle(),
        communityResponse.getText(),
        communityResponse.getCategory(),
        communityResponse.getTerms(),
        communityResponse.getStatus(),
        communityResponse.getLogo(),
        communityResponse.getLogoAlternative(),
        communityResponse.getBackgroundImage(),
        communityResponse.getBackgroundImageAlternative(),
        communityResponse.getBackgroundColor());
  }

  /**
   * Nulling the field makes the next getCommunitiesCache call build a fresh refresh.
   */
  private void clearCommunityCache() {
    synchronized (this) {
      this.cachedCommunities = null;
    }
  }

  private void onFetchError(Throwable th) {
    synchronized (this) {
      this.cachedCommunities = null;
    }
  }

  /**
   * Built once under this lock, so concurrent callers share one refresh until the field is nulled.
   */
  private Completable getCommunitiesCache() {
    Completable completable;
    synchronized (this) {
      try {
        if (this.cachedCommunities == null) {
          // EPOCH stands in when no timestamp is stored, so it is earlier than any real now.
          Instant instantEpoch = Instant.EPOCH;
          CompletableFlatMap lastUpdatedCheck =
              new CompletableFlatMap(
                  6, this.storage.getLastUpdated().defaultIfEmpty(instantEpoch), new CommunityRepositoryCallbacks(this, 1));
          Completable errorObserver = lastUpdatedCheck.doOnError(
                  new CommunityRepositoryCallbacks(this, 2));
          RegisterReceiverAction receiverAction = new RegisterReceiverAction(
                  this, 22);
          this.cachedCommunities =
              new Cached(
                  new CompletableFlatMap(
                      1,
                      errorObserver,
                      receiverAction));
        }
        completable = this.cachedCommunities;
      } catch (Throwable th) {
        throw th;
      }
    }
    return completable;
  }

  private Completable fetchCommunitiesRemote(Instant instant) {
    Single<Response<ApiResponse<List<CommunityResponse>>>> singleCommunities = this.api.getCommunities();
    ResponseMapper responseMapper = new ResponseMapper(this, instant,
            0);
    singleCommunities.getClass();
    return new CompletableFlatMap(
            6, singleCommunities, responseMapper);
  }

  private CompletableSource fetchAllSubscriptions(List list) {
    // Replaces all rows: insert runs only after clearAll completes, and not at all if clearAll
    // fails.
    return this.storage
        .clearAll()
        .andThen(this.storage.insertAll(list));
  }

  @Override
  public Single<List<Community>> fetchCommunities(Instant instant) {
    // The DAO query is subscribed only after the cached refresh completes, so it runs after any
    // rows the refresh wrote.
    return new ObservableDispatch(
            9,
            getCommunitiesCache().concatWith(this.storage.getCommunitiesSince(instant)),
            new RxDispatcher(6))
        .map(new CommunityRepositoryCallbacks(this, 0))
        .toList();
  }

  @Override
  public Completable fetchCampaignDetails(String str) {
    // fetchCampaignDetails and fetchOffer share one path and differ only in the target status.
    return observeCommunityStatus(str, CampaignStatus.SUBSCRIBED);
  }

  @Override
  public Completable fetchOffer(String str) {
    return observeCommunityStatus(str, CampaignStatus.NOT_SUBSCRIBED);
  }

  private Completable cachedCommunities;
  private final ProfileApi api;
  private final CommunityDao storage;
  private final Uri baseUri;
  private final boolean useAlternateHost;
}
