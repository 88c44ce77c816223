/*
 * Bundles a few small coroutine bodies in one SuspendLambda and picks between them by caseIndex;
 * every entry point switches on that kind and throws IllegalStateException for kinds with no body
 * here. A caller's invoke(argument, continuation) builds a fresh copy through create, which moves
 * the argument into enabled where a kind uses it, then runs invokeSuspend on that copy with Unit
 * as the prior result. Kinds 11 and 13 update a view on a fragment's binding, and kind 12 checks a
 * zone radio button. Kind 27 refreshes the quick-access product list from a cache or the backend
 * and publishes each step on the view model's refreshState flow. None of these bodies suspend, so
 * invoke returns Unit once the body has finished.
 */
package com.cyletec;


import ch.sbb.mobile.android.vnext.common.dto.ticketing.ProductDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ProductsListDto;
import ch.sbb.mobile.android.vnext.common.model.TravelerType;
import ch.sbb.mobile.android.vnext.common.quickaccess.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Response;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

// Suspend lambda shared by several screens; caseIndex selects which body runs.
// Kinds 0-9, 14-26 and 28 (built by no file in the tree) stand verbatim in
// SwitchableSuspendLambdaLibrary, out of the build; here they throw.
public final class SwitchableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set at construction and passed on by create, so every copy runs the same body as the
     * instance it came from.
     */
    public final int caseIndex;
    /**
     * The object each body casts to its own type: a fragment for kinds 11 and 13, a binding for
     * kind 12 and a view model for kind 27.
     */
    public final Object receiver;
    /**
     * Per-run flag. For kinds 11 to 13 it comes from the Boolean given to invoke; for kind 27 it
     * forces a backend reload.
     */
    public boolean enabled;

    /**
     * Leaves enabled false until create or the caller sets it.
     */
    public SwitchableSuspendLambda(Object receiver, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    /**
     * Fixes the kind at 7 and keeps the repository as receiver together with the flag.
     */
    public SwitchableSuspendLambda(boolean enabled, TicketRepository repository, Continuation completion) {
        super(2, completion);
        this.caseIndex = 7;
        this.enabled = enabled;
        this.receiver = repository;
    }

    /**
     * Fixes the kind at 27. The flag decides whether the product list is reloaded even while the
     * cached copy is still within its validity span.
     */
    public SwitchableSuspendLambda(QuickAccessViewModel viewModel, boolean enabled, Continuation completion) {
        super(2, completion);
        this.caseIndex = 27;
        this.receiver = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int i = this.caseIndex;
        Object receiver = this.receiver;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
                throw new IllegalStateException("SwitchableSuspendLambda kind " + i + " is in SwitchableSuspendLambdaLibrary, out of the build");
            case 11:
                SwitchableSuspendLambda twelfth = new SwitchableSuspendLambda(receiver, completion, 11);
                // Unboxing throws ClassCastException or NullPointerException unless value is a
                // non-null Boolean.
                twelfth.enabled = ((Boolean) value).booleanValue();
                return twelfth;
            case 12:
                SwitchableSuspendLambda thirteenth = new SwitchableSuspendLambda(receiver, completion, 12);
                thirteenth.enabled = ((Boolean) value).booleanValue();
                return thirteenth;
            case 13:
                SwitchableSuspendLambda fourteenth = new SwitchableSuspendLambda(receiver, completion, 13);
                fourteenth.enabled = ((Boolean) value).booleanValue();
                return fourteenth;
            case 27:
                // Unlike kinds 11 to 13, value is ignored here, and the copy inherits this
                // instance's enabled flag from construction.
                return new SwitchableSuspendLambda((QuickAccessViewModel) receiver, this.enabled, completion);
            default:
                throw new IllegalStateException("SwitchableSuspendLambda kind " + i + " is in SwitchableSuspendLambdaLibrary, out of the build");
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
                throw new IllegalStateException("SwitchableSuspendLambda kind " + i + " is in SwitchableSuspendLambdaLibrary, out of the build");
            case 11:
                boolean bVal11 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) create(Boolean.valueOf(bVal11), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 12:
                boolean bVal12 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) create(Boolean.valueOf(bVal12), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 13:
                boolean bVal13 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) create(Boolean.valueOf(bVal13), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 27:
                ((SwitchableSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalStateException("SwitchableSuspendLambda kind " + i + " is in SwitchableSuspendLambdaLibrary, out of the build");
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.caseIndex;
        int i2 = 8;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object receiver = this.receiver;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
                throw new IllegalStateException("SwitchableSuspendLambda kind " + i + " is in SwitchableSuspendLambdaLibrary, out of the build");
            case 11:
                boolean z12 = this.enabled;
                ResultKt.throwOnFailure($result);
                BaseBindingFragment fareNetworkFragment = (FareNetworkEditFragment) receiver;
                String z13 = FareNetworkEditFragment.CANONICAL_NAME;
                ViewBinding binding11 = fareNetworkFragment.getBinding();
                // getClass() throws NullPointerException here if the fragment has no binding,
                // before the cast below.
                binding11.getClass();
                ((FareNetworkEditBinding) binding11).travelCardSaveButton.setEnabled(z12);
                return unit;
            case 12:
                boolean z14 = this.enabled;
                ResultKt.throwOnFailure($result);
                FareNetworkEditBinding fareNetworkBinding = (FareNetworkEditBinding) receiver;
                if (z14) {
                    // True checks the all-zones button and false the single-zones button.
                    fareNetworkBinding.travelCardZoneRadioGroup.check(ViewIds.radioButtonAllZones);
                } else {
                    fareNetworkBinding.travelCardZoneRadioGroup.check(ViewIds.radioButtonSingleZones);
                }
                return unit;
            case 13:
                boolean z15 = this.enabled;
                ResultKt.throwOnFailure($result);
                BaseBindingFragment exploreFragment = (ExploreContainerFragment) receiver;
                String w3 = ExploreContainerFragment.CANONICAL_NAME;
                ViewBinding binding12 = exploreFragment.getBinding();
                binding12.getClass();
                ((ExploreContainerBinding) binding12).processFlowView.setHasReturnConnection(z15);
                return unit;
            case 27:
                ResultKt.throwOnFailure($result);
                QuickAccessViewModel quickAccessViewModel = (QuickAccessViewModel) receiver;
                MutableStateFlow mutableStateFlow = quickAccessViewModel.refreshState;
                quickAccessViewModel.dataSource.getClass();
                // The Call is built even when the cache is fresh, because its request URL serves
                // as the cache key.
                Call<ProductsListDto> commerceOfferProducts = ApiClient.Companion.getServiceFactory().service(ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService.class).getCommerceOfferProducts();
                HttpUrl url = commerceOfferProducts.request().url();
                QuickAccessCache quickAccessCache = quickAccessViewModel.quickAccessRepository;
                List list = quickAccessCache.loadProducts(url);
                // A missing timestamp reads as 0, which puts it as far back as possible, so the
                // check below treats the cache as expired.
                long cachedAt = quickAccessCache.prefs.getLong("KEY_PRODUCTS_CACHE_TIME", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                QuickAccessCache.DEFAULT_REQUEST.getClass();
                // Reload from the backend when the cache has expired or a refresh is forced
                if (cachedAt < currentTimeMillis - QuickAccessCache.CACHE_VALIDITY_DURATION || this.enabled) {
                    SilentLoading silentLoading = new SilentLoading(list);
                    mutableStateFlow.getClass();
                    // Publishes the cached list first, so observers have data while the request
                    // runs.
                    mutableStateFlow.setValue(silentLoading);
                    try {
                        // execute() blocks the running thread until the response arrives, or it
                        // throws on an I/O failure.
                        Response<ProductsListDto> execute = commerceOfferProducts.execute();
                        ProductsListDto body = execute.body();
                        if (!execute.isSuccessful()) {
                            // An unsuccessful status and a null body both end up in the catch
                            // below, so the cached list is kept.
                            throw new BackendErrorWrapper(execute);
                        }
                        if (body == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        Iterable products = body.getProducts();
                        // Sized to the product count, or to 10 if products is not a Collection.
                        ArrayList productModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                        for (ProductDto productDto : (Iterable<ProductDto>) products) {
                            int id = productDto.getId();
                            String title = productDto.getTitle();
                            String iconIdentifier = productDto.getIconIdentifier();
                            TravelerType defaultTravelerType = productDto.getDefaultTravelerType();
                            productModels.add(new ProductModel(id, defaultTravelerType, title, iconIdentifier));
                        }
                        // Saved under the same URL that loadProducts read from, so the next run
                        // finds these products.
                        quickAccessCache.saveProducts(productModels, url);
                        list = productModels;
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                CachedOutcome cachedOutcome = new CachedOutcome(list);
                mutableStateFlow.getClass();
                // Every path through kind 27 ends here with either fresh or cached products. With
                // a fresh cache and enabled false, this is the only state posted.
                mutableStateFlow.setValue(cachedOutcome);
                return unit;
            default:
                throw new IllegalStateException("SwitchableSuspendLambda kind " + i + " is in SwitchableSuspendLambdaLibrary, out of the build");
        }
    }
}
