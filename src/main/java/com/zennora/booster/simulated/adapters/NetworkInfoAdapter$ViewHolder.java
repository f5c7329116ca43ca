package com.zennora.booster.simulated.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennora.booster.simulated.R;

public class NetworkInfoAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title) TextView mTxTitle;
        @Bind(R.id.text) TextView mTxText;
        final NetworkInfoAdapter parent;

        public NetworkInfoAdapter$ViewHolder(NetworkInfoAdapter parent, View itemView) {
            super(itemView);
            this.parent = parent;
            ButterKnife.bind(this, itemView);
        }

        /**
         * data[0] is the title and data[1] the value, as addRow builds them.
         */
        public void bind(String[] data) {
            mTxTitle.setText(data[0]);
            mTxText.setText(data[1]);
        }
    }
