/*
 * Binder stub that receives wallet service callbacks over IPC. stubType selects how calls are
 * handled: 0, 1 and 2 route to the subclass hooks handleTransaction, handleOptionalTransaction and
 * handleSimpleTransaction, and any other value decodes wallet callback codes inline. The
 * no-argument constructor uses 3, the inline path. Every path first offers codes above 0xFFFFFF to
 * Binder and otherwise checks the interface token. Inline decoding reads each argument in order
 * and checks that no data remains. Only codes 3, 9, 14 and 19 reach overridable hooks, which are
 * empty by default; the other known codes are read and answered with true.
 */
package com.cyletec;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.wallet.zzg;
import com.google.android.gms.internal.wallet.zzi;
import com.google.android.gms.internal.wallet.zzk;
import com.google.android.gms.internal.wallet.zzm;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.zzau;

public abstract class WalletCallbacksStub extends Binder implements IInterface {
    /**
     * Set once in a constructor and read on every transaction to choose the dispatch path.
     */
    public final int stubType;

    public WalletCallbacksStub() {
        super();
        this.stubType = 3;
        // This descriptor must match the interface token the caller writes, or enforceInterface
        // rejects every ordinary call.
        this.attachInterface(this, "com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }

    /**
     * Lets the same stub serve another descriptor and any of the dispatch modes.
     */
    public WalletCallbacksStub(String descriptor, int stubType) {
        super();
        this.stubType = stubType;
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        // The stub is its own binder, which is what Binder expects of a local IInterface
        // implementation.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        switch (stubType) {
            case 0:
                // A system code that Binder does not claim still reaches the hook, without an
                // interface check; ordinary codes are checked before the hook runs.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return handleTransaction(code, data, reply);
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                // Unless a subclass overrides it, this hook returns false for every code, so all
                // ordinary transactions in mode 1 are reported as unhandled.
                return handleOptionalTransaction(code, data, reply);
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                // This hook takes the parcel before the code, unlike the other two hooks.
                return handleSimpleTransaction(data, code);
            default:
                break;
        }
        Bundle bundle;
        // The inline path repeats the same system-code and interface-token handling as the
        // delegating modes.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // Each case must read arguments in exactly the order the sender wrote them and ends with
        // enforceNoDataAvail, so any change to a layout has to match the remote side.
        switch (code) {
            case 1: {
                // The leading int is read only to move past it; its value is not kept.
                data.readInt();
                MaskedWallet maskedWallet = (MaskedWallet) ParcelUtils.readTypedObject(data, MaskedWallet.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 2: {
                data.readInt();
                FullWallet fullWallet = (FullWallet) ParcelUtils.readTypedObject(data, FullWallet.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 3: {
                // Code 3 reads an int, then an int flag, then a bundle. Any nonzero flag is true:
                // 0 gives false, while 1 or -1 gives true. The hook runs only after the whole
                // parcel has been read and checked.
                int readInt = data.readInt();
                boolean flag = data.readInt() != 0;
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                this.onIntWithFlag(readInt, flag);
                return true;
            }
            case 4: {
                data.readInt();
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            // Code 6 has two leading ints before the bundle; both are read only to advance.
            case 6: {
                data.readInt();
                data.readInt();
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 7: {
                // From code 7 onward, most layouts start with a Status instead of an int.
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                com.google.android.gms.internal.wallet.zze walletResult = (com.google.android.gms.internal.wallet.zze) ParcelUtils.readTypedObject(data, com.google.android.gms.internal.wallet.zze.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 8: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 9: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                // Same encoding as in code 3: any nonzero int is true.
                boolean flag = data.readInt() != 0;
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                // Runs after the trailing-data check, like every hook call here.
                this.onStatusWithFlag(status, flag);
                return true;
            }
            case 10: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                zzg walletResult = (zzg) ParcelUtils.readTypedObject(data, zzg.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 11: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 12: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                zzau walletResult = (zzau) ParcelUtils.readTypedObject(data, zzau.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 13: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 14: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                PaymentData paymentData = (PaymentData) ParcelUtils.readTypedObject(data, PaymentData.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                // Code 14 is one of only four inline codes whose decoded values reach a hook; here
                // the hook receives the status and the payment data.
                this.onPaymentDataResult(status, paymentData);
                return true;
            }
            case 15: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                zzm walletResult = (zzm) ParcelUtils.readTypedObject(data, zzm.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 16: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                zzi walletResult = (zzi) ParcelUtils.readTypedObject(data, zzi.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 17: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                zzk walletResult = (zzk) ParcelUtils.readTypedObject(data, zzk.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            // Code 18 has the same layout as code 4: one int read only to advance, then a bundle.
            case 18: {
                data.readInt();
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                return true;
            }
            case 19: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                PaymentCardRecognitionIntentResponse paymentCardRecognitionIntentResponse = (PaymentCardRecognitionIntentResponse) ParcelUtils.readTypedObject(data, PaymentCardRecognitionIntentResponse.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                // Code 19 passes the status and the card recognition response to its hook.
                this.onCardRecognitionResult(status, paymentCardRecognitionIntentResponse);
                return true;
            }
            case 20: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                com.google.android.gms.wallet.button.zzc buttonResult = (com.google.android.gms.wallet.button.zzc) ParcelUtils.readTypedObject(data, com.google.android.gms.wallet.button.zzc.CREATOR);
                bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                // Codes 7, 8, 10 to 13, 15 to 17 and 20 are decoded and acknowledged but reach no
                // hook.
                return true;
            }
            default:
                // Unknown codes, including 5, return false so Binder reports the transaction as
                // unhandled.
                return false;
        }
    }

    /**
     * Mode 0 hook; it must consume the parcel and return whether it handled the code.
     */
    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    /**
     * Mode 1 hook; the default claims nothing, so a subclass opts in by overriding it.
     */
    public boolean handleOptionalTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    /**
     * Mode 2 hook; it receives the already verified parcel first and the transaction code second.
     */
    public abstract boolean handleSimpleTransaction(Parcel data, int code);

    /**
     * Called for code 3 on the thread running onTransact, which for remote calls is a Binder
     * thread, so overrides must not assume the main thread.
     */
    public void onIntWithFlag(int value, boolean flag) {
    }

    /**
     * Called for code 9 with the decoded status and flag.
     */
    public void onStatusWithFlag(Status status, boolean flag) {
    }

    /**
     * Called for code 14 with the decoded status and payment data.
     */
    public void onPaymentDataResult(Status status, PaymentData paymentData) {
    }

    /**
     * Called for code 19 with the decoded status and card recognition response.
     */
    public void onCardRecognitionResult(Status status, PaymentCardRecognitionIntentResponse paymentCardRecognitionIntentResponse) {
    }
}
