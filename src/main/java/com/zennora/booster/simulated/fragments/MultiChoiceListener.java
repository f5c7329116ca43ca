/*
 * Relays the indices checked in a multi-choice dialog, together with the label array it was built
 * with, to the chart fragment's network selection.
 */
package com.zennora.booster.simulated.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

class MultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {
    final ChartFragment fragment;
    final String[] choices;

    MultiChoiceListener(ChartFragment fragment, String[] choices) {
        this.fragment = fragment;
        this.choices = choices;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // Indices in which point into choices; the dialog's own text array is not passed on.
        this.fragment.networkSelection.onItemsSelected(this.choices, which);
        return true;
    }
}
