/*
 * Exposes the shared Application, the new-day flag and the Handler by delegating each static
 * getter to ApplicationHolder.
 */
package SolmeMex;

import android.app.Application;
import android.os.Handler;

import com.appsflyer.ApplicationHolder;

public class AppHelper {
    public static Application getContext() {
        return ApplicationHolder.getContext();
    }

    public static boolean getIsNewDay() {
        return ApplicationHolder.getIsNewDay();
    }

    public static Handler getHandler() {
        return ApplicationHolder.getHandler();
    }
}
