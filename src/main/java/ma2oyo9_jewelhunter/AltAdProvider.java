package ma2oyo9_jewelhunter;

import android.content.Context;

/** The second named provider of the priority list; it shows through the same MAX rewarded ad. */
public class AltAdProvider extends DefaultAdProvider {

    public AltAdProvider(Context context, String name) {
        super(context, name);
    }
}
