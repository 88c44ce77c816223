/*
 * Builds an HTML page that lists the bundled third-party libraries and their licenses, and
 * publishes it to TermsViewModel. The coroutine body reads the aboutlibraries raw resource and
 * parses it with org.json. It appends one entry per library and one per license to a
 * StringBuilder. It then writes the HTML to the view model's htmlContent and sets its state flow
 * to Success. Any Exception along the way, such as a missing resource or malformed JSON, is turned
 * into an AppError through ErrorFactory and published as an Error state instead. The body runs to
 * completion without suspending.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Captures the license kind, the context and the view model so that create can rebuild an
 * identical instance for each coroutine start.
 */
public final class AboutLibrariesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final TermsWebViewDialog.LicenseType kind;
    public final TermsViewModel viewModel;

    public AboutLibrariesLoader(TermsWebViewDialog.LicenseType licenseType, Context context, TermsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.kind = licenseType;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the three captured fields into a new instance bound to the given continuation;
        // the incoming value is not used.
        return new AboutLibrariesLoader(this.kind, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and runs its body directly. invokeSuspend returns Unit on both
        // its success and its caught-failure paths, so Unit is the result here.
        AboutLibrariesLoader loader = (AboutLibrariesLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableStateFlow attachmentsState = this.viewModel.state;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        try {
            // Only ABOUT_LIBRARIES is accepted. Any other kind throws here, and because this is
            // inside the try, it ends as an Error state instead of escaping.
            if (this.kind != TermsWebViewDialog.LicenseType.ABOUT_LIBRARIES) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Context context = this.context;
            // getIdentifier yields 0 when no raw resource of that name exists. openRawResource
            // then throws Resources.NotFoundException, which the catch below reports as an error.
            int identifier = context.getResources().getIdentifier("aboutlibraries", "raw", context.getPackageName());
            // The bundled aboutlibraries.json (the aboutlibraries plugin's format: "libraries", each with
            // name, website, developers and organization, and "licenses" by id with name, url and
            // content), read with org.json: the aboutlibraries core the other version parsed it with
            // is no served artifact.
            java.io.InputStream input = context.getResources().openRawResource(identifier);
            String json;
            // The stream is closed in finally, so it is released even when reading fails.
            try {
                json = new String(kotlin.io.ByteStreamsKt.readBytes(input), java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                input.close();
            }
            org.json.JSONObject catalog = new org.json.JSONObject(json);
            // optJSONArray and optJSONObject return null for absent or wrongly typed keys. The
            // loops below treat null as empty, which leaves a page with only the two headings.
            org.json.JSONArray libs = catalog.optJSONArray("libraries");
            org.json.JSONObject licenses = catalog.optJSONObject("licenses");
            StringBuilder sb = new StringBuilder();
            sb.append("<h1>This application includes the following software:</h1><br />");
            for (int index = 0; libs != null && index < libs.length(); index++) {
                // getJSONObject throws JSONException if an entry is not an object, which turns the
                // whole page into the Error state.
                org.json.JSONObject item = libs.getJSONObject(index);
                String libName = item.optString("name", "");
                // An entry is left out only when its name is exactly that title, including the
                // surrounding double quotes; the comparison is case-sensitive.
                if (!StringsKt.equals(libName, "\"Java Concurrency in Practice\"", false)) {
                    String website = item.isNull("website") ? null : item.optString("website");
                    // A null or blank website leaves the plain name. Otherwise the name is
                    // prefixed with an opening anchor tag that points at the website value.
                    if (website != null) {
                        if (StringsKt.isBlank(website)) {
                            website = null;
                        }
                        if (website != null) {
                            libName = "<a href=\"" + website + "\">" + libName + "";
                        }
                    }
                    org.json.JSONArray developers = item.optJSONArray("developers");
                    ArrayList arrayList = new ArrayList();
                    // Developer entries that are not objects, or that have no name, are skipped.
                    for (int d = 0; developers != null && d < developers.length(); d++) {
                        org.json.JSONObject developer = developers.optJSONObject(d);
                        String developerName = developer == null || developer.isNull("name") ? null : developer.optString("name");
                        if (developerName != null) {
                            arrayList.add(developerName);
                        }
                    }
                    // Joins every collected name with a comma and a space, with no limit. For
                    // developers A and B, the author becomes A, B; with none, the result is empty.
                    String developerNames = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
                    Object author = developerNames;
                    // When no developer name was found, the organization name is used instead. If
                    // that is absent too, author stays null and the author text stays empty.
                    if (StringsKt.isBlank(developerNames)) {
                        org.json.JSONObject organization = item.optJSONObject("organization");
                        author = organization == null || organization.isNull("name") ? null : organization.optString("name");
                    }
                    String authorText = "";
                    if (author != null) {
                        authorText = "" + author;
                    }
                    sb.append("" + libName + "" + authorText + "");
                }
            }
            sb.append("");
            sb.append("<h1>Included software licenses:</h1><br />");
            // Licenses are visited in the order keys() yields them; a missing licenses object
            // gives an empty iterator.
            java.util.Iterator<String> licenseIds = licenses != null ? licenses.keys() : java.util.Collections.<String>emptyIterator();
            while (licenseIds.hasNext()) {
                // getJSONObject throws if a license value is not an object, which aborts into the
                // Error state.
                org.json.JSONObject licenseDetails = licenses.getJSONObject(licenseIds.next());
                String licenseUrl = licenseDetails.isNull("url") ? null : licenseDetails.optString("url");
                String licenseName = licenseDetails.optString("name", "");
                if (licenseUrl != null) {
                    if (StringsKt.isBlank(licenseUrl)) {
                        licenseUrl = null;
                    }
                    if (licenseUrl != null) {
                        licenseName = "<a href=\"" + licenseUrl + "\">" + licenseName + "";
                    }
                }
                // Missing or blank content contributes empty text, so the license is still listed
                // under its name.
                String licenseContent = licenseDetails.isNull("content") ? null : licenseDetails.optString("content");
                String licenseText;
                if (licenseContent != null) {
                    if (StringsKt.isBlank(licenseContent)) {
                        licenseContent = null;
                    }
                    licenseText = licenseContent != null ? "" + licenseContent : "";
                } else {
                    licenseText = "";
                }
                sb.append("" + licenseName + "" + licenseText + "");
            }
            String html = sb.toString();
            // htmlContent is written before the state becomes Success, so a collector that reacts
            // to Success already finds the finished page.
            this.viewModel.htmlContent.setValue(html);
            ViewState.Success success = ViewState.Success.INSTANCE;
            attachmentsState.setValue(success);
        } catch (Exception e) {
            e.getMessage();
            int defaultCode = AppError.DEFAULT_CODE;
            // Every Exception, whatever its source above, is mapped to an AppError by
            // ErrorFactory.
            AppError appError = ErrorFactory.fromThrowable(e);
            ViewState.Error error = new ViewState.Error(appError, false, null);
            attachmentsState.setValue(error);
        }
        return Unit.INSTANCE;
    }
}
