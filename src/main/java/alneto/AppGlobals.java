package alneto;

/** The reporter's context and handler: com.appsflyer.ApplicationHolder. */
class AppGlobals extends com.appsflyer.ApplicationHolder {
}
