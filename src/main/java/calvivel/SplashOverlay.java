/*
 * Covers a parent view with a full-size layout showing the launcher mask image, then fades it out
 * later. A single eager instance keeps the most recent overlay in overlayView. show creates and
 * attaches a new overlay, and dismiss fades that one over 500 ms and removes it from its parent
 * when the fade ends. show must come before dismiss, or dismiss does nothing.
 */
package calvivel;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class SplashOverlay {
    /**
     * The static instance holds a View, which keeps its Activity reachable; the annotation
     * silences that lint warning.
     */
    @SuppressLint("StaticFieldLeak")
    private static SplashOverlay instance = new SplashOverlay();
    private View overlayView;

    public static SplashOverlay getInstance() {
        return instance;
    }

    /**
     * @param activity       The activity for context
     * @param parentView     The parent view to add the overlay to
     */
    public void show(Activity activity, ViewGroup parentView) {
        // Each call replaces the field, so an overlay from an earlier show can no longer be
        // reached by dismiss.
        overlayView = createOverlayView(activity);

        // The layout params depend on the parent type: a FrameLayout parent gets a centred overlay
        // that fills both directions.
        if (parentView instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            parentView.addView(overlayView, params);
        } else if (parentView instanceof RelativeLayout) {
            // In a RelativeLayout the overlay fills the width, wraps its height and sits at the
            // bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parentView.addView(overlayView, params);
        } else {
            // Any other parent attaches the overlay with its own default layout params.
            parentView.addView(overlayView);
        }
    }

    private View createOverlayView(Activity activity) {
        RelativeLayout layout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // The mask drawable is set as the background, so it stretches to the layout's size.
        layout.setBackgroundResource(R.mipmap.app_launcher_mask);

        return layout;
    }

    public void dismiss() {
        // Does nothing when no overlay was shown or the overlay is already detached.
        if (overlayView != null && overlayView.getParent() != null) {
            // 添加淡出动画
            overlayView.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {}

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The field is read when the fade finishes, so this check applies to
                            // whatever view it holds at that moment and avoids removing a view
                            // that is already detached.
                            if (overlayView != null && overlayView.getParent() != null) {
                                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {}

                        @Override
                        public void onAnimationRepeat(Animator animation) {}
                    })
                    .start();
        }
    }
}
