/*
 * Subclass of BaseKeyWrapper that only passes a SecretKey to the base constructor, which may throw
 * CryptoException.
 */
package messaging.transform;

import crypto.core.CryptoException;

import crypto.wrap.BaseKeyWrapper;

import javax.crypto.SecretKey;

public final class KeyWrapper extends BaseKeyWrapper {

    public KeyWrapper(final SecretKey key) throws CryptoException {
        super(key);
    }
}
