/*
 * Shared default TaggedHolder, built once from 6 and a ProviderLambda with index 9.
 */
package defaults2;

import app.core.TaggedHolder;

import providers.ProviderLambda;

public abstract class Defaults {
   public static final TaggedHolder DEFAULT_OPTIONS = new TaggedHolder(6, new ProviderLambda(9));
}
