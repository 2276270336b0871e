// Stand-in for the zxing QR scanning screen (com.google.zxing.activity.CaptureActivity): no camera here. It
// returns at once with result code 0xA1 and the extra "qr_scan_result" holding the setting zxing.scan.result,
// or cancels when that is unset.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static final int RESULT_CODE_QR_SCAN = 0xA1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("zxing.scan.result");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("qr_scan_result", text);
            setResult(RESULT_CODE_QR_SCAN, data);
        }
        finish();
    }
}
