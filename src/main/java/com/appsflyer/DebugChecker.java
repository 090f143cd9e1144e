package com.appsflyer;

/** The name its callers use for calvivel.DeviceInfo's debuggable flag. */
public class DebugChecker extends calvivel.DeviceInfo {
}
