/*
 * Drives the profile edit screen through the app's test base class. Each test signs in, opens the
 * edit screen from the profile screen's edit row, changes fields and presses save. It then checks
 * the signed-in member's profile object and the values kept in Hawk. openEdit and pickPlace wait
 * on the screen's loaded arrays, because the spinners can only be set once those arrays exist.
 * Photos come through the chooser dialog behind the add-photo icon, and the picture is kept
 * Base64-encoded in Hawk under "profil_image".
 */
package com.torlavan.total.v2.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ProfileEditActivityTest extends AppTestCase {

    /** The edit screen as the profile's data row opens it. */
    private static ProfileEditActivity openEdit() {
        ProfileActivity profile = ProfileActivityTest.openProfile();
        ProfileEditActivity edit = launch(ProfileActivityTest.click(profile, R.id.item_edit));
        // The city and district arrays are both filled after launch, so the test waits for both
        // before any spinner is touched.
        waitFor("the cities and the member's districts", () -> edit.itemCity != null && edit.itemDict != null);
        return edit;
    }

    /**
     * City and district are zero-based indexes into the loaded lists, and the +1 steps over each
     * spinner's first row, so city 3 selects the fourth row. A negative district leaves the
     * district spinner as it was.
     */
    private static void pickPlace(ProfileEditActivity edit, int city, int district) {
        String[] before = edit.itemDict;
        edit.spinnerCounty.setSelection(city + 1);
        // The check compares references, so the districts count as loaded once a new array
        // replaces the one seen before the selection.
        waitFor("the districts", () -> edit.itemDict != before);
        if (district >= 0) edit.spinnerDistrict.setSelection(district + 1);
        shadowOf(Looper.getMainLooper()).idle(); // the spinners report their choice on layout
    }

    @Test
    public void editedProfileIsSavedWithItsPhoto() {
        JsonObject profile = signIn().profile;
        ProfileEditActivity edit = openEdit();
        Hawk.delete("copCode"); // as a member without a corporate code is left
        assertEquals("AYŞE YILMAZ", edit.inputName.getText().toString());
        assertEquals("01ABC123", edit.inputPlate.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Row 0 of the chooser starts the camera intent, which is answered below with an 8x8
        // bitmap in the "data" extra.
        edit.findViewById(R.id.add_pht_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertFalse(((String) Hawk.get("profil_image")).isEmpty());

        edit.inputEmail.setText("ayse@example.org");
        edit.inputPlate.setText("35TT034");
        pickPlace(edit, 3, 1); // İZMİR, BORNOVA
        edit.save.performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        assertEquals("ayse@example.org", profile.get("Email").getAsString());
        // The plate is typed without separators and saved split, so 35TT034 becomes 35-TT-034 both
        // in the profile and in Hawk under "plate".
        assertEquals("35-TT-034", profile.get("VehicleNo1").getAsString());
        assertEquals("İZMİR", profile.get("City").getAsString());
        assertEquals("BORNOVA", profile.get("District").getAsString());
        // The surname still matches the last word of the unedited name field.
        assertEquals("YILMAZ", profile.get("Surname").getAsString());
        assertEquals("35-TT-034", Hawk.get("plate"));
        assertEquals(Boolean.TRUE, Hawk.get("validUser"));
    }

    /**
     * Profile values the edit leaves alone must come back unchanged after the update: the gender,
     * a Segment equal to the corporate code in Hawk, and MobilePayment "0".
     */
    @Test
    public void editKeepsTheGenderCorporateCodeAndPaymentChoice() {
        JsonObject profile = signIn().profile;
        profile.addProperty("Segment", "KAMU10");
        profile.addProperty("MobilePayment", "0");
        Hawk.put("copCode", "KAMU10");
        ProfileEditActivity edit = openEdit();
        edit.inputEmail.setText("ayse@example.org");
        edit.save.performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        assertEquals("2", profile.get("Gender").getAsString());
        assertEquals("KAMU10", profile.get("Segment").getAsString());
        assertEquals("0", profile.get("MobilePayment").getAsString());
    }

    /**
     * Each save has one invalid field, which is fixed before the next save, so every error seen
     * comes from that single field.
     */
    @Test
    public void invalidFieldsAreNotSent() {
        JsonObject profile = signIn().profile;
        ProfileEditActivity edit = openEdit();
        edit.inputEmail.setText("ayse@");
        edit.save.performClick();
        assertEquals("E-Posta Formatı Uyumsuz", edit.inputEmail.getError().toString());

        edit.inputEmail.setText("ayse@example.org");
        edit.inputPlate.setText("35tt034");
        // Idling the main looper runs any work posted by the text change before save is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        edit.save.performClick();
        assertEquals("Girdiğiniz Plaka Formatı Uyumsuz", edit.inputPlate.getError().toString());

        edit.inputPlate.setText("35TT034");
        edit.inputName.setText("AYŞE 2");
        shadowOf(Looper.getMainLooper()).idle();
        edit.save.performClick();
        // A name with a digit is cleared rather than marked with an error.
        assertEquals("a name has no digits", "", edit.inputName.getText().toString());

        edit.inputName.setText("AYŞE YILMAZ");
        pickPlace(edit, 3, -1); // a city without its district
        edit.save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A city without a district starts nothing, and the profile still holds the sign-in
        // e-mail, so no update reached the backend.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("ayse.yilmaz@example.com", profile.get("Email").getAsString());
    }

    @Test
    public void refusedUpdateKeepsTheScreenAndItsEdits() {
        JsonObject profile = signIn().profile;
        ProfileEditActivity edit = openEdit();
        Hawk.put("validUser", false); // as a member without an e-mail is sent here
        edit.inputEmail.setText("ayse@example.org");
        Hawk.put("copCode", "ESKI2019"); // a corporate code the backend no longer takes
        // The first save sends a corporate code the backend refuses, and the route is then made to
        // fail, so the screen meets two refusals in a row.
        edit.save.performClick();
        waitForCalls();
        backend.fail("POST", "/Account/UpdateProfileV3");
        edit.save.performClick();
        waitForCalls();
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertFalse(edit.isFinishing());
        assertTrue(edit.save.isEnabled());
        assertEquals("Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşamaktadır. Lütfen daha sonra tekrar deneyiniz", ShadowToast.getTextOfLatestToast());
        // validUser stays false and the e-mail is unchanged, so a failed update records nothing of
        // the edit.
        assertEquals(Boolean.FALSE, Hawk.get("validUser"));
        assertEquals("ayse.yilmaz@example.com", profile.get("Email").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPictureOfUnknownOrientationIsKeptUpright() {
        signIn();
        ProfileEditActivity edit = openEdit();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.example.files/document/wide.png"); // a file app's picture, not in the media store
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Row 1 of the chooser starts ACTION_PICK, and the result carries the registered URI whose
        // stream yields the 40x20 PNG.
        edit.findViewById(R.id.add_pht_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        byte[] saved = Base64.decode((String) Hawk.get("profil_image"), Base64.DEFAULT);
        Bitmap kept = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // The picture has no orientation data, so it must keep 40 wide by 20 high; a quarter-turn
        // would give 20x40.
        assertEquals(40, kept.getWidth());
        assertEquals(20, kept.getHeight());
    }
}
