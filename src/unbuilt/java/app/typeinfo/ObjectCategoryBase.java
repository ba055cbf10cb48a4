package app.typeinfo;

import app.functions.ClientSecretResolver;

/**
 * Abstract base that hands its int straight to ClientSecretResolver.
 */
public abstract class ObjectCategoryBase extends ClientSecretResolver
{
    public ObjectCategoryBase(int i) {
        super(i);
    }
}
