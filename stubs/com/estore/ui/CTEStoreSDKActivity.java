/*
 * setResult comes before finish, so the caller receives resultCode and requestId.
 */
package com.estore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the China Telecom eStore SDK's pay screen, which is not served by any registry.
 * It charges nothing: it finishes at once with "resultCode" {@link #answer} (0 paid, 3 cancelled,
 * other failed), failed unless a test sets it, and the caller's "requestId".
 */
public class CTEStoreSDKActivity extends Activity {

    public static int answer = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle result = new Bundle();
        result.putInt("resultCode", answer);
        result.putString("requestId", getIntent().getStringExtra("requestId"));
        setResult(RESULT_OK, new Intent().putExtras(result));
        finish();
    }
}
