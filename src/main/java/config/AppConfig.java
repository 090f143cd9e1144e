package config;

import com.appsflyer.DebugLogger;

/** The app's debug switch (getDebug) under the name ClientManager uses. */
public class AppConfig extends DebugLogger {
}
