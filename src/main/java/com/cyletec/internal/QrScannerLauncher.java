/*
 * Launches a QR code scan through QrRepository once an Activity is available, preparing the
 * repository first when it reports that it is not ready. The constructor hands a preparation chain
 * built with flag true to BackgroundRunner. A later scan path rebuilds that chain with flag false
 * and then waits for the repository's result. launchQrScanner waits up to five seconds for an
 * activity, turns a missing one into an error, and flat-maps into the scan. The private steps are
 * exposed through public static methods that take the launcher explicitly.
 */
package com.cyletec.internal;

import android.app.Activity;

import com.cyletec.ActivityTracker;
import com.cyletec.BackgroundRunner;
import com.cyletec.BoundFunction;
import com.cyletec.CapturingLambda;
import com.cyletec.CompletableOperator;
import com.cyletec.DebugLog;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.ErrorMapper;
import com.cyletec.FlagFunction;
import com.cyletec.MaybePeek;
import com.cyletec.NudgeSource;
import com.cyletec.QrCodeResult;
import com.cyletec.QrRepository;
import com.cyletec.SingleErrors;
import com.cyletec.SingleFilter;
import com.cyletec.SingleFlatMap;
import com.cyletec.StaticLambda;
import com.cyletec.SwitchSupplier;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;

public class QrScannerLauncher implements NudgeSource {
    private final QrRepository repository;

    public QrScannerLauncher(QrRepository repository) {
        this.repository = repository;
        Completable source = fetchSource(true);
        // The preparation chain is handed off here, during construction, with flag true.
        // fetchLatestSource builds the same chain later with flag false.
        BackgroundRunner.run(new CompletableOperator(2, source, new StaticLambda(7)));
    }

    private Completable fetchSource(boolean t) {
        Single<Boolean> ready = repository.isReady();
        // The repository's readiness Single is combined with a function bound to this launcher and
        // the flag.
        return new CompletableOperator(6, ready, new FlagFunction(this, t, 1));
    }

    @Override
    public Maybe<QrCodeResult> launchQrScanner() {
        Single<Activity> activity = ActivityTracker.awaitActivity(5L, TimeUnit.SECONDS);
        // The always-true predicate keeps every activity value. errorIfEmpty supplies the
        // foreground error for the case where the filtered source yields nothing.
        Single foreground = SingleErrors.errorIfEmpty("Not running in foreground, cannot launch qr code scanner",
                new SingleFilter(activity, Functions.alwaysTrue(), 1));
        SingleFlatMap scanner = new SingleFlatMap(foreground, new BoundFunction(this, 25), 0);
        return new MaybePeek(scanner, Functions.emptyConsumer(), new StaticLambda(6),
                Functions.EMPTY_ACTION);
    }

    private MaybeSource scanAfterRetry() {
        // andThen subscribes to awaitResult only after preparation completes. A preparation error
        // ends the Maybe without waiting for a result.
        return fetchLatestSource().andThen(repository.awaitResult());
    }

    private Completable fetchLatestSource() {
        return fetchSource(false);
    }

    private MaybeSource scanFromActivity(Activity activity) {
        // Maybe.defer builds the inner source at each subscription rather than when this method is
        // called.
        return Maybe.defer(new CapturingLambda(this, 11));
    }

    private static UnclassifiedError mapScanError(Throwable e) {
        // Any throwable becomes an UnclassifiedError carrying the scan failure message, without
        // the debug() level used elsewhere.
        return ((ErrorReport.Builder) ErrorMapper.map(e,
                "Unexpected failure to handle request to scan qr-code")).build();
    }

    private static boolean isRecoverable(Throwable t) {
        return true;
    }

    private static void reportError(Throwable e) {
        DebugLog.error(new SwitchSupplier(e, 17));
    }

    private CompletableSource chooseSource(boolean t, Boolean be) {
        // A true readiness flag completes at once. A false one asks the repository to prepare with
        // the given flag. A null Boolean fails unboxing with NullPointerException.
        return be ? Completable.complete() : repository.prepare(t);
    }

    public static void reportErrorOf(Throwable e) {
        reportError(e);
    }

    public static MaybeSource scanFromActivityOf(QrScannerLauncher launcher, Activity activity) {
        return launcher.scanFromActivity(activity);
    }

    public static CompletableSource chooseSourceOf(QrScannerLauncher launcher, boolean t, Boolean be) {
        return launcher.chooseSource(t, be);
    }

    public static boolean isRecoverableOf(Throwable t) {
        return isRecoverable(t);
    }

    public static UnclassifiedError mapScanErrorOf(Throwable e) {
        return mapScanError(e);
    }

    public static MaybeSource scanAfterRetryOf(QrScannerLauncher launcher) {
        return launcher.scanAfterRetry();
    }
}
