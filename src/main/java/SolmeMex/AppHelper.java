package SolmeMex;

import android.app.Application;
import android.os.Handler;

import com.appsflyer.IGYHAOs_jewelhunter_2;

public class AppHelper {
    public static Application getContext() {
        return IGYHAOs_jewelhunter_2.getContext();
    }

    public static boolean getIsNewDay() {
        return IGYHAOs_jewelhunter_2.getIsNewDay();
    }

    public static Handler getHandler() {
        return IGYHAOs_jewelhunter_2.getHandler();
    }
}
