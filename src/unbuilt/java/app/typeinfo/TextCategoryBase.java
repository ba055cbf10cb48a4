/*
 * Abstract layer that only forwards its int to ClientSecretResolver.
 */
package app.typeinfo;

import app.functions.ClientSecretResolver;

public abstract class TextCategoryBase extends ClientSecretResolver
{
    public TextCategoryBase(int i) {
        super(i);
    }
}
