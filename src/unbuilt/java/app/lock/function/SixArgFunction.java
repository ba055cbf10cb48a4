/*
 * Six-argument callback extending Ref; invoke takes and returns untyped values.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface SixArgFunction extends Ref
{
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
