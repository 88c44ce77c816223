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
        return new AboutLibrariesLoader(this.kind, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AboutLibrariesLoader loader = (AboutLibrariesLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableStateFlow attachmentsState = this.viewModel.state;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            if (this.kind != TermsWebViewDialog.LicenseType.ABOUT_LIBRARIES) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Context context = this.context;
            int identifier = context.getResources().getIdentifier("aboutlibraries", "raw", context.getPackageName());
            OutputPrefixStatus outputPrefixStatus = new OutputPrefixStatus();
            LibraryJsonLoader.loadFromRaw(outputPrefixStatus, context, identifier);
            LibraryCatalog catalogLibs = outputPrefixStatus.loadLibraries();
            List libs = catalogLibs.libraries;
            Set licenses = catalogLibs.licenses;
            StringBuilder sb = new StringBuilder();
            sb.append("<h1>This application includes the following software:</h1><br />");
            for (Object libEntry : libs) {
                LibraryInfo item = (LibraryInfo) libEntry;
                String libName = item.name;
                if (!TextMatcher.matches(libName, "\"Java Concurrency in Practice\"", false)) {
                    String website = item.website;
                    if (website != null) {
                        if (StringsKt.isBlank(website)) {
                            website = null;
                        }
                        if (website != null) {
                            libName = "<a href=\"" + website + "\">" + libName + "";
                        }
                    }
                    Iterable iterable = item.developers;
                    ArrayList arrayList = new ArrayList();
                    for (Object developer : iterable) {
                        String developerName = ((DeveloperInfo) developer).name;
                        if (developerName != null) {
                            arrayList.add(developerName);
                        }
                    }
                    String developerNames = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
                    Object author = developerNames;
                    if (StringsKt.isBlank(developerNames)) {
                        author = item.organization;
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
            for (Object licenseEntry : licenses) {
                LicenseInfo licenseDetails = (LicenseInfo) licenseEntry;
                String licenseUrl = licenseDetails.url;
                String licenseName = licenseDetails.name;
                if (licenseUrl != null) {
                    if (StringsKt.isBlank(licenseUrl)) {
                        licenseUrl = null;
                    }
                    if (licenseUrl != null) {
                        licenseName = "<a href=\"" + licenseUrl + "\">" + licenseName + "";
                    }
                }
                String licenseContent = licenseDetails.licenseContent;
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
            this.viewModel.htmlContent.setValue(html);
            ViewState.Success success = ViewState.Success.instance;
            attachmentsState.setValue(success);
        } catch (Exception e) {
            e.getMessage();
            int defaultCode = AppError.DEFAULT_CODE;
            AppError appError = ErrorFactory.fromThrowable(e);
            ViewState.Error error = new ViewState.Error(appError, false, 6);
            attachmentsState.setValue(error);
        }
        return Unit.INSTANCE;
    }
}
