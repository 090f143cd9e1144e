// Stands in for AndroidX AppCompat's AppCompatDialog. AppCompat is served only as an AAR whose classes.jar holds no
// androidx.appcompat.R: its dialogs need that R made from its resources (and those of the AARs it needs) and an AppCompat
// theme before they load. This one is a plain android.app.Dialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {

    public AppCompatDialog(Context context) {
        super(context);
    }
}
