/*
 * Four-argument function type extending Ref; apply returns an untyped value.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface FourArgFunction extends Ref
{
    Object apply(Object first, Object second, Object third, Object fourth);
}
