/*
 * Holds two ProviderSpec constants. Each is built once, at class initialization, from its own
 * ProviderFactory with a different argument.
 */
package app.logging;

import j1.ProviderSpec;

import kg.ProviderFactory;

public abstract class ProviderDefaults {
   public static final ProviderSpec defaultProvider;
   public static final ProviderSpec fallbackProvider;

   static {
      ProviderFactory factory = new ProviderFactory(18);
      defaultProvider = new ProviderSpec(factory);
      factory = new ProviderFactory(19);
      fallbackProvider = new ProviderSpec(factory);
   }
}
