package com.zalririx.sdk.api.domains.pass;

import com.zalririx.sdk.api.domains.PaymentProvider;
import com.zalririx.sdk.api.domains.PaymentProviderType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type for unimplemented versions of the {@link PaymentProvider} type.</p>
 */
public abstract class UnimplementedPaymentProvider extends PaymentProvider {
  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<UnimplementedPaymentProvider> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new UnimplementedPaymentProviderSerializer.Adapter(gson);
  }
  
  /**
   * Returns the type of this value obtained at runtime.
   * 
   * @return Always returns {@code PaymentProviderType.UNKNOWN}
   */
  @Override
  public PaymentProviderType type() {
    // Returns a PaymentProviderType, not a PassType, because this class extends PaymentProvider
    // even though it sits in the pass package.
    return PaymentProviderType.UNKNOWN;
  }
}
