package com.cyletec;

import android.view.View;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.tls.internal.der.CertificateAdapters;
import okhttp3.tls.internal.der.PrivateKeyInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * The kinds of SwitchFunction2 that no file of the tree builds (Compose and library functions), moved out of it as
 * they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchFunction2Library implements Function1 {
    public final int switching_field;

    SwitchFunction2Library(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by the cases that only act on their argument and have no value of their own.
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                return CertificateAdapters.j((List) obj);
            case 1:
                return CertificateAdapters.s((PrivateKeyInfo) obj);
            case 2:
                return unit;
            case 3:
                // Cases 3 and 4 throw ClassCastException for every input, including null.
                throw new ClassCastException();
            case 4:
                throw new ClassCastException();
            case 5:
                return ((ClockSource) obj).get();
            case 6: {
                String id = ((CommutingRouteDto) obj).id;
                // A null id is reported through Failures.fail; the null return is reached only if
                // that call returns normally.
                if (id != null) {
                    return id;
                }
                Failures.fail("Required value was null.");
                return null;
            }
            case 12:
                return ((SelectedPlace) obj).getCoachNumber();
            case 13:
                return ((SelectedPlace) obj).getPlaceNumber();
            case 15: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                // Cases 15 to 23 all read pageName from the screen data; apart from case 22, each
                // also sends the connection_saved extra and passes 40 as the last argument.
                return new TrackingClick("L\u00f6schen", screenData.trackingScreen,
                        Collections.singletonMap("component_name", "primary button"), null,
                        Collections.singletonMap("connection_saved", screenData.connectionSaved), 40);
            }
            case 16: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                return new TrackingClick("Alternative Verbindung suchen", screenData.trackingScreen,
                        Collections.singletonMap("component_name", "notification"), null,
                        Collections.singletonMap("connection_saved", screenData.connectionSaved), 40);
            }
            case 17: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                return new TrackingClick("Speichern", screenData.trackingScreen,
                        Collections.singletonMap("component_name", "speichern button"), null,
                        Collections.singletonMap("connection_saved", screenData.connectionSaved), 40);
            }
            case 18:
                return ((ConnectionDetailScreenData) obj).pageName;
            case 19: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                return new TrackingClick("Pull-To-Refresh", screenData.trackingScreen,
                        Collections.singletonMap("component_name", "scroll"), null,
                        Collections.singletonMap("connection_saved", screenData.connectionSaved), 40);
            }
            case 20: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                return new TrackingClick("Alternative Verbindung \u00fcbernehmen", screenData.trackingScreen,
                        Collections.singletonMap("component_name", "primary button"), null,
                        Collections.singletonMap("connection_saved", screenData.connectionSaved), 40);
            }
            case 21: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                return new TrackingClick("Aktualisieren", screenData.trackingScreen,
                        MapsKt.mapOf(new Pair("component_name", "notification"), new Pair("component_label", "Aktualisierung")), null,
                        Collections.singletonMap("connection_saved", screenData.connectionSaved), 40);
            }
            case 22: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                // Unlike the other tracking clicks, this one passes no extras and 56 as the last
                // argument.
                return new TrackingClick("Swipe Reisecard", screenData.trackingScreen,
                        MapsKt.mapOf(new Pair("component_name", "top card"), new Pair("component_location", "drawer"), new Pair("component_position", "2")), null, null, 56);
            }
            case 23: {
                ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) obj;
                return new TrackingClick("Scroll", screenData.trackingScreen,
                        MapsKt.mapOf(new Pair("component_name", "transportkette"), new Pair("component_location", "drawer")), null,
                        Collections.singletonMap("connection_saved", screenData.connectionSaved), 40);
            }
            case 24:
                // Unboxing a null argument throws NullPointerException instead of returning a
                // value.
                return !(Boolean) obj;
            case 25: {
                FailureReason reason = (FailureReason) obj;
                // True only for a CodedFailure whose code is 1008; any other failure type gives
                // false.
                return reason instanceof CodedFailure && ((CodedFailure) reason).code == 1008;
            }
            case 26:
                return !Intrinsics.areEqual(((View) obj).getTag(), ConnectionTitleLineView.EXCLUDED_TAG);
            case 27:
                return !Intrinsics.areEqual(((View) obj).getTag(), ConnectionTitleLineView.EXCLUDED_TAG);
            case 28: {
                Element2 element = (Element2) obj;
                // Narrows the element to TypedElement, or yields null when it is some other kind.
                return element instanceof TypedElement ? (TypedElement) element : null;
            }
            default:
                throw new IllegalArgumentException("kind " + this.switching_field);
        }
    }
}
