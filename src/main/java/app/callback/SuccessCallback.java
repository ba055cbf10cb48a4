/*
 * Callback whose single method receives a result of any type on success.
 */
package app.callback;

public interface SuccessCallback {
    void onSuccess(Object data);
}
