/*
 * Keeps a local store of campaign nudges loaded from a feed API and serves them as RxJava streams.
 * getOrLoadFeed shares one feed load at a time, guarded by the object's monitor. That load reads
 * the last sync time, fetches the feed only when now is past it, and handleResponse replaces the
 * stored records, info and offer content and location regions, then records the sync time. Read
 * paths such as getNudgesForCampaigns and observeNudgeState turn stored FeedWithNudges rows into
 * domain nudges, resolving an offer's expiry and filling expiration text from templates. Changes
 * to the feed, offer_nudge and info_nudge tables drive a shared stream that getLastEvaluationTime
 * merges in.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;

import android.net.Uri;
import android.util.Base64;

import com.cyletec.internal.NudgeApi;
import com.cyletec.internal.UploadVoucherApi;
import com.cyletec.model.domain.campaign.FillContent;
import com.cyletec.model.domain.campaign.InfoNudge;
import com.cyletec.model.domain.campaign.Nudge;
import com.cyletec.model.domain.campaign.Offer;
import com.cyletec.model.domain.campaign.OfferNudge;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NudgeRepository4 implements NudgeRepository {
    /**
     * The one shared feed load. It is read and written only inside synchronized(this), and
     * clearFeedCache or onFeedLoadError sets it back to null so that the next caller builds a new
     * load.
     */
    private Completable cachedFeed;

    public NudgeRepository4(
        final NudgeApi nudgeApi,
        final UploadVoucherApi voucherApi,
        final LocalDataStore dataSource,
        final ConfigProvider configProvider,
        final DeviceDataSource gisService,
        final Uri baseUri,
        final boolean useLocalImages) {
        this.nudgeApi = nudgeApi;
        // The voucher API is kept under this name and is used only by prefetchOfferImages to fetch
        // voucher images.
        this.localStore = voucherApi;
        this.dataSource = dataSource;
        this.constraintStore = gisService;
        this.baseUri = baseUri;
        this.useLocalImages = useLocalImages;
        // Emits an Instant whenever any of the three tables changes, so a write to records, offers
        // or infos all count as feed changes.
        final Flowable<Instant> tableChanges = configProvider.observeTables("feed", "offer_nudge", "info_nudge");
        final FlowableOperator changes = new FlowableOperator(tableChanges, 1);
        final Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // onBackpressureLatest keeps only the newest change for slow consumers, and share() lets
        // every subscriber of getLastEvaluationTime use one upstream subscription to the table
        // observer.
        this.feedObservable = new FlowableDebounce(changes, scheduler).onBackpressureLatest().share();
    }

    /**
     * Observes the given nudge
     */
    @Override
    public Maybe<CampaignContent> observeNudgeState(final String nudgeId) {
        final Maybe<FeedWithNudges> nudge = observeNudgeEvents(nudgeId);
        // Looks up the stored row for the id and then converts it through observeOffer. A missing
        // row gives an empty result, and so does a row with neither info nor offer content.
        return new MaybeFlatMap(nudge, details -> observeOffer((FeedWithNudges) details), 0);
    }

    @Override
    public Maybe<Instant> observeLastShownTime(final Instant since) {
        return dataSource.nextSyncAfter(since);
    }

    @Override
    public Completable deleteNudgesBefore(final Instant before) {
        final Single<Integer> deleted = dataSource.deleteExpiredConstraints(before, "NUDGE_LOCATION_CONSTRAINT");
        // Removes location constraints that expired before the given instant, then passes the
        // deleted count to retryDelay, which completes at once for a count of 0.
        return new CompletableOperator(6, deleted, count -> retryDelay((Integer) count));
    }

    @Override
    public Single<List<Nudge>> getNudgesForCampaigns(final Instant now, final List<String> campaignIds) {
        final Single<List<FeedWithNudges>> nudges = dataSource.findByIds(campaignIds);
        // Loads the rows for the given ids, and filterNudges keeps only those that buildNudge can
        // turn into an info or offer nudge.
        return new SingleOperator(nudges, data -> filterNudges(now, (List) data), 1);
    }

    @Override
    public Completable dismissNudge(final String nudgeId) {
        // deleteBefore(Instant.EPOCH) runs to completion before the feed load is joined or
        // started. The predicate given with the load returns true for every throwable.
        final Completable resetSync = dataSource.deleteBefore(Instant.EPOCH);
        final Completable feed = getOrLoadFeed(Instant.now());
        return resetSync.andThen(new CompletableOperator(2, feed, error -> isRetryableError((Throwable) error)));
    }

    @Override
    public Completable resetNudge(final String nudgeId) {
        return dataSource.markDeleted(nudgeId);
    }

    @Override
    public Completable removeNudge(final String nudgeId) {
        return dataSource.delete(nudgeId);
    }

    @Override
    public Completable clearNudge(final String nudgeId) {
        return removeNudge(nudgeId);
    }

    @Override
    public Completable updateNudgeStatus(final String nudgeId, final ActionResult status) {
        return dataSource.updateStatus(nudgeId, status);
    }

    @Override
    public Flowable<Instant> getLastEvaluationTime() {
        // An empty sync time defaults to EPOCH, which isExpired2 always treats as past, so a store
        // that has never synced still emits one value.
        final Single last = dataSource.getLastSyncTime()
            .defaultIfEmpty(Instant.EPOCH);

        // The stored time passes only when it is already in the past; after that, each table
        // change adds further instants to the merged stream.
        return Flowable.merge(new SingleFilter(last, time -> isExpired2((Instant) time), 0).toFlowable(), feedObservable);
    }

    @Override
    public Single<Voucher> getNudgeStatus(final String nudgeId, final Instant expiration) {
        final Maybe<Voucher> localStatus = dataSource.findSettings(nudgeId);

        final Single<List<FeedWithNudges>> nudges = dataSource.findByIds(List.of(nudgeId));
        // Any row with a non-null offer is chosen. An empty list, or no row with an offer, fails
        // with "Offer not found".
        final Single offer = new SingleFlatMapMaybe(nudges, list -> findAnyNudge((List) list), 0)
            .switchIfEmpty(Single.error(new IllegalArgumentException("Offer not found")));

        // A voucher that is already stored is returned as it is. Otherwise the offer image is
        // fetched and stored, and Single.defer makes watchOffer query the store only after that
        // write has finished.
        return localStatus.switchIfEmpty(
            new CompletableOperator(6, offer, nudge -> fetchOffer(nudgeId, expiration, (FeedWithNudges) nudge))
                .andThen(Single.defer(() -> watchOffer(nudgeId)))
        );
    }

    @Override
    public Single<List<CaptureRecord>> observeActiveNudges(final Instant now) {
        // Waits for the current or a new feed load to finish before reading all records, so the
        // list reflects any refresh the load performed.
        return getOrLoadFeed(now)
            .andThen(dataSource.getAll());
    }

    private static NudgeConfig getCampaignConfig(final FeedItem feedItem) {
        return feedItem.getCampaign().getConfig();
    }

    private static GeoArea getLocationConstraint(final FeedItem feedItem) {
        return feedItem.getTrigger().getArea();
    }

    private Completable fetchFeed(final Instant now) {
        final Single<Response<FeedResponse>> cachedResponse = this.nudgeApi.fetchFeed();

        return new CompletableOperator(6, cachedResponse, response -> refreshFromResponse(now, (Response) response));
    }

    /**
     * Returns the cached feed load, creating it when none is cached.
     * The cache is cleared when the load ends or fails.
     *
     * @return completable that is cached
     */
    private Completable getOrLoadFeed(final Instant now) {
        Completable feed;
        // The synchronized block makes concurrent callers receive the same CachedCompletable
        // instead of each starting a fetch. The now of the first caller is the one the shared load
        // uses.
        synchronized (this) {
            if (this.cachedFeed == null) {
                final Single nextSync = dataSource.getLastSyncTime()
                    .defaultIfEmpty(Instant.EPOCH);
                final Completable refresh = new CompletableOperator(6, nextSync,
                    compareTime -> refreshIfStale(now, (Instant) compareTime))
                    .doOnError(error -> onFeedLoadError((Throwable) error));
                // clearFeedCache runs through this operator and onFeedLoadError through doOnError,
                // so once a load is over, the next getOrLoadFeed call builds a new chain rather
                // than reusing the finished one.
                final CompletableOperator load = new CompletableOperator(1, refresh, this::clearFeedCache);
                this.cachedFeed = new CachedCompletable(load);
            }
            feed = this.cachedFeed;
        }
        return feed;
    }

    private void clearFeedCache() {
        synchronized (this) {
            cachedFeed = null;
        }
    }

    private void onFeedLoadError(final Throwable t) {
        synchronized (this) {
            cachedFeed = null;
        }
    }

    private static boolean isRetryableError(final Throwable t) {
        return true;
    }

    private static Completable retryDelay(final Integer compareTime) {
        if (compareTime.intValue() == 0)
            return Completable.complete();

        return Completable.fromAction(() -> ignoreDelay(compareTime));
    }

    private static void ignoreDelay(final Integer ignore) {
        //  No-OP
    }

    private Completable refreshIfStale(final Instant now, final Instant nextSync) {
        // The fetch happens only when now is strictly after the stored time. For example, with a
        // stored time of 10:00, a now of 10:00 skips the fetch and a now of 10:01 fetches.
        if (now.isAfter(nextSync)) {
            return fetchFeed(now);
        }
        return Completable.complete();
    }

    private Completable refreshFromResponse(final Instant now, final Response response) {
        // Deferring means the header parsing and chain building in handleResponse happen only when
        // the result is subscribed.
        return Completable.defer(() -> handleResponse(response, now));
    }

    private static boolean isFresher(final long remainingSeconds, final ExpirationRule entry) {
        // A rule applies when its threshold is at least the remaining time. With 3600 seconds
        // left, a rule at 1800 does not apply and a rule at 7200 does.
        return entry.getThresholdSeconds() >= remainingSeconds;
    }

    private Completable handleResponse(final Response response, final Instant now) {
        final String cacheV = response.headers().get("cache-control");
        // Without a cache-control header the expiry is seven days after now; otherwise it is now
        // plus the header's parsed max age.
        final Instant expireAt = cacheV == null
            ? now.plus(Duration.ofDays(7))
            : now.plus(CacheControlHeader.parse(cacheV).getMaxAge());

        final Completable clearNudges = dataSource.deleteAllNudges();
        // A null body fails the chain with this message before the deletion, so nothing is deleted.
        final Single body = SingleLogger.toSingleOrError("Unexpected, missing response body",
            Maybe.fromCallable(response::body));
        // After every stored nudge is deleted, each item of the response body is mapped and stored
        // in turn through storeFeedItem, and the chain fails if any store fails.
        final Completable cacheContent = body.ignoreElement().andThen(clearNudges).andThen(
            new ObservableFromSingle(10, body, feed -> toStream((FeedResponse) feed))
                .map(new FeedMappers(13))
                .flatMap(new RxMappers(6))
                .flatMapCompletable(item -> storeFeedItem((FeedItem) item)));

        final Completable clearConstraints = dataSource.deleteConstraints("NUDGE_LOCATION_CONSTRAINT");
        // This predicate accepts every throwable and is given to both constraint-cleanup steps
        // below.
        final io.reactivex.rxjava3.functions.Predicate<Throwable> ignoreErrors = Functions.alwaysTrue();
        final Completable cacheConstraints = cacheContent
            .andThen(new CompletableOperator(2, clearConstraints, ignoreErrors).andThen(dataSource.cleanUp()));

        final Single<Integer> expired = dataSource.deleteExpiredConstraints(now, "NUDGE_LOCATION_CONSTRAINT");
        final CompletableFromSingle dropExpired = new CompletableFromSingle(expired, 7);

        // The order is: store the new content, clear the location constraints, run cleanUp, drop
        // expired constraints, record now as the last sync, and finally call deleteBefore with the
        // expiry derived from the header.
        return cacheConstraints
            .andThen(new CompletableOperator(2, dropExpired, ignoreErrors))
            .andThen(dataSource.updateLastSync(now))
            .andThen(dataSource.deleteBefore(expireAt));
    }

    private Completable storeFeedItem(final FeedItem feedItem) {
        // The campaign config is read lazily, mapped into a CampaignContent by FeedMappers(14),
        // and then handed to storeContent.
        final Single config = Single.fromCallable(() -> getCampaignConfig(feedItem));
        final SingleOperator content = new SingleOperator(config, new FeedMappers(14), 1);
        return new CompletableOperator(6, content,
            campaignContent -> storeContent(feedItem, (CampaignContent) campaignContent));
    }

    private Completable storeContent(final FeedItem feedItem, final CampaignContent campaignContent) {
        final NudgeContent content = campaignContent.getContent();
        final Completable storeNudge = Completable.defer(() -> storeNudge(feedItem, content, campaignContent));
        // For INFO and OFFER the record, and its optional location region, is stored before the
        // typed content. Any other type stores nothing at all, not even the record.
        switch (campaignContent.getContent().getType()) {
            case INFO:
                return storeNudge.andThen(dataSource.insertInfo(toInfoModel(feedItem.getId(), (InfoNudge3) content)));
            case OFFER:
                return storeNudge.andThen(dataSource.insertOffer(toOfferModel(feedItem.getId(), (OfferNudge3) content)));
            default:
                return Completable.complete();
        }
    }

    private Completable storeNudge(
        final FeedItem feedItem,
        final NudgeContent content,
        final CampaignContent campaignContent) {
        final Completable insert = dataSource.insertRecord(new CaptureRecord(feedItem.getId(),
            content.getType(),
            feedItem.getCampaignId(),
            campaignContent.getCampaignPath(),
            feedItem.getTrigger(),
            feedItem.getExpiration(),
            feedItem.getPriority()));
        // When the area is null, Maybe.fromCallable completes empty, so items without an area get
        // no location region.
        final Maybe area = Maybe.fromCallable(() -> getLocationConstraint(feedItem));
        return insert.andThen(new CompletableOperator(5, area,
            location -> storeLocationConstraint(feedItem, (GeoArea) location)));
    }

    private Completable storeLocationConstraint(final FeedItem feedItem, final GeoArea area) {
        // The region is keyed by the item id and tagged with the same constraint name that
        // handleResponse and deleteNudgesBefore use when they clear regions.
        return constraintStore.insertRegions(List.of(
            new GeofenceRegion.Builder(feedItem.getId(), "NUDGE_LOCATION_CONSTRAINT")
                .setArea(area.getCenter(), area.getRadius())
                .setExpiration(feedItem.getExpiration())
                .build()));
    }

    private static boolean hasOffer(final FeedWithNudges feedWithNudges) {
        return feedWithNudges.getOffer() != null;
    }

    private static MaybeSource findAnyNudge(final List nudges) {
        // findAny may return any matching row. An empty Optional becomes an empty Maybe, which the
        // caller turns into an error.
        return Maybe.fromOptional(
            nudges.stream().filter(nudge -> hasOffer((FeedWithNudges) nudge)).findAny()
        );
    }

    private static Stream toStream(final FeedResponse body) {
        return body.getItems().stream();
    }

    private List filterNudges(final Instant now, final List campaigns) {
        // buildNudge returns null for unknown types or missing content, and those entries are
        // dropped.
        return (List) campaigns.stream()
            .map(f -> selectNudge(now, (FeedWithNudges) f))
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
    }

    private Nudge selectNudge(final Instant now, final FeedWithNudges feedWithNudges) {
        return buildNudge(now, feedWithNudges);
    }

    /**
     * Chooses the builder by the record's type. For offers, the stored voucher's expiration, if
     * there is one, is passed to resolveExpiry as the voucher expiration. Other types give null.
     */
    public Nudge buildNudge(final Instant now, final FeedWithNudges feedWithNudges) {
        final CaptureRecord campaign = feedWithNudges.getRecord();

        if (MessageType.INFO == campaign.getType()) {
            return buildInfoNudge(feedWithNudges.getInfoNudge(), campaign.getExpiration(), campaign.getCampaignId(),
                campaign.getCampaignPath());
        }
        else if (MessageType.OFFER == campaign.getType()) {
            final Voucher redemption = feedWithNudges.getVoucher();
            final Instant redeemedOn = redemption != null ? redemption.getExpiration() : null;
            return buildOfferNudge(now, feedWithNudges.getOffer(), campaign.getExpiration(), redeemedOn,
                campaign.getCampaignId(), campaign.getCampaignPath());
        }
        return null;
    }

    private OfferNudge buildOfferNudge(
        final Instant now,
        final OfferNudge2 offerNudge,
        final Instant campaignExpiration,
        final Instant redeemedOnFromFeed,
        final String campaignLabel,
        final String campaignPath) {
        if (offerNudge == null) {
            return null;
        }

        final Instant expirationTime = resolveExpiry(campaignExpiration,
            redeemedOnFromFeed,
            offerNudge.getRedeemedOn(),
            offerNudge.getExpiration());
        // A null expiry never counts as expired, and an expiry equal to now is not yet expired.
        final boolean hasExpired = (expirationTime != null && expirationTime.isBefore(now));

        // Every image slot goes through buildImageUri with the offer id and a fixed slot name, so
        // local-image mode can address each image separately.
        return new OfferNudge.Builder(offerNudge.getId(), campaignLabel, new Offer.OfferBuilder(offerNudge.getOfferTitle(),
            offerNudge.getOfferDescription(),
            buildImageUri(offerNudge.getOfferIcon(), offerNudge.getId(), "offerIcon"))
            .setExpirationInstant(expirationTime,
                renderMessage(now, expirationTime, offerNudge.getExpirationTemplate()),
                hasExpired)
            .setRedeemedOnInstant(offerNudge.getRedeemedOn())
            .build())
            .setCampaignPath(campaignPath)
            .setTitle(offerNudge.getTitle())
            .setBody(offerNudge.getBody(), offerNudge.getBodyFormat())
            .setAnimationOverlay(buildImageUri(offerNudge.getAnimationOverlay(), offerNudge.getId(), "animationOverlay"))
            .setImage(buildImageUri(offerNudge.getImage(), offerNudge.getId(), "image"),
                offerNudge.getImageScaleType())
            .setBackground(new FillContent.Builder()
                .setImage(buildImageUri(offerNudge.getBackgroundImage(),
                    offerNudge.getId(),
                    "backgroundImage"))
                .setColor(offerNudge.getBackgroundColor())
                .setScaleType(offerNudge.getBackgroundScaleType())
                .build())
            .setExpiration(campaignExpiration)
            .build();
    }

    private InfoNudge buildInfoNudge(
        final InfoNudge2 infoNudge,
        final Instant campaignExpiration,
        final String campaignLabel,
        final String campaignPath) {
        if (infoNudge == null) {
            return null;
        }

        final String id = infoNudge.getId();

        return new InfoNudge.InfoNudgeBuilder(id, campaignLabel)
            .setCampaignPath(campaignPath)
            .setTitle(infoNudge.getTitle())
            .setBody(infoNudge.getBody(),
                infoNudge.getBodyFormat())
            .setAnimationOverlay(buildImageUri(infoNudge.getAnimationOverlay(), id, "animationOverlay"))
            .setImage(buildImageUri(infoNudge.getImage(), id, "image"),
                infoNudge.getImageScaleType())
            .setBackground(new FillContent.Builder()
                .setImage(buildImageUri(infoNudge.getBackgroundImage(), id, "backgroundImage"))
                .setColor(infoNudge.getBackgroundColor())
                .setScaleType(infoNudge.getBackgroundScaleType())
                .build())
            .setExpiration(campaignExpiration)
            .build();
    }

    public Uri buildImageUri(final Uri imageUri, final String id, final String contentType) {
        // Null and empty URIs both become Uri.EMPTY, so callers never receive null for an image.
        if (imageUri == null || Uri.EMPTY.equals(imageUri)) {
            return Uri.EMPTY;
        }

        if (useLocalImages) {
            // In local mode the remote URI is replaced: for id a1 and slot image the result is the
            // base URI followed by nudge/a1/img/image.
            return this.baseUri.buildUpon()
                .appendPath("nudge")
                .appendPath(id)
                .appendPath("img")
                .appendPath(contentType)
                .build();
        }
        else {
            return imageUri;
        }
    }

    public Instant resolveExpiry(
        final Instant campaignExpiration,
        final Instant voucherExpiration,
        final Instant redeemedOn,
        final Instant offerExpiration) {
        final Instant expiration;

        // The first present value wins: the voucher expiration, then redeemedOn plus 30 minutes,
        // then the offer expiration, then the campaign expiration. The result is then capped at
        // the campaign expiration. For example, redeemed at 11:50 gives 12:20, but a campaign
        // ending at 12:00 makes the result 12:00.
        if (voucherExpiration != null) {
            expiration = voucherExpiration;
        }
        else {
            if (redeemedOn != null) {
                expiration = redeemedOn.plus(DEFAULT_TTL);
            }
            else {
                if (offerExpiration != null) {
                    expiration = offerExpiration;
                }
                else {
                    expiration = campaignExpiration;
                }
            }
        }

        // Use the campaign expiration when it is not after the resolved one
        if (campaignExpiration != null && (expiration == null || !campaignExpiration.isAfter(expiration))) {
            return campaignExpiration;
        }
        else {
            return expiration;
        }
    }

    /**
     * The match is non-greedy, so "{{date}} at {{time}}" yields two matches, with group 1 holding
     * date and then time.
     */
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{\\{(.*?)\\}\\}");

    /**
     * Used both as the validity window after redemption in resolveExpiry and as the lifetime of a
     * voucher stored by storeOfferBytes.
     */
    protected static final Duration DEFAULT_TTL = Duration.ofMinutes(30);

    private final NudgeApi nudgeApi;
    private final UploadVoucherApi localStore;
    private final LocalDataStore dataSource;
    private final DeviceDataSource constraintStore;
    private final Uri baseUri;
    private final boolean useLocalImages;

    private final Flowable<Instant> feedObservable;

    private OfferNudge2 toOfferModel(
        final String campaignPath,
        final OfferNudge3 offerNudge) {

        // Copies each offer field one to one into the stored model. The first argument receives
        // the feed item id.
        return new OfferNudge2(campaignPath,
            offerNudge.getTitle(),
            offerNudge.getBody(),
            offerNudge.getBodyFormat(),
            offerNudge.getStyle(),
            offerNudge.getBackgroundColor(),
            offerNudge.getBackgroundScaleType(),
            offerNudge.getBackgroundImage(),
            offerNudge.getImage(),
            offerNudge.getImageScaleType(),
            offerNudge.getAnimationOverlay(),
            offerNudge.getAction(),
            offerNudge.getTrackingData(),
            offerNudge.getOfferIcon(),
            offerNudge.getOfferTitle(),
            offerNudge.getOfferDescription(),
            offerNudge.getTerms(),
            offerNudge.getRedemptionCode(),
            offerNudge.getVoucherId(),
            offerNudge.getExpiration(),
            offerNudge.getExpirationTemplate(),
            offerNudge.getRedeemedOn());
    }

    private InfoNudge2 toInfoModel(
        final String campaignPath,
        final InfoNudge3 infoNudge) {

        return new InfoNudge2(campaignPath,
            infoNudge.getTitle(),
            infoNudge.getBody(),
            infoNudge.getBodyFormat(),
            infoNudge.getStyle(),
            infoNudge.getBackgroundColor(),
            infoNudge.getBackgroundScaleType(),
            infoNudge.getBackgroundImage(),
            infoNudge.getImage(),
            infoNudge.getImageScaleType(),
            infoNudge.getAnimationOverlay(),
            infoNudge.getAction(),
            infoNudge.getTrackingData());
    }

    public String renderMessage(
        final Instant now,
        final Instant expiration,
        final ExpirationTemplate expirationTemplate) {
        String message = null;

        // When either the expiration or the template is missing, the result is null.
        if (expiration != null && expirationTemplate != null) {
            final Duration left = Duration.between(now, expiration);

            // Zero time left is not negative, so the expired text is used only once the expiration
            // is strictly past.
            if (left.isNegative()) {
                message = expirationTemplate.getExpiredText();
            }
            else {
                final long leftInSeconds = left.toSeconds();
                // Chooses the rule with the smallest threshold that still covers the remaining
                // time. With 5400 seconds left and thresholds 3600, 7200 and 86400, the text of
                // the 7200 rule is used; if no threshold covers it, the default text is used.
                message = expirationTemplate.getReplacements()
                    .stream()
                    .filter(r -> isFresher(leftInSeconds, r))
                    .min(Comparator.comparingInt(ExpirationRule::getThresholdSeconds))
                    .map(ExpirationRule::getText)
                    .orElse(expirationTemplate.getDefaultText());
            }

            final StringBuilder messageBuilder = new StringBuilder();

            int index = 0;
            final Matcher matcher = PLACEHOLDER_PATTERN.matcher(message);
            // Copies the literal text before each placeholder and then its formatted value; index
            // marks where the next copy starts.
            while (matcher.find()) {
                messageBuilder.append(message, index, matcher.start());
                messageBuilder.append(formatTemplateVariable(matcher.group(1), expiration, left));
                index = matcher.end();
            }
            // Appends any text after the last placeholder, or the whole message when it has no
            // placeholders.
            if (index < message.length()) {
                messageBuilder.append(message, index, message.length());
            }

            message = messageBuilder.toString();
        }
        return message;
    }

    public String formatTemplateVariable(final String templateVariable, final Instant expiration, final Duration left) {
        if (templateVariable == null) {
            return "";
        }

        // Variable names are matched case-insensitively, and unknown names are replaced with an
        // empty string.
        switch (templateVariable.toLowerCase(Locale.ROOT)) {
            case "date":
                // Date and time use the device's default zone and a short, locale-dependent style.
                return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                    .format(expiration.atZone(ZoneId.systemDefault()).toLocalDate());
            case "time":
                return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                    .format(expiration.atZone(ZoneId.systemDefault()).toLocalTime());
            case "minutes":
                // Partial minutes round up: 90 seconds left gives 1 whole minute plus a 30-second
                // part, so the result is 2.
                long minutes = left.toMinutes();
                if (left.toSecondsPart() > 0) {
                    minutes += 1;
                }
                return Long.toString(minutes);
            case "hours":
                // Hours round up only by their minutes part, so 1 hour, 0 minutes and 30 seconds
                // gives 1.
                long hours = left.toHours();
                if (left.toMinutesPart() > 0) {
                    hours += 1;
                }
                return Long.toString(hours);
            default:
                return "";
        }
    }

    private Single prefetchOfferImages(final FeedWithNudges nudge, final OfferNudge2 offer) {
        // The voucher image is requested using the offer's voucher id and the record's campaign
        // id.
        return localStore.getVoucherImage(offer.getVoucherId(), nudge.getRecord().getCampaignId());
    }

    private static byte[] decodeBase64(final ApiResponse base64Content) {
        // The response data is cast to String and decoded as standard Base64.
        return Base64.decode((String) base64Content.getData(), Base64.DEFAULT);
    }

    private Single watchOffer(final String nudgeId) {
        final Maybe<Voucher> settings = dataSource.findSettings(nudgeId);
        return new MaybeToSingle(2, settings, null);
    }

    @Override
    public Maybe<FeedWithNudges> observeNudgeEvents(final String nudgeId) {
        return this.dataSource.findById(nudgeId);
    }

    private Completable fetchOffer(
        final String nudgeId,
        final Instant expiration,
        final FeedWithNudges nudgeDetails) {
        // getNudgeStatus passes only rows whose offer is non-null, so this callable has a value to
        // return.
        final Single offer = Single.fromCallable(nudgeDetails::getOffer);
        final SingleOperator images = new SingleOperator(offer,
            o -> prefetchOfferImages(nudgeDetails, (OfferNudge2) o), 0);
        // The fetched image response is decoded into raw bytes before it is stored.
        final SingleOperator content = new SingleOperator(images,
            image -> decodeBase64((ApiResponse) image), 1);
        return new CompletableOperator(6, content,
            bytes -> storeOfferBytes(nudgeId, expiration, (byte[]) bytes));
    }

    private static boolean isExpired2(final Instant expiration) {
        // Returns true only when the expiration is strictly before the current clock time.
        return Instant.now().isAfter(expiration);
    }

    private Completable storeOfferBytes(final String nudgeId, final Instant now, final byte[] content) {
        // The voucher expires DEFAULT_TTL after the given instant. For example, an expiration of
        // 10:00 stores a voucher that expires at 10:30, and the nudge timestamp is then set to
        // 10:00.
        return dataSource
            .insertSettings(new Voucher(nudgeId, content, now.plus(DEFAULT_TTL)))
            .andThen(dataSource.updateTimestamp(nudgeId, now));
    }

    public Maybe<CampaignContent> observeOffer(final FeedWithNudges nudgeDetails) {
        // The emitter runs once for each subscription, so every subscriber gets content built from
        // the same row.
        return new MaybeCreate(emitter -> emitOfferData(nudgeDetails, (MaybeEmitter) emitter), 1);
    }

    private void emitOfferData(final FeedWithNudges nudgeDetails, final MaybeEmitter emitter) {
        final ContentEntry extension = nudgeDetails.getInfoNudge();
        final NudgeContent item;

        // Info content takes priority, so a row with both info and offer is emitted as info.
        if (extension == null) {
            final OfferNudge2 infoNudge = nudgeDetails.getOffer();
            if (infoNudge == null) {
                ((MaybeEmitter) emitter).onComplete();
                return;
            }

            final Instant feedExpiration = nudgeDetails.getRecord().getExpiration();
            final Instant vexpiration = (nudgeDetails.getVoucher() == null ? null : nudgeDetails.getVoucher().getExpiration());
            final Instant expiration = resolveExpiry(feedExpiration, vexpiration,
                infoNudge.getRedeemedOn(),
                infoNudge.getExpiration());

            // Offer content carries the resolved expiry and no expiration template.
            item = new OfferNudge3(infoNudge.getTitle(),
                infoNudge.getBody(),
                infoNudge.getBodyFormat(),
                infoNudge.getStyle(),
                infoNudge.getBackgroundColor(),
                infoNudge.getBackgroundScaleType(),
                infoNudge.getBackgroundImage(),
                infoNudge.getImage(),
                infoNudge.getImageScaleType(),
                infoNudge.getAnimationOverlay(),
                infoNudge.getAction(),
                infoNudge.getTrackingData(),
                infoNudge.getOfferIcon(),
                infoNudge.getOfferTitle(),
                infoNudge.getOfferDescription(),
                infoNudge.getTerms(),
                infoNudge.getRedemptionCode(),
                infoNudge.getVoucherId(),
                expiration,
                null,
                infoNudge.getRedeemedOn());
        }
        else {
            item = new InfoNudge3(extension.getKind(),
                extension.getId(),
                extension.getLabel(),
                extension.getIconUri(),
                extension.getCount(),
                extension.getSizes(),
                extension.getThumbnailUri(),
                extension.getLinkUri(),
                extension.getSubtitle(),
                extension.getBannerUri(),
                extension.getItems(),
                extension.getExtras());
        }

        final CaptureRecord campaign = nudgeDetails.getRecord();
        // Both branches are wrapped with the record's campaign id and path before the single
        // success emission.
        final CampaignContent model = new CampaignContent(campaign.getCampaignId(),
            campaign.getCampaignPath(),
            item);
        ((MaybeEmitter) emitter).onSuccess(model);
    }
}
