// Stand-in for PayPal's Magnes SDK (device data for PayPal risk checks), which can't be had here.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

public final class MagnesSettings {
    final Context context;
    final Environment environment;

    MagnesSettings(Builder builder) {
        this.context = builder.context;
        this.environment = builder.environment;
    }

    public static final class Builder {
        private final Context context;
        private Environment environment = Environment.LIVE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMagnesEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public Builder disableRemoteConfig(boolean disable) {
            return this;
        }

        public Builder disableBeacon(boolean disable) {
            return this;
        }

        public Builder setMagnesSource(MagnesSource source) {
            return this;
        }

        public MagnesSettings build() {
            return new MagnesSettings(this);
        }
    }
}
