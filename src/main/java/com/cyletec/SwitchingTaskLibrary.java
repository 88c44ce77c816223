package com.cyletec;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;
import androidx.core.os.BundleCompat;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import ch.datatrans.payment.Ba;
import ch.datatrans.payment.C;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView;
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView;
import ch.sbb.mobile.android.vnext.featurewidgets.commute.configuration.CommuteWidgetConfigurationActivity;
import java.io.InputStream;
import java.time.LocalDateTime;
import okhttp3.Handshake;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.ConnectPlan;
import retrofit2.Response;
import kotlin.Pair;
import okio.Okio;

/*
 * Library kinds of SwitchingTask moved out of it as they stand: 1 with its constructor (Compose
 * text shader-brush state read, built only by ComposeTextPaint, out of the set), 6 and 9 (datatrans
 * SDK internals Ba/C), 8 (coil's BitmapFactory decoder: exif orientation, sampling, color space)
 * and 16 (okhttp ConnectPlan handshake peer certificates). No app file builds SwitchingTask with
 * these kinds, so this file stays out of the build. Also here, as they stand: every other
 * kind but 13 and 25 (no file of the set or the build builds them), and the old default case.
 */
final class SwitchingTaskLibrary implements Function0 {
	public final int taskId;
	public final Object target;
	private static final Object voidResult = kotlin.Unit.INSTANCE;

