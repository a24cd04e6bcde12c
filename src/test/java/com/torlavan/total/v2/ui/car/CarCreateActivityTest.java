/*
 * Exercises the vehicle form in both of its modes. A send extra of 0 opens it for a new vehicle,
 * while a vehicle id plus the send_ extras opens it prefilled for an edit. Tests fill the fields
 * and feed the photo picker a camera or gallery result through Robolectric shadows. They then
 * press save and poll the backend's VehicleRoutes state until the posted vehicle appears. Other
 * tests check that server errors and missing fields leave the save button enabled, and that a
 * blocked save posts nothing.
 */
package com.torlavan.total.v2.ui.car;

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
import android.util.Base64;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.VehicleRoutes;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

public class CarCreateActivityTest extends CarTestCase {

    @Test
    public void createsTheVehicleWithItsPhoto() {
        String cardNo = signIn().cardNo();
        CarCreateActivity create = launch(new Intent(RuntimeEnvironment.getApplication(), CarCreateActivity.class).putExtra("send", 0));
        MaterialSpinner brands = create.findViewById(R.id.spinner_car_brand);
        waitFor("the brands", () -> brands.getAdapter() != null);
        // Index 0 is the hint, so selection 6 is the sixth brand, which the assertions below
        // expect to post as brand id 6.
        brands.setSelection(6); // after the hint: the 6th brand
        ((EditText) create.findViewById(R.id.edt_model)).setText("FOCUS");
        ((EditText) create.findViewById(R.id.edt_year)).setText("2018");
        tap(create, R.id.tv_fuel_type_lpg);
        tap(create, R.id.tv_gear_type_manuel);

        // With camera and storage already granted, the photo tap goes straight to the source
        // dialog instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(create, R.id.view_first_photo_bg);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // List item 0 is the camera; its thumbnail comes back in the data extra, here an 8x8
        // bitmap.
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        create.findViewById(R.id.btn_add_car).performClick();
        VehicleRoutes.State state = VehicleRoutes.state(backend);
        // The wait needs both the stored vehicle and carStatus 1 in Hawk, so the checks below run
        // only after the screen has handled the answer.
        waitFor("the vehicle", () -> state.vehicles.get(cardNo) != null && Integer.valueOf(1).equals(Hawk.get("carStatus")));
        VehicleRoutes.Vehicle car = state.vehicles.get(cardNo);
        assertEquals("Ford", car.brandName);
        assertEquals(Integer.valueOf(6), car.brandId);
        assertEquals("FOCUS", car.modelName);
        assertEquals("2018", car.modelYear);
        assertEquals("LPG", car.fuelType);
        assertEquals("Manuel", car.transmissionType);
        assertFalse("the photo went along", car.image.isEmpty());

        // The move to the vehicle screen is delayed, so three seconds of main-looper time let it
        // run before the intent and the finish are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(CarActivity.class.getName(), nextStarted(create).getComponent().getClassName());
        assertTrue(create.isFinishing());
    }

    @Test
    public void editFromTheCarScreenKeepsTheUntouchedPhoto() {
        VehicleRoutes.Vehicle seeded = seedVehicle(signIn().cardNo(), "AAECAwQF");
        CarActivity car = launch(new Intent(RuntimeEnvironment.getApplication(), CarActivity.class));
        // Waits for the seeded model name on the vehicle screen, so its edit button has the loaded
        // values to pass on.
        waitFor("the vehicle", () -> seeded.modelName.contentEquals(((android.widget.TextView) car.findViewById(R.id.car_mark)).getText()));
        car.findViewById(R.id.edit_car).performClick();
        // The intent that CarActivity started is launched as the form, so the test covers the
        // extras the vehicle screen actually sends.
        CarCreateActivity edit = launch(nextStarted(car));

        EditText model = edit.findViewById(R.id.edt_model);
        assertEquals(seeded.modelName, model.getText().toString());
        model.setText("CLIO SPORT");
        edit.findViewById(R.id.btn_add_car).performClick();
        // Polls until the backend holds the new model name under the member's card number.
        waitFor("the edit", () -> "CLIO SPORT".equals(VehicleRoutes.state(backend).vehicles.get(seeded.customerCardNo).modelName));
        VehicleRoutes.Vehicle saved = VehicleRoutes.state(backend).vehicles.get(seeded.customerCardNo);
        assertEquals(seeded.id, saved.id);
        assertEquals("Renault", saved.brandName);
        assertEquals("Dizel", saved.fuelType);
        // The untouched photo is posted again; trim lets the comparison ignore whitespace around
        // the re-sent string.
        assertEquals("AAECAwQF", saved.image.trim());
    }

