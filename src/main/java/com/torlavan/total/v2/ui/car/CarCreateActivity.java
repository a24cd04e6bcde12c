/*
 * Shows a form for creating or editing a car and posts it through VehicleApi. The form takes a
 * brand from a spinner filled from the server, a model, a year, a fuel type, a gear type and an
 * optional photo. The "send" intent extra picks the mode: 0 means create, and any other value
 * means edit, where the other extras and the Hawk key "bannerImageCar" prefill the form. The brand
 * list arrives asynchronously, and suitUp fills three parallel arrays that the spinner listener
 * reads by position into brandId, brandName and markImage. Photos come from the camera or gallery
 * after a permission check and are kept as Base64 text in image. onclickAddCar validates the form,
 * shows a progress dialog, stores image in Hawk and sends a CarPost built from these fields; on
 * success it opens CarActivity after two seconds.
 */
package com.torlavan.total.v2.ui.car;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.carpojo.CarBrands;
import com.torlavan.total.v2.model.carpojo.CarPost;
import com.torlavan.total.v2.model.carpojo.CarResult;
import com.torlavan.total.v2.network.api.VehicleApi;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarCreateActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills every field annotated with BindView, so none of these
     * views may be touched before it runs.
     */
    @BindView(R.id.spinner_car_brand)
    MaterialSpinner spinnerBrand;

    @BindView(R.id.edt_model)
    EditText edtModel;

    @BindView(R.id.edt_year)
    EditText edtYear;

    @BindView(R.id.remove_image)
    FloatingActionButton deleteFab;

    @BindView(R.id.tv_fuel_type_diesel)
    AppCompatTextView fuelTypeTextDiesel;

    @BindView(R.id.tv_fuel_type_gasoline)
    AppCompatTextView fuelTypeTextGas;

    @BindView(R.id.tv_fuel_type_lpg)
    AppCompatTextView fuelTypeTextLpg;

    @BindView(R.id.tv_fuel_type_hibrit)
    AppCompatTextView fuelTypeTextHibrit;

    @BindView(R.id.tv_gear_type_oto)
    AppCompatTextView fuelGearTextOto;

    @BindView(R.id.tv_gear_type_manuel)
    AppCompatTextView fuelHearTextManuel;

    @BindView(R.id.btn_add_car)
    AppCompatButton save;

    @BindView(R.id.img_icon)
    ImageView photoIcon;

    @BindView(R.id.tv_car_fuel_type_header)
    TextView txtFuelTypeHeader;

    @BindView(R.id.tv_car_gear_type_header)
    TextView txtGearTypeHeader;

    @BindView(R.id.img_car)
    AppCompatImageView imgCarBanners;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Chosen in initView from a string resource by mode and shown in the custom action bar view.
     */
    String title;
    /**
     * Value of the "send" extra: 0 in create mode, otherwise the id of the edited car, sent
     * unchanged as the CarPost id.
     */
    private int id;
    /**
     * -1 means no brand is chosen; validateForm checks for it and onNothingSelected resets to it.
     */
    private int brandId = -1;
    /**
     * The three request codes are distinct so onActivityResult and onRequestPermissionsResult can
     * tell the gallery, camera and permission replies apart.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 101;
    private static final int PICK_CAMERA_REQUEST_CODE = 102;
    private static final int PHOTO_PERMISSIONS_REQUEST_CODE = 103;
    /**
     * brandName, fuelType and gearType start empty, and validateForm treats "" as not chosen.
     */
    String brandName = "";
    String fuelType = "";
    String gearType = "";
    /**
     * Base64 PNG text of the current photo, or "" for none; sent as the CarPost image and written
     * to Hawk on save.
     */
    String image = "";
    /**
     * Image value of the brand last picked in the spinner, sent as the CarPost brand image; in
     * edit mode it stays "" until a brand is picked.
     */
    String markImage = "";
    String bannerImage = "";
    /**
     * Kept in a field so the snackbar's own action listener can reach it to dismiss it.
     */
    Snackbar snackbar;
    /**
     * Progress dialog built by customDialog; the save callbacks dismiss it, so it must exist
     * before the request is sent.
     */
    Dialog dialog;
    /**
     * brandList, itemBrands, brandsID and brandsImage are parallel: index i of each array
     * describes the same brand and matches spinner position i.
     */
    List<CarBrands.Result> brandList;
    String itemBrands[];
    String brandsID[];
    String brandsImage[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView reads them. loadBrands only starts the request, and the
        // spinner is filled later when the reply arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_create);
        ButterKnife.bind(this);

        initView();
        loadBrands();
        // Records this screen under a fixed view name in Countly analytics.
        Countly.sharedInstance().recordView("Aracım Oluştur Sayfası");
    }

    private void initView() {
        // The intent must carry extras containing "send". Create mode hides the remove button
        // because there is no photo yet.
        id = getIntent().getExtras().getInt("send");

        if (id == 0) {
            title = getString(R.string.car_create_title);
            deleteFab.setVisibility(View.GONE);
        } else {
            title = getString(R.string.car_edit_title);
            edtModel.setText(getIntent().getExtras().getString("send_mark"));
            edtYear.setText(getIntent().getExtras().getString("send_year"));

            // The brand from the extras is shown only as the spinner hint; brandId and brandName
            // keep these values until the user selects another brand.
            brandId = getIntent().getExtras().getInt("send_brand_id");
            brandName = getIntent().getExtras().getString("send_brand");
            spinnerBrand.setHint(brandName);

            // "bannerImageCar" holds either "", meaning no banner, or Base64 text written by
            // onclickAddCar.
            bannerImage = Hawk.get("bannerImageCar");

            // A null value, as from a key never written, is treated like "". A stored banner is
            // also copied into image, so saving without touching the photo sends it again.
            if (bannerImage != null && !bannerImage.equals("")) {
                image = bannerImage;
                final byte[] decodedString = Base64.decode(bannerImage, Base64.DEFAULT);

                // Glide loads the decoded bytes directly. The remove button appears because image
                // now holds a photo.
                Glide.with(this)
                        .load(decodedString)
                        .into(imgCarBanners);

                photoIcon.setVisibility(View.GONE);
                deleteFab.setVisibility(View.VISIBLE);
            } else {
                deleteFab.setVisibility(View.GONE);
            }

            // In edit mode "send_y_type" and "send_v_type" must be present. Only these exact
            // strings preselect a button, and they are the same values the click handlers put into
            // fuelType and gearType.
            if (getIntent().getExtras().getString("send_y_type").equals("Dizel")) {
                onclickFuelType1();
            } else if (getIntent().getExtras().getString("send_y_type").equals("Benzin")) {
                onclickFuelType2();
            } else if (getIntent().getExtras().getString("send_y_type").equals("LPG")) {
                onclickFuelType3();
            } else if (getIntent().getExtras().getString("send_y_type").equals("Hibrit")) {
                onclickFuelType4();
            }

            if (getIntent().getExtras().getString("send_v_type").equals("Otomatik")) {
                onclickGearType1();
            } else if (getIntent().getExtras().getString("send_v_type").equals("Manuel")) {
                onclickGearType2();
            }
        }

        // The title is a plain TextView set as the custom action bar view so it can use the
        // pressgothic.otf asset font.
        TextView actionBarTitle = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        actionBarTitle.setLayoutParams(params);
        actionBarTitle.setText(title);
        actionBarTitle.setTextSize(24);
        actionBarTitle.setTextColor(Color.BLACK);
        actionBarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));
        // Setting the display options to only DISPLAY_SHOW_CUSTOM clears the other flags, so home
        // and up are turned back on right after.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(actionBarTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void loadBrands() {
        // Starts with an empty list so brandList is not null when the reply fails or is empty.
        brandList = new ArrayList<>();

        // Retrofit delivers enqueue callbacks on the Android main thread, so they may update views
        // directly.
        App.getNetwork().create(VehicleApi.class).getCarBrands().enqueue(new Callback<CarBrands>() {
            @Override
            public void onResponse(Call<CarBrands> call, Response<CarBrands> response) {
                // An error status has no body: the error is shown as for a failed call.
                if (response.body() == null) {
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    return;
                }

                // A null or empty result leaves the spinner without an adapter, so no brand can be
                // picked and brandId stays at its initial value.
                if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                    brandList = response.body().getResult();
                    // The three arrays take the list's size before suitUp fills them index by
                    // index.
                    itemBrands = new String[brandList.size()];
                    brandsID = new String[brandList.size()];
                    brandsImage = new String[brandList.size()];

                    suitUp();
                }
            }

            @Override
            public void onFailure(Call<CarBrands> call, Throwable t) {
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    /**
     * Copies each brand's name, id and image into the parallel arrays, then binds the names to the
     * spinner. Example: a brand at index 2 with id 15 puts "15" into brandsID[2], and selecting
     * position 2 parses it back to brandId 15.
     */
    private void suitUp() {

        for (int i = 0; i < brandList.size(); i++) {

            itemBrands[i] = brandList.get(i).getName();
            brandsID[i] = String.valueOf(brandList.get(i).getId());
            brandsImage[i] = brandList.get(i).getImage();

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_layout_spinner, itemBrands);
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerBrand.setAdapter(adapter);

        spinnerBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Only non-negative positions index the arrays. The picked brand's id, name and
                // image replace the edit-mode values set in initView.
                if (position > -1) {
                    brandId = Integer.parseInt(brandsID[position]);
                    brandName = itemBrands[position];
                    markImage = brandsImage[position];
                    hideSoftKeyboard(spinnerBrand);

                    // The hint returns to a fixed label, replacing the edit-mode brand name that
                    // initView showed as the hint.
                    spinnerBrand.setHint("Aracınızın Markası");
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Clearing both values makes validateForm mark the brand as missing.
                brandId = -1;
                brandName = "";
            }
        });
    }

    /**
     * Resets one button group to the unselected look before a click handler highlights its own
     * button, so one button per group looks selected. Any argument other than "fuel" resets the
     * gear group, and that branch sets gearType to "gear", which each gear handler overwrites
     * right after.
     */
    private void control(String typeFuel) {
        if (typeFuel.equals("fuel")) {
            fuelTypeTextDiesel.setBackgroundResource(R.drawable.camp_edt);
            fuelTypeTextDiesel.setTextColor(Color.parseColor("#000000"));
            fuelTypeTextGas.setBackgroundResource(R.drawable.camp_edt);
            fuelTypeTextGas.setTextColor(Color.parseColor("#000000"));
            fuelTypeTextLpg.setBackgroundResource(R.drawable.camp_edt);
            fuelTypeTextLpg.setTextColor(Color.parseColor("#000000"));
            fuelTypeTextHibrit.setBackgroundResource(R.drawable.camp_edt);
            fuelTypeTextHibrit.setTextColor(Color.parseColor("#000000"));
        } else {
            gearType = "gear";
            fuelGearTextOto.setBackgroundResource(R.drawable.camp_edt);
            fuelGearTextOto.setTextColor(Color.parseColor("#000000"));
            fuelHearTextManuel.setBackgroundResource(R.drawable.camp_edt);
            fuelHearTextManuel.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * An empty model or year tints that field's background red and makes the result false. The
     * brand, fuel and gear checks call setError with an empty message to mark their control.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (TextUtils.isEmpty(edtModel.getText().toString())) {
            edtModel.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            valid = false;
        }

        if (TextUtils.isEmpty(edtYear.getText().toString())) {
            edtYear.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            valid = false;
        }

        if (brandId == -1) {
            spinnerBrand.setError("");
        }

        if (brandName.equals("")) {
            spinnerBrand.setError("");
        }

        if (fuelType.equals("")) {
            txtFuelTypeHeader.setError("");
        }

        if (gearType.equals("")) {
            txtGearTypeHeader.setError("");
        }

        return valid;
    }

    /**
     * HIDE_IMPLICIT_ONLY hides the keyboard only when it was not opened explicitly.
     * showSoftKeyboard opens it with SHOW_IMPLICIT, which fits that flag.
     */
    @SuppressWarnings("ConstantConditions")
    public void hideSoftKeyboard(final View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @SuppressWarnings("ConstantConditions")
    public void showSoftKeyboard(final View view) {
        // The keyboard is requested only when the view actually took focus.
        if (view.requestFocus()) {
            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Returns true only when both storage read and camera permission are granted. Otherwise it
     * requests both and returns false, and the reply goes to onRequestPermissionsResult, which
     * opens the chooser itself.
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PHOTO_PERMISSIONS_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * The indexes 0, 1 and 2 handled in onClick follow the order of the three labels: camera,
     * gallery, cancel.
     */
    private void showChooserDialog()  {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.chooser_dialog_title_text);
        builder.setItems(new CharSequence[]{
                        getString(R.string.chooser_dialog_take_photo_text),
                        getString(R.string.chooser_dialog_form_gallery_text),
                        getString(R.string.chooser_dialog_cancel_text)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        switch (which) {
                            case 0:
                                dialog.dismiss();
                                openCamera();
                                break;
                            case 1:
                                dialog.dismiss();
                                openGallery();
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });

        builder.show();
    }

    private void openCamera() {
        // Without an output URI the camera app returns only a small bitmap in the "data" extra,
        // which getTakenPhoto reads.
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, PICK_CAMERA_REQUEST_CODE);
    }

    private void openGallery() {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled pick, with a result other than RESULT_OK, leaves the current photo and image
        // unchanged.
        switch (requestCode) {
            case PICK_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK && data.getData() != null) {
                    getSelectedPhoto(data.getData());
                }
                break;
            case PICK_CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null)
                    getTakenPhoto(data.getExtras());
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case PHOTO_PERMISSIONS_REQUEST_CODE:
                // grantResults[0] is the CAMERA answer because CAMERA comes first in the request.
                // Both permissions are checked again, so a partial grant opens nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        showChooserDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the camera bitmap and stores it as Base64 PNG in image; a missing bitmap changes
     * nothing.
     */
    private void getTakenPhoto(final Bundle extras) {
        Bitmap thePic = (Bitmap) extras.get("data");

        if (thePic != null) {

            final BitmapDrawable background = new BitmapDrawable(getResources(), thePic);

            Glide.with(this)
                    .load(background)
                    .into(imgCarBanners);

            photoIcon.setVisibility(View.GONE);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT output
            // contains line breaks.
            thePic.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            deleteFab.setVisibility(View.VISIBLE);
        }
    }

    private void getSelectedPhoto(final Uri uri) {
        try {
            // The picked image is decoded once in full only to read its width, which becomes
            // maxWidth for getCorrectlyOrientedImage. The result is then shown and encoded the
            // same way as a camera photo.
            Bitmap thePic = getCorrectlyOrientedImage(this, uri, BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)).getWidth());

            final BitmapDrawable background = new BitmapDrawable(getResources(), thePic);

            Glide.with(this)
                    .load(background)
                    .into(imgCarBanners);

            photoIcon.setVisibility(View.GONE);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thePic.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            deleteFab.setVisibility(View.VISIBLE);

        } catch (IOException e) {
            // An IOException from opening or reading the URI leaves image and the preview as they
            // were and shows a long snackbar with a dismiss action.
            snackbar = Snackbar.make(scrollView, "Seçilen resimin boyutu çok büyük", Snackbar.LENGTH_LONG)
                    .setAction("Kapat", new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            snackbar.dismiss();
                        }
                    });
            snackbar.setActionTextColor(Color.parseColor("#fbaa28"));
            // snackbar_text is the message view inside the support Snackbar layout, and here its
            // text is set to white.
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Reads the bounds first and swaps width and height for an orientation of 90 or 270. It then
     * decodes with a sample size when either side exceeds maxWidth and finally rotates by the
     * MediaStore orientation.
     */
    public static Bitmap getCorrectlyOrientedImage(Context context, Uri photoUri, int maxWidth) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(photoUri);
        BitmapFactory.Options dbo = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. It consumes
        // the stream, so a second stream is opened for the real decode.
        dbo.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, dbo);
        if (is != null) {
            is.close();
        }

        int rotatedWidth;
        int rotatedHeight;
        int orientation = getOrientation(context, photoUri);

        if (orientation == 90 || orientation == 270) {
            Log.d("ImageUtil", "Will be rotated");
            rotatedWidth = dbo.outHeight;
            rotatedHeight = dbo.outWidth;
        } else {
            rotatedWidth = dbo.outWidth;
            rotatedHeight = dbo.outHeight;
        }

        Bitmap srcBitmap;
        is = context.getContentResolver().openInputStream(photoUri);

        Log.d("ImageUtil", String.format("rotatedWidth=%s, rotatedHeight=%s, maxWidth=%s", rotatedWidth, rotatedHeight, maxWidth));

        // Example: bounds 4000x3000 with no rotation and maxWidth 1000 give ratios 4.0 and 3.0, so
        // inSampleSize is 4 and the bitmap decodes at 1000x750. The cast truncates, so a ratio of
        // 1.5 gives 1, which means no reduction.
        if (rotatedWidth > maxWidth || rotatedHeight > maxWidth) {
            float widthRatio = (float) rotatedWidth / (float) maxWidth;
            float heightRatio = (float) rotatedHeight / (float) maxWidth;
            float maxRatio = Math.max(widthRatio, heightRatio);

            Log.d("ImageUtil", String.format("Shrinking. maxRatio=%s", maxRatio));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = (int) maxRatio;
            srcBitmap = BitmapFactory.decodeStream(is, null, options);
        } else {
            Log.d("ImageUtil", String.format("No need for Shrinking. maxRatio=%s", 1));

            srcBitmap = BitmapFactory.decodeStream(is);
            Log.d("ImageUtil", "Decoded bitmap successful");
        }

        if (is != null) {
            is.close();
        }

        /*
         * A positive orientation means the bitmap has to be rotated.
         */
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // createBitmap with the rotation matrix returns a new bitmap; a 90 degree turn makes a
            // 1000x750 source 750x1000.
            srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        }

        return srcBitmap;
    }

    /**
     * This returns the MediaStore orientation in degrees for photoUri, falling back to 0.
     */
    public static int getOrientation(Context context, Uri photoUri) {
        // Only the ORIENTATION column is requested, so getInt(0) reads it.
        Cursor cursor = context.getContentResolver().query(photoUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

        // Without exactly one MediaStore row there is no orientation to apply, so the image is
        // left as it is.
        if (cursor == null || cursor.getCount() != 1) {
            return 0;
        }

        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    /**
     * Tapping edt_year focuses edtYear, and tapping edt_model focuses edtModel.
     */
    @OnClick(R.id.edt_year)
    public void onclickInputLayout() {
        showSoftKeyboard(edtYear);
    }

    @OnClick(R.id.edt_model)
    public void onclickInputLayout2() {
        showSoftKeyboard(edtModel);
    }

    /**
     * Each fuel handler resets its group through control, then sets fuelType to the exact string
     * that initView compares with and highlights its own button.
     */
    @OnClick(R.id.tv_fuel_type_diesel)
    public void onclickFuelType1() {
        control("fuel");
        hideSoftKeyboard(fuelTypeTextDiesel);
        fuelType = "Dizel";
        fuelTypeTextDiesel.setBackgroundResource(R.drawable.bg_dark_btn);
        fuelTypeTextDiesel.setTextColor(Color.parseColor("#ffffff"));
    }

    @OnClick(R.id.tv_fuel_type_gasoline)
    public void onclickFuelType2() {
        control("fuel");
        hideSoftKeyboard(fuelTypeTextGas);
        fuelType = "Benzin";
        fuelTypeTextGas.setBackgroundResource(R.drawable.bg_dark_btn);
        fuelTypeTextGas.setTextColor(Color.parseColor("#ffffff"));
    }

    @OnClick(R.id.tv_fuel_type_lpg)
    public void onclickFuelType3() {
        control("fuel");
        hideSoftKeyboard(fuelTypeTextLpg);
        fuelType = "LPG";
        fuelTypeTextLpg.setBackgroundResource(R.drawable.bg_dark_btn);
        fuelTypeTextLpg.setTextColor(Color.parseColor("#ffffff"));
    }

    @OnClick(R.id.tv_fuel_type_hibrit)
    public void onclickFuelType4() {
        control("fuel");
        hideSoftKeyboard(fuelTypeTextHibrit);
        fuelType = "Hibrit";
        fuelTypeTextHibrit.setBackgroundResource(R.drawable.bg_dark_btn);
        fuelTypeTextHibrit.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * The gear handlers follow the same pattern, setting gearType to "Otomatik" or "Manuel".
     */
    @OnClick(R.id.tv_gear_type_oto)
    public void onclickGearType1() {
        control("gear");
        hideSoftKeyboard(fuelGearTextOto);
        gearType = "Otomatik";
        fuelGearTextOto.setBackgroundResource(R.drawable.bg_dark_btn);
        fuelGearTextOto.setTextColor(Color.parseColor("#ffffff"));
    }

    @OnClick(R.id.tv_gear_type_manuel)
    public void onclickGearType2() {
        control("gear");
        hideSoftKeyboard(fuelHearTextManuel);
        gearType = "Manuel";
        fuelHearTextManuel.setBackgroundResource(R.drawable.bg_dark_btn);
        fuelHearTextManuel.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Opens the chooser at once only if both permissions are already granted; otherwise the
     * permission reply opens it.
     */
    @OnClick(R.id.view_first_photo_bg)
    public void onclickAddPhoto() {
        if (checkPermissions()) {
            showChooserDialog();
        }
    }

    @OnClick(R.id.remove_image)
    public void onclickDelete() {
        deleteFab.setVisibility(View.GONE);
        image = "";
        photoIcon.setVisibility(View.VISIBLE);
        imgCarBanners.setBackgroundResource(R.drawable.ss_white);
    }

    //DialogProgress
    private void customDialog() {
        // Full-screen light-theme dialog with a transparent window background that plays the
        // load.json Lottie animation from assets.
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final LottieAnimationView imgHolder = dialog.findViewById(R.id.img_gif);
        imgHolder.setAnimation("load.json");
        imgHolder.playAnimation();
        dialog.show();
    }

    @OnClick(R.id.btn_add_car)
    public void onclickAddCar() {
        hideSoftKeyboard(save);

        // A failed validation returns before the dialog appears, so Save stays enabled.
        if (!validateForm()) {
            return;
        }

        customDialog();
        // Save stays disabled while the request runs. It is re-enabled only on failure, on an
        // answer without success or when an exception is thrown while reading the response.
        save.setEnabled(false);
        save.setBackgroundResource(R.drawable.bg_passive_login_btn);

        // The customer card number is read from the Hawk key "cardNo" and sent as stored.
        String cardNo = Hawk.get("cardNo");

        CarPost post = new CarPost();
        post.setBrandId(brandId);
        post.setCustomerCardNo(cardNo);
        post.setFuelType(fuelType);
        post.setId(id);
        post.setImage(image);
        post.setBrandName(brandName);
        post.setModelName(edtModel.getText().toString());
        post.setModelYear(edtYear.getText().toString());
        post.setTransmissionType(gearType);
        post.setBrandImage(markImage);

        // The photo is stored before the request, so "bannerImageCar" holds it even if the save
        // fails; initView reads this key in edit mode.
        Hawk.put("bannerImageCar", image);

        App.getNetwork().create(VehicleApi.class).postCarCrate(post).enqueue(new Callback<CarResult>() {
            @Override
            public void onResponse(Call<CarResult> call, Response<CarResult> response) {
                try {
                    // A null body throws here, and the catch handles it like an unsuccessful
                    // answer.
                    if (response.body().getSuccess()) {

                        // carStatus 1 is written to Hawk only on a successful answer.
                        Hawk.put("carStatus", 1);

                        // After 2000 ms the dialog closes, CarActivity starts and this activity
                        // finishes; Save stays disabled meanwhile.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), CarActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 2000);

                    } else {
                        dialog.dismiss();
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                        save.setEnabled(true);
                        save.setBackgroundResource(R.drawable.bg_login_btn);
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    save.setEnabled(true);
                    save.setBackgroundResource(R.drawable.bg_login_btn);
                }
            }

            @Override
            public void onFailure(Call<CarResult> call, Throwable t) {
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                save.setEnabled(true);
                save.setBackgroundResource(R.drawable.bg_login_btn);
                dialog.dismiss();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in initView acts like Back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly's start and stop calls mirror this activity's onStart and onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }

}
