package com.torlavan.total.v2.ui.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.backend.VehicleRoutes;


/** The car screens' tests: taps, and a vehicle with cards in the backend. */
public abstract class CarTestCase extends AppTestCase {

    /** A tap, then the main looper runs, so ButterKnife takes the next tap. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The member's vehicle as the backend holds it after a create: a diesel Renault Clio. */
    static VehicleRoutes.Vehicle seedVehicle(String cardNo, String image) {
        VehicleRoutes.Vehicle car = new VehicleRoutes.Vehicle();
        car.customerCardNo = cardNo;
        car.brandId = 12;
        car.brandName = "Renault";
        car.modelName = "CLIO";
        car.modelYear = "2016";
        car.fuelType = "Dizel";
        car.transmissionType = "Otomatik";
        car.image = image;
        return VehicleRoutes.state(backend).save(car);
    }

    /** A card on the vehicle, as CarEditCard posts it. */
    static VehicleRoutes.Extension seedCard(VehicleRoutes.Vehicle car, int type, String company, String start, String end) {
        VehicleRoutes.Extension card = new VehicleRoutes.Extension();
        card.customerCardNo = car.customerCardNo;
        card.vehicleId = car.id;
        card.extensionType = type;
        card.companyName = company;
        card.tireBrand = company;
        card.startDate = start;
        card.endDate = end;
        card.yearOfProduction = end;
        return VehicleRoutes.state(backend).save(card);
    }
}
