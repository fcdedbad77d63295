package com.alpha.rainyphotovideomaker.ui;

import android.os.Bundle;

import com.BaseActivity;
import com.alpha.rainyphotovideomaker.R;

/**
 * The screen after the selection.
 */
public class PreviewActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
    }
}
