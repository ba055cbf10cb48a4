/*
 * Seven-argument function extending Ref: second argument Boolean, seventh Integer, others untyped.
 */
package app.lock.function;

import app.coroutines3.Ref;

public interface SevenArgFunction extends Ref
{
    Object apply(Object first, Boolean second, Object third, Object fourth, Object fifth, Object sixth, Integer seventh);
}
