package com.cyletec;
import androidx.viewbinding.ViewBinding;

import androidx.compose.ui.unit.LayoutDirection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.datatrans.payment.C;
import ch.datatrans.payment.E3;
import ch.datatrans.payment.F3;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksBackgroundView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationCoachView;
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.ConnectionDetailCoachMarksView;

import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.cache.DiskLruCache;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/*
 * Kind 5 of DispatchFunction4 (the Compose border modifier's cached draw: outline, border path and
 * the offscreen bitmap over BackgroundPanel/BorderCache; only the border element copy builds it),
 * with kinds 0/1 (kotlin collection and map toString elements), 3 (aboutlibraries JSON licence
 * parser), 19 (datastore repository failure)
 * and 26/27 (okhttp DiskLruCache editor failures), 6 and the default kind (payment SDK: its
 * C.a and the card-recognition result E3.a) and 24 (ads SDK advertising-id lookup by IdType),
 * and kinds 2, 4, 7-18, 21, 22 and 25 (app code of another version: travelcard, disruption,
 * contact-form and tracking callbacks whose view models stand nowhere here) and 20 (the analytics
 * SDK's event-row mapper of EventUploader / EventDatabaseHelper, excluded copies),
 * moved out of it as they stand; nothing in the
 * app builds those kinds, so this file stays out of the build with the rest of those copies.
 */
final class DispatchFunction4Library implements Function1 {
    public final int classId;
    public final Object target;

