/*
 * Two constants, DEFAULT and EMPTY, each a separate instance built with 12, extending
 * ClientSecretResolver directly with no intermediate base.
 */
package app.typeinfo;

import app.functions.ClientSecretResolver;

public final class SimpleCategory extends ClientSecretResolver
{
    public static final SimpleCategory DEFAULT = new SimpleCategory(12);

    public static final SimpleCategory EMPTY = new SimpleCategory(12);

    public SimpleCategory(int i) {
        super(i);
    }
}
