/*
 * Gives billing code calvivel.DeviceInfo's members under its own package's name.
 */
package billing;

public class DebugUtils extends calvivel.DeviceInfo {
}
