/*
 * Puts an issued coupon for campaign 41 into the store, so the detail screen opens on its code
 * panel. The barcode button starts QrReadActivtiy, and a scan result fed to that activity's
 * callback stores the code in Hawk under qr and finishes it. When the detail screen resumes it
 * fills the field from that value and confirms the code. A later return to the screen must not
 * send the code again.
 */
package com.torlavan.total.v2.ui.campaign;

import static com.torlavan.total.v2.ui.campaign.CampaignDetailActivityTest.message;
import static com.torlavan.total.v2.ui.campaign.CampaignDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.CouponRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class QrReadActivtiyTest extends AppTestCase {

    @Test
    public void scannedCodeIsConfirmedBackOnTheCampaign() {
        signIn();
        // The coupon is added straight to the store with no confirmation set, so that confirming
        // it later is visible on this same object.
        CouponRoutes.Coupon coupon = new CouponRoutes.Coupon();
        coupon.campId = "3041";
        coupon.cardNo = "7000100020003000";
        coupon.code = "QRK7M2PX";
        coupon.issued = "2025-05-02T10:00:00";
        coupon.expires = "2049-09-30T00:00:00";
        CouponRoutes.state(backend.store()).coupons.add(coupon);
        ActivityController<CampaignDetailActivity> controller = Robolectric.buildActivity(CampaignDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CampaignDetailActivity.class).putExtra("send_id", 41)).setup();
        CampaignDetailActivity detail = controller.get();
        waitFor("the code panel", () -> CampaignDetailActivityTest.shown(detail, R.id.rlt_join_view_type5));

        detail.findViewById(R.id.btn_barcode).performClick();
        Intent next = nextStarted(detail);
        assertEquals(QrReadActivtiy.class.getName(), next.getComponent().getClassName());
        // The detail screen is paused and stopped as if the scanner covered it, so that the later
        // restart takes the path that reads the scan.
        controller.pause().stop();
        // The camera permission is granted before launch, so the scanner opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrReadActivtiy scanner = launch(next);
        // The camera is bypassed by handing the callback a QR result directly.
        scanner.callback.barcodeResult(new BarcodeResult(new Result("QRK7M2PX", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(scanner.isFinishing());
        assertEquals("QRK7M2PX", Hawk.get("qr"));

        // Resuming the screen makes it pick up the stored scan: it fills edt_code and then
        // confirms the code with the backend.
        controller.restart().start().resume();
        assertEquals("QRK7M2PX", text(detail, R.id.edt_code));
        assertEquals("Kodunuz onaylandı, kampanyaya katıldınız.", message());
        assertNotNull(coupon.confirmed);

        // coming back from any other screen sends the scan no more
        Dialog confirmed = ShadowDialog.getLatestDialog();
        // A second trip through the lifecycle, then a wait for any calls to finish. The latest
        // dialog is still the same object, which shows that no new confirmation dialog appeared.
        controller.pause().stop().restart().start().resume();
        waitForCalls();
        assertSame(confirmed, ShadowDialog.getLatestDialog());
    }
}
