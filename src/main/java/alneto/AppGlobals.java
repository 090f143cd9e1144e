package alneto;

/** The reporter's context and handler: com.appsflyer.IGYHAOs_jewelhunter_2. */
class AppGlobals extends com.appsflyer.IGYHAOs_jewelhunter_2 {
}
