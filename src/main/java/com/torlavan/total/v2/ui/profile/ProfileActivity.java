/*
 * Shows the signed-in user's profile, starting with the avatar taken from Hawk storage and then
 * the account summary fetched with the stored phone and password. A successful summary fills the
 * name fields, builds the profile row that ProfileAdapter shows, writes a few values back to Hawk
 * and sends user properties to Countly. A failed one dismisses the loading dialog and shows a
 * toast or offers logout. The adapter calls back through OnLogoutClickListener into logoutClicked
 * and deleteClicked, which can end in logout, where the login flag and Hawk are cleared and
 * OpeningActivity starts in a fresh task. The message icon hides the screen with a circular
 * animation before opening MessageActivity, and onRestart reveals it again.
 */
package com.torlavan.total.v2.ui.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.ProfileAdapter;
import com.torlavan.total.v2.model.notificationpojo.PushModel;
import com.torlavan.total.v2.model.profilepojo.Profile;
import com.torlavan.total.v2.model.profilepojo.ProfileSummary;
import com.torlavan.total.v2.network.api.AccountApi;
import com.torlavan.total.v2.network.api.NotificationApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.torlavan.total.v2.ui.main.OpeningActivity;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements OnLogoutClickListener {
    /**
     * Set from the summary response; gender and plate are read again by sendCountlyUserData when
     * it fills the edit-profile intent, so onResponse assigns them before calling it.
     */
    String gender = "", image = "", name = "", surname = "";
    ProfileAdapter adapter;
    ArrayList<Profile> list;
    Dialog dialog;
    String plate;
    /**
     * Stays true unless Hawk holds a "validUser" entry, which sendCountlyUserData copies in.
     */
    Boolean validUser = true;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootView;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.textView2)
    TextView txtName;
    @BindView(R.id.textView3)
    TextView txtSurname;
    @BindView(R.id.txt_name_symbol)
    TextView txtNameSymbol;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.message)
    ImageView message;
    Profile profile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // initCollapsingToolbar also creates and shows the progress dialog, so it must run before
        // loadData, whose callbacks dismiss that dialog.
        initCollapsingToolbar();
        // Only warns; loadData still sends its request, and a failed request is reported again
        // through onFailure.
        networkControl();
        loadData();
        Countly.sharedInstance().recordView("Profil Sayfası");
    }

    private void initCollapsingToolbar() {
        customDialog();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "pressgothic.otf");
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        collapsingToolbar.setExpandedTitleTypeface(typeface);
        // A blank title keeps text out of the expanded header until the bar collapses.
        collapsingToolbar.setTitle(" ");
        appBarLayout.setExpanded(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first offset callback and kept, when the
                // layout has been measured.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 when expanded to minus the scroll range when collapsed,
                // so with a range of 300 an offset of -300 sums to 0 and the title appears.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.title_activity_profile));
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

    private void networkControl() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(App.networkStatus(connMgr)))
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
    }

    private void alertService() {
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    /**
     * Used when the summary call answers but reports a non-zero code, meaning the stored
     * credentials did not work; confirming the dialog logs out.
     */
    private void exitService() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileActivity.this);
            alertDialog.setTitle("Profil Bilgileriniz Yüklenemedi");
            alertDialog.setMessage("Kayıtlı şifreniz ile profil bilgilerinize erişemedik.Çıkış Yaparak tekrar oturum açabilirsiniz.");
            alertDialog.setPositiveButton("TAMAM", (dialog, which) -> logoutClicked());
            alertDialog.show();
        } catch (Exception ignore) {
            Toast.makeText(getApplicationContext(), "Profil Bilgileriniz Yüklenemedi\nKayıtlı şifreniz ile profil bilgilerinize erişemedik.Çıkış Yaparak tekrar oturum açabilirsiniz.", Toast.LENGTH_LONG).show();
            logoutClicked();
        }
    }

    /**
     * Full-screen dialog with a transparent window and a Lottie animation; it is shown right away
     * and later dismissed by initView after two seconds or by any error path in loadData.
     */
    private void customDialog() {
        dialog = new Dialog(ProfileActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        LottieAnimationView animationView = dialog.findViewById(R.id.img_gif);
        animationView.setAnimation("load.json");
        animationView.playAnimation();
        dialog.show();
    }

    private void loadData() {
        String phone = Hawk.get("phone");
        String password = Hawk.get("password");
        // "profil_image" holds the picture as a Base64 string; when it is missing, null or empty,
        // the initials of the cached name and surname are shown instead, e.g. a name starting with
        // A and a surname with K gives "AK".
        if (Hawk.contains("profil_image")) {
            image = Hawk.get("profil_image");
            if (image == null || image.equals("")) {
                name = Hawk.get("name");
                surname = Hawk.get("surname");
                txtNameSymbol.setText(String.format("%s%s", name.charAt(0), String.valueOf(surname.charAt(0))));
                profileImage.setBackgroundResource(R.drawable.profile_circle);
            } else {
                byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                Glide.with(this)
                        .load(decodedString)
                        .into(profileImage);
            }
        } else {
            name = Hawk.get("name");
            surname = Hawk.get("surname");
            txtNameSymbol.setText(String.format("%s%s", name.charAt(0), String.valueOf(surname.charAt(0))));
            profileImage.setBackgroundResource(R.drawable.profile_circle);
        }
        list = new ArrayList<>();
        // The callback runs on the main thread, so it can touch views and the dialog directly.
        App.getNetwork().create(AccountApi.class).getLoginSummary(phone, password).enqueue(new retrofit2.Callback<ProfileSummary>() {
            @Override
            public void onResponse(Call<ProfileSummary> call, Response<ProfileSummary> response) {
                try {
                    // Only a body with response code 0 counts as success; a null body or any other
                    // code goes to exitService, and any exception while reading the result goes to
                    // alertService.
                    if (response.body() != null && response.body().getResult().getResponseCode() == 0) {
                        ProfileSummary pojo = response.body();
                        // The segment is cached under "copCode" before the rest is read.
                        Hawk.put("copCode",pojo.getResult().getResultPojo().getSegment());
                        // Gender code "1" maps to the man string, "2" to the woman string, and any
                        // other value to a "not selected" label.
                        if (pojo.getResult().getResultPojo().getGender().equals("1"))
                            gender = getString(R.string.tv_gender_man);
                        else if (pojo.getResult().getResultPojo().getGender().equals("2"))
                            gender = getString(R.string.tv_gender_woman);
                        else
                            gender = "Seçilmemiş";

                        // A missing first vehicle number is shown as "-".
                        if (pojo.getResult().getResultPojo().getVehicleNo1() == null)
                            plate = "-";
                        else
                            plate = pojo.getResult().getResultPojo().getVehicleNo1();

                        txtName.setText(pojo.getResult().getResultPojo().getFirstname());
                        txtSurname.setText(pojo.getResult().getResultPojo().getSurname());
                        Hawk.put("izinliSms", pojo.getResult().getResultPojo().getIsIzinliSms());
                        // This row starts with 0, while initView adds a second row that starts
                        // with 1 and carries only empty strings.
                        profile = new Profile(0, pojo.getResult().getResultPojo().getEmail(), pojo.getResult().getResultPojo().getGsmTel(), pojo.getResult().getResultPojo().getBirthDate(),
                                gender, pojo.getResult().getResultPojo().getCity(), pojo.getResult().getResultPojo().getDistrict(), pojo.getResult().getResultPojo().getCityCode(), pojo.getResult().getResultPojo().getDistrictCode(),
                                plate, pojo.getResult().getResultPojo().getCardNo(), pojo.getResult().getResultPojo().getMobilePayment());
                        // initView runs before sendCountlyUserData, because the latter may leave
                        // for ProfileEditActivity.
                        initView();
                        sendCountlyUserData(pojo.getResult().getResultPojo());
                    } else {
                        dialog.dismiss();
                        exitService();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<ProfileSummary> call, Throwable t) {
                dialog.dismiss();
                alertService();
            }
        });
    }

    /**
     * Builds a fresh two-row list for the adapter (the summary row, then the row marked 1) and
     * leaves the list field as it is.
     */
    private void initView() {
        ArrayList<Profile> list = new ArrayList<>();
        list.add(profile);
        list.add(new Profile(1, "", "", "", "", "", "", "", "", "", "", ""));
        adapter = new ProfileAdapter(list, ProfileActivity.this, this);
        AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();

        (new Handler()).postDelayed(() -> dialog.dismiss(), 2000L);
        // Storing the server's name and surname lets the next loadData draw initials from current
        // values.
        Hawk.put("name", txtName.getText().toString());
        Hawk.put("surname", txtSurname.getText().toString());
    }

    /**
     * Sends Countly both standard user fields and labelled custom properties built from the
     * summary.
     */
    public void sendCountlyUserData(ProfileSummary.Result.ResultPojo pojo) {
        HashMap<String, String> data = new HashMap<>();
        data.put("name", pojo.getFirstname() + " " + pojo.getSurname());
        data.put("email", pojo.getEmail() != null ? pojo.getEmail() : "-");
        data.put("phone", pojo.getGsmTel());
        // Here every gender code other than "1" is sent as "F", unlike the screen mapping, which
        // shows a separate label for codes other than "1" and "2".
        data.put("gender", pojo.getGender().equalsIgnoreCase("1") ? "M" : "F");

        HashMap<String, String> custom = new HashMap<>();
        custom.put("Kullanıcı Adı Soyadı", pojo.getFirstname() + " " + pojo.getSurname());
        custom.put("Kullanıcı CardNo", pojo.getCardNo());
        custom.put("Kullanıcı E-posta", pojo.getEmail() != null ? pojo.getEmail() : "-");
        custom.put("Kullanıcı Cep-Telefonu", pojo.getGsmTel());
        custom.put("Kullanıcı Doğum Tarihi", pojo.getBirthDate());
        custom.put("Kullanıcı Yaşadığı İl", pojo.getCity());
        custom.put("Kullanıcı Yaşadığı İlçe", pojo.getDistrict());
        custom.put("Kullanıcı Araç Plakası", pojo.getVehicleNo1());
        custom.put("Kullanıcı Mevcuttaki Puanı", pojo.getAwardBonus());
        custom.put("Kullanıcı Mevcuttaki Puanı TL Karşılığı", pojo.getNetBonusTl());
        // Flag fields are compared with "1"; any other value is recorded as the negative answer.
        if (pojo.getIsIzinliSms().equals("1"))
            custom.put("Kullanıcı Ticari İleti İzni", "Evet");
        else
            custom.put("Kullanıcı Ticari İleti İzni", "Hayır");

        if (pojo.getMobilePayment().equals("1"))
            custom.put("Kullanıcı Mobil Ödeme İzni", "Evet");
        else
            custom.put("Kullanıcı Mobil Ödeme İzni", "Hayır");

        if (pojo.getGender().equals("1"))
            custom.put("Kullanıcı Cinsiyeti", "Erkek");
        else
            custom.put("Kullanıcı Cinsiyeti", "Kadın");

        Countly.userData.setUserData(data, custom);
        Countly.userData.save();

        // A stored validUser of false sends the user straight to ProfileEditActivity with the
        // summary values prefilled and the email left empty.
        if (Hawk.get("validUser") != null) {
            validUser = Hawk.get("validUser");
            if (!validUser) {
                Intent intent = new Intent(getApplicationContext(), ProfileEditActivity.class);
                intent.putExtra("send_email", "");
                intent.putExtra("send_phone", pojo.getGsmTel());
                intent.putExtra("send_gender", gender);
                intent.putExtra("send_plate", plate);
                intent.putExtra("send_birthday", pojo.getBirthDate());
                intent.putExtra("send_city", pojo.getCity());
                intent.putExtra("send_distr", pojo.getDistrict());
                intent.putExtra("send_card", pojo.getCardNo());
                intent.putExtra("send_city_code", pojo.getCityCode());
                intent.putExtra("send_distr_code", pojo.getDistrictCode());
                intent.putExtra("send_payment", pojo.getMobilePayment());
                startActivity(intent);
                Animatoo.animateSlideLeft(ProfileActivity.this);
            }
        }
    }

    /**
     * Circular reveal centred on the message icon: true grows the root view from radius 0, and
     * false shrinks it, then hides it and opens MessageActivity.
     */
    private void revealShow(boolean state) {
        // The screen diagonal covers the whole view from any centre, e.g. 1080 by 1920 gives a
        // radius of about 2202.
        int finalRadius = (int) Math.hypot(rootView.getWidth(), rootView.getHeight());
        int cx = (int) (message.getX() + (message.getWidth() / 2));
        // The centre sits 56 pixels below the bottom edge of the icon.
        int cy = (int) message.getY() + message.getHeight() + 56;
        if (state) {
            Animator revealAnim = ViewAnimationUtils.createCircularReveal(rootView, cx, cy
                    , 0, finalRadius);
            rootView.setVisibility(View.VISIBLE);
            revealAnim.setDuration(400);
            revealAnim.start();
        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(rootView, cx, cy
                    , finalRadius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The root is left invisible here; onRestart makes it visible again when the
                    // user comes back.
                    rootView.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                    startActivity(intent);
                }
            });
            anim.setDuration(400);
            anim.start();
        }
    }

    @OnClick(R.id.message)
    public void onclickMessage() {
        revealShow(false);
    }

    @OnClick(R.id.back_button)
    public void onclickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(ProfileActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Undoes the hide played before MessageActivity opened, which left the root view
        // invisible.
        revealShow(true);
    }

    /**
     * Updates the push registration with the device id, cached card number and token, and device
     * details before logging out; a missing card number or token is sent as an empty string.
     */
    @Override
    public void logoutClicked() {
        String cardNo = Hawk.get("cardNo");
        String token = Hawk.get("token");
        Log.d("Test", "TestXX");
        NotificationApi api = App.getNetwork().create(NotificationApi.class);
        @SuppressLint("HardwareIds") PushModel model = new PushModel(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                cardNo != null ? cardNo : "", token != null ? token : "", Build.BRAND, Build.MODEL,
                String.valueOf(Build.VERSION.RELEASE), true, false);
        api.createUpdatePushUser(model).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // logout runs whether the update succeeds or fails, so a network problem never
                // blocks leaving the account.
                logout();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logout();
            }
        });
    }

    /**
     * Asks for confirmation before deleting; if the dialog cannot be built or shown, deletion
     * starts without asking.
     */
    @Override
    public void deleteClicked() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
            builder.setTitle("Hesabınızı Silmek İstediğinizden Emin Misiniz?");
            builder.setMessage("Giriş yapmış olduğunuz GSM numaranızın Club TotalEnergies üyeliğini silmek üzeresiniz." +
                    " Bu işlem ile birlikte işlem geçmişiniz ve mevcut puan bakiyeniz silinecektir. Bu işlemi geri alamazsınız.");
            builder.setPositiveButton("Hesabımı Sil", (dialog, id) -> deleteUser());
            builder.setNegativeButton("Vazgeç", (dialog, id) -> dialog.dismiss());
            builder.show();
        } catch (Exception e) {
            deleteUser();
        }
    }

    public void deleteUser() {
        String phone = Hawk.get("phone");
        App.getNetwork().create(AccountApi.class).deleteAccount(phone).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only an HTTP success logs out; any other status or a failure just shows a toast
                // and keeps the user signed in.
                if (response.isSuccessful()) {
                    logout();
                } else {
                    alertService();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                alertService();
            }
        });
    }

    private void logout() {
        sharedPref = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this);
        editor = sharedPref.edit();
        editor.putBoolean("login", false);
        // commit writes the cleared login flag synchronously, before the new task starts.
        editor.commit();
        Hawk.deleteAll();
        Intent intent = new Intent(getApplicationContext(), OpeningActivity.class);
        // Clearing the task drops this activity and the rest of the back stack, so Back cannot
        // return to the signed-out profile.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly session tracking is started and stopped together with the activity's visible
        // lifetime.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
