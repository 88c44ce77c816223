// Stand-in for PayPal's Magnes SDK (device data for PayPal risk checks), which can't be had here.
package lib.android.paypal.com.magnessdk;

public enum MagnesSource {
    DEFAULT
}
