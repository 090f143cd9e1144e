package com.garvibex.jewelhunter.utils;

/** The name its callers use for com.appsflyer.DebugLogger (logs while the debug switch is on). */
public class MyLog extends com.appsflyer.DebugLogger {
}
