/*
 * Runs a single camera scan. onCreate registers the callback with decodeSingle, onResume starts
 * the camera only while the CAMERA permission is held, and onPause stops it again. A decoded
 * result with text is written to Hawk under "qr" and ends the activity, so the value reaches other
 * screens through that shared storage rather than through an activity result.
 */
package com.torlavan.total.v2.ui.campaign;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.R;

import java.util.List;

/**
 * Scans one code with the camera, stores its text under Hawk "qr" and closes.
 * CampaignDetailActivity reads "qr" when it comes back to the front.
 */
public class QrReadActivtiy extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult to tell the answer to this activity's own camera
     * request from any other.
     */
    final static private int CAMERA_PERMISSION_REQUEST_CODE = 104;

    DecoratedBarcodeView barcodeView;

    BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() != null) {
                // Stored before finish() so the value is already in Hawk when the previous screen
                // comes back to the front.
                Hawk.put("qr", result.getText());
                finish();
            }
        }

        // Candidate points reported during scanning are not drawn or used.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_read);
        barcodeView = findViewById(R.id.barcode_view);
        // Only arms decoding; the camera itself starts in onResume through resume().
        barcodeView.decodeSingle(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, since the user can revoke the permission while the activity is
        // in the background.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When granted, onResume runs again and starts the camera; without it there is nothing
        // to scan.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera whenever the activity leaves the foreground; onResume starts it again.
        barcodeView.pause();
    }
}
