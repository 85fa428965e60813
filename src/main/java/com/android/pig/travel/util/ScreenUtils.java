/*
 * Converts dp and sp values to pixels and reports the screen size in pixels. It reads
 * DisplayMetrics from the application instance, or from a caller's Context for the overloads that
 * take one. Every dp conversion, whichever alias is called, ends in the same rounding helper, so
 * all of them give the same result for the same metrics.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.android.pig.travel.AstApp;

/**
 * 屏幕尺寸与 dp/px 换算.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Nothing is cached here, so each call reads the current metrics.
     */
    private static DisplayMetrics metrics() {
        return AstApp.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * Adds 0.5 before the int cast so positive halves round up, e.g. 3dp at density 1.5 gives 4.5
     * + 0.5 = 5. The cast truncates toward zero, so -3dp gives -4.5 + 0.5 = -4.
     */
    private static int toPx(DisplayMetrics dm, float dp) {
        return (int) (dp * dm.density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int dpToPx(float dp) {
        return toPx(metrics(), dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    /**
     * Uses the given Context's metrics instead of the application's; the four overloads below all
     * delegate here.
     */
    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxWithContext(Context context, float dp) {
        return dp2px(context, dp);
    }

    // 默认文字大小: 14sp
    public static float getDefaultTextSize() {
        // The 14 is scaled by the display's scaled density, so the user's font-size setting is
        // included in the result.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics());
    }
}
