/*
 * Single ProviderSpec constant, created at class initialization from a ProviderFactory built with
 * argument 20.
 */
package app.logging;

import j1.ProviderSpec;

import kg.ProviderFactory;

public abstract class ProviderHolder {
   public static final ProviderSpec provider;

   static {
      ProviderFactory factory = new ProviderFactory(20);
      provider = new ProviderSpec(factory);
   }
}
