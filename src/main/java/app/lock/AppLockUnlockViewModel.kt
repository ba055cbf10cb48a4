package app.lock

/** The app-lock view model under the name the unlock handlers use. */
typealias AppLockUnlockViewModel = AuthViewModel
