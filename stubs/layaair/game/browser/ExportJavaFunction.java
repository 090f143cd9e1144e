// Stand-in for the LayaAir runtime's bridge from Java back to the game's script. The engine hands a callback object in
// with each call; here whoever plays the engine (the start example, a test) hands a Consumer, which gets the value.
package layaair.game.browser;

import android.util.Log;

import java.util.function.Consumer;

public class ExportJavaFunction {

    @SuppressWarnings("unchecked")
    public static void CallBackToJS(Object obj, String method, Object value) {
        Log.v("ExportJavaFunction", method + ' ' + value);
        if (obj instanceof Consumer) {
            ((Consumer<Object>) obj).accept(value);
        }
    }
}
