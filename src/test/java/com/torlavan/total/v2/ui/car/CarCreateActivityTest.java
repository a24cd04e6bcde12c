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
import android.os.Looper;
import android.provider.MediaStore;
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

import java.time.Duration;

public class CarCreateActivityTest extends CarTestCase {

    @Test
    public void createsTheVehicleWithItsPhoto() {
        String cardNo = signIn().cardNo();
        CarCreateActivity create = launch(new Intent(RuntimeEnvironment.getApplication(), CarCreateActivity.class).putExtra("send", 0));
        MaterialSpinner brands = create.findViewById(R.id.spinner_car_brand);
        waitFor("the brands", () -> brands.getAdapter() != null);
        brands.setSelection(6); // after the hint: the 6th brand
        ((EditText) create.findViewById(R.id.edt_model)).setText("FOCUS");
        ((EditText) create.findViewById(R.id.edt_year)).setText("2018");
        tap(create, R.id.tv_fuel_type_lpg);
        tap(create, R.id.tv_gear_type_manuel);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(create, R.id.view_first_photo_bg);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        create.findViewById(R.id.btn_add_car).performClick();
        VehicleRoutes.State state = VehicleRoutes.state(backend);
        waitFor("the vehicle", () -> state.vehicles.get(cardNo) != null && Integer.valueOf(1).equals(Hawk.get("carStatus")));
        VehicleRoutes.Vehicle car = state.vehicles.get(cardNo);
        assertEquals("Ford", car.brandName);
        assertEquals(Integer.valueOf(6), car.brandId);
        assertEquals("FOCUS", car.modelName);
        assertEquals("2018", car.modelYear);
        assertEquals("LPG", car.fuelType);
        assertEquals("Manuel", car.transmissionType);
        assertFalse("the photo went along", car.image.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(CarActivity.class.getName(), nextStarted(create).getComponent().getClassName());
        assertTrue(create.isFinishing());
    }

    @Test
    public void editFromTheCarScreenKeepsTheUntouchedPhoto() {
        VehicleRoutes.Vehicle seeded = seedVehicle(signIn().cardNo(), "AAECAwQF");
        CarActivity car = launch(new Intent(RuntimeEnvironment.getApplication(), CarActivity.class));
        waitFor("the vehicle", () -> seeded.modelName.contentEquals(((android.widget.TextView) car.findViewById(R.id.car_mark)).getText()));
        car.findViewById(R.id.edit_car).performClick();
        CarCreateActivity edit = launch(nextStarted(car));

        EditText model = edit.findViewById(R.id.edt_model);
        assertEquals(seeded.modelName, model.getText().toString());
        model.setText("CLIO SPORT");
        edit.findViewById(R.id.btn_add_car).performClick();
        waitFor("the edit", () -> "CLIO SPORT".equals(VehicleRoutes.state(backend).vehicles.get(seeded.customerCardNo).modelName));
        VehicleRoutes.Vehicle saved = VehicleRoutes.state(backend).vehicles.get(seeded.customerCardNo);
        assertEquals(seeded.id, saved.id);
        assertEquals("Renault", saved.brandName);
        assertEquals("Dizel", saved.fuelType);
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
        assertEquals(View.VISIBLE, edit.findViewById(R.id.img_icon).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.remove_image).getVisibility());
    }

    @Test
    public void noModelOrYearPostsNothing() {
        String cardNo = signIn().cardNo();
        CarCreateActivity create = launch(new Intent(RuntimeEnvironment.getApplication(), CarCreateActivity.class).putExtra("send", 0));
        ((EditText) create.findViewById(R.id.edt_model)).setText("FOCUS");
        create.findViewById(R.id.btn_add_car).performClick();
        assertTrue(create.findViewById(R.id.btn_add_car).isEnabled());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(VehicleRoutes.state(backend).vehicles.get(cardNo));
    }
}
