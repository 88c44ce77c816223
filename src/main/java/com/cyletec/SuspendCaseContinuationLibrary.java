package com.cyletec;

import androidx.recyclerview.widget.DiffUtil;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto;
import ch.sbb.mobile.android.vnext.common.model.LatLng;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;

/*
 * The default case of SuspendCaseContinuation (the consent SDK's own preferences/vendors data
 * download over its Helper and cmp.api internals, with the constructor only that SDK calls),
 * moved out of it as it stands; no app file builds it, so this file stays out of the build.
 * Moved here as they stand: the kinds 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16 (no file of the set or the build builds them).
 */
final class SuspendCaseContinuationLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int caseId;
	public final Object first;
	public final Object second;
	public Object input;

	/**
	 * Constructor for caseId 17. The helper is kept in input, and its b_2 field supplies the
	 * Context.
	 */
	SuspendCaseContinuationLibrary(String first, com.lansano.otpublishers.headless.Internal.Helper.e helper, OTPublishersHeadlessSDK sdk, Continuation continuation) {
		super(2, continuation);
		this.caseId = 17;
		this.first = first;
		this.input = helper;
		this.second = sdk;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		Object first = this.first;
		Object second = this.second;
		switch (this.caseId) {
			default:
				return new SuspendCaseContinuation((String) first, (com.lansano.otpublishers.headless.Internal.Helper.e) this.input,
						(OTPublishersHeadlessSDK) second, continuation);
		}
	}

	@Override
	public final Object invoke(Object value, Object continuation) {
		return ((SuspendCaseContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int caseId = this.caseId;
		Object first = this.first;
		Object second = this.second;
		String text = "";
		switch (caseId) {
			default: {
				OTPublishersHeadlessSDK sdk = (OTPublishersHeadlessSDK) second;
				Context context = ((com.lansano.otpublishers.headless.Internal.Helper.e) this.input).b_2;
				ResultKt.throwOnFailure(result);
				String type = (String) first;
				Object data;
				// Matching ignores case, so "pc" and "PC" both use the preferences endpoint.
				if (type.equalsIgnoreCase("PC")) {
					String url = com.lansano.otpublishers.headless.UI.TVUI.adapter.p.t("", "https://mobile-data.onetrust.io/cfw/cmp/v1/preferences");
					data = new com.lansano.otpublishers.headless.cmp.api.i(context).e(url, sdk);
					OTLogger.c(3, "PC", "PC data: " + data);
				} else if (type.equalsIgnoreCase("VL")) {
					String url = com.lansano.otpublishers.headless.UI.TVUI.adapter.p.t("", "https://mobile-data.onetrust.io/cfw/cmp/v1/vendors");
					data = new com.lansano.otpublishers.headless.cmp.api.i(context).j(url, sdk);
					OTLogger.c(3, "VL", "VL data:" + data);
				} else {
					data = new Pair(null, null);
				}
				String dataText = data.toString();
				// An empty response skips parsing and returns the empty string.
				if (dataText != null && dataText.length() != 0) {
					try {
						JSONObject jSONObject = new JSONObject(data.toString());
						OTLogger.c(3, "data", "json data : " + jSONObject.opt(type));
						// The lookup uses type exactly as passed, so it is case-sensitive even
						// though the match above is not. A missing member returns "".
						Object opt = jSONObject.opt(type);
						if (opt != null) {
							String optText = opt.toString();
							if (optText != null) {
								text = optText;
							}
						}
					} catch (JSONException e) {
						// The JSONException is rethrown unchanged, although invokeSuspend declares
						// no checked exceptions.
						throw sneakyThrow(e);
					}
				}
				return text;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    /*
     * Kinds that no file in the tree builds, moved verbatim here: cases 0 (SavedTrip / DataSource2), 1/2/3 (SearchMapPlaceFragment flag, binding, StopListAdapter), 4 (two ArrayLists), 5 (Context / BooleanCallback), 6 (SwissPassManager settings), 7 (TextRowBinding), 8 (ChipsAdapter), 9 (ListBinding / TicketingListAdapter), 10 (TicketSelectionFragment flag), 11 (TimetableFragment items), 12 (TimetableInternationalInputFragment flag), 13 (TimetableWithMapFragment items), 14 (TravelCardSelection checked-change listener), 16 (WalletFragment / MultiTypeAdapter): their create / invoke / invokeSuspend branches as they stood, with this read as self. In the app class these cases now throw naming this file; only case 15 (TravelerDatabase's query) is built.
     */
    static Object createMoved(final SuspendCaseContinuation self, Object value, Continuation continuation) {

		int caseId = self.caseId;
		Object second = self.second;
		Object first = self.first;
        switch (caseId) {
			case 0:
				return new SuspendCaseContinuation((SavedTrip) self.input, (String) first, (DataSource2) second, continuation, 0);
			case 1: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((BooleanHolder) first, (SearchMapPlaceFragment) second, continuation, 1);
				created.input = value;
				return created;
			}
			case 2: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((FragmentSearchMapPlaceBinding) first, (SearchMapPlaceFragment) second, continuation, 2);
				created.input = value;
				return created;
			}
			case 3: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((StopListAdapter) first, (FragmentSearchMapPlaceBinding) second, continuation, 3);
				created.input = value;
				return created;
			}
			case 4: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((ArrayList) first, (ArrayList) second, continuation, 4);
				created.input = value;
				return created;
			}
			case 5:
				return new SuspendCaseContinuation((Context) self.input, (String) first, (BooleanCallback) second, continuation, 5);
			case 6: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((SwissPassManager) first, (SwissPassSettings) second, continuation, 6);
				created.input = value;
				return created;
			}
			case 7: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((TextRowBinding) first, (TextRowBinding) second, continuation, 7);
				created.input = value;
				return created;
			}
			case 8: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((ChipsAdapter) first, (ChipsBinding) second, continuation, 8);
				created.input = value;
				return created;
			}
			case 9: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((ListBinding) first, (TicketingListAdapter) second, continuation, 9);
				created.input = value;
				return created;
			}
			case 10: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((BooleanHolder) first, (TicketSelectionFragment) second, continuation, 10);
				created.input = value;
				return created;
			}
			case 11: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((TimetableFragment) first, (ItemsHolder) second, continuation, 11);
				created.input = value;
				return created;
			}
			case 12: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((TimetableInternationalInputFragment) first, (BooleanHolder) second, continuation, 12);
				created.input = value;
				return created;
			}
			case 13: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((TimetableWithMapFragment) first, (ItemsHolder) second, continuation, 13);
				created.input = value;
				return created;
			}
			case 14: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((TravelCardSelectionBinding) first, (CheckedChangeListener) second, continuation, 14);
				created.input = value;
				return created;
			}
			case 16: {
				SuspendCaseContinuation created = new SuspendCaseContinuation((MultiTypeAdapter) first, (WalletFragment) second, continuation, 16);
				created.input = value;
				return created;
			}
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeMoved(final SuspendCaseContinuation self, Object value, Object continuation) {

		int caseId = self.caseId;
		Unit unit = Unit.INSTANCE;
        switch (caseId) {
			case 0:
				return invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (CoroutineScope) value, (Continuation) continuation), unit);
			case 1:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (String) value, (Continuation) continuation), unit);
				return unit;
			case 2:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (SelectedPlace2) value, (Continuation) continuation), unit);
				return unit;
			case 3:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (List) value, (Continuation) continuation), unit);
				return unit;
			case 4:
				return invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (Cursor) value, (Continuation) continuation), unit);
			case 5:
				return invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (CoroutineScope) value, (Continuation) continuation), unit);
			case 6:
				return invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (CoroutineScope) value, (Continuation) continuation), unit);
			case 7:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (UserProfileDto) value, (Continuation) continuation), unit);
				return unit;
			case 8:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (List) value, (Continuation) continuation), unit);
				return unit;
			case 9:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (List) value, (Continuation) continuation), unit);
				return unit;
			case 10:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (List) value, (Continuation) continuation), unit);
				return unit;
			case 11:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (List) value, (Continuation) continuation), unit);
				return unit;
			case 12:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (Pair) value, (Continuation) continuation), unit);
				return unit;
			case 13:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (List) value, (Continuation) continuation), unit);
				return unit;
			case 14:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (TravelCardType) value, (Continuation) continuation), unit);
				return unit;
			case 16:
				invokeSuspendMoved((SuspendCaseContinuation) createMoved(self, (DepartureTableState) value, (Continuation) continuation), unit);
				return unit;
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeSuspendMoved(final SuspendCaseContinuation self, Object result) {

		int caseId = self.caseId;
		Unit unit = Unit.INSTANCE;
		Object first = self.first;
		Object second = self.second;
		// text starts empty and is the fallback value for cases 2, 7 and the default.
		String text = "";
        switch (caseId) {
			case 0: {
				ResultKt.throwOnFailure(result);
				SavedTrip savedTrip = (SavedTrip) self.input;
				String userId = (String) first;
				String appId = savedTrip.appId;
				String tripId = savedTrip.tripId;
				String subscriptionId = savedTrip.subscriptionId;
				Set orderItemIdSet = savedTrip.orderItemIds;
				// Ids are joined with commas, so {"a","b"} is stored as "a,b". A null set stores
				// NULL rather than an empty string.
				String orderItemIds = orderItemIdSet != null ? CollectionsKt.joinToString(orderItemIdSet, ",", "", "", -1, "...", null) : null;
				String lastModifiedTimestamp = savedTrip.lastModifiedTimestamp;
				boolean deleted = savedTrip.deleted;
				String myJourneyId = savedTrip.myJourneyId;
				boolean needsRefresh = savedTrip.needsRefresh;
				boolean alternativeSelected = savedTrip.alternativeSelected;
				AbstractDbHelper abstractDbHelper = (DataSource2) second;
				ContentValues contentValues = new ContentValues();
				contentValues.put("app_id", appId);
				contentValues.put("trip_id", tripId);
				contentValues.put("subscription_id", subscriptionId);
				contentValues.put("order_item_ids", orderItemIds);
				contentValues.put("last_modified_timestamp", lastModifiedTimestamp);
				// SQLite has no boolean type, so flags are stored as 1 or 0. Case 4 reads favorite
				// back by comparing with 1.
				contentValues.put("deleted", Integer.valueOf(deleted ? 1 : 0));
				contentValues.put("local_user_id", userId);
				contentValues.put("needs_refresh", Integer.valueOf(needsRefresh ? 1 : 0));
				contentValues.put("my_journey_id", myJourneyId);
				contentValues.put("alternative_selected", Integer.valueOf(alternativeSelected ? 1 : 0));
				// True when insertRow returned a non-null value, false otherwise.
				return Boolean.valueOf(!(abstractDbHelper.insertRow(contentValues) == null));
			}
			case 1: {
				SearchMapPlaceFragment searchMapPlaceFragment = (SearchMapPlaceFragment) second;
				String query = (String) self.input;
				ResultKt.throwOnFailure(result);
				BooleanHolder booleanFlag = (BooleanHolder) first;
				// track the results screen only once, when the first character is typed
				if (!booleanFlag.value && query.length() == 1) {
					booleanFlag.value = true;
					Tracker tracker = (Tracker) searchMapPlaceFragment.tracker.getValue();
					TrackingScreen screen = new TrackingScreen("Fahrplansuche Karte Resultate", false, null, null, null, 30);
					TrackingEvent trackingEvent = Tracker.DEFAULT_CONFIG;
					tracker.trackScreenTransition(screen, null);
				}
				searchMapPlaceFragment.viewModel().updateQuery(query, false);
				return unit;
			}
			case 2: {
				SelectedPlace2 selectedPlace = (SelectedPlace2) self.input;
				ResultKt.throwOnFailure(result);
				Place place = selectedPlace.place;
				((FragmentSearchMapPlaceBinding) first).textInput.setText(place.title);
				SearchMapPlaceFragment searchMapPlaceFragment = (SearchMapPlaceFragment) second;
				Tracker tracker = (Tracker) searchMapPlaceFragment.tracker.getValue();
				TrackingScreen screen = new TrackingScreen("Fahrplansuche Karte Resultate", false, null, null, null, 30);
				String searchTerm = selectedPlace.searchTerm;
				String title = place.title;
				int position = selectedPlace.position;
				String type = place.type.getType();
				// A place with no type string is tracked with an empty type.
				tracker.trackClick(TrackingClickFactory.create(screen, searchTerm, title, position, type != null ? type : text));
				String key = SearchMapPlaceFragment.CANONICAL_NAME;
				Bundle bundle = new Bundle();
				bundle.putParcelable("RESULT_SELECTED_PLACE", place);
				// The chosen place goes to the parent under CANONICAL_NAME, stored as
				// RESULT_SELECTED_PLACE.
				searchMapPlaceFragment.getParentFragmentManager().setFragmentResult(key, bundle);
				searchMapPlaceFragment.getParentFragmentManager().V();
				return unit;
			}
			case 3: {
				List places = (List) self.input;
				ResultKt.throwOnFailure(result);
				((StopListAdapter) first).submitList(places);
				FragmentSearchMapPlaceBinding binding = (FragmentSearchMapPlaceBinding) second;
				binding.pickLocationLayout.getRecyclerView().invalidateItemDecorations();
				binding.pickLocationLayout.getRecyclerView().scrollToPosition(0);
				return unit;
			}
			case 4: {
				Cursor it = (Cursor) self.input;
				ResultKt.throwOnFailure(result);
				String normalizedTitle = it.getString(it.getColumnIndexOrThrow("normalized_title"));
				int externalIdIndex = it.getColumnIndexOrThrow("external_id");
				// external_id and icon_type may be NULL. The other text columns are read without a
				// null check.
				String externalId = it.isNull(externalIdIndex) ? null : it.getString(externalIdIndex);
				String title = it.getString(it.getColumnIndexOrThrow("title"));
				String placeType = it.getString(it.getColumnIndexOrThrow("type"));
				double longitude = it.getDouble(it.getColumnIndexOrThrow("longitude"));
				double latitude = it.getDouble(it.getColumnIndexOrThrow("latitude"));
				// The timestamp value is not used. The column must still exist, because
				// getColumnIndexOrThrow throws for a missing column.
				it.getLong(it.getColumnIndexOrThrow("timestamp"));
				boolean favorite = it.getInt(it.getColumnIndexOrThrow("favorite")) == 1;
				int iconTypeIndex = it.getColumnIndexOrThrow("icon_type");
				String iconType = it.isNull(iconTypeIndex) ? null : it.getString(iconTypeIndex);
				// An icon_type that matches no IconLibPlaces constant leaves the icon null instead
				// of failing.
				IconLibPlaces iconLibPlaces = null;
				if (iconType != null) {
					IconLibPlaces[] values = IconLibPlaces.values();
					int length = values.length;
					int index = 0;
					IconLibPlaces match;
					while (true) {
						if (index >= length) {
							match = null;
							break;
						}
						match = values[index];
						if (StringsKt.equals(match.name(), iconType, false)) {
							break;
						}
						index++;
					}
					if (match != null) {
						iconLibPlaces = match;
					}
				}
				Utils.checkNotNull(normalizedTitle, title, placeType);
				// favorites go to the first list, all other places to the second
				if (favorite) {
					// ArrayList.add always returns true, so every row read here yields Boolean
					// true.
					ArrayList favorites = (ArrayList) first;
					PlaceType.Companion.getClass();
					PlaceType fromShortName = PlaceTypeLookup.fromShortName(placeType);
					return Boolean.valueOf(favorites.add(new Place(title, externalId, fromShortName, new LatLng(latitude, longitude), iconLibPlaces)));
				}
				ArrayList others = (ArrayList) second;
				PlaceType.Companion.getClass();
				PlaceType fromShortName = PlaceTypeLookup.fromShortName(placeType);
				return Boolean.valueOf(others.add(new Place(title, externalId, fromShortName, new LatLng(latitude, longitude), iconLibPlaces)));
			}
			case 5: {
				ResultKt.throwOnFailure(result);
				Context context = (Context) self.input;
				// Example: with first "trip.pdf" the file is <filesDir>/export/trip.pdf.
				File file = new File(context.getFilesDir(), Utils.concat4(File.separator, "export", File.separator, (String) first));
				try {
					File parentFile = file.getParentFile();
					if (parentFile != null) {
						parentFile.mkdirs();
					}
					// An existing file is deleted and recreated, so nothing of an earlier export
					// remains.
					if (file.exists()) {
						file.delete();
					}
					file.createNewFile();
					// ownerOnly is false, so the file is readable by everyone, not just the owner.
					file.setReadable(true, false);
					FileOutputStream output = new FileOutputStream(file);
					try {
						((BooleanCallback) second).invoke(output);
					} catch (Throwable e) {
						// Closes the stream and keeps the callback's exception as the one that is
						// rethrown.
						CloseableUtils.closeFinally(output, e);
						throw e;
					}
					// An IOException is printed and rethrown, so no URI is returned for an empty
					// or missing file.
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
					throw sneakyThrow(e);
				}
				StringBuilder sb = new StringBuilder();
				sb.append(context.getPackageName());
				sb.append(".fileprovider");
				// The authority is the package name plus ".fileprovider". FileProvider resolves it
				// only if a provider with that authority is declared and exposes self path.
				return FileProvider.getUriForFile(context, sb.toString(), file);
			}
			case 6: {
				CoroutineScope launchScope = (CoroutineScope) self.input;
				ResultKt.throwOnFailure(result);
				// Returns what launch returns. The block runs in the given scope, not in self
				// continuation.
				return BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TicketingCoroutine((SwissPassManager) first, (SwissPassSettings) second, null, 27));
			}
			case 7: {
				UserProfileDto userProfileDto = (UserProfileDto) self.input;
				ResultKt.throwOnFailure(result);
				((TextRowBinding) first).text.setText(userProfileDto != null ? userProfileDto.name : "");
				// A null profile leaves both rows empty. A profile without detail empties only the
				// second row.
				TextView detailView = ((TextRowBinding) second).text;
				if (userProfileDto != null) {
					String detail = userProfileDto.detail;
					if (detail != null) {
						text = detail;
					}
				}
				detailView.setText(text);
				return unit;
			}
			case 8: {
				// The chip row is shown only for two or more travelers. One traveler or none hides
				// it.
				List travelers = (List) self.input;
				ResultKt.throwOnFailure(result);
				((ChipsAdapter) first).setItems(travelers);
				((ChipsBinding) second).chipsContainer.setVisibility(travelers.size() > 1 ? 0 : 8);
				return unit;
			}
			case 9: {
				List propagation = (List) self.input;
				ResultKt.throwOnFailure(result);
				// scroll to the top when an error item is shown
				if (!propagation.isEmpty()) {
					Iterator iterator = propagation.iterator();
					while (iterator.hasNext()) {
						if (iterator.next() instanceof TicketOffersErrorItem) {
							((ListBinding) first).recyclerView.n0(0);
							break;
						}
					}
				}
				TicketingListAdapter adapter = (TicketingListAdapter) second;
				ArrayList items = (ArrayList) adapter.items;
				// The diff has to be calculated while items still holds the old rows. If items
				// were cleared first, the new list would be compared against an empty one.
				DiffUtil.calculateDiff(new ItemsDiffCallback(items, propagation, 4), true).dispatchUpdatesTo(adapter);
				items.clear();
				items.addAll(propagation);
				return unit;
			}
			case 10: {
				TicketSelectionFragment fragment = (TicketSelectionFragment) second;
				List papers = (List) self.input;
				ResultKt.throwOnFailure(result);
				BooleanHolder booleanFlag = (BooleanHolder) first;
				// While the flag is set, one emission is skipped and the flag is cleared. After
				// that, each non-empty list sends its first attachment to the parent and dismisses
				// the dialog. An empty list does nothing.
				if (booleanFlag.value) {
					booleanFlag.value = false;
				} else {
					Attachment attachment = (Attachment) CollectionsKt.firstOrNull(papers);
					if (attachment != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("KEY_PAPER_TICKET", attachment);
						fragment.getParentFragmentManager().setFragmentResult("REQUEST_CODE_TICKET", bundle);
						fragment.dismissAllowingStateLoss();
					}
				}
				return unit;
			}
			case 11: {
				List items = (List) self.input;
				ResultKt.throwOnFailure(result);
				TimetableFragment fragment = (TimetableFragment) first;
				ItemsHolder holder = (ItemsHolder) second;
				FragmentArgs companion = TimetableFragment.Companion;
				ArrayList holderItems = holder.items;
				// Same order as in the ticketing list: diff against the old contents first, then
				// replace them.
				DiffUtil.calculateDiff(new ItemsDiffCallback(holderItems, items, 2), false).dispatchUpdatesTo(holder);
				holderItems.clear();
				holderItems.addAll(items);
				TimetableBinding binding = (TimetableBinding) fragment.binding;
				FloatingPageIndicatorView pageIndicator = binding.pageIndicator;
				ViewPager2 viewPager = binding.viewPager;
				// initialPage is handed to the pager only once, on the first non-empty list.
				// initialPageSet then blocks every later list.
				if (!fragment.initialPageSet && !items.isEmpty()) {
					viewPager.c(fragment.initialPage, false);
					fragment.initialPageSet = true;
				}
				binding.pagerContainer.setVisibility(!items.isEmpty() ? 0 : 8);
				pageIndicator.attachToPager(viewPager, new PageLabelProvider(28, items, fragment));
				// Visibility 0 is View.VISIBLE and 8 is View.GONE. With one item the pager shows
				// but the indicator and its background stay hidden. With no items only the empty
				// view shows.
				pageIndicator.setVisibility(items.size() > 1 ? 0 : 8);
				binding.pageIndicatorBackground.setVisibility(items.size() > 1 ? 0 : 8);
				binding.emptyView.setVisibility(items.isEmpty() ? 0 : 8);
				return unit;
			}
			case 12: {
				TimetableInternationalInputFragment fragment = (TimetableInternationalInputFragment) first;
				Pair checkboxEntry = (Pair) self.input;
				ResultKt.throwOnFailure(result);
				DepartureTableState departureTableState = (DepartureTableState) checkboxEntry.getFirst();
				AppError appError = (AppError) checkboxEntry.getSecond();
				if (departureTableState instanceof CachedOutcome) {
					TravelerSelection travelerSelection = (TravelerSelection) ((CachedOutcome) departureTableState).getData();
					TicketOfferTravelers travelers = travelerSelection.travelers;
					// Travelers count as present if the travelers object exists or either count is
					// above zero. Example: travelers null, travelerCount 0 and groupCount 1 still
					// counts as present.
					boolean hasTravelers = travelers != null || travelerSelection.travelerCount > 0 || travelerSelection.groupCount > 0;
					// Confirm needs travelers and no error. The empty state is always the inverse
					// of the header and summary.
					String tag = TimetableInternationalInputFragment.TAG;
					((TravelersFragmentBinding) fragment.binding).confirmButton.setEnabled(hasTravelers && appError == null);
					((TravelersFragmentBinding) fragment.binding).emptyState.setVisibility(hasTravelers ? 8 : 0);
					((TravelersFragmentBinding) fragment.binding).travelersHeader.setVisibility(hasTravelers ? 0 : 8);
					((TravelersFragmentBinding) fragment.binding).travelersSummary.setVisibility(hasTravelers ? 0 : 8);
					((TravelersFragmentBinding) fragment.binding).travelersSummary.setText(CollectionsKt.joinToString(TravelersUtils.toTravelerList(travelers), ", ", "", "", -1, "...", new JoinTransform(24)));
					BooleanHolder booleanFlag = (BooleanHolder) second;
					// Runs once per flag. A card that is already laid out is observed now;
					// otherwise self waits for the next layout change.
					if (!booleanFlag.value) {
						booleanFlag.value = true;
						RoundLinearLayout travelersCard = ((TravelersFragmentBinding) fragment.binding).travelersCard;
						if (travelersCard.isLaidOut() && !travelersCard.isLayoutRequested()) {
							RoundLinearLayout laidOutCard = ((TravelersFragmentBinding) fragment.binding).travelersCard;
							ViewExtensionsKt.observeView(new ViewModelFlagSetter(fragment, 2), laidOutCard);
						} else {
							travelersCard.addOnLayoutChangeListener(new ViewLayoutChangeListener(fragment, 12));
						}
					}
				} else if (departureTableState instanceof ErrorResult) {
					// An ErrorResult opens the error dialog. Any other state leaves the screen
					// unchanged.
					String tag = ErrorDialogFragment.TAG;
					FragmentUtils.addFragment(fragment, ErrorDialogFactory.newErrorDialog("", ((ErrorResult) departureTableState).exception.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188), tag);
				}
				return unit;
			}
			case 13: {
				List data = (List) self.input;
				ResultKt.throwOnFailure(result);
				TimetableWithMapFragment fragment = (TimetableWithMapFragment) first;
				ItemsHolder holder = (ItemsHolder) second;
				int defaultValue = TimetableWithMapFragment.DEFAULT_VALUE;
				ArrayList holderItems = holder.items;
				// Diff first, then replace the holder's items, for the same reason as above.
				DiffUtil.calculateDiff(new ItemsDiffCallback(holderItems, data, 2), false).dispatchUpdatesTo(holder);
				holderItems.clear();
				holderItems.addAll(data);
				TimetableWithMapBinding binding = (TimetableWithMapBinding) fragment.binding;
				ViewPager2 viewPager = binding.viewPager;
				if (!fragment.initialPageSet && !data.isEmpty()) {
					viewPager.c(fragment.initialPage, false);
					fragment.initialPageSet = true;
				}
				binding.pagerContainer.setVisibility(!data.isEmpty() ? 0 : 8);
				TabLayout tabLayout = ((TimetableWithMapBinding) fragment.binding).tabLayout;
				TabTitleProvider titleProvider = new TabTitleProvider(27, data, fragment);
				new TabMediator(tabLayout, viewPager, titleProvider).attach();
				// The empty view appears only when data is empty and the loading view is not
				// visible. An empty list during loading therefore shows no empty state.
				binding.emptyView.setVisibility(binding.loadingView.getVisibility() != 0 && data.isEmpty() ? 0 : 8);
				return unit;
			}
			case 14: {
				TravelCardType travelCardType = (TravelCardType) self.input;
				ResultKt.throwOnFailure(result);
				TravelCardSelectionBinding binding = (TravelCardSelectionBinding) first;
				RadioGroup radioGroup = binding.travelCardGroup;
				RadioGroup checkedGroup = binding.travelCardGroup;
				// detach the listener so that checking the button does not report a user change
				radioGroup.setOnCheckedChangeListener(null);
				switch (travelCardType) {
					case HALF_FARE:
						checkedGroup.check(ViewIds.radioButtonHalfFare);
						break;
					case GA_FIRST:
						checkedGroup.check(ViewIds.radioButtonGA1);
						break;
					case GA_SECOND:
						checkedGroup.check(ViewIds.radioButtonGA2);
						break;
					case JUNIOR:
						checkedGroup.check(ViewIds.radioButtonJunior);
						break;
					case CHILDREN_CO:
						checkedGroup.check(ViewIds.radioButtonChildCo);
						break;
					case NONE:
						checkedGroup.check(ViewIds.radioButtonNoTravelCard);
						break;
					default:
						Assertions.unreachable();
						return null;
				}
				// The listener is reattached only after check(), so the programmatic selection
				// never reaches it. An unmapped type returns before self line and leaves the group
				// with no listener.
				checkedGroup.setOnCheckedChangeListener((CheckedChangeListener) second);
				return unit;
			}
			case 16: {
				DepartureTableState state = (DepartureTableState) self.input;
				ResultKt.throwOnFailure(result);
				MultiTypeAdapter adapter = (MultiTypeAdapter) first;
				List diff = (List) state.getData();
				// A state without data is treated as an empty list, so the adapter is cleared.
				if (diff == null) {
					diff = EmptyItems.INSTANCE;
				}
				ArrayList items = adapter.items;
				// Diff first, then replace the adapter's items, for the same reason as above.
				DiffUtil.calculateDiff(new ItemsDiffCallback(items, diff, 7), true).dispatchUpdatesTo(adapter);
				items.clear();
				items.addAll(diff);
				WalletFragment walletFragment = (WalletFragment) second;
				String tag = WalletFragment.TAG;
				RefreshBinding refreshBinding = (RefreshBinding) walletFragment.binding;
				ProfileHeaderView profileHeaderView = refreshBinding.profileHeader;
				SwipeRefreshLayout travelerSwipeRefreshLayout = refreshBinding.swipeRefreshLayout;
				View wallet = refreshBinding.emptyView;
				View loadingIndicator = refreshBinding.loadingView;
				ErrorView errorView = refreshBinding.errorView;
				// Each known state sets the loading, empty and error views so that at most one of
				// them is visible. Any other state goes to throwUnexpected and returns null.
				if (state instanceof DepartureTableLoading) {
					loadingIndicator.setVisibility(0);
					wallet.setVisibility(8);
					errorView.setVisibility(8);
					// A full load shows loadingIndicator, so the pull-to-refresh spinner is
					// stopped.
					travelerSwipeRefreshLayout.setRefreshing(false);
					profileHeaderView.setLoading(false);
				} else if (state instanceof CachedOutcome) {
					loadingIndicator.setVisibility(8);
					wallet.setVisibility(((List) ((CachedOutcome) state).getData()).isEmpty() ? 0 : 8);
					errorView.setVisibility(8);
					// A silent load shows the header's loading state and leaves the spinner as it
					// is. The empty view follows the cached list, not diff.
					boolean silentLoading = state instanceof SilentLoading;
					profileHeaderView.setLoading(silentLoading);
					if (!silentLoading) {
						travelerSwipeRefreshLayout.setRefreshing(false);
					}
				} else if (state instanceof ErrorResult) {
					UiError uiError = ((ErrorResult) state).exception.toUiError();
					loadingIndicator.setVisibility(8);
					wallet.setVisibility(8);
					errorView.setVisibility(0);
					ErrorView.showError(errorView, uiError, new WalletRetryAction(walletFragment, 1), 2);
					travelerSwipeRefreshLayout.setRefreshing(false);
					profileHeaderView.setLoading(false);
				} else {
					Assertions.unreachable();
					return null;
				}
				return unit;
			}
            default:
                throw new IllegalStateException();
        }
    }

}
