package config;

import com.appsflyer.OCYkZer_jewelhunter_2;

/** The app's debug switch (getDebug) under the name ClientManager uses. */
public class AppConfig extends OCYkZer_jewelhunter_2 {
}
