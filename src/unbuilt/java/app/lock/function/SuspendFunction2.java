/*
 * Two-argument callback extending Ref; invoke takes and returns untyped values.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface SuspendFunction2 extends Ref
{
    Object invoke(Object first, Object second);
}
