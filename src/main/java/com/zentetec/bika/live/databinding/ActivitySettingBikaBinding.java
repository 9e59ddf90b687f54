/*
 * Holds typed references to the settings screen's views. A subclass maps them out of the layout
 * and hands them to the constructor, which stores each in a public final field, so each is set
 * once and read directly by callers.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the settings screen.
 */
public abstract class ActivitySettingBikaBinding extends ViewDataBinding {
    public final ConstraintLayout clBlackSetting;
    public final ConstraintLayout clDisableSetting;
    public final ConstraintLayout clOutSetting;
    public final ConstraintLayout clPolicySetting;
    public final ConstraintLayout clServiceSetting;
    public final ConstraintLayout clUpdatesSetting;
    public final ImageView ivBackSetting;
    public final TextView tv2Service;
    public final TextView tvPolicy;
    public final TextView tvVersion;
    public final View viewTopStatusBar;

    /**
     * Parameters come in alphabetical order by field name, not layout order, so a subclass must
     * pass each view at the matching position; _bindingComponent, _root and _localFieldCount go to
     * ViewDataBinding unchanged before any field is assigned.
     */
    public ActivitySettingBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBlackSetting,
            ConstraintLayout clDisableSetting,
            ConstraintLayout clOutSetting,
            ConstraintLayout clPolicySetting,
            ConstraintLayout clServiceSetting,
            ConstraintLayout clUpdatesSetting,
            ImageView ivBackSetting,
            TextView tv2Service,
            TextView tvPolicy,
            TextView tvVersion,
            View viewTopStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBlackSetting = clBlackSetting;
        this.clDisableSetting = clDisableSetting;
        this.clOutSetting = clOutSetting;
        this.clPolicySetting = clPolicySetting;
        this.clServiceSetting = clServiceSetting;
        this.clUpdatesSetting = clUpdatesSetting;
        this.ivBackSetting = ivBackSetting;
        this.tv2Service = tv2Service;
        this.tvPolicy = tvPolicy;
        this.tvVersion = tvVersion;
        this.viewTopStatusBar = viewTopStatusBar;
    }
}
