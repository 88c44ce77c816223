/*
 * Builds a new TokenResult on each get, with 0 as its first argument, the default result option,
 * and the processor fetched from the provider at that moment.
 */
package com.cyletec;

public final class TokenResultFactory implements Provider2 {
    public final ValueSupplier6 provider;

    public TokenResultFactory(DoubleCheckProvider provider) {
        this.provider = provider;
    }

    @Override
    public final TokenResult get() {
        ResultOption option = ResultOptions.DEFAULT;
        ValueChecks.checkNotNull(option);
        TokenResultProcessor processor = (TokenResultProcessor) this.provider.get();
        return new TokenResult(0, option, processor);
    }
}