	/**
	 * The long is not used. Id 1 returns the target's current value.
	 */
	SwitchingTaskLibrary(FocusUtils target, long ignored) {
		this.taskId = 1;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		try {
			int i = this.taskId;
			Object target = this.target;
			Object result = null;
			switch (i) {
				case 0:
					ActionDispatcher.dispatch((Function0) target);
					return voidResult;
				case 2:
					AnimatedIlluView animatedIlluView = (AnimatedIlluView) target;
					int illuViewValue = AnimatedIlluView.DEFAULT_VALUE;
					LifecycleOwner lifecycleHost = androidx.lifecycle.ViewTreeLifecycleOwner.get(animatedIlluView);
					if (lifecycleHost != null) {
						return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleHost);
					}
					return null;
				case 3:
					Object[] objArr = (Object[]) target;
					// getClass() makes a null value fail here with a NullPointerException rather
					// than later. The same pattern recurs below.
					objArr.getClass();
					return new IndexedIterator(objArr);
				case 4:
					B2BPaymentSelectionDialog b2BPaymentSelectionDialog = (B2BPaymentSelectionDialog) target;
					String paymentDialogTag = B2BPaymentSelectionDialog.TAG;
					Context dialogContext = b2BPaymentSelectionDialog.requireContext();
					dialogContext.getClass();
					ApiClient backendServiceClient = (ApiClient) ApiClient.serviceLocator.get(dialogContext);
					AccountTicketRepository locationProvider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(dialogContext);
					TravelerDatabase travelerDatabase = new TravelerDatabase(dialogContext);
					Object ticketRepositoryIds = TicketRepository.serviceIds;
					TicketRepository ticketRepository = new TicketRepository(dialogContext, "OevgBalances");
					TicketConfigRepository travelDataStore = new TicketConfigRepository(1, dialogContext);
					PaymentRequest paymentRequest = (PaymentRequest) PaymentRequest.PROVIDER.get(dialogContext);
					Cache accountPreferences = (Cache) Cache.PROVIDER.get(dialogContext);
					UserPreferences userPreferences = (UserPreferences) UserPreferences.defaultConfig.get(dialogContext);
					Tracker tracker = (Tracker) Tracker.DEFAULT_CONFIG.get(dialogContext);
					FragmentActivity activity = b2BPaymentSelectionDialog.requireActivity();
					activity.getClass();
					return new B2BPaymentViewModelFactory(backendServiceClient, locationProvider, travelerDatabase, ticketRepository, travelDataStore, paymentRequest, accountPreferences, userPreferences, tracker, activity);
				case 5:
					String purchaseResultTag = PurchaseResultDialog.TAG;
					Bundle paymentArguments = ((PurchaseResultDialog) target).requireArguments();
					paymentArguments.getClass();
					return new PaymentMethodInfo.B2B(BundleUtils.requireString("ARG_ROLE_ID", paymentArguments), BundleUtils.requireString("ARG_CONTRACT_ID", paymentArguments));
				case 7:
					return (ReferenceKey) target;
				case 10:
					QuickAccessFragment quickAccessFragment = ((DelegatingHolder) ((ClickCallbackHolder) target).owner).delegate;
					QuickAccessFragmentCompanion companion = QuickAccessFragment.Companion;
					quickAccessFragment.getViewModel().reload();
					return voidResult;
				case 11:
					return ((Iterable) target).iterator();
				case 12:
					CommuteCreateFragment commuteCreateFragment = (CommuteCreateFragment) target;
					String commuteFragmentName = CommuteCreateFragment.canonicalName;
					Bundle commuteArguments = commuteCreateFragment.requireArguments();
					commuteArguments.getClass();
					CommutingRouteDto commutingRouteDto = (CommutingRouteDto) BundleCompat.getParcelable(commuteArguments, "ARG_COMMUTING_ROUTE_DTO", CommutingRouteDto.class);
					return new CommuteCreateViewModelFactory(commutingRouteDto, commuteCreateFragment, 0);
				case 14:
					return CheckboxEntryMapper.map((Pair) target);
				case 15:
					ServiceKey key = Tracker.DEFAULT_CONFIG;
					Context confirmationContext = ((PurchaseConfirmationDialog) target).requireContext();
					confirmationContext.getClass();
					return (Tracker) key.get(confirmationContext);
				case 17:
					IntProvider intProvider = (IntProvider) target;
					String connectionDetailName = ConnectionDetailFragment.canonicalClassName;
					intProvider.invoke();
					return voidResult;
				case 18:
					DetailAction detailAction = (DetailAction) target;
					String connectionDetailTag = ConnectionDetailFragment.canonicalClassName;
					detailAction.invoke();
					return voidResult;
				case 19:
					LocalDateTime localDateTime = (LocalDateTime) target;
					DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
					// Returns milliseconds, computed as epoch seconds times 1000.
					return DateTimeUtils.toEpochSeconds(localDateTime) * 1000L;
				case 20:
					// ":memory:" is the name SQLite reserves for a database held only in memory.
					return ((DatabaseOpener) target).open(":memory:");
				case 21:
					Response<?> response = ((BackendErrorWrapper) target).response();
					if (response != null) {
						ResponseBody errorBody = response.errorBody();
						if (errorBody != null) {
							// The body can be read only once, so this consumes it. The result is
							// null without a response or without an error body.
							result = errorBody.string();
						}
					}
					return result;
				case 22:
					CreditCardInformationView creditCardInformationView = (CreditCardInformationView) target;
					int cardViewValue = CreditCardInformationView.DEFAULT_VALUE;
					try {
						// An IllegalStateException from the lookup gives null instead of failing
						// the task.
						return androidx.fragment.app.FragmentManager.findFragment(creditCardInformationView);
					} catch (IllegalStateException ignored) {
						return null;
					}
				case 23:
					Cursor cursor = (Cursor) target;
					// Advances the given cursor and returns that same cursor, or null once past
					// the last row.
					return cursor.moveToNext() ? cursor : null;
				case 24:
					return (Tracker) Tracker.DEFAULT_CONFIG.get((Context) ((AppServiceHub) target).source);
				case 26:
					EditModeDialogFragment editModeDialogFragment = (EditModeDialogFragment) target;
					String editModeName = EditModeDialogFragment.className;
					Context editModeContext = editModeDialogFragment.requireContext();
					editModeContext.getClass();
					return new Database(editModeContext, "Tf2UserTile");
				case 27:
					ScreenModel screenModel = (ScreenModel) target;
					return new ScreenModelAction(screenModel, 1);
				case 28:
					EasterEggView easterEggView = (EasterEggView) target;
					int easterEggValue = EasterEggView.ZERO;
					try {
						return (EasterEggFragment) androidx.fragment.app.FragmentManager.findFragment(easterEggView);
					} catch (IllegalStateException ignored) {
						return null;
					}
				// Every unlisted id lands here, so the target must then be an AgbDialogFragment.
				default:
					AgbDialogFragment agbDialogFragment = (AgbDialogFragment) target;
					String agbName = AgbDialogFragment.canonicalName;
					ServiceKey serviceKey = EasyRideViewModel.PROVIDER;
					Context agbContext = agbDialogFragment.requireContext();
					agbContext.getClass();
					return (EasyRideViewModel) serviceKey.get(agbContext);
				case 1:
					return ((FocusUtils) target).current;
				case 6:
					return Ba.a((Ba) target);
				case 8:
					LockedRequestRunner lockedRequestRunner = (LockedRequestRunner) target;
					BitmapFactory.Options options = new BitmapFactory.Options();
					DecodeOptions decodeOptions = lockedRequestRunner.options;
					okio.BufferedSource rawSource = lockedRequestRunner.imageSource.source();
					ErrorCapturingSource errorCapturingSource = new ErrorCapturingSource(rawSource);
					okio.BufferedSource bufferedSource = okio.Okio.buffer(errorCapturingSource);
					// The first pass reads only bounds and MIME type from a peek. This leaves the
					// main stream unconsumed for the full decode.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), (Rect) null, options);
					// BitmapFactory does not surface read errors. The wrapping source records
					// them, so it is checked after every pass.
					Exception exception = errorCapturingSource.exception;
					if (exception != null) {
						throw exception;
					}
					options.inJustDecodeBounds = false;
					Paint paint = DecoderPaints.PAINT;
					String mimeType = options.outMimeType;
					lockedRequestRunner.orientationPolicy.getClass();
					SheetOffsets sheetOffsets;
					// Only these formats are read for EXIF orientation here. Everything else gets
					// no rotation and no flip.
					if (mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/webp") || mimeType.equals("image/heic") || mimeType.equals("image/heif"))) {
						boolean exifEnabled = ExifReader.ENABLED;
						InputStream exifStream = bufferedSource.peek().inputStream();
						ExifReader exifReader = new ExifReader(new WrappedInputStream(exifStream));
						int orientation = exifReader.getOrientation();
						// Orientations 2, 4, 5 and 7 are the mirrored variants.
						boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
						// Maps the EXIF orientation to a clockwise rotation in degrees
						int exifRotation;
						switch (exifReader.getOrientation()) {
							case 3:
							case 4:
								exifRotation = 180;
								break;
							case 5:
							case 8:
								exifRotation = 270;
								break;
							case 6:
							case 7:
								exifRotation = 90;
								break;
							default:
								exifRotation = 0;
								break;
						}
						sheetOffsets = new SheetOffsets(flipped, exifRotation);
					} else {
						sheetOffsets = SheetOffsets.NONE;
					}
					int rotationDegrees = sheetOffsets.rotationDegrees;
					boolean isFlipped = sheetOffsets.isFlipped;
					Exception exception2 = errorCapturingSource.exception;
					if (exception2 != null) {
						throw exception2;
					}
					options.inMutable = false;
					OptionKey colorSpaceKey = ConstantStates.FIRST_NULLABLE_KEY;
					Context decodeContext = decodeOptions.context;
					if (MathAndXmlUtils.findOrDefault(decodeOptions, colorSpaceKey) != null) {
						options.inPreferredColorSpace = (ColorSpace) MathAndXmlUtils.findOrDefault(decodeOptions, colorSpaceKey);
					}
					options.inPremultiplied = (Boolean) MathAndXmlUtils.findOrDefault(decodeOptions, ConstantStates.FIRST_ENABLED_KEY);
					Bitmap.Config config = (Bitmap.Config) MathAndXmlUtils.findOrDefault(decodeOptions, ConstantStates.BITMAP_CONFIG_KEY);
					// The transform step below creates a bitmap with the decoded config and draws
					// into it. A hardware config cannot be drawn into that way, so ARGB_8888 is
					// used instead.
					if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
						config = Bitmap.Config.ARGB_8888;
					}
					// When the boolean option keyed by FALSE_VALUE is set, a JPEG has no alpha to
					// keep. It then decodes at RGB_565, which uses half the bytes per pixel.
					if (((Boolean) MathAndXmlUtils.findOrDefault(decodeOptions, ConstantStates.DISABLED_KEY)).booleanValue() && config == Bitmap.Config.ARGB_8888 && kotlin.jvm.internal.Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
						config = Bitmap.Config.RGB_565;
					}
					Bitmap.Config outConfig = options.outConfig;
					Bitmap.Config rgbaF16 = Bitmap.Config.RGBA_F16;
					// A wide-gamut F16 source stays F16 unless a hardware config was requested.
					if (outConfig == rgbaF16 && config != Bitmap.Config.HARDWARE) {
						config = rgbaF16;
					}
					options.inPreferredConfig = config;
					int outWidth = options.outWidth;
					// Unknown bounds mean no target can be computed, so the image decodes at full
					// size without scaling.
					if (outWidth <= 0 || options.outHeight <= 0) {
						options.inSampleSize = 1;
						options.inScaled = false;
					} else {
						// For 90 and 270 degrees the sides swap. The target is then matched
						// against the upright image.
						int srcWidth = rotationDegrees == 90 || rotationDegrees == 270 ? options.outHeight : outWidth;
						int srcHeight = rotationDegrees == 90 || rotationDegrees == 270 ? outWidth : options.outHeight;
						TargetSize requestedSize = decodeOptions.size;
						coil.size.Scale scaleMode = decodeOptions.scale;
						OptionKey maxSizeKey = SizeOptions.MAX_SIZE;
						// Width is packed in the upper 32 bits, height in the lower 32 bits
						long packedSize = DecodeSizes.computeTargetSize(srcWidth, srcHeight, requestedSize, scaleMode, (TargetSize) MathAndXmlUtils.findOrDefault(decodeOptions, maxSizeKey));
						// Example: (512L << 32) | 256 unpacks to width 512 and height 256.
						int dstWidth = (int) (packedSize >> 32);
						int dstHeight = (int) (packedSize & 4294967295L);
						// Keeps the largest power of two not above the ratio, since inSampleSize
						// works in powers of two. For example, 4000/1000 gives 4 and 3000/1000
						// gives 2. A destination larger than the source gives 0, clamped to 1
						// below. A destination side of 0 would throw on division.
						int sampleSize = Integer.highestOneBit(srcWidth / dstWidth);
						int heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight);
						// FILL takes the smaller factor so both sides stay at or above the target.
						// FIT takes the larger so both fit inside it.
						switch (scaleMode) {
							case FILL:
								sampleSize = Math.min(sampleSize, heightSampleSize);
								break;
							case FIT:
								sampleSize = Math.max(sampleSize, heightSampleSize);
								break;
							default:
								ErrorReporter2.noBranchMatched();
								return null;
						}
						if (sampleSize < 1) {
							sampleSize = 1;
						}
						options.inSampleSize = sampleSize;
						double srcHeightValue = srcHeight;
						double scaledWidth = ((double) srcWidth) / ((double) sampleSize);
						double scaledHeight = srcHeightValue / ((double) sampleSize);
						TargetSize maxSize = (TargetSize) MathAndXmlUtils.findOrDefault(decodeOptions, maxSizeKey);
						// This is the scale still needed after subsampling. Example: 4000x3000 to
						// 1000x1000 with FILL gives sample 2 and a 2000x1500 intermediate. The
						// factors are 0.5 and 0.667, FILL takes 0.667, and the result is about
						// 1333x1000.
						double multiplier = ((double) dstWidth) / scaledWidth;
						double heightMultiplier = ((double) dstHeight) / scaledHeight;
						switch (scaleMode) {
							case FILL:
								multiplier = Math.max(multiplier, heightMultiplier);
								break;
							case FIT:
								multiplier = Math.min(multiplier, heightMultiplier);
								break;
							default:
								ErrorReporter2.noBranchMatched();
								return null;
						}
						// Pixel maximums cap the multiplier regardless of scale mode.
						coil.size.Dimension maxWidth = maxSize.width;
						if (maxWidth instanceof coil.size.Dimension.Pixels) {
							double widthLimit = ((coil.size.Dimension.Pixels) maxWidth).px / scaledWidth;
							if (multiplier > widthLimit) {
								multiplier = widthLimit;
							}
						}
						coil.size.Dimension maxHeight = maxSize.height;
						if (maxHeight instanceof coil.size.Dimension.Pixels) {
							double heightLimit = ((coil.size.Dimension.Pixels) maxHeight).px / scaledHeight;
							if (multiplier > heightLimit) {
								multiplier = heightLimit;
							}
						}
						// An inexact request never upscales.
						if (decodeOptions.precision == coil.size.Precision.INEXACT && multiplier > 1.0d) {
							multiplier = 1.0d;
						}
						boolean isUnscaled = multiplier == 1.0d;
						options.inScaled = !isUnscaled;
						if (!isUnscaled) {
							if (multiplier > 1.0d) {
								// BitmapFactory scales by inTargetDensity / inDensity. Pinning one
								// of them to Integer.MAX_VALUE keeps the other within int range
								// and the ratio precise. For example, 0.5 gives inTargetDensity
								// about 1073741824.
								options.inDensity = kotlin.math.MathKt.roundToInt(2.147483647E9d / multiplier);
								options.inTargetDensity = Integer.MAX_VALUE;
							} else {
								options.inDensity = Integer.MAX_VALUE;
								options.inTargetDensity = kotlin.math.MathKt.roundToInt(2.147483647E9d * multiplier);
							}
						}
					}
					Bitmap decodedBitmap;
					try {
						// On failure the source is closed with the decode error kept as the
						// primary exception.
						decodedBitmap = BitmapFactory.decodeStream(bufferedSource.inputStream(), (Rect) null, options);
					} catch (Throwable decodeError) {
						kotlin.io.CloseableKt.closeFinally(bufferedSource, decodeError);
						throw decodeError;
					}
					bufferedSource.close();
					// Read errors recorded during the full decode are thrown only after the source
					// is closed.
					Exception exception3 = errorCapturingSource.exception;
					if (exception3 != null) {
						throw exception3;
					}
					if (decodedBitmap != null) {
						// Matching the display density keeps the BitmapDrawable from rescaling the
						// decoded pixels.
						decodedBitmap.setDensity(decodeContext.getResources().getDisplayMetrics().densityDpi);
						if (isFlipped || rotationDegrees > 0) {
							Matrix matrix = new Matrix();
							float centerX = ((float) decodedBitmap.getWidth()) / 2.0f;
							float centerY = ((float) decodedBitmap.getHeight()) / 2.0f;
							// Mirroring comes before rotation, both about the centre. The two do
							// not commute, so swapping them changes the result.
							if (isFlipped) {
								matrix.postScale(-1.0f, 1.0f, centerX, centerY);
							}
							if (rotationDegrees > 0) {
								matrix.postRotate((float) rotationDegrees, centerX, centerY);
							}
							float bitmapWidth = (float) decodedBitmap.getWidth();
							float bitmapHeight = (float) decodedBitmap.getHeight();
							RectF rectF = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
							// Rotating a non-square image about its centre moves it off the
							// origin. For example, 400x200 at 90 degrees maps to x 100..300 and y
							// -100..300, so it is shifted by (-100, 100).
							matrix.mapRect(rectF);
							float left = rectF.left;
							if (!(left == 0.0f && rectF.top == 0.0f)) {
								matrix.postTranslate(-left, -rectF.top);
							}
							// 90 and 270 degrees swap the output sides. A null config falls back
							// to ARGB_8888.
							Bitmap rotatedBitmap = (rotationDegrees == 90 || rotationDegrees == 270) ? Bitmap.createBitmap(decodedBitmap.getHeight(), decodedBitmap.getWidth(), decodedBitmap.getConfig() != null ? decodedBitmap.getConfig() : Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(decodedBitmap.getWidth(), decodedBitmap.getHeight(), decodedBitmap.getConfig() != null ? decodedBitmap.getConfig() : Bitmap.Config.ARGB_8888);
							new Canvas(rotatedBitmap).drawBitmap(decodedBitmap, matrix, DecoderPaints.PAINT);
							// The source bitmap is no longer referenced once drawn, so it is
							// recycled at once.
							decodedBitmap.recycle();
							decodedBitmap = rotatedBitmap;
						}
						DecodedImage image = ImageConversions.asImage(new BitmapDrawable(decodeContext.getResources(), decodedBitmap));
						// Counts as resized when subsampled or density-scaled.
						boolean resized = options.inSampleSize > 1 || options.inScaled;
						result = new DecodeResult(image, resized);
					} else {
						// If this returns, the task yields null.
						ErrorUtils.reportIllegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
					}
					return result;
				case 9:
					return C.a((C) target);
				case 16:
					return ConnectPlan.b((Handshake) target);
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
