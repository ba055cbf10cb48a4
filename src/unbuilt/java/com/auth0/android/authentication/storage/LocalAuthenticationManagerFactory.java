package com.auth0.android.authentication.storage;

import androidx.fragment.app.e0_2;

import com.auth0.android.callback.Callback;

/**
 * Builds the manager that performs local authentication for a credentials request; the outcome
 * goes to the supplied callback, either a Boolean result or a CredentialsManagerException.
 */
public interface LocalAuthenticationManagerFactory {

    /**
     * Creates a LocalAuthenticationManager.
     *
     * @param fragmentActivity        the host context.
     * @param parameters              the configuration parameters to create the manager with.
     * @param authenticationRequestCallback receives the result of the authentication request.
     *
     * @return a LocalAuthenticationManager instance.
     */
    LocalAuthenticationManager create(e0_2 fragmentActivity, LocalAuthenticationOptions parameters, Callback<Boolean, CredentialsManagerException> authenticationRequestCallback);
}
