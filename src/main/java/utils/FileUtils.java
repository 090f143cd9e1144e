/*
 * Empty subclass that gives callers dalrito.AppHelper's members under this name.
 */
package utils;

public class FileUtils extends dalrito.AppHelper {
}
