package alneto;

/** The app's version and debug flag: calvivel.DeviceInfo. */
class AppInfo extends calvivel.DeviceInfo {
}
