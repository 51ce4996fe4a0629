/*
 * Each instance owns one AnimatorSet. The pivot and fade fields start at 0 and false, and
 * subclasses set them and implement animate.
 */
package effects;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class FlipAnimator {

    protected final AnimatorSet animatorSet = new AnimatorSet();
    protected float pivotX;
    protected float pivotY;
    protected boolean fadeIn;

    public abstract void animate(View target);
}