    @Test
    public void editWithoutPhotoOffersToAddOne() {
        VehicleRoutes.Vehicle seeded = seedVehicle(signIn().cardNo(), "");
        Hawk.put("bannerImageCar", ""); // as a create without a photo leaves it
        CarCreateActivity edit = launch(new Intent(RuntimeEnvironment.getApplication(), CarCreateActivity.class)
                .putExtra("send", seeded.id).putExtra("send_brand", "Renault").putExtra("send_mark", "CLIO")
                .putExtra("send_year", "2016").putExtra("send_y_type", "Dizel").putExtra("send_v_type", "Otomatik")
                .putExtra("send_brand_id", seeded.brandId));
        // Neither the empty Hawk banner nor the intent supplies a photo, so the add-photo icon
        // shows and the remove button is hidden.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_icon).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.remove_image).getVisibility());
    }

    @Test
    public void serverErrorsLeaveTheFormUsable() {
        signIn();
        // Only the brand list request fails outright; the form must still open and report it with
        // the error toast.
        backend.fail("GET", "/Vehicle/GetVehicleBrands");
        // an edit of a vehicle that the server no longer holds: it answers success false
        CarCreateActivity edit = launch(new Intent(RuntimeEnvironment.getApplication(), CarCreateActivity.class)
                .putExtra("send", 7).putExtra("send_brand", "Renault").putExtra("send_mark", "CLIO")
                .putExtra("send_year", "2016").putExtra("send_y_type", "Dizel").putExtra("send_v_type", "Otomatik")
                .putExtra("send_brand_id", 12));
        waitFor("the brands' error", () -> ShadowToast.showedToast(edit.getString(R.string.tv_error)));

        // Clears the brand failure's toast, so the next wait passes only on a new toast from the
        // save.
        ShadowToast.reset();
        edit.findViewById(R.id.btn_add_car).performClick();
        waitFor("the save's error", () -> ShadowToast.showedToast(edit.getString(R.string.tv_error)));
        assertTrue(edit.findViewById(R.id.btn_add_car).isEnabled());
        // The progress dialog shown during the save must be dismissed again once the error
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPickedPhotoWithoutOrientationIsNotTurned() {
        String cardNo = signIn().cardNo();
        CarCreateActivity create = launch(new Intent(RuntimeEnvironment.getApplication(), CarCreateActivity.class).putExtra("send", 0));
        ((EditText) create.findViewById(R.id.edt_model)).setText("FOCUS");
        ((EditText) create.findViewById(R.id.edt_year)).setText("2018");
        // a provider that has no media-store row for it
        Uri photo = Uri.parse("content://com.example.files/photo.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver serves a fresh stream of the 8x4 PNG each time the URI is opened.
        shadowOf(create.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(create, R.id.view_first_photo_bg);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the source dialog is the gallery, whose result carries only the URI.
        Intent gallery = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        create.findViewById(R.id.btn_add_car).performClick();
        waitFor("the vehicle", () -> VehicleRoutes.state(backend).vehicles.get(cardNo) != null);
        // The posted image is Base64; decoded back, a width of 8 and a height of 4 show the
        // picture was not turned, which would give 4 by 8.
        byte[] posted = Base64.decode(VehicleRoutes.state(backend).vehicles.get(cardNo).image, Base64.DEFAULT);
        Bitmap saved = BitmapFactory.decodeByteArray(posted, 0, posted.length);
        assertEquals(8, saved.getWidth());
        assertEquals(4, saved.getHeight());
    }

    @Test
    public void noModelOrYearPostsNothing() {
        String cardNo = signIn().cardNo();
        CarCreateActivity create = launch(new Intent(RuntimeEnvironment.getApplication(), CarCreateActivity.class).putExtra("send", 0));
        ((EditText) create.findViewById(R.id.edt_model)).setText("FOCUS");
        create.findViewById(R.id.btn_add_car).performClick();
        // With the year left empty, the save stops before any request: the button stays enabled,
        // no progress dialog has been shown and the backend holds no vehicle.
        assertTrue(create.findViewById(R.id.btn_add_car).isEnabled());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(VehicleRoutes.state(backend).vehicles.get(cardNo));
    }
}
