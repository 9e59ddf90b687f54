/*
 * Builds a view binding for a diamond chat item by finding its views under a ConstraintLayout
 * root. bind looks up two TextViews by id in a fixed order, breaks out of the labeled block at the
 * first one missing, and then throws a NullPointerException naming that id's resource; only when
 * both are found does it build the binding, which keeps the root and tvBuyHintYo.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentetec.bika.live.R;

public final class ItemDiamondChatBikaBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvBuyHintYo;

    public ItemDiamondChatBikaBinding(ConstraintLayout rootView, ConstraintLayout root, TextView tv1, TextView tvBuyHintYo) {
        this.rootView = rootView;
        this.tvBuyHintYo = tvBuyHintYo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast of rootView to ConstraintLayout throws ClassCastException when the layout root is
     * of another type.
     */
    public static ItemDiamondChatBikaBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.a5x;
            TextView tv1 = (TextView) rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.a6g;
            TextView tvBuyHintYo = (TextView) rootView.findViewById(id);
            if (tvBuyHintYo == null) {
                break missingId;
            }

            return new ItemDiamondChatBikaBinding((ConstraintLayout) rootView, root, tv1,
                tvBuyHintYo);
        }
        // Reached only by a break; getResourceName turns the id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
