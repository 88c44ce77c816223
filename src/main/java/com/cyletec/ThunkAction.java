/*
 * Deferred call holder: invoke forwards receiver, flag and argument to one of two static methods,
 * chosen by opcode. Opcode 0 calls C7.a with a String argument. Any other opcode calls
 * Http2Connection.ReaderRunnable.h with a Settings argument.
 */
package com.cyletec;

import ch.datatrans.payment.C7;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;
import kotlin.jvm.functions.Function0;

public final class ThunkAction implements Function0 {
    public final int opcode;
    public final Object receiver;
    public final Object argument;
    public final boolean flag;

    public ThunkAction(int opcode, Object receiver, Object argument, boolean flag) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0 -> { return C7.a((C7) receiver, flag, (String) argument); }
            default -> { return Http2Connection.ReaderRunnable.h((Http2Connection.ReaderRunnable) receiver, flag, (Settings) argument); }
        }
    }
}
