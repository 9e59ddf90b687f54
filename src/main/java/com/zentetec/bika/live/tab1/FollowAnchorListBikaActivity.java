/*
 * Shows a full-screen list of followed anchors by hosting FollowAnchorBikaFragment. onCreate sets
 * the content view itself, makes the status bar transparent, adjusts the top ConstraintLayout,
 * adds the fragment into its container and makes the back view call finish().
 */
package com.zentetec.bika.live.tab1;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.tab3.follow.FollowAnchorBikaFragment;

public class FollowAnchorListBikaActivity extends BaseBikaActivity {

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate calls setContentView itself with the real layout.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.af);
        setTransparencyStatusBarBika();
        ConstraintLayout constraintLayout =  findViewById(R.id.abi);
        setStatusConstraintLayoutBika(this, constraintLayout);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.nj, new FollowAnchorBikaFragment());
        transaction.commit();
        findViewById(R.id.q2).setOnClickListener(view -> finish());

    }
}
