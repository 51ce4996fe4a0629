/*
 * Only the right-hand margin is computed; left, top and bottom pass through unchanged. Both
 * divisions truncate, and a zero divisor throws ArithmeticException.
 */
package app.dialogs;

import android.widget.FrameLayout;

/**
 * Sets a dialog close button's margins; the end margin is the screen width divided by both
 * divisors, e.g. 1080 / 18 / 9 = 6 px.
 */
public class LayoutParamsHelper {
    public static void applyLayoutParams(int screenWidth, int divisor, int secondDivisor, FrameLayout.LayoutParams params,
                                         int left, int top, int bottom) {
        params.setMargins(left, top, screenWidth / divisor / secondDivisor, bottom);
    }
}
