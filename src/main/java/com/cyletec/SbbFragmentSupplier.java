/*
 * Supplies one of several values for a StatePresenter, chosen by caseIndex on each invoke. Case 0
 * builds a view model factory from the context's store and the app component. Case 1 reads the
 * default webview dialog raw resource as UTF-8 text. Cases 2 and 3 read the title and the HTML
 * from the arguments. Cases 4 and 5 call static helpers. Any other index opens the selected terms
 * type and returns Unit. Any throwable is passed on unchanged through sneakyThrow.
 */
package com.cyletec;

import android.content.Context;
import android.os.BaseBundle;

import ch.sbb.mobile.android.vnext.SbbApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SbbFragmentSupplier implements Function0 {
    public final int caseIndex;
    public final StatePresenter fragment;

    public SbbFragmentSupplier(StatePresenter statePresenter, int i) {
        this.caseIndex = i;
        this.fragment = statePresenter;
    }

    @Override
    public final Object invoke() {
        try {
            String text = null;
            StatePresenter presenter = this.fragment;
            switch (this.caseIndex) {
                case 0: {
                    Context context = presenter.requireContext();
                    ContextBoundStore store = (ContextBoundStore) ContextBoundStore.provider.get(context);
                    Context applicationContext = context.getApplicationContext();
                    // The application context must be both an AppComponentProvider and the
                    // application class cast here, or a ClassCastException results.
                    AppComponent component = ((SbbApplication) (AppComponentProvider) applicationContext).getAppComponent();
                    return new PresenterViewModelFactory(store, component);
                }
                case 1: {
                    InputStream stream = presenter.getResources().openRawResource(RawResources.default_webview_dialog);
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    // Reads through an 8192-character buffer.
                    BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                    String readText;
                    try {
                        readText = TextStreams.readText(bufferedReader);
                    } catch (Throwable e) {
                        // On a read failure, closeFinally closes the reader and is given the
                        // original throwable before that throwable propagates; on success the
                        // reader is closed on the line after the try.
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(bufferedReader, e);
                        }
                    }
                    bufferedReader.close();
                    return readText;
                }
                case 2: {
                    BaseBundle bundle = presenter.requireArguments();
                    // A resource id takes precedence over literal text when both keys are set;
                    // with neither key present the result is null.
                    if (bundle.containsKey("ARG_TITLE_RES")) {
                        text = presenter.getString(bundle.getInt("ARG_TITLE_RES", -1));
                    } else if (bundle.containsKey("ARG_TITLE_TEXT")) {
                        text = bundle.getString("ARG_TITLE_TEXT");
                    }
                    return text;
                }
                case 3: {
                    BaseBundle bundle = presenter.requireArguments();
                    // Same rule as the title: the resource id wins over the literal HTML, and null
                    // is returned when neither key is set.
                    if (bundle.containsKey("ARG_HTML_RES")) {
                        text = presenter.getString(bundle.getInt("ARG_HTML_RES", -1));
                    } else if (bundle.containsKey("ARG_HTML_CONTENT")) {
                        text = bundle.getString("ARG_HTML_CONTENT");
                    }
                    return text;
                }
                case 4:
                    return StatePresenter.termsTypeOf(presenter);
                case 5:
                    return StatePresenter.licenseOf(presenter);
                default: {
                    StatePresenter.TermsType termsType = (StatePresenter.TermsType) presenter.selectedTermsType.getValue();
                    // With no terms type selected nothing is opened, yet Unit is still returned.
                    if (termsType != null) {
                        TermsHandler termsHandler = presenter.getTermsHandler();
                        Context requireContext = presenter.requireContext();
                        termsHandler.open(termsType, requireContext);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions as they are, since invoke cannot declare them.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the compiler does not require a throws
        // clause. The method never returns; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
