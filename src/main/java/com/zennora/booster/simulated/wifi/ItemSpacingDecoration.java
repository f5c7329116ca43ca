/*
 * Gives every RecyclerView row, the last one included, a fixed bottom gap that is converted once
 * from dp to pixels in the constructor.
 */
package com.zennora.booster.simulated.wifi;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap below each row of a RecyclerView.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SPACING_DP = 8;

    private final int spacing;

    /**
     * A null spacingDp gives the default gap of 8 dp.
     */
    public ItemSpacingDecoration(Context context, Integer spacingDp) {
        int dp = spacingDp == null ? DEFAULT_SPACING_DP : spacingDp;
        // Rounded to whole pixels: 8 dp at density 1.5 gives 12 px, and at density 2.0 gives 16
        // px.
        spacing = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, spacing);
    }
}
