/*
 * Zero-argument callback extending Ref; invoke returns an untyped result.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface Action extends Ref
{
    Object invoke();
}
