/*
 * Static switch for debug, verbose and error logging through android.util.Log. DEBUG starts true,
 * so messages are written until setDebug(false) is called.
 */
package selsarex;

import android.util.Log;

public class DebugLog
{
    private static boolean DEBUG = true;

    static public void setDebug(boolean debug)
    {
        DEBUG = debug;
    }

    static public void d(String tag, String message)
    {
        // When DEBUG is off, error messages are dropped as well.
        if(!DEBUG)
        {
            return;
        }

        Log.d(tag, message);
    }

    static public void v(String tag, String message)
    {
        if(!DEBUG)
        {
            return;
        }

        Log.v(tag, message);
    }

    static public void e(String tag, String message)
    {
        if(!DEBUG)
        {
            return;
        }

        Log.e(tag, message);
    }
}
