/*
 * Stateless static helpers; nothing is kept between calls.
 */
package com.zennora.booster.simulated.wifi;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Small view and value helpers shared by the fragments and adapters.
 */
public class ViewUtils {

    /**
     * Shows the view, or hides it without keeping its space.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * When min exceeds max the result is min: clamp(5, 10, 0) gives 10.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The arguments are in the reverse order of ContextCompat.getColor.
     */
    public static int getColor(int colorResId, Context context) {
        return ContextCompat.getColor(context, colorResId);
    }
}
