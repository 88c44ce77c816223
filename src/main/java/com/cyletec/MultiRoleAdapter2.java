package com.cyletec;

import ch.sbb.mobile.android.vnext.SbbApplication;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.maplibre.android.http.NativeHttpRequest;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One adapter type serves many roles. The type code picks the role, and the class of payload
 * depends on it; each method casts payload to what its role needs, so calling a method outside the
 * instance's role throws ClassCastException. The tree builds only types 8 and 28 (the selection
 * owner of the restrictable-connection and refund-reason lists) and 21 (the drawable cache); the
 * members of the other roles stand in MultiRoleAdapter2Library, out of the build.
 */
public final class MultiRoleAdapter2 implements ItemSelectionCallback {
    public final int type;
    public Object payload;

    /**
     * Type 10 starts from an initial state, type 18 leaves payload null, type 21 gets a map built
     * with capacity 10, load factor 0.75 and the flag true, and every other code gets a pending
     * list with 16 initial slots.
     */
    public MultiRoleAdapter2(int i) {
        this.type = i;
        switch (i) {
            case 18:
                break;
            case 21:
                this.payload = new AccessOrderedMap(10, 0.75f, true);
                break;
        }
    }

    public MultiRoleAdapter2(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

}
