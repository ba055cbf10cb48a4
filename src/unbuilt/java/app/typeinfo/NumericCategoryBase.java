/*
 * Abstract pass-through that forwards its int to ClientSecretResolver unchanged.
 */
package app.typeinfo;

import app.functions.ClientSecretResolver;

public abstract class NumericCategoryBase extends ClientSecretResolver
{
    public NumericCategoryBase(int i) {
        super(i);
    }
}
