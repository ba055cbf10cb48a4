package app.prefs

/** Injected into MainActivity, which calls no member of it. */
class PreferencesStore
