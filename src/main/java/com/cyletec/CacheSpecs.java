/*
 * Builds shared cache configurations once, in the static initializer, and publishes them as
 * constants. Each CacheSpec is filled through a fresh builder with credit and transaction limits,
 * an encoder and a navigator. The provider gets the same 32-credit, 16-transaction limits as
 * smallSpec, plus a provider mode. The builds run in a fixed order inside the labeled block, so a
 * failure in one stops all later ones.
 */
package com.cyletec;

public abstract class CacheSpecs {
    /**
     * 32 credits, 16 transactions, default encoder, standard navigator.
     */
    public static final CacheSpec smallSpec;
    /**
     * 64 credits, 64 transactions, default encoder, extended navigator.
     */
    public static final CacheSpec largeSpec;
    public static final CacheSpecProvider spec;

    static {
        Navigator navigatorExtended = Navigator.EXTENDED;
        Integer num2 = 64;
        Navigator navigatorStandard = Navigator.STANDARD;
        Encoder encoderDefault = Encoder.DEFAULT;
        Integer num = 32;
        // The locals start as null so that each final static field is assigned exactly once after
        // the block, even when a break skips the build that would fill it.
        CacheSpec small = null;
        CacheSpec large = null;
        CacheSpecProvider provider = null;
        build: {
            try {
                CacheSpecBuilder builder = CacheSpec.builder();
                builder.maxCredits = num;
                builder.maxTransactions = 16;
                builder.encoder = encoderDefault;
                builder.navigator = navigatorStandard;
                small = builder.build();
            } catch (Exception e) {
                // If rethrow returns normally, the break leaves this value and every later one
                // null.
                ExceptionUtils.rethrow(e);
                break build;
            }
            try {
                CacheSpecBuilder builder = CacheSpec.builder();
                builder.maxCredits = num;
                builder.maxTransactions = num;
                builder.encoder = encoderDefault;
                builder.navigator = navigatorStandard;
                builder.build();
            } catch (Exception e) {
                ExceptionUtils.rethrow(e);
                break build;
            }
            try {
                CacheSpecBuilder builder = CacheSpec.builder();
                builder.maxCredits = num2;
                builder.maxTransactions = num;
                builder.encoder = encoderDefault;
                builder.navigator = navigatorExtended;
                builder.build();
            } catch (Exception e) {
                ExceptionUtils.rethrow(e);
                break build;
            }
            try {
                CacheSpecBuilder builder = CacheSpec.builder();
                builder.maxCredits = num2;
                builder.maxTransactions = num2;
                builder.encoder = encoderDefault;
                builder.navigator = navigatorExtended;
                large = builder.build();
            } catch (Exception e) {
                ExceptionUtils.rethrow(e);
                break build;
            }
            try {
                CacheSpecProviderBuilder providerBuilder = CacheSpecProvider.builder();
                providerBuilder.setMaxCredits(32);
                providerBuilder.setMaxTransactions(16);
                providerBuilder.mode = ProviderMode.DEFAULT;
                provider = providerBuilder.build();
            } catch (Exception e) {
                ExceptionUtils.rethrow(e);
                break build;
            }
        }
        smallSpec = small;
        largeSpec = large;
        spec = provider;
    }
}
