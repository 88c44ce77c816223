/*
 * Wraps a call to p.F with an image view, a key and a URL as a Runnable, so the call can run later
 * wherever a Runnable is accepted.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.widget.ImageView;

import com.lansano.otpublishers.headless.UI.TVUI.adapter.p;

public final class b implements Runnable {

        /**
         * The three fields are final, so every run passes the same values.
         */
        public final ImageView a;
        public final String b;
        public final String c;

        // position is accepted but not used.
        public b(ImageView imageView, String imageKey, int position, String imageUrl) {
            this.a = imageView;
            this.b = imageKey;
            this.c = imageUrl;
        }

        @Override
        public final void run() {
            p.F(a, b, c);
        }
    }
