package se.dravavia.tesapp.activities.barcodereader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;

import se.dravavia.tesapp.R;

/**
 * Reads a connection-settings barcode for the caller of startActivityForResult. A read code is
 * returned in the "barcode" extra with CommonStatusCodes.SUCCESS; leaving without one returns no
 * data.
 * <p>
 * Stand-in for the camera reader: no camera decoder is part of the app, so the decoded text comes
 * from a scanner that types into the field (keyboard-wedge barcode scanners do), or is typed.
 */
public class BarcodeActivity extends Activity {
    public static final String BARCODE_OBJECT = "barcode";

    private EditText mBarcodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        mBarcodeText = (EditText) findViewById(R.id.barcode_text);
        findViewById(R.id.barcode_done).setOnClickListener(v -> onBarcodeRead(mBarcodeText.getText().toString()));
    }

    private void onBarcodeRead(String barcode) {
        if (!TextUtils.isEmpty(barcode)) {
            Intent data = new Intent();
            data.putExtra(BARCODE_OBJECT, barcode);
            setResult(CommonStatusCodes.SUCCESS, data);
        }
        finish();
    }
}
