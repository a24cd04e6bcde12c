/*
 * Saves a vehicle for the signed-in member in the test backend and launches LoginSplashActivity.
 * It then checks that the splash starts HomeActivity and that Hawk carStatus is 1 because the
 * member has a vehicle.
 */
package com.torlavan.total.v2.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.backend.VehicleRoutes;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginSplashActivityTest extends AppTestCase {

    @Test
    public void memberWithAVehicleGetsCarStatusOne() {
        VehicleRoutes.Vehicle car = new VehicleRoutes.Vehicle();
        // The vehicle is linked to the member only through customerCardNo.
        car.customerCardNo = signIn().cardNo();
        car.brandName = "Renault";
        car.modelName = "CLIO";
        VehicleRoutes.state(backend).save(car);
        LoginSplashActivity splash = launch(new Intent(RuntimeEnvironment.getApplication(), LoginSplashActivity.class));
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(Integer.valueOf(1), Hawk.get("carStatus"));
    }
}
