package com.garvibex.jewelhunter.utils;

/** The name its callers use for com.appsflyer.OCYkZer_jewelhunter_2 (logs while the debug switch is on). */
public class MyLog extends com.appsflyer.OCYkZer_jewelhunter_2 {
}
