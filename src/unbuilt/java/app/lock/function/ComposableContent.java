/*
 * Three-argument callback extending Ref, with untyped arguments and result.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface ComposableContent extends Ref
{
    Object invoke(Object first, Object second, Object third);
}
