/*
 * Five-argument function type extending Ref; apply returns an untyped value.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface FiveArgFunction extends Ref
{
    Object apply(Object first, Object second, Object third, Object fourth, Object fifth);
}
