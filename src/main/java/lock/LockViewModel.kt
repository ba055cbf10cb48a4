package lock

/** The app-lock view model under the name the profile screen uses. */
typealias LockViewModel = app.lock.AuthViewModel
