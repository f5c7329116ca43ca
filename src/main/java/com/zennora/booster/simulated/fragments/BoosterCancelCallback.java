/*
 * Handles the Cancel button of the boost progress dialog by calling finishBoost(false), which
 * dismisses that dialog, drops the pending timeout and shows the not-boosted result dialog.
 */
package com.zennora.booster.simulated.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class BoosterCancelCallback implements MaterialDialog.SingleButtonCallback {
        final BoosterFragment fragment;

        BoosterCancelCallback(BoosterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
            fragment.finishBoost(false);
        }
    }
