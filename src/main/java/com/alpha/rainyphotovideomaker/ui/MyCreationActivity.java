package com.alpha.rainyphotovideomaker.ui;

import android.os.Bundle;

import com.BaseActivity;
import com.alpha.rainyphotovideomaker.R;

/**
 * The home screen, which the share screen's home and back lead to (with "ToHome").
 */
public class MyCreationActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
    }
}
