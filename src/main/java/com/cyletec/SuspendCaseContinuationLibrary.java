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
}
