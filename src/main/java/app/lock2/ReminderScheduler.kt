package app.lock2

/** The app-lock session holder under the name the DI component and the lock view models use. */
typealias ReminderScheduler = applock.AppLockSessionHolder
