/*
 * Reads the coupon text from the launching intent's extras "send_code", "send_start" and
 * "send_end". It puts that text into views bound by ButterKnife, then renders the code through
 * ZXing's BarcodeEncoder into the image view.
 */
package com.torlavan.total.v2.ui.campaign;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.torlavan.total.v2.R;

/**
 * Shows one coupon: its code, start and end dates, and the code as a QR image.
 */
public class CouponDetail extends AppCompatActivity {

    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_start_date)
    TextView txtStartDate;
    @BindView(R.id.txt_end_date)
    TextView txtEndDate;
    @BindView(R.id.img_code)
    ImageView imgCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, the views keep the layout's default text and no image is drawn.
        if (bundle != null) {
            String code = bundle.getString("send_code");
            txtCode.setText(code);
            txtStartDate.setText(bundle.getString("send_start"));
            txtEndDate.setText(bundle.getString("send_end"));
            // A null or empty code skips the image, since there is nothing to encode.
            if (code != null && !code.equals("")) {
                try {
                    // Draws a 600 by 600 pixel QR bitmap. If encoding throws WriterException, the
                    // image view is left empty and the text fields are still shown.
                    imgCode.setImageBitmap(new BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, 600, 600));
                } catch (WriterException ignored) {
                }
            }
        }
    }
}
