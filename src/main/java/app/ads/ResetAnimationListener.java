/*
 * Clears the shared AdStateStore.animating flag when an animation ends; start and repeat events
 * are ignored.
 */
package app.ads;

import android.view.animation.Animation;

public class ResetAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AdStateStore.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
