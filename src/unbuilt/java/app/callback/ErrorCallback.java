package app.callback;

import app.keylistener.CallbackError;

/**
 * Receives a failure as a CallbackError.
 */
public interface ErrorCallback {
    void onError(CallbackError error);
}
