package app.session

/** Injected into MainActivity, which calls no member of it. */
class DeviceInfoProvider
