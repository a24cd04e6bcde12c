/*
 * Follows the car intro screen's routing. A guest sees only a login button, and a signed-in member
 * without a vehicle is sent to the form in create mode (send 0). A member whose Hawk carStatus is
 * 1 goes straight to the vehicle screen.
 */
package com.torlavan.total.v2.ui.car;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CarIntroActivityTest extends CarTestCase {

    @Test
    public void memberWithoutVehicleGoesFromHomeToCreate() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's car card starts the intro screen, which is then launched from that
        // intent.
        home.findViewById(R.id.card_car).performClick();
        CarIntroActivity intro = launch(nextStarted(home));

        intro.findViewById(R.id.btn_car_start).performClick();
        Intent next = nextStarted(intro);
        assertEquals(CarCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("send", -1));
    }

    @Test
    public void guestIsAskedToLogInAndMemberWithVehicleGoesToIt() {
        CarIntroActivity guest = Robolectric.buildActivity(CarIntroActivity.class).setup().get();
        assertEquals(View.GONE, guest.findViewById(R.id.btn_car_start).getVisibility());
        guest.findViewById(R.id.btn_car_login).performClick();
        Intent login = nextStarted(guest);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("key", -1));

        signIn();
        // carStatus 1 in Hawk marks the member as having a vehicle.
        Hawk.put("carStatus", 1);
        CarIntroActivity member = Robolectric.buildActivity(CarIntroActivity.class).setup().get();
        member.findViewById(R.id.btn_car_start).performClick();
        assertEquals(CarActivity.class.getName(), nextStarted(member).getComponent().getClassName());
    }
}
