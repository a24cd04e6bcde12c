/*
 * Opens CampaignDetailActivity straight from an intent and drives its panels: getting codes up to
 * the campaign's limit, copying a code and opening it as an image, joining once, and confirming a
 * typed code. After each action the tests compare the screen with the coupon and joining records
 * that CouponRoutes keeps in the backend store. message() reads the text of whichever result
 * dialog shows.
 */
package com.torlavan.total.v2.ui.campaign;

import static com.torlavan.total.v2.ui.campaign.CampaignActivityTest.count;
import static com.torlavan.total.v2.ui.campaign.CampaignActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.CouponRoutes;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CampaignDetailActivityTest extends AppTestCase {

    @Test
    public void codesAreIssuedUntilTheLimit() {
        signIn();
        CampaignDetailActivity detail = open(11, false);
        // The date line is a fixed prefix followed by the send_date extra exactly as open() passes
        // it.
        assertEquals("Son Katılım Tarihi 2049-12-31T00:00:00", text(detail, R.id.tv_camp_detail_date));
        waitFor("the get-code panel", () -> shown(detail, R.id.rlt_join_view_type1));

        detail.findViewById(R.id.btn_show_code).performClick();
        // The counter shows codes left out of the limit: the first code takes it from 3 to 2 / 3,
        // and two retries bring it to 1 / 3 and then 0 / 3.
        waitFor("the first code", () -> text(detail, R.id.tv_camp_join_txt_size).equals("2 / 3"));
        RecyclerView codes = detail.findViewById(R.id.recycler_view);
        waitFor("the code list", () -> count(codes) == 1 && shown(detail, R.id.rlt_join_view_type3));
        for (String left : new String[] {"1 / 3", "0 / 3"}) {
            detail.findViewById(R.id.btn_retry_code_code).performClick();
            waitFor(left, () -> text(detail, R.id.tv_camp_join_txt_size).equals(left));
        }
        waitFor("three codes", () -> count(codes) == 3);
        // A fourth request at 0 / 3 is refused with a toast.
        detail.findViewById(R.id.btn_retry_code_code).performClick();
        waitFor("the refusal", () -> "Bu kampanyanın kodları tükenmiştir.".equals(ShadowToast.getTextOfLatestToast()));
        // Three distinct codes in the store show that each issue produced a new code and the
        // refused request stored nothing.
        assertEquals(3, CouponRoutes.state(backend.store()).coupons.stream().map(c -> c.code).distinct().count());
    }

    @Test
    public void aCodeIsCopiedAndOpensAsScannableImage() throws Exception {
        signIn();
        CampaignDetailActivity detail = open(12, false);
        detail.findViewById(R.id.btn_show_code).performClick();
        RecyclerView codes = detail.findViewById(R.id.recycler_view);
        waitFor("the code list", () -> count(codes) == 1);
        CouponRoutes.Coupon coupon = CouponRoutes.state(backend.store()).coupons.get(0);

        View row = row(codes, 0);
        row.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(coupon.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.performClick();
        // The row's start is read from the application's record of started activities, not from
        // the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        CouponDetail shown = launch(next);
        assertEquals(coupon.code, text(shown, R.id.txt_code));
        // The start date is the coupon's issue time from the store, and the end date comes from
        // campaign 12's data.
        assertEquals(coupon.issued, text(shown, R.id.txt_start_date));
        assertEquals("2048-06-30T00:00:00", text(shown, R.id.txt_end_date));
        Bitmap image = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // getPixels fills the array row by row with ARGB values, using the image width as the
        // stride, which is the layout RGBLuminanceSource expects.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        // ZXing decodes the drawn image, and it must read back exactly the issued code.
        assertEquals(coupon.code, new MultiFormatReader().decode(scanned).getText());
    }

    @Test
    public void memberJoinsACampaignOnce() {
        signIn();
        CampaignDetailActivity detail = open(21, false);
        waitFor("the join panel", () -> shown(detail, R.id.rlt_join_view_type2));
        detail.findViewById(R.id.btn_join_new_camp).performClick();
        assertEquals("Kampanyaya katıldınız.", message());
        // The joining stores the backend's campId for campaign 21, which is 3021.
        assertEquals("3021", CouponRoutes.state(backend.store()).joinings.get(0).campId);

        // The first dialog is closed before the second tap; otherwise message() would find it
        // still showing and return its old text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        detail.findViewById(R.id.btn_join_new_camp).performClick();
        assertEquals("Bu kampanyaya daha önce katıldınız.", message());
        assertFalse(detail.findViewById(R.id.btn_join_new_camp).isEnabled());
        // Still one joining, so the repeated tap was refused without a second record being stored.
        assertEquals(1, CouponRoutes.state(backend.store()).joinings.size());
    }

    @Test
    public void codeFromASurveyIsConfirmedOnceTyped() {
        signIn();
        // With send_create set to true, opening the screen issues a code at once and shows it in a
        // result dialog.
        CampaignDetailActivity detail = open(41, true);
        String issued = message();
        CouponRoutes.Coupon coupon = CouponRoutes.state(backend.store()).coupons.get(0);
        assertEquals("İndirim kodunuz oluşturuldu: " + coupon.code, issued);
        // Dismissed so that the next message() call waits for a new dialog instead of reading this
        // one.
        ShadowDialog.getLatestDialog().dismiss();

        EditText field = detail.findViewById(R.id.edt_code);
        detail.findViewById(R.id.btn_code_cheack).performClick();
        // An empty field only gets an error mark on the field and shows no dialog.
        assertNotNull("an empty field is marked", field.getError());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        field.setText("ZZZZ9999");
        detail.findViewById(R.id.btn_code_cheack).performClick();
        assertEquals("Geçersiz kampanya kodu.", message());
        ShadowDialog.getLatestDialog().dismiss();
        field.setText(coupon.code);
        detail.findViewById(R.id.btn_code_cheack).performClick();
        assertEquals("Kodunuz onaylandı, kampanyaya katıldınız.", message());
        assertTrue(shown(detail, R.id.rlt_join_view_type4));
        // coupon is the store's own object, so the backend's confirmation appears on it directly.
        assertNotNull(coupon.confirmed);

        detail.findViewById(R.id.backBtn).performClick();
        // The back button starts HomeActivity instead of only finishing the screen.
        assertEquals(HomeActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    static CampaignDetailActivity open(int id, boolean create) {
        // Every campaign opens with the same fixed send_date, which the date assertions depend on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignDetailActivity.class)
                .putExtra("send_id", id).putExtra("send_date", "2049-12-31T00:00:00").putExtra("send_create", create);
        CampaignDetailActivity detail = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup().get();
        // A non-empty title marks that the campaign's data has arrived from the backend.
        waitFor("the campaign", () -> !text(detail, R.id.tv_camp_detail_title).isEmpty());
        return detail;
    }

    /** The message of the next result dialog (dialog_camp or dialog_camp_rej) that shows. */
    static String message() {
        // A dialog only counts if it is showing and has txt_message, so other dialogs do not end
        // the wait.
        waitFor("a result dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.txt_message) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString();
    }


    static boolean shown(android.app.Activity activity, int id) {
        // Throws a NullPointerException when the view is absent, which waitFor treats as not there
        // yet.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
