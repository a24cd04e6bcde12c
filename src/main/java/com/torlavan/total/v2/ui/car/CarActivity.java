/*
 * Shows the vehicle tied to the stored card number on a collapsing-toolbar screen. onCreate binds
 * the views, sets up the title behaviour and starts one asynchronous vehicle-detail request. The
 * response callback fills the text and image views, then initView builds a list of four extension
 * kinds for the animated RecyclerView and sends the values it found to Countly user data. The
 * fetched CarDetail stays in a field because the edit button's reveal animation later reads it to
 * fill the Intent for CarCreateActivity. Back navigation opens HomeActivity instead of finishing
 * this activity.
 */
package com.torlavan.total.v2.ui.car;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.CarAdapter;
import com.torlavan.total.v2.model.carpojo.Car;
import com.torlavan.total.v2.model.carpojo.CarDetail;
import com.torlavan.total.v2.network.api.VehicleApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarActivity extends AppCompatActivity {

    //region BINDING
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootView;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.car_brand)
    TextView carBrands;
    @BindView(R.id.car_mark)
    TextView carMark;
    @BindView(R.id.car_year)
    TextView carYear;
    @BindView(R.id.car_fuel)
    TextView carFuel;
    @BindView(R.id.car_gear)
    TextView carGear;
    @BindView(R.id.profile_image)
    CircleImageView brandImage;
    @BindView(R.id.banneer)
    ImageView banner;
    @BindView(R.id.edit_car)
    ImageView edtCar;
    @BindView(R.id.back_button)
    ImageView back;
    //endregion

    //region VARIABLES
    String brandsImages;
    /**
     * Shimmer placeholder laid over the collapsing toolbar while the request runs; it is hidden
     * only after a response that carries a vehicle has been applied.
     */
    SkeletonScreen skeletonScreen;
    /**
     * Starts as an empty CarDetail and is replaced by the response body only when that body has a
     * vehicle; initView and the edit reveal both read from it.
     */
    CarDetail carDetail;
    int[] typeList = new int[4];
    /**
     * Each flag is set to 1 when initView adds a filled row for extension type 1, 2, 3 or 4; a
     * flag still at 0 makes initView add a placeholder row for that type. Being fields, a flag set
     * to 1 stays set for any later initView call on this instance.
     */
    int stt1 = 0, stt2 = 0, stt3 = 0, stt4 = 0;
    //endregion

    //region ONCREATE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);

        // Must follow setContentView so the bound ids exist, and must precede every use of
        // toolbar, collapsingToolbar and the text views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        initCollapsingToolbar();
        // Only starts the request; the views are filled later in the callback, after onCreate has
        // returned.
        loadCarDetail();

        Countly.sharedInstance().recordView("Aracım Sayfası");
    }
    //endregion

    //region INIT
    private void initCollapsingToolbar() {
        // The header starts with a blank title; the offset listener puts the real title in only
        // when the bar is fully collapsed.
        collapsingToolbar.setTitle(" ");
        appBarLayout.setExpanded(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Records whether the collapsed title is currently set, so the blank title is put back
            // once per expand rather than on every offset change.
            boolean isShow = false;
            // -1 means not yet read; the total scroll range is fetched on the first callback and
            // cached after that.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("TAG", "onOffsetChanged: " + verticalOffset);
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed, so the sum is 0 only at full collapse; with a range of 400 the title
                // appears at offset -400.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.txt_title_car));
                    collapsingToolbar.setExpandedTitleTextAppearance(R.style.CollapsedAppBar);
                    collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    private void loadCarDetail() {
        // Shimmering skeleton at a 20 degree angle with a 2200 ms cycle, shown until the response
        // is applied.
        skeletonScreen = Skeleton.bind(collapsingToolbar)
                .load(R.layout.skeleton_item_car)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();

        // The card number is read from Hawk under "cardNo" and is the only request parameter.
        String cardNo = Hawk.get("cardNo");
        carDetail = new CarDetail();
        Call<CarDetail> call = App.getNetwork().create(VehicleApi.class).getCarDetail(cardNo);

        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // are updated directly inside them.
        call.enqueue(new Callback<CarDetail>() {
            @Override
            public void onResponse(Call<CarDetail> call, Response<CarDetail> response) {
                // Any exception while reading the body, such as a null body or result, ends in the
                // generic error toast, and the skeleton is left showing.
                try {
                    // A response whose vehicle is null is dropped silently: no view changes, no
                    // toast, and the skeleton stays.
                    if (response.body().getResult().getVehicle() != null) {
                        carDetail = response.body();

                        carBrands.setText(carDetail.getResult().getVehicle().getBrandName());
                        carMark.setText(carDetail.getResult().getVehicle().getModelName());
                        carYear.setText(carDetail.getResult().getVehicle().getModelYear());
                        carFuel.setText(carDetail.getResult().getVehicle().getFuelType());
                        carGear.setText(carDetail.getResult().getVehicle().getTransmissionType());
                        brandsImages = carDetail.getResult().getVehicle().getBrandImage();

                        // A null or empty brand image URL falls back to the bundled generic car
                        // drawable, set as the background.
                        if (brandsImages == null || brandsImages.equals("")) {
                            brandImage.setBackgroundResource(R.drawable.genelaraba);
                        } else {
                            Glide.with(CarActivity.this).load(brandsImages).into(brandImage);
                        }

                        // vehicle image arrives as a Base64 string
                        if (carDetail.getResult().getVehicle().getImage() != null && !carDetail.getResult().getVehicle().getImage().equals("")) {
                            // A malformed Base64 string makes decode throw
                            // IllegalArgumentException, and the surrounding catch turns that into
                            // the error toast.
                            byte[] imageAsBytes = Base64.decode(carDetail.getResult().getVehicle().getImage(), Base64.DEFAULT);
                            Glide.with(CarActivity.this).load(imageAsBytes).into(banner);
                            // The raw Base64 string, not the decoded bytes, is cached in Hawk
                            // under "bannerImageCar".
                            Hawk.put("bannerImageCar", carDetail.getResult().getVehicle().getImage());
                        }

                        // A non-empty extension list selects mode 1 (filled rows plus
                        // placeholders); a null or empty list selects mode 0 (placeholders only).
                        if (carDetail.getResult().getVehicleExtensions() != null && carDetail.getResult().getVehicleExtensions().size() != 0) {
                            initView(1);
                        } else {
                            initView(0);
                        }

                        // Reached only after the text, images and list are all populated.
                        skeletonScreen.hide();
                    }
                } catch (Exception e) {
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                }
            }

            @Override
            public void onFailure(Call<CarDetail> call, Throwable t) {
                // A transport failure only shows the toast; the skeleton stays visible and
                // carDetail keeps its empty value.
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });

    }

    /**
     * In mode 1 the extension list is scanned once per type, 1 to 4, so filled rows come out
     * grouped by type in that order, and a type present twice yields two rows. Placeholders for
     * missing types are appended after all filled rows. For example, extensions of types 3 and 1
     * give the order: filled 1, filled 3, placeholder 2, placeholder 4. Any mode other than 1 adds
     * one placeholder per type.
     */
    private void initView(int type) {

        // Values sent to Countly; keys are fixed per type, so a later extension of the same type
        // overwrites the earlier one's values.
        HashMap<String, String> extension = new HashMap<>();
        ArrayList<Car> carItem = new ArrayList<>();

        if (type == 1) {

            for (int a = 0; a < carDetail.getResult().getVehicleExtensions().size(); a++) {
                if (carDetail.getResult().getVehicleExtensions().get(a).getExtensionType() == 1) {

                    // First argument is 1 for rows built from an extension and 0 for placeholders;
                    // the second is the extension type, followed by icon, title, subtitle, five
                    // text slots, extension id and vehicle id.
                    carItem.add(new Car(1, 1,
                            R.drawable.motor_insurance,
                            getString(R.string.txt_car_prop1),
                            ""
                            , carDetail.getResult().getVehicleExtensions().get(a).getCompanyName()
                            , carDetail.getResult().getVehicleExtensions().get(a).getPoliceNo()
                            , carDetail.getResult().getVehicleExtensions().get(a).getStartDate()
                            , carDetail.getResult().getVehicleExtensions().get(a).getEndDate()
                            , carDetail.getResult().getVehicleExtensions().get(a).getKaskoType()
                            , carDetail.getResult().getVehicleExtensions().get(a).getId()
                            , carDetail.getResult().getVehicleExtensions().get(a).getVehicleId()));

                    stt1 = 1;

                    extension.put("Kullanıcı Araç Kasko Şirketi", carDetail.getResult().getVehicleExtensions().get(a).getCompanyName());
                    extension.put("Kullanıcı Araç Kasko Başlangıç Tarihi", carDetail.getResult().getVehicleExtensions().get(a).getStartDate());
                    extension.put("Kullanıcı Araç Kasko Bitiş Tarihi", carDetail.getResult().getVehicleExtensions().get(a).getEndDate());
                    extension.put("Kullanıcı Araç Kasko Tipi", carDetail.getResult().getVehicleExtensions().get(a).getKaskoType());

                }
            }

            for (int b = 0; b < carDetail.getResult().getVehicleExtensions().size(); b++) {
                if (carDetail.getResult().getVehicleExtensions().get(b).getExtensionType() == 2) {

                    // Type 2 passes an empty string in the slot where type 1 passes its kasko
                    // type.
                    carItem.add(new Car(1, 2,
                            R.drawable.insurance,
                            getString(R.string.txt_car_prop2),
                            "",
                            carDetail.getResult().getVehicleExtensions().get(b).getCompanyName(),
                            carDetail.getResult().getVehicleExtensions().get(b).getPoliceNo(),
                            carDetail.getResult().getVehicleExtensions().get(b).getStartDate(),
                            carDetail.getResult().getVehicleExtensions().get(b).getEndDate(),
                            "",
                            carDetail.getResult().getVehicleExtensions().get(b).getId(),
                            carDetail.getResult().getVehicleExtensions().get(b).getVehicleId()));
                    stt2 = 1;

                    extension.put("Kullanıcı Araç Sigorta Şirketi", carDetail.getResult().getVehicleExtensions().get(b).getCompanyName());
                    extension.put("Kullanıcı Araç Sigorta Başlangıç Tarihi", carDetail.getResult().getVehicleExtensions().get(b).getStartDate());
                    extension.put("Kullanıcı Araç Sigorta Bitiş Tarihi", carDetail.getResult().getVehicleExtensions().get(b).getEndDate());
                }
            }

            for (int c = 0; c < carDetail.getResult().getVehicleExtensions().size(); c++) {
                if (carDetail.getResult().getVehicleExtensions().get(c).getExtensionType() == 3) {

                    // The same positional text slots carry maintenance type, last maintenance date
                    // and place here, so the meaning of each slot depends on the type argument.
                    carItem.add(new Car(1, 3,
                            R.drawable.maintenance,
                            getString(R.string.txt_car_prop3),
                            "",
                            carDetail.getResult().getVehicleExtensions().get(c).getMaintenceType(),
                            carDetail.getResult().getVehicleExtensions().get(c).getLastMaintenceDate(),
                            carDetail.getResult().getVehicleExtensions().get(c).getLastMaintencePlace(),
                            "",
                            "",
                            carDetail.getResult().getVehicleExtensions().get(c).getId(),
                            carDetail.getResult().getVehicleExtensions().get(c).getVehicleId()));
                    stt3 = 1;

                    extension.put("Kullanıcı Araç Son Bakım Tarihi", carDetail.getResult().getVehicleExtensions().get(c).getLastMaintenceDate());
                    extension.put("Kullanıcı Araç Son Bakım Yeri", carDetail.getResult().getVehicleExtensions().get(c).getLastMaintencePlace());
                }
            }

            for (int d = 0; d < carDetail.getResult().getVehicleExtensions().size(); d++) {
                if (carDetail.getResult().getVehicleExtensions().get(d).getExtensionType() == 4) {

                    // Tyre rows put brand, season, properties and production year into the four
                    // text slots.
                    carItem.add(new Car(1, 4,
                            R.drawable.tyre,
                            getString(R.string.txt_car_prop4),
                            "",
                            carDetail.getResult().getVehicleExtensions().get(d).getTireBrand(),
                            carDetail.getResult().getVehicleExtensions().get(d).getSeason(),
                            carDetail.getResult().getVehicleExtensions().get(d).getProperties(),
                            carDetail.getResult().getVehicleExtensions().get(d).getYearOfProduction(),
                            "",
                            carDetail.getResult().getVehicleExtensions().get(d).getId(),
                            carDetail.getResult().getVehicleExtensions().get(d).getVehicleId()));
                    stt4 = 1;

                    extension.put("Kullanıcı Araç Lastik Markası", carDetail.getResult().getVehicleExtensions().get(d).getTireBrand());
                }
            }

            // Placeholder rows carry the subtitle text, empty text slots, extension id 0 and the
            // vehicle's own id.
            if (stt1 == 0) {
                carItem.add(new Car(0, 1,
                        R.drawable.motor_insurance,
                        getString(R.string.txt_car_prop1),
                        getString(R.string.txt_car_subtitle1),
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        carDetail.getResult().getVehicle().getId()));
            }

            if (stt2 == 0) {
                carItem.add(new Car(0, 2,
                        R.drawable.insurance,
                        getString(R.string.txt_car_prop2),
                        getString(R.string.txt_car_subtitle2),
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        carDetail.getResult().getVehicle().getId()));
            }

            if (stt3 == 0) {
                carItem.add(new Car(0, 3,
                        R.drawable.maintenance,
                        getString(R.string.txt_car_prop3),
                        getString(R.string.txt_car_subtitle3),
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        carDetail.getResult().getVehicle().getId()));
            }

            if (stt4 == 0) {
                carItem.add(new Car(0, 4,
                        R.drawable.tyre,
                        getString(R.string.txt_car_prop4),
                        getString(R.string.txt_car_subtitle4),
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        carDetail.getResult().getVehicle().getId()));
            }

            // Countly user data is written only in mode 1, and only with the keys gathered above;
            // save commits them.
            Countly.userData.setCustomUserData(extension);
            Countly.userData.save();

        } else {
            // With no extensions, one placeholder per type is added, in type order 1 to 4.
            carItem.add(new Car(0, 1,
                    R.drawable.motor_insurance,
                    getString(R.string.txt_car_prop1),
                    getString(R.string.txt_car_subtitle1),
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    carDetail.getResult().getVehicle().getId()));

            carItem.add(new Car(0, 2,
                    R.drawable.insurance,
                    getString(R.string.txt_car_prop2),
                    getString(R.string.txt_car_subtitle2),
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    carDetail.getResult().getVehicle().getId()));

            carItem.add(new Car(0, 3,
                    R.drawable.maintenance,
                    getString(R.string.txt_car_prop3),
                    getString(R.string.txt_car_subtitle3),
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    carDetail.getResult().getVehicle().getId()));

            carItem.add(new Car(0, 4,
                    R.drawable.tyre,
                    getString(R.string.txt_car_prop4),
                    getString(R.string.txt_car_subtitle4),
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    carDetail.getResult().getVehicle().getId()));
        }

        CarAdapter adapter = new CarAdapter(carItem, CarActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The list view is looked up by id here rather than through a bound field.
        AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Runs the RecyclerView's layout animation on its next layout pass, so rows animate in
        // after each load.
        recyclerView.scheduleLayoutAnimation();
    }
    //endregion

    //region ANIMATE
    private void revealShow(boolean show) {
        int cx, cy = 0;
        // The screen diagonal, so the circle covers the whole root from any centre point; a 1080
        // by 1920 root gives hypot 2202.
        int finalRadius = (int) Math.hypot(rootView.getWidth(), rootView.getHeight());
        // The centre is the edit icon's horizontal middle, and 56 pixels (not dp) below its bottom
        // edge; the width is halved with integer division before being added.
        cx = (int) (edtCar.getX() + edtCar.getWidth() / 2);
        cy = (int) edtCar.getY() + edtCar.getHeight() + 56;
        Animator anim;
        // An expanding circle from radius 0; the root is made visible before start so the reveal
        // can be seen. It is reached from onRestart.
        if (show) {
            anim = ViewAnimationUtils.createCircularReveal(rootView, cx, cy, 0, finalRadius);
            rootView.setVisibility(View.VISIBLE);
            anim.setDuration(400);
            anim.start();
        } else {
            // A shrinking circle to radius 0; the editor is started only when the 400 ms collapse
            // ends, and the root is left INVISIBLE until onRestart reveals it again.
            anim = ViewAnimationUtils.createCircularReveal(rootView, cx, cy, finalRadius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rootView.setVisibility(View.INVISIBLE);

                    Intent i = new Intent(getApplicationContext(), CarCreateActivity.class);
                    // The editor receives the current vehicle id and its displayed fields, all
                    // read from carDetail.
                    i.putExtra("send", carDetail.getResult().getVehicle().getId());
                    i.putExtra("send_brand", carDetail.getResult().getVehicle().getBrandName());
                    i.putExtra("send_mark", carDetail.getResult().getVehicle().getModelName());
                    i.putExtra("send_year", carDetail.getResult().getVehicle().getModelYear());
                    i.putExtra("send_y_type", carDetail.getResult().getVehicle().getFuelType());
                    i.putExtra("send_v_type", carDetail.getResult().getVehicle().getTransmissionType());
                    i.putExtra("send_brand_id", carDetail.getResult().getVehicle().getBrandId());
                    startActivity(i);
                }
            });
            anim.setDuration(400);
            anim.start();
        }
    }
    //endregion

    //region CLICKED
    @OnClick({R.id.edit_car, R.id.edit_car_icon})
    public void onclickEditCar() {
        // Both the edit image and the edit icon route here, and both play the hiding reveal before
        // opening the editor.
        revealShow(false);
    }

    @OnClick(R.id.back_button)
    public void onclickBack() {
        // Delegates to the overridden onBackPressed, so the toolbar back button and the system
        // back key behave the same.
        onBackPressed();
    }
    //endregion

    //region OVERRIDE
    @Override
    public void onBackPressed() {
        // super is not called and there is no finish(), so this activity stays on the back stack
        // while HomeActivity opens with a slide-right transition.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the editor restores the root that the hiding reveal left invisible.
        revealShow(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly session tracking is paired here and in onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
    //endregion

}
