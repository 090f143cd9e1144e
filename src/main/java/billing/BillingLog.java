/*
 * Gives billing code selsarex.DebugLog's members under its own package's name.
 */
package billing;

public class BillingLog extends selsarex.DebugLog {
}
