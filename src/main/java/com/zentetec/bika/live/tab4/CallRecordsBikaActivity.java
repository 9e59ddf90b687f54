/*
 * Hosts CallRecordBikaFragment in a container; getLayoutId returns 0 here, so onCreate sets the
 * content view itself before styling the status bar and adding the fragment.
 */
package com.zentetec.bika.live.tab4;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;

/**
 * 类描述：通话记录页面
 */
public class CallRecordsBikaActivity extends BaseBikaActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        setTransparencyStatusBarBika();
        setStatusLinearLayoutBika(this, findViewById(R.id.abi));
        //初始化Fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) transaction.add(R.id.nj, new CallRecordBikaFragment());
        transaction.commit();
        findViewById(R.id.q2).setOnClickListener(view -> finish());
    }

}
