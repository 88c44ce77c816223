/*
 * Runs one of many small, unrelated tasks chosen by the integer id, casting the shared state
 * object to whatever type that case expects. An id that does not match the state's type ends in a
 * ClassCastException. Tasks with no value to return give back Done.INSTANCE. The tasks include
 * building an image-loader configuration with SVG support, decoding and sizing an SVG, flushing
 * observed changes to callbacks, looking up context-scoped services for fragments, building
 * view-model factories from fragment arguments, and checking that checkbox selections cover every
 * allowed combination. Any throwable, checked or not, leaves invoke unchanged.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.datatrans.payment.PaymentActivity;
import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.views.SwipableLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.TicketOptionsHeaderView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class DispatchingCallable implements Function0 {
  /**
   * Ids 0 to 28 each have their own case; any other value, negative ones included, runs the
   * default branch.
   */
  public final int id;

  /**
   * The single input of the task; its runtime type must match the cast made by the case that id
   * selects.
   */
  public final Object state;

  public DispatchingCallable(final Object state, final int id) {
    this.id = id;
    this.state=state;
  }

  /**
   * The unchecked cast to the erased T lets checked exceptions escape invoke, which declares none.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex)
      throws T {
    throw((T) ex);
  }

  @Override
  public Object invoke() {
    try {
      switch (this.id) {
        case 0: {
          // Applies the scope's mapper to its value. A null value goes to Checks.fail, and null
          // comes back only if that call returns.
          Scope scope=((Scope) state);
          ValueMapper mapper=scope.mapper;
          Object value=scope.value;
          Object result;
          if (value != null) {
            result=mapper.map(scope, value);
          } else {
            Checks.fail("Value should be initialized");
            result=null;
          }
          return result;
        }
        case 1: {
          // Builds a bundle from zero pairs, lets the saver write into it, and returns it only if
          // something was written. Callers get null both when there is no saver and when it saved
          // nothing.
          StateSaver saver=((CacheEntryFactory) state).stateSaver;
          if (saver != null) {
            Bundle bundle=Bundles.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
            saver.save(bundle);
            if (!bundle.isEmpty()) {
              return bundle;
            }
          }
          return null;
        }
        case 2: {
          return BundleReader.fromProvider(((ViewModelStoreProvider) state));
        }
        case 3: {
          LifecycleHolder holder=((LifecycleComponent) state);
          holder.getLifecycle().register(new LifecycleCallback(holder, 0));
          return Done.INSTANCE;
        }
        case 4: {
          // Sets up a single decoder (the SVG factory) and a single fetcher for ImageUrl, backed
          // by an OkHttp client limited to external certificates. The interceptor, mapper and
          // keyer lists stay empty. Each list is copied before it goes into the Validator that
          // becomes the config's registry.
          SbbApplication application=((SbbApplication) state);
          int flags=SbbApplication.DEFAULT_FLAGS;
          StrategyConfig config=new StrategyConfig(application);
          ArrayList interceptors=new ArrayList();
          ArrayList mappers=new ArrayList();
          ArrayList keyers=new ArrayList();
          ArrayList fetchers=new ArrayList();
          ArrayList decoders=new ArrayList();
          SvgFactory svgFactory=new SvgFactory();
          decoders.add(new FactoryEntry(svgFactory, 0));
          HttpClientFactory clientFactory=new HttpClientFactory(application);
          clientFactory.setCertificateMode(CertificateMode.ONLY_EXTERNAL_CERTS);
          OkHttpClient client=clientFactory.build();
          ClientHolder clientHolder=new ClientHolder(client, 12);
          FetcherFactory fetcherFactory=new FetcherFactory(clientHolder);
          ClassRef classRef=ClassRegistryHolder.registry.classRefOf(ImageUrl.class);
          fetchers.add(new CircleDrawTask(11, fetcherFactory, classRef));
          List interceptorList=Lists.immutableCopy(interceptors);
          List mapperList=Lists.immutableCopy(mappers);
          List keyerList=Lists.immutableCopy(keyers);
          List fetcherList=Lists.immutableCopy(fetchers);
          List decoderList=Lists.immutableCopy(decoders);
          config.registry=new Validator(interceptorList, mapperList, keyerList, fetcherList, decoderList);
          return config.build();
        }
        case 5: {
          // When no context info is present, both node fields are set to null, so values from an
          // earlier run do not linger.
          ContextNode node=((ContextNode) state);
          ContextInfo info=((ContextInfo) NodeLocals.current(node, LocalKeys.CONTEXT_INFO));
          node.info=info;
          ContextSnapshot snapshot;
          if (info != null) {
            Context context=info.context;
            Scaling scaling=info.scaling;
            long packedSize=info.packedSize;
            Direction direction=info.direction;
            snapshot=new ContextSnapshot(context, scaling, packedSize, direction);
          } else {
            snapshot=null;
          }
          node.snapshot=snapshot;
          return Done.INSTANCE;
        }
        case 6: {
          return state;
        }
        case 7: {
          // requireContext throws if the fragment is not attached. The following getClass call
          // throws NullPointerException on null, which makes it act as a null check.
          Fragment fragment=((TrackedFragment) state);
          TrackingConfig trackingConfig=TrackedFragment.CONFIG;
          ServiceKey key=Tracker.KEY;
          Context context=fragment.requireContext();
          context.getClass();
          return ((Tracker) key.get(context));
        }
        case 8: {
          return DeferredValue.compute(((DeferredValue) state));
        }
        case 9: {
          ListenerComponent component=((ListenerComponent) state);
          GlobalState.instance.listeners.add(component);
          return Done.INSTANCE;
        }
        case 10: {
          // Returns null while the size is still the unset sentinel, or when PackedSize.isEmpty
          // reports it empty. Otherwise it returns the source's shader.
          ShaderHolder holder=((ShaderHolder) state);
          StateValue sizeState=holder.size;
          Shader shader;
          // the packed value with both dimensions NaN
          if ((((PackedSize)((MutableStateValue) sizeState).getValue()).packed == 9205357640488583168L) || PackedSize.isEmpty(((PackedSize)((MutableStateValue) sizeState).getValue()).packed)) {
            shader=null;
          } else {
            ShaderSource source=holder.source;
            long packedSize=((PackedSize)((MutableStateValue) sizeState).getValue()).packed;
            shader=source.shader;
          }
          return shader;
        }
        case 11: {
          return ((ValueSource) state).get();
        }
        case 12: {
          Fragment fragment=((AnalyticsFragment) state);
          int flags=AnalyticsFragment.DEFAULT_FLAGS;
          ServiceKey key=Analytics.defaultConfig;
          Context context=fragment.requireContext();
          context.getClass();
          return ((Object)((Analytics) key.get(context)));
        }
        case 13: {
          // Delivery runs under registry.lock and only when sending is not already set. When it is
          // set, the block delivers nothing and only hasPending decides whether to try again. The
          // finally block clears sending even if a callback throws.
          ObserverRegistry registry=((ObserverRegistry) state);
          do{
            synchronized (registry.lock){
              if (!registry.sending){
                registry.sending=true;
                try{
                  ItemList observers=(ItemList) registry.observers;
                  Object[] content=observers.content;
                  int size=observers.size;
                  for (int i=0;i < size;i++) {
                    ObservedScope scope=(ObservedScope) content[i];
                    ItemSet changes=scope.changes;
                    BooleanCallback onChanged=scope.onChanged;
                    // The changes set keeps one control byte per slot, packed eight to a long in
                    // metadata. The element for a slot sits at index group * 8 + slot.
                    Object[] elements=changes.elements;
                    long[] metadata=changes.metadata;
                    // Groups 0 through metadata.length - 2 are visited; metadata shorter than two
                    // entries skips the scan.
                    int lastGroup=metadata.length - 2;
                    if (lastGroup >= 0) {
                      int group=0;
                      while (true) {
                        long slots=metadata[group];
                        // skip groups in which every slot is empty
                        if (((~slots << 7) & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                          // Evaluates to 8 for every group before the last and to 7 for the last
                          // one. For example, with group 0 and lastGroup 2, ~(-2) is 1, shifting
                          // by 31 gives 0, so 8 slots. With group 2, ~0 is -1, shifting by 31
                          // gives 1, so 7 slots.
                          int slotCount=8 - (~(group - lastGroup) >>> 31);
                          for (int slot=0;slot < slotCount;slot++) {
                            // A low byte below 128, with its high bit clear, marks an occupied
                            // slot.
                            if (((slots & 255) < 128)) {
                              onChanged.invoke(elements[(group << 3) + slot]);
                            }
                            // Shifting brings the next slot's control byte into the low eight
                            // bits.
                            slots >>= 8;
                          }
                          if (slotCount != 8){
                            break;
                          }
                        }
                        if (group == lastGroup){
                          break;
                        }
                        group++;
                      }
                    }
                    // Clearing after delivery means each recorded change reaches onChanged once
                    // per flush.
                    changes.clear();
                  }
                }finally {
                  registry.sending=false;
                }
              }
            }
          }while (registry.hasPending());
          return Done.INSTANCE;
        }
        case 14: {
          // Parses the SVG from the image source, works out its intrinsic and target sizes,
          // applies an optional stylesheet, and returns either the vector image or a bitmap
          // rendering of it.
          SvgSourceDecoder decoder=((SvgSourceDecoder) state);
          ImageSource imageSource=decoder.source;
          boolean renderToBitmap=decoder.renderToBitmap;
          DecodeOptions options=decoder.options;
          BufferedSource input=imageSource.source();
          SvgParser parser=decoder.parser;
          EventType parsed;
          Throwable error;
          // The input is always closed. On a parse failure, a close failure is added as suppressed
          // to the parse error. After a successful parse, a close failure is itself thrown, so the
          // decode still fails.
          parsing: {
            try {
              parsed=parser.parse(input);
            }catch (Throwable parseError){
              Throwable failure=parseError;
              if (input != null) {
                try {
                  input.close();
                }catch (Throwable closeError){
                  ExceptionUtils.addSuppressed(failure, closeError);
                }
              }

              error=failure;

              parsed=null;
              break parsing;
            }
            try {
              input.close();

              error=null;
            }catch (Throwable closeError){

              error=closeError;
            }
          }
          if (error != null) {
            throw error;
          }
          // parsed is null only when error is set, and that case has already thrown.
          Navigator document=((Navigator) parsed.document);
          SvgContainer root=((SvgRoot) document.root);
          if (root != null) {
            ViewBoxRect box=root.viewBox;
            RectF bounds;
            if ((box) == null) {
              bounds=null;
            } else {
              float minX=((ViewBoxRect) box).minX;
              float minY=((ViewBoxRect) box).minY;
              float maxX=box.maxX();
              float maxY=box.maxY();
              bounds=new RectF(minX, minY, maxX, maxY);
            }

            ViewBox viewBox;
            if ((bounds) != null) {
              float left=((RectF) bounds).left;
              float top=((RectF) bounds).top;
              float right=((RectF) bounds).right;
              float bottom=((RectF) bounds).bottom;
              viewBox=new ViewBox(left, top, right, bottom);
            } else {
              viewBox=null;
            }

            float height;
            float width;
            // The intrinsic size comes from the viewBox when useViewBoxSize is set and a viewBox
            // exists, and from documentSize otherwise. Each document.root access is rechecked for
            // null.
            if (decoder.useViewBoxSize && viewBox != null) {
              width=viewBox.right - viewBox.left;
              height=viewBox.bottom - viewBox.top;
            } else {
              if (((SvgRoot) document.root) == null) {
                Checks.fail("SVG document is empty");
                return null;
              }
              width=document.documentSize().width;
              if (((SvgRoot) document.root) == null) {
                Checks.fail("SVG document is empty");
                return null;
              }
              height=document.documentSize().height;
            }

            FrameContext requestedSize=options.size;
            Fit scale=options.scale;
            // For an ORIGINAL request, positive dimensions are scaled by the context's density.
            // Non-positive ones are left alone so the 512 fallback below applies.
            if (Intrinsics.areEqual(requestedSize, FrameContext.ORIGINAL)) {
              float floatValue=((Number) decoder.densityOf.invoke(options.context)).floatValue();
              if (width > 0.0f) {
                width*=floatValue;
              }
              if (height > 0.0f) {
                height*=floatValue;
              }
            }

            // An unknown or non-positive dimension becomes 512. For example, 24.6 rounds to 25 and
            // 0 becomes 512.
            int targetWidth=width > 0.0f ? MathRound.roundToInt(width) : 512;
            int targetHeight=height > 0.0f ? MathRound.roundToInt(height) : 512;
            FrameContext size=options.size;
            OptionKey maxSizeKey=DecodeKeys.MAX_SIZE;
            long dstSize=DecodeSizes.compute(targetWidth, targetHeight, size, scale, (FrameContext) OptionReader.get(options, maxSizeKey));
            // The packed result holds the width in its upper 32 bits and the height in its lower
            // 32 bits. For example, (100L << 32) | 50 unpacks to 100 by 50.
            int dstWidth=((int)(dstSize >> 32));
            int dstHeight=(int) (dstSize & 4294967295L);
            // With both intrinsic dimensions known, one uniform factor replaces the separate axis
            // sizes, so the aspect ratio is kept. For example, take 100 by 50 into 200 by 200. The
            // ratios are 2 and 4, so FIT gives 200 by 100 and FILL gives 400 by 200. A 300 px max
            // width caps FILL at 3, giving 300 by 150.
            if (((width > 0.0f)) && ((height > 0.0f))) {
              FrameContext maxSize=(FrameContext) OptionReader.get(options, maxSizeKey);
              float widthRatio=dstWidth / width;
              float heightRatio=dstHeight / height;
              float max;
              switch (scale) {
                case FILL: {
                  max=Math.max(widthRatio, heightRatio);
                  break;
                }
                case FIT: {
                  max=Math.min(widthRatio, heightRatio);
                  break;
                }
                default:
                  Fail.noBranch();
                  return null;
              }

              SizeDimension maxWidth=maxSize.width;
              if (maxWidth instanceof coil.size.Dimension.Pixels) {
                float limit=(((coil.size.Dimension.Pixels) maxWidth).px) / width;
                if (max > limit) {
                  max=limit;
                }
              }

              SizeDimension maxHeight=maxSize.height;
              if (maxHeight instanceof coil.size.Dimension.Pixels) {
                float limit=(((coil.size.Dimension.Pixels) maxHeight).px) / height;
                if (max > limit) {
                  max=limit;
                }
              }

              // The int cast truncates, so 199.9 becomes 199.
              dstWidth=((int)(max * width));
              dstHeight=((int)(max * height));
              // Without a viewBox, one spanning the intrinsic size is set so that SVG viewBox
              // scaling maps the content onto the output size.
              if (viewBox == null) {
                float boxWidth=width - 0.0f;
                float boxHeight=height - 0.0f;
                SvgContainer container=((SvgRoot) document.root);
                if (container == null) {
                  Checks.fail("SVG document is empty");
                  return null;
                }
                container.viewBox=new ViewBoxRect(0.0f, 0.0f, boxWidth, boxHeight);
              }
            }

            SvgRoot rootForWidth=((SvgRoot) document.root);
            if (rootForWidth != null) {
              // Under SVG percentage lengths, a width and height of 100% make the document fill
              // the dstWidth by dstHeight viewport given to SvgImage.
              rootForWidth.width=LengthParser.parse("100%");
              SvgRoot rootForHeight=(SvgRoot) document.root;
              if (rootForHeight != null) {
                rootForHeight.height=LengthParser.parse("100%");
                // A stylesheet passed in the options is parsed for screen media and attached as
                // render options, where it takes part in rendering.
                String styleSheet=(String) OptionReader.get(options, SvgOptionKeys.STYLE_SHEET);
                if (styleSheet != null) {
                  RenderSettings settings=new RenderSettings();
                  StyleSource source=StyleSource.RenderOptions;
                  MediaKind screen=MediaKind.screen;
                  StyleSheetParser styleParser=new StyleSheetParser(screen, source);
                  StyleSheetScanner scanner=new StyleSheetScanner(styleSheet);
                  scanner.prepare();
                  settings.styles=styleParser.parse(scanner);
                  parsed.renderOptions=settings;
                }

                RenderSettings renderSettings=(RenderSettings) parsed.renderOptions;
                SvgImage image=new SvgImage(document, renderSettings, dstWidth, dstHeight);
                RenderedImage result=image;
                // The bitmap is ARGB_8888 at the computed size. The flag passed into DecodeOutcome
                // records which kind of image was produced.
                if (renderToBitmap) {
                  Bitmap bitmap=Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
                  image.draw(new Canvas(bitmap));
                  result=new BitmapWrapper(bitmap);
                }

                return new DecodeOutcome(result, renderToBitmap);
              }

              Checks.fail("SVG document is empty");
              return null;
            }

            Checks.fail("SVG document is empty");
            return null;
          }

          Checks.fail("SVG document is empty");
          return null;
        }
        case 15: {
          // Returns the layout's last child. A layout with no children triggers noSuchElement, and
          // any null child triggers throwNull.
          ViewGroup group=((SwipableLayout) state);
          int value=SwipableLayout.defaultValue;
          if (group.getChildCount() > 0) {
            View childAt=group.getChildAt(0);
            if (childAt != null) {
              for (int i=1;i < group.getChildCount();i++) {
                childAt=group.getChildAt(i);
                if (childAt == null) {
                  InitBlock.throwNull();
                  return null;
                }
              }
              return childAt;
            }
            InitBlock.throwNull();
            return null;
          }

          ErrorReporter2.noSuchElement("Sequence is empty.");
          return null;
        }
        case 16: {
          return PaymentActivity.createViewModelFactory((PaymentActivity) state);
        }
        case 17: {
          CachingNode node=((CachingNode) state);
          // Drops the cached value and invalidates the node through three helpers, so the next use
          // rebuilds it.
          node.cache=null;
          FileNotFoundExceptions.invalidate(node);
          SharedHelpers.invalidate(node);
          SemanticsHelpers.invalidate(node);
          return true;
        }
        case 18: {
          GridPoint point=(GridPoint) state;
          // Masking y with 0xffffffffL stops a negative y from sign-extending over the x bits. For
          // example, x 1 and y -1 pack to 0x00000001FFFFFFFF.
          long packed=(long) point.x << 32 | 0xffffffffL & point.y;
          return new PackedPoint(packed);
        }
        case 19: {
          LayoutCachingNode node=((LayoutCachingNode) state);
          node.cache=null;
          FileNotFoundExceptions.invalidate(node);
          SharedHelpers.invalidate(node);
          SemanticsHelpers.invalidate(node);
          return true;
        }
        case 20: {
          Fragment fragment=((GroupFragment) state);
          String tag=GroupFragment.TAG;
          Context context=fragment.requireContext();
          context.getClass();
          Bundle bundle=fragment.requireArguments();
          bundle.getClass();
          // requireString reads the group id from the fragment arguments. The remaining
          // constructor inputs are services looked up from the context.
          String groupId=BundleReader.requireString("ARG_GROUP_ID", bundle);
          ApiClient apiClient=(ApiClient) ApiClient.KEY.get(context);
          AccountTicketRepository locationProvider=(AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);
          Analytics analytics=(Analytics) Analytics.defaultConfig.get(context);

          return ((Object)new GroupViewModelFactory(groupId, apiClient, locationProvider, analytics));
        }
        case 21: {
          CheckboxGroup checkboxGroup=((CheckboxGroup) state);
          // The values of the selected options are collected into a set and compared by equals.
          ArrayList selected=checkboxGroup.selectedOptions;
          int selectedCount=CollectionsKt.collectionSizeOrDefault(selected, 10);
          ArrayList values=new ArrayList(selectedCount);
          ArrayList selectedList=selected;
          int index, size=selectedList.size();
          for (index=0;index < size;index++) {
            SelectedOptionState option=(SelectedOptionState) selectedList.get(index);
            values.add(option.value);
          }
          Set selectedValues=CollectionsKt.toSet(values);
          ArrayList options=checkboxGroup.options;
          int optionCount=CollectionsKt.collectionSizeOrDefault(options, 10);
          ArrayList choices=new ArrayList(optionCount);
          ArrayList optionList=options;
          int optionIndex, optionSize=optionList.size();
          for (optionIndex=0;optionIndex < optionSize;optionIndex++) {
            CheckboxOption option=(CheckboxOption) optionList.get(optionIndex);
            // A mandatory option can only be true; any other option can be true or false.
            choices.add(option.mandatory ? CollectionsKt.listOf(Boolean.TRUE) : CollectionsKt.listOf(new Boolean[]{Boolean.TRUE,Boolean.FALSE}));
          }
          // every combination of the possible values of all options
          Iterable combinations=CollectionsKt.listOf(EmptyList.INSTANCE);
          // The cartesian product is built one option at a time. For example, with the first
          // option mandatory and the second optional, [[]] becomes [[true]] and then [[true,
          // true], [true, false]]. With no options, it stays [[]].
          Iterator iterator=choices.iterator();
          while (iterator.hasNext()) {
            Iterable choice=(List) iterator.next();
            ArrayList expanded=new ArrayList();
            Iterator combinationIterator=combinations.iterator();
            while (combinationIterator.hasNext()) {
              List combination=(List) combinationIterator.next();
              int capacity=CollectionsKt.collectionSizeOrDefault(choice, 10);
              ArrayList extended=new ArrayList(capacity);
              Iterator choiceIterator=choice.iterator();
              while (choiceIterator.hasNext()) {
                Boolean flag=(Boolean) choiceIterator.next();
                flag.getClass();
                extended.add(CollectionsKt.plus(combination, flag));
              }
              CollectionsKt.addAll(expanded, extended);
            }
            combinations=expanded;
          }
          // True only when the selected values form exactly the set of all combinations, no more
          // and no fewer.
          return selectedValues.equals(CollectionsKt.toSet(combinations));
        }
        case 22: {
          return TicketSelectionDialogFragment.resolveDialog((TicketSelectionDialogFragment) state);
        }
        case 23: {
          // Asks the offers fragment's ticketing fragment to reload, using the offers fragment's
          // context.
          TicketOffersFragment offersFragment=(TicketOffersFragment) ((OffersFragmentHolder) state).fragment;
          TicketingFragment ticketing=offersFragment.ticketingFragment();
          Context context=offersFragment.requireContext();
          context.getClass();
          ticketing.reload(context);
          return Done.INSTANCE;
        }
        case 24: {
          TicketOptionsHeaderView view=((TicketOptionsHeaderView) state);
          int flags=TicketOptionsHeaderView.DEFAULT_FLAGS;
          Object fragment=null;
          try {
            // A view that has no fragment yields null rather than an exception.
            fragment=FragmentManager.findFragment(view);
          }catch (IllegalStateException e){
            // the view has no fragment
          }
          return fragment;
        }
        case 25: {
          Fragment fragment=((TicketSelectionFragment) state);
          String tag=TicketSelectionFragment.TAG;
          Context context=fragment.requireContext();
          context.getClass();
          // mkdir's result is ignored, so a directory that already exists is fine.
          File externalCacheDir=fragment.requireContext().getExternalCacheDir();
          File file=new File(externalCacheDir, "refundForm");
          file.mkdir();
          String fileName=fragment.getString(ch.sbb.mobile.android.vnext.R.string.label_refund_paper_ticket_filename);
          fileName.getClass();
          // getClass throws NullPointerException when ARG_TICKET_ID is missing.
          String ticketId=fragment.requireArguments().getString("ARG_TICKET_ID");
          ticketId.getClass();
          AccountTicketRepository locationProvider=(AccountTicketRepository) AccountTicketRepository.FACTORY.get(context);

          return ((Object)new RefundFormWriter(fragment, file, fileName, ticketId, locationProvider));
        }
        case 26: {
          Fragment fragment=((TicketingSettingsFragment) state);
          String tag=TicketingSettingsFragment.TAG;
          ServiceKey key=Cache.KEY;
          Context context=fragment.requireContext();
          context.getClass();
          return ((Cache) key.get(context));
        }
        case 27: {
          Fragment fragment=((PurchaseConfirmationDialogFragment) state);
          String tag=PurchaseConfirmationDialogFragment.TAG;
          Bundle bundle=fragment.requireArguments();
          bundle.getClass();
          Object confirmation=null;
          // A missing confirmation DTO goes to Checks.fail; null is returned only if that call
          // returns.
          Parcelable parcelable=(Parcelable) BaseState.getParcelable(bundle, "ARG_CONFIRMATION_DTO", PurchaseConfirmationDto.class);
          if (parcelable != null) {
            confirmation=((PurchaseConfirmationDto) parcelable);
          } else {
            Checks.fail("Required value was null.");
          }
          return confirmation;
        }
        case 28: {
          ServicesFragment servicesFragment=(ServicesFragment) state;
          String tag=ServicesFragment.TAG;
          Context context=servicesFragment.requireContext();
          context.getClass();
          Bundle bundle=servicesFragment.requireArguments();
          bundle.getClass();
          // The app id is required. ARG_SAVE_AS_MY_TRIP defaults to false when absent.
          String appId=BundleReader.requireString("ARG_APP_ID", bundle);
          boolean saveAsMyTrip=bundle.getBoolean("ARG_SAVE_AS_MY_TRIP", false);
          TicketConfigRepository repository=new TicketConfigRepository(1, context);
          AuthService authService=(AuthService) AuthService.KEY.get(context);
          ApiClient apiClient=(ApiClient) ApiClient.KEY.get(context);
          Cache cache=(Cache) Cache.KEY.get(context);
          Analytics analytics=(Analytics) Analytics.defaultConfig.get(context);
          String screenName=servicesFragment.screenName();

          return ((Object)new ServicesViewModelFactory(appId, saveAsMyTrip, repository, authService, apiClient, cache, analytics, screenName, context, servicesFragment));
        }
        default: {
          // Requires the parent fragment to implement TileHost. A missing parent, caught through
          // the getClass null check, or a failed cast is captured as a Failure. It is then
          // rethrown as an IllegalStateException naming the parent and TileHost.
          Fragment fragment=((TileTags) state);
          String tag=TileTags.TAG;
          Object result;
          try {
            Fragment parentFragment=fragment.getParentFragment();
            parentFragment.getClass();
            result=((TileHost) parentFragment);
          }catch (Throwable e){
            result=(new Failure(e));
          }
          if (ResultWrapper.exceptionOrNull(result) != null) {
            Fragment parentFragment=fragment.getParentFragment();
            String simpleName=TileHost.class.getSimpleName();
            String message=parentFragment + " needs to implement " + simpleName;
            throw new IllegalStateException(message);
          }

          return ((Object)((TileHost) result));
        }
      }
    }catch (Throwable ex){

      throw rethrowUnchecked(ex);
    }
  }
}