    DispatchFunction4Library(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
            switch (this.classId) {
                case 5: {
                    BackgroundPanel backgroundPanel = (BackgroundPanel) this.target;
                    DrawScopeHolder drawScope = (DrawScopeHolder) obj;
                    float f = backgroundPanel.radius;
                    DrawOutcome supplier;
                    // The border is drawn only when the scaled radius is not negative and the
                    // value SizeUtils.maxDimension returns for the size is above zero; otherwise a
                    // no-op draw action is returned.
                    if (drawScope.getDensity() * f >= 0.0f && SizeUtils.maxDimension(drawScope.drawScope.getSize()) > 0.0f) {
                        float strokeWidthPx;
                        // A radius of exactly 0 dp still gives a 1 px hairline. Any other radius
                        // is rounded up to whole pixels: 1.5 dp at density 2.75 is 4.125, so 5 px.
                        if (Dp.equalDp(backgroundPanel.radius, 0.0f)) {
                            strokeWidthPx = 1.0f;
                        } else {
                            strokeWidthPx = (float) Math.ceil(drawScope.getDensity() * backgroundPanel.radius);
                        }
                        // The width is capped at half the maxDimension value, rounded up. If that
                        // value is 6 px, a 5 px border drops to 3 px.
                        float borderWidth = Math.min(strokeWidthPx, (float) Math.ceil(SizeUtils.maxDimension(drawScope.drawScope.getSize()) / 2.0f));
                        // Strokes straddle their path, so shifting the origin by half the width
                        // keeps the whole stroke inside the bounds.
                        float halfBorder = borderWidth / 2.0f;
                        // Offsets and sizes are two floats packed into one long: high bits x/width, low bits y/height.
                        long topLeft = (long) Float.floatToRawIntBits(halfBorder) << 32
                                | Float.floatToRawIntBits(halfBorder) & 0xffffffffL;
                        // The stroked area shrinks by one full border width per axis. A 100 x 40
                        // size with a 5 px border gives 95 x 35.
                        float insetWidth = Float.intBitsToFloat((int) (drawScope.drawScope.getSize() >> 32)) - borderWidth;
                        float insetHeight = Float.intBitsToFloat((int) (drawScope.drawScope.getSize() & 0xffffffffL)) - borderWidth;
                        long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                                | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        float doubleBorder = borderWidth * 2.0f;
                        // If two border widths exceed the maxDimension value, the stroke would
                        // cover the whole shape, so every branch fills it instead.
                        boolean fillArea = doubleBorder > SizeUtils.maxDimension(drawScope.drawScope.getSize());
                        ShapeOutline outline = backgroundPanel.clipShape.createOutline(drawScope.drawScope.getSize(), drawScope.drawScope.getLayoutDirection(), drawScope);
                        if (outline instanceof PathOutline) {
                            SolidColor color = backgroundPanel.shape;
                            PathOutline pathOutline = (PathOutline) outline;
                            PathHolder outlinePath = pathOutline.path;
                            if (fillArea) {
                                supplier = drawScope.toDrawAction(new MarkerRenderer3(8, pathOutline, color));
                            } else {
                                ShapeBrush brush;
                                int config;
                                if (color != null) {
                                    long tint = ColorOps.withAlpha(1.0f, color.value);
                                    brush = new ShapeBrush(tint, 5);
                                    config = 1;
                                } else {
                                    config = 0;
                                    brush = null;
                                }
                                PathBounds bounds = outlinePath.getBounds();
                                float top = bounds.top;
                                float left = bounds.left;
                                // The cache is created lazily on first use and shared by the path
                                // and the non-uniform rounded branches.
                                if (backgroundPanel.compositeSubscription == null) {
                                    backgroundPanel.compositeSubscription = new BorderCache();
                                }
                                BorderCache cache = backgroundPanel.compositeSubscription;
                                PathHolder path = cache.borderPath;
                                if (path == null) {
                                    path = PathFactory.create();
                                    cache.borderPath = path;
                                }
                                // The cached path is reused across draws, so it must be reset
                                // before the new geometry is added.
                                path.reset();
                                PathHolder.addRect(path, bounds);
                                // The bounds rectangle is combined with the outline using
                                // operation 0; the result is drawn later under a slight scale.
                                path.combine(path, outlinePath, 0);
                                ValueRef imageRef = new ValueRef();
                                // Bitmap size is the outline bounds rounded up per axis and packed
                                // as two ints, width high and height low: 99.2 x 40.0 gives 100 x
                                // 40.
                                long imageSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                        | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                                BorderCache imageCache = backgroundPanel.compositeSubscription;
                                BitmapImage image = imageCache.image;
                                CanvasAdapter canvas = imageCache.canvas;
                                BitmapConfig currentConfig = image != null ? new BitmapConfig(image.config()) : null;
                                boolean configMatches;
                                // An existing bitmap whose config value is 0 counts as matching
                                // whatever config is requested now. Otherwise the configs must be
                                // equal.
                                if (currentConfig == null || currentConfig.value != 0) {
                                    BitmapConfig existingConfig = image != null ? new BitmapConfig(image.config()) : null;
                                    configMatches = existingConfig != null && config == existingConfig.value;
                                } else {
                                    configMatches = true;
                                }
                                // The cached bitmap is reused unless it is missing, too small or of another config.
                                reuse: {
                                    if (image != null && canvas != null) {
                                        Bitmap bitmap = image.bitmap;
                                        // Reuse compares the draw size, not the rounded bounds,
                                        // against the cached bitmap's dimensions.
                                        if (!(Float.intBitsToFloat((int) (drawScope.drawScope.getSize() >> 32)) > bitmap.getWidth())
                                                && !(Float.intBitsToFloat((int) (drawScope.drawScope.getSize() & 0xffffffffL)) > bitmap.getHeight())
                                                && configMatches) {
                                            break reuse;
                                        }
                                    }
                                    // A new bitmap and a canvas bound to it replace the cached
                                    // pair. Both must be stored together, since reuse needs both
                                    // non-null.
                                    image = ImageBitmaps.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), config);
                                    imageCache.image = image;
                                    Canvas emptyCanvas = CanvasUtils.EMPTY_CANVAS;
                                    canvas = new CanvasAdapter();
                                    canvas.canvas = new Canvas(image.bitmap);
                                    imageCache.canvas = canvas;
                                }
                                // The drawing scope is cached too. Its params are borrowed for
                                // this render and restored afterwards.
                                CanvasDrawingScope drawingScope = imageCache.drawScope;
                                if (drawingScope == null) {
                                    drawingScope = new CanvasDrawingScope();
                                    imageCache.drawScope = drawingScope;
                                }
                                DrawingContext drawContext = drawingScope.drawContext;
                                DrawingParams params = drawingScope.drawParams;
                                long drawSize = IntSizes.toSize(imageSize);
                                LayoutDirection layoutDirection = drawScope.drawScope.getLayoutDirection();
                                // Density, layout direction, canvas and size are saved before
                                // being pointed at the offscreen bitmap. They are put back after
                                // drawing, so other users of the cached scope see their old
                                // values.
                                DensityInfo previousDensity = params.density;
                                DrawingScope scope = drawingScope;
                                LayoutDirection previousLayoutDirection = params.layoutDirection;
                                DrawingCanvas previousCanvas = params.canvas;
                                long previousSize = params.size;
                                params.density = drawScope;
                                params.layoutDirection = layoutDirection;
                                params.canvas = canvas;
                                params.size = drawSize;
                                canvas.save();
                                // The whole bitmap area is covered with BASE_COLOR before the
                                // paths are drawn on top.
                                DrawingScope.drawRectDefault(scope, ColorOps.BASE_COLOR, drawSize, 58);
                                // Translating by minus the bounds' top-left maps the outline's
                                // bounds origin to the bitmap's (0, 0).
                                float dx = -left;
                                float dy = -top;
                                ((DrawingTransform) drawContext.transform).translate(dx, dy);
                                try {
                                    // The stroke is twice the border width because half of a
                                    // centred stroke falls outside the outline.
                                    DrawingScope.drawPathDefault(scope, pathOutline.path, color, 0.0f, new ShapeConfig(doubleBorder, 0.0f, 0, 0, 30), 52);
                                    // Scale is (w + 1) / w per axis around the centre. A 100 px
                                    // wide scope scales by 1.01, so the scaled path spans one more
                                    // pixel.
                                    float scaleX = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) + 1.0f)
                                            / Float.intBitsToFloat((int) (scope.getSize() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) + 1.0f)
                                            / Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                                    long center = scope.getCenter();
                                    long savedSize = drawContext.getSize();
                                    drawContext.getCanvas().save();
                                    // Canvas state and the context size are restored in finally,
                                    // so a failed draw does not leave the scale applied.
                                    try {
                                        ((DrawingTransform) drawContext.transform).scale(scaleX, scaleY, center);
                                        DrawingScope.drawPathDefault(scope, path, color, 0.0f, null, 28);
                                    } finally {
                                        drawContext.getCanvas().restore();
                                        drawContext.setSize(savedSize);
                                    }
                                } finally {
                                    ((DrawingTransform) drawContext.transform).translate(-dx, -dy);
                                }
                                // This restore pairs with the save before the translation, and
                                // must come before the params are handed back.
                                canvas.restore();
                                params.density = previousDensity;
                                params.layoutDirection = previousLayoutDirection;
                                params.canvas = previousCanvas;
                                params.size = previousSize;
                                // This prepares the finished bitmap for drawing before the draw
                                // action captures it through imageRef.
                                image.bitmap.prepareToDraw();
                                imageRef.element = image;
                                supplier = drawScope.toDrawAction(new PathBorderDraw(bounds, imageRef, imageSize, brush));
                            }
                        } else if (outline instanceof RoundedOutline) {
                            SolidColor color = backgroundPanel.shape;
                            RoundedRectangle roundedRectangle = ((RoundedOutline) outline).rect;
                            // Equal corner radii can be stroked directly as a round rectangle
                            // inset by half the border. Unequal radii need the path built below.
                            if (RoundedRectangle.isUniform(roundedRectangle)) {
                                long j2 = roundedRectangle.topLeftRadius;
                                ShapeConfig shapeConfig2 = new ShapeConfig(borderWidth, 0.0f, 0, 0, 30);
                                supplier = drawScope.toDrawAction(new RoundRectBorderDraw(fillArea, color, j2, halfBorder, borderWidth, topLeft, insetSize, shapeConfig2));
                            } else {
                                if (backgroundPanel.compositeSubscription == null) {
                                    backgroundPanel.compositeSubscription = new BorderCache();
                                }
                                BorderCache cache = backgroundPanel.compositeSubscription;
                                PathHolder path = cache.borderPath;
                                if (path == null) {
                                    path = PathFactory.create();
                                    cache.borderPath = path;
                                }
                                path.reset();
                                PathHolder.addRoundedRect(path, roundedRectangle);
                                // Unless the shape is filled, the inner rounded rectangle is cut
                                // out. It is inset by the border on each side: width 100 with a 4
                                // px border gives an inner span from 4 to 96. Each corner radius
                                // is reduced through subtractPadding.
                                if (!fillArea) {
                                    PathHolder pathHolderCreate2 = PathFactory.create();
                                    float innerRight = roundedRectangle.getWidth() - borderWidth;
                                    float innerBottom = roundedRectangle.getHeight() - borderWidth;
                                    long topLeftRadius = FlowHelper.subtractPadding(borderWidth, roundedRectangle.topLeftRadius);
                                    long topRightRadius = FlowHelper.subtractPadding(borderWidth, roundedRectangle.topRightRadius);
                                    long bottomRightRadius = FlowHelper.subtractPadding(borderWidth, roundedRectangle.bottomRightRadius);
                                    long bottomLeftRadius = FlowHelper.subtractPadding(borderWidth, roundedRectangle.bottomLeftRadius);
                                    PathHolder.addRoundedRect(pathHolderCreate2, new RoundedRectangle(borderWidth, borderWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius));
                                    path.combine(path, pathHolderCreate2, 0);
                                }
                                supplier = drawScope.toDrawAction(new MarkerRenderer3(7, path, color));
                            }
                        } else if (outline instanceof RectOutline) {
                            SolidColor solidColor = backgroundPanel.shape;
                            // Filling starts at the origin with the full size. Stroking uses the
                            // half-border offset and the inset size computed above.
                            long j = fillArea ? 0L : topLeft;
                            long size2 = fillArea ? drawScope.drawScope.getSize() : insetSize;
                            DrawStyle drawStyle = fillArea ? SharedInstance.INSTANCE : new ShapeConfig(borderWidth, 0.0f, 0, 0, 30);
                            supplier = drawScope.toDrawAction(new RainEffectStrategy(solidColor, j, size2, drawStyle));
                        } else {
                            // Only path, rounded and plain rectangle outlines are handled; any
                            // other outline kind fails here.
                            Assertions.fail();
                            supplier = null;
                        }
                    } else {
                        supplier = drawScope.toDrawAction(new NoOpDrawAction(5));
                    }
                    return supplier;
                }
                case 0:
                    AbstractCollection2 abstractCollection2 = (AbstractCollection2) this.target;
                    Object element = obj;
                    // Printing a self-reference as a marker stops a collection that contains
                    // itself from recursing forever while being turned into a string.
                    return element == abstractCollection2 ? "(this Collection)" : String.valueOf(element);
                case 1:
                    AbstractMapBase abstractMap = (AbstractMapBase) this.target;
                    Map.Entry<Object, ? extends Object> element2 = (Map.Entry) obj;
                    // The getClass() calls throughout serve as null checks. A null argument fails
                    // here with NullPointerException before anything else runs.
                    element2.getClass();
                    // Key and value are checked separately, so a map can appear as its own key,
                    // its own value, or both.
                    return (element2.getKey() == abstractMap ? "(this Map)" : String.valueOf(element2.getKey())) + '=' + (element2.getValue() == abstractMap ? "(this Map)" : String.valueOf(element2.getValue()));
                case 19:
                    DataStoreRepository dataStoreRepository = (DataStoreRepository) this.target;
                    SynchronizedLazy synchronizedLazy = dataStoreRepository.backingStoreLazy;
                    Throwable exception = (Throwable) obj;
                    // Failure is emitted only for a non-null exception. A null one still closes
                    // the store.
                    if (exception != null) {
                        dataStoreRepository.stateFlow.emit(new Failure(exception));
                    }
                    // The store is closed only if the lazy value was already created, so closing
                    // never creates it.
                    if (synchronizedLazy.isInitialized()) {
                        ((BackingStore) synchronizedLazy.getValue()).close();
                    }
                    return Unit.INSTANCE;
                case 26:
                    return DiskLruCache.a((DiskLruCache) this.target, (IOException) obj);
                case 27:
                    DiskCacheEditor diskCacheEditor = (DiskCacheEditor) this.target;
                    IOException ioException = (IOException) obj;
                    // Any IOException marks the editor as failed; the exception itself is not
                    // kept.
                    diskCacheEditor.failed = true;
                    return Unit.INSTANCE;
                case 3:
                    LinkedHashMap licensesByUniqueId = (LinkedHashMap) this.target;
                    JSONObject json = (JSONObject) obj;
                    json.getClass();
                    // A missing "licenses" array yields an empty list. Ids that are absent from
                    // licensesByUniqueId map to null and are dropped below.
                    JSONArray arrayOptJSONArray = json.optJSONArray("licenses");
                    List emptyList = EmptyList.INSTANCE;
                    Iterable listList;
                    if (arrayOptJSONArray == null) {
                        listList = emptyList;
                    } else {
                        ArrayList arrayList = new ArrayList();
                        listList = arrayList;
                        int length = arrayOptJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            String string = arrayOptJSONArray.getString(i);
                            string.getClass();
                            arrayList.add((License) licensesByUniqueId.get(string));
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (License license : (Iterable<License>) listList) {
                        if (license != null) {
                            arrayList2.add(license);
                        }
                    }
                    // Duplicate licenses collapse because the result is a set.
                    HashSet hashSet = CollectionsKt.toHashSet(arrayList2);
                    JSONArray arrayOptJSONArray2 = json.optJSONArray("developers");
                    List developers;
                    if (arrayOptJSONArray2 != null) {
                        ArrayList arrayList4 = new ArrayList();
                        int length2 = arrayOptJSONArray2.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jSONObjectJ2 = arrayOptJSONArray2.getJSONObject(i2);
                            jSONObjectJ2.getClass();
                            arrayList4.add(new Developer(ResourceNames.readString("name", jSONObjectJ2), ResourceNames.readString("organisationUrl", jSONObjectJ2)));
                        }
                        developers = arrayList4;
                    } else {
                        developers = emptyList;
                    }
                    JSONObject objectOptJSONObject = json.optJSONObject("organization");
                    Organization organization;
                    if (objectOptJSONObject != null) {
                        String organizationName = objectOptJSONObject.optString("name");
                        // optString returns "" for a missing name, so an organization object
                        // always gets a non-null name.
                        organization = new Organization(organizationName != null ? organizationName : "", ResourceNames.readString("url", objectOptJSONObject));
                    } else {
                        organization = null;
                    }
                    JSONObject objectOptJSONObject2 = json.optJSONObject("scm");
                    ScmInfo scmInfo = objectOptJSONObject2 != null ? new ScmInfo(ResourceNames.readString("connection", objectOptJSONObject2), ResourceNames.readString("developerConnection", objectOptJSONObject2), ResourceNames.readString("url", objectOptJSONObject2)) : null;
                    List fundingList = emptyList;
                    JSONArray arrayOptJSONArray3 = json.optJSONArray("funding");
                    if (arrayOptJSONArray3 != null) {
                        ArrayList arrayList3 = new ArrayList();
                        fundingList = arrayList3;
                        int length3 = arrayOptJSONArray3.length();
                        for (int i3 = 0; i3 < length3; i3++) {
                            JSONObject jSONObjectJ3 = arrayOptJSONArray3.getJSONObject(i3);
                            jSONObjectJ3.getClass();
                            // "platform" and "url" are required in every funding entry. getString
                            // throws JSONException if either is missing, which sneakyThrow passes
                            // on unchanged.
                            String string2 = jSONObjectJ3.getString("platform");
                            string2.getClass();
                            String string3 = jSONObjectJ3.getString("url");
                            string3.getClass();
                            arrayList3.add(new FundingLink(string2, string3));
                        }
                    }
                    Set set = CollectionsKt.toSet(fundingList);
                    // "uniqueId" is the only required top-level field. A missing "name" falls back
                    // to it.
                    String string4 = json.getString("uniqueId");
                    LibraryInfo.Companion companion2 = LibraryInfo.Companion;
                    string4.getClass();
                    String stringOrNull = ResourceNames.readString("artifactVersion", json);
                    String strOptString = json.optString("name", string4);
                    strOptString.getClass();
                    return new LibraryInfo(string4, stringOrNull, strOptString, ResourceNames.readString("description", json), ResourceNames.readString("website", json), developers, organization, scmInfo, hashSet, set, ResourceNames.readString("tag", json));
                case 6:
                    return C.a((C) this.target, (Boolean) obj);
                case 24:
                    AdvertisingIdHolder advertisingIdHolder = (AdvertisingIdHolder) this.target;
                    IdType factory = (IdType) obj;
                    factory.getClass();
                    // Each id type maps to its own holder field; a type not listed here fails.
                    switch (factory) {
                        case ADVERTISING_ID:
                            return advertisingIdHolder.advertisingId;
                        case CUSTOM:
                            return advertisingIdHolder.custom;
                        case GOOGLE_ADVERTISING_ID:
                            return advertisingIdHolder.googleAdvertisingId;
                        case HUAWEI_OPEN_ADVERTISING_ID:
                            return advertisingIdHolder.huaweiOpenAdvertisingId;
                        case UUID:
                            return advertisingIdHolder.uuid;
                        default:
                            Assertions.fail();
                            return null;
                    }
                case 2:
                    InternationalTravelcardAddFragment travelcardFragment = (InternationalTravelcardAddFragment) this.target;
                    InternationalTravelcardModel internationalTravelcardModel = (InternationalTravelcardModel) obj;
                    String travelcardTag = InternationalTravelcardAddFragment.TAG;
                    DisruptionsApi viewModel = travelcardFragment.getViewModel();
                    viewModel.selectedTraveler.setValue(internationalTravelcardModel);
                    MutableStateFlow attachmentsState = viewModel.attachmentsState;
                    // No traveler, or one without identification, is stored as "".
                    String identification = internationalTravelcardModel != null ? internationalTravelcardModel.getIdentification() : null;
                    attachmentsState.getClass();
                    // With null as the expected value, the identification is recorded only when
                    // nothing is there yet; an earlier value is kept.
                    attachmentsState.compareAndSet(null, identification == null ? "" : identification);
                    return Unit.INSTANCE;
                case 4:
                    TicketTripType key = (TicketTripType) this.target;
                    Map groupedForCategories = (Map) obj;
                    groupedForCategories.getClass();
                    // The input map is copied first, so removing the key never changes the
                    // caller's map.
                    LinkedHashMap mutableMap = new LinkedHashMap(groupedForCategories);
                    mutableMap.remove(key);
                    int size = mutableMap.size();
                    // No entries left gives the shared empty map, and exactly one gives a
                    // singleton map; only larger results return the mutable copy.
                    if (size == 0) {
                        return MapsKt.emptyMap();
                    }
                    if (size != 1) {
                        return mutableMap;
                    }
                    Map.Entry onlyEntry = (Map.Entry) mutableMap.entrySet().iterator().next();
                    return Collections.singletonMap(onlyEntry.getKey(), onlyEntry.getValue());
                case 7:
                    View coachView = (CheckoutReservationCoachView) this.target;
                    Text text = (Text) obj;
                    int i4 = CheckoutReservationCoachView.DEFAULT_STATE;
                    text.getClass();
                    Context context = coachView.getContext();
                    context.getClass();
                    String resolved = text.resolve(context);
                    // The text must resolve to a non-null string; null fails with "Required value
                    // was null."
                    if (resolved != null) {
                        return resolved;
                    }
                    Preconditions.fail("Required value was null.");
                    return null;
                case 8:
                    BooleanHolder booleanHolder = (BooleanHolder) this.target;
                    ValueSupplier2 value = (ValueSupplier2) obj;
                    boolean z2 = true;
                    // The result is true only while the holder is false and the value is not
                    // enabled. Once either is true the holder stays true, so for disabled,
                    // disabled, enabled, disabled the results are true, true, false, false.
                    if (booleanHolder.value || ((EnabledValueSupplier) value).enabled) {
                        z2 = false;
                    }
                    booleanHolder.value = !z2;
                    return Boolean.valueOf(z2);
                case 9:
                    ConditionalAction conditionalAction = (ToggleableAction) this.target;
                    OffsetValue entry = (OffsetValue) obj;
                    // The offset argument is ignored; the action runs only while enabled.
                    if (conditionalAction.enabled) {
                        conditionalAction.action.invoke();
                    }
                    return Unit.INSTANCE;
                case 10:
                    CommuteNotificationFragment commuteFragment = (CommuteNotificationFragment) this.target;
                    boolean pushEnabled = ((Boolean) obj).booleanValue();
                    String commuteTag = CommuteNotificationFragment.TAG;
                    // The dialog is shown only when push is off; turning push on does nothing
                    // here.
                    if (!pushEnabled) {
                        commuteFragment.showPushDisabledDialog();
                    }
                    return Unit.INSTANCE;
                case 11:
                    ConnectionDetailCoachMarksView coachMarksView = (ConnectionDetailCoachMarksView) this.target;
                    View clickedView = (View) obj;
                    int i6 = ConnectionDetailCoachMarksView.INIT_MARKER;
                    clickedView.getClass();
                    // Every view except the coach-mark background yields true.
                    return Boolean.valueOf(clickedView != (CoachMarksBackgroundView) coachMarksView.binding.backgroundView);
                case 12:
                    ConnectionDetailFragment detailFragment = (ConnectionDetailFragment) this.target;
                    boolean preferenceEnabled = ((Boolean) obj).booleanValue();
                    String detailTag = ConnectionDetailFragment.TAG;
                    Analytics appPreferences3 = (Analytics) detailFragment.preferencesLazy.getValue();
                    ViewBinding fragmentBinding = detailFragment.binding;
                    fragmentBinding.getClass();
                    ConstraintLayout root = ((ConnectionDetailViews) fragmentBinding).root;
                    HostActivity hostActivityRequireHostActivity = detailFragment.requireHostActivity();
                    Context contextRequireContext = detailFragment.requireContext();
                    contextRequireContext.getClass();
                    // The preference is applied before the click is tracked.
                    ByteDecoder.applyPreference(preferenceEnabled, hostActivityRequireHostActivity, appPreferences3, root, contextRequireContext);
                    detailFragment.trackClick(new SwitchFunction2(17));
                    return Unit.INSTANCE;
                case 13:
                    DetailItemType listItem4 = (DetailItemType) this.target;
                    ConnectionDetailScreenData connectionDetailScreenData = (ConnectionDetailScreenData) obj;
                    connectionDetailScreenData.getClass();
                    String atiName = listItem4.getAtiName();
                    TrackingScreen trackingScreen = connectionDetailScreenData.trackingScreen;
                    Map componentMap = Collections.singletonMap("component_name", "switch");
                    Map savedMap = TrackingParams.mapOf("connection_saved", connectionDetailScreenData.isConnectionSaved);
                    return new TrackingClick(atiName, trackingScreen, componentMap, null, savedMap, 40);
                case 14:
                    ConnectionDetailListFragment listFragment = (ConnectionDetailListFragment) this.target;
                    String str2 = (String) obj;
                    int i7 = ConnectionDetailListFragment.INIT_MARKER;
                    str2.getClass();
                    ConnectionDetailViewModel viewModel2 = listFragment.getViewModel();
                    viewModel2.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableSuspendAction(viewModel2, str2, null, 25));
                    listFragment.getParentHost().trackClick(new SwitchFunction2(20));
                    return Unit.INSTANCE;
                case 15:
                    JourneyCompanionNavigationItem journeyCompanionNavigationItem = (JourneyCompanionNavigationItem) this.target;
                    ConnectionDetailScreenData connectionDetailScreenData2 = (ConnectionDetailScreenData) obj;
                    int screenInit = ConnectionDetailScreen.INIT_MARKER;
                    connectionDetailScreenData2.getClass();
                    int legIndex = journeyCompanionNavigationItem.getLegIndex();
                    TrackingScreen trackingScreen2 = connectionDetailScreenData2.trackingScreen;
                    // component_position is one-based: leg index 0 is reported as "1".
                    Map mapMapOf = MapsKt.mapOf(new Pair("component_name", "transportkette"), new Pair("component_location", "drawer"), new Pair("component_position", String.valueOf(legIndex + 1)));
                    Map savedMap2 = TrackingParams.mapOf("connection_saved", connectionDetailScreenData2.isConnectionSaved);
                    return new TrackingClick("Klick Tabbar", trackingScreen2, mapMapOf, null, savedMap2, 40);
                case 16:
                    ConnectionOverviewFragment overviewFragment = (ConnectionOverviewFragment) this.target;
                    ConnectionItem3 connectionItem3 = (ConnectionItem3) obj;
                    String overviewTag = ConnectionOverviewFragment.TAG;
                    connectionItem3.getClass();
                    LifecycleOwner viewLifecycleOwner = overviewFragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // The coroutine runs in the view lifecycle owner's scope, not the fragment's
                    // own.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionOverviewOpener(overviewFragment, connectionItem3, null));
                    return Unit.INSTANCE;
                case 17:
                    ContactFormViewModel contactFormViewModel = (ContactFormViewModel) this.target;
                    String str3 = (String) obj;
                    str3.getClass();
                    contactFormViewModel.validationState.setValue(FormValidators.validateRequired(str3));
                    return Unit.INSTANCE;
                case 18:
                    List availableItems = (List) this.target;
                    SelectableItem currentItem = (SelectableItem) obj;
                    currentItem.getClass();
                    // An item passes only if it is in the list and not disabled.
                    return Boolean.valueOf(availableItems.contains(currentItem) && !currentItem.disabled);
                case 20:
                    EventDatabaseHelper crateSpider = (EventDatabaseHelper) this.target;
                    ContentValues stringMap = (ContentValues) obj;
                    stringMap.getClass();
                    Object eventCompanion = EventRecord.Companion;
                    MultiFunctionHandler multiFunctionHandlerCaptureScreen2 = crateSpider.encoder;
                    // "data", "time" and "isSent" are required; a missing or unconvertible value
                    // is null and fails its getClass() check. "_id" may stay null.
                    String customId = stringMap.getAsString("data");
                    customId.getClass();
                    multiFunctionHandlerCaptureScreen2.getClass();
                    Number asJsonTree = stringMap.getAsLong("time");
                    asJsonTree.getClass();
                    long loanClient = asJsonTree.longValue();
                    Long leaderElector = stringMap.getAsLong("_id");
                    Boolean failedToSend = stringMap.getAsBoolean("isSent");
                    failedToSend.getClass();
                    boolean zBooleanValue = failedToSend.booleanValue();
                    return new EventRecord(customId, loanClient, leaderElector, zBooleanValue);
                case 21:
                    Consumer consumer = (Consumer) this.target;
                    // Only the low 32 bits are passed on: a packed value of (3 << 32) | 7 gives 7.
                    consumer.accept((int) (((PackedSize) obj).packed & 0xffffffffL));
                    return Unit.INSTANCE;
                case 22:
                    Locale locale = (Locale) this.target;
                    DayOfWeek dayOfWeek = (DayOfWeek) obj;
                    dayOfWeek.getClass();
                    // The short form in the given locale, e.g. "Mon" for MONDAY in English.
                    String displayName = dayOfWeek.getDisplayName(TextStyle.SHORT, locale);
                    displayName.getClass();
                    return displayName;
                case 25:
                    ValidatedField validatedField = (ValidatedField) this.target;
                    String str4 = (String) obj;
                    str4.getClass();
                    validatedField.validationState.setValue(StringHelpers.validateRequired(str4));
                    return Unit.INSTANCE;
                default:
                    return E3.a((F3) this.target, (PaymentCardRecognitionIntentResponse) obj);
            }
    }
}
