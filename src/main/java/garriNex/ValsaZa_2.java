package garriNex;

import android.app.Activity;
import android.view.ViewGroup;

/** The name its callers use for calvivel.SplashOverlay: show on an activity's content, dismiss. */
public class ValsaZa_2 extends calvivel.SplashOverlay {

    private static final ValsaZa_2 INSTANCE = new ValsaZa_2();

    public static ValsaZa_2 pSuFY4k_jewelhunter() {
        return INSTANCE;
    }

    public void SolmeMex(Activity activity, ViewGroup parentView) {
        show(activity, parentView);
    }

    public void AGsA66t_jewelhunter() {
        dismiss();
    }
}
