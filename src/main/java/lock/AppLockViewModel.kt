package lock

/** The app-lock view model under the name the DI component (ServiceFactory id 1) uses. */
typealias AppLockViewModel = app.lock.AuthViewModel
