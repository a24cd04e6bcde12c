/*
 * Shows a contact form, fills it from the account profile when the user is logged in, and mails it
 * through MailApi. onCreate must set the layout and bind the views before loadData runs, because
 * loadData and the listeners use the view fields. Pressing send runs onclickSendForm, then
 * sendContactFrorm, then validateForm. Only a fully valid form is packed into a MailModel of
 * customer and device details and enqueued. Both network calls answer on Retrofit callbacks, and a
 * successful send closes the activity. Countly records the page view and is told when the activity
 * starts and stops.
 */
package com.torlavan.total.v2.ui.faq;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.ButterKnife;

import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mailpojo.CustomerInformation;
import com.torlavan.total.v2.model.mailpojo.DeviceInformation;
import com.torlavan.total.v2.model.mailpojo.MailModel;
import com.torlavan.total.v2.model.profilepojo.ProfileSummary;
import com.torlavan.total.v2.network.api.AccountApi;
import com.torlavan.total.v2.network.api.MailApi;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import fr.ganfra.materialspinner.MaterialSpinner;

import ly.count.android.sdk.Countly;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the spinner's selection listener, so the chosen message type is tracked in
 * typeIndex and type.
 */
public class ContactFormActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    MaskedEditText edtPhone;
    EditText edtName;
    EditText edtEmail;
    EditText edtMessage;
    MaterialSpinner spinnerMessageType;
    TextView txtSize;
    /**
     * The spinner index is kept in typeIndex and the text at that index in type, which is sent as the
     * message type.
     */
    String[] messageAray = {"", "Öneri", "Şikayet", "Teşekkür"};
    /**
     * Index 0 is the empty entry, so 0 means no type has been chosen; validateForm checks for it.
     */
    int typeIndex = 0;
    String type = "";
    /**
     * Set in loadData from the app's default preferences.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_form);
        ButterKnife.bind(this);
        // The adapter shows messageAray in order, so a spinner position is also an index into that
        // array.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_layout_spinner, messageAray); //selected item will look like a spinner set from XML
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerMessageType.setAdapter(adapter);
        // Selection callbacks go to this activity's onItemSelected.
        spinnerMessageType.setOnItemSelectedListener(this);

        // Runs after ButterKnife.bind, so the edit texts and txtSize are already set when loadData
        // uses them.
        loadData();
        Countly.sharedInstance().recordView("Bize Ulaşın Sayfası");
    }

    private void loadData() {
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        // The profile is fetched only when the login preference flag is true; otherwise the fields
        // stay empty and only the counter listener is added.
        if (sharedPref.getBoolean("login", false)) {
            // The phone and password stored in Hawk are sent as the credentials for the profile
            // summary.
            String phone = Hawk.get("phone");
            String password = Hawk.get("password");
            App.getNetwork().create(AccountApi.class)
                    .getLoginSummary(phone
                            , password
                    ).enqueue(new Callback<ProfileSummary>() {
                @Override
                public void onResponse(Call<ProfileSummary> call, Response<ProfileSummary> response) {
                    try {
                        ProfileSummary profileSummary = response.body();
                        // A null body skips the name and email, but the phone below is still
                        // filled.
                        if (profileSummary != null) {
                            // The segment from the profile is stored in Hawk under copCode.
                            Hawk.put("copCode", profileSummary.getResult().getResultPojo().getSegment());
                            edtName.setText(String.format("%s %s", profileSummary.getResult().getResultPojo().getFirstname(), profileSummary.getResult().getResultPojo().getSurname()));
                            edtEmail.setText(profileSummary.getResult().getResultPojo().getEmail());
                        }
                        edtPhone.setText(phone);
                    } catch (Exception e) {
                        // A missing nested object in the response ends up here; the server's
                        // response message is shown only if a body with a result exists.
                        if (response.body() != null && response.body().getResult() != null) {
                            Toasty.normal(getApplicationContext(), getString(R.string.tv_error) + response.body().getResult().getResponseMessage()).show();
                            return;
                        }
                    }

                }

                @Override
                public void onFailure(Call<ProfileSummary> call, Throwable t) {
                    // A network failure shows only the generic error text, and the form stays
                    // editable for manual input.
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                }
            })
            ;
        }
        // This listener is added whether or not the user is logged in.
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reads length/2000; for example, 150 characters shows 150/2000.
                if (s.length() == 0) {
                    txtSize.setText("0/2000");
                } else if (s.length() < 2000) {
                    txtSize.setText(String.format("%s/2000", String.valueOf(s.length())));
                } else if (s.length() == 2000) {
                    txtSize.setTextColor(Color.parseColor("#e10032"));
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index is read from the spinner and looked up in messageAray, so typeIndex and type
        // stay in step.
        if (spinnerMessageType.getSelectedItemPosition() > -1) {
            typeIndex = spinnerMessageType.getSelectedItemPosition();
            type = messageAray[typeIndex];
            Log.d("TAG", "onItemSelected: " + spinnerMessageType.getSelectedItemPosition());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only the index is reset; type keeps its last text.
        typeIndex = 0;
    }

    /**
     * Checks every field instead of stopping at the first failure, so all bad fields turn red at
     * once. Returns true only if the name, email, message and phone all pass.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            edtName.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            valid = false;
        }

        if (TextUtils.isEmpty(edtEmail.getText().toString()) || !edtEmail.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            edtEmail.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            valid = false;
        }
        if (TextUtils.isEmpty(edtMessage.getText().toString())) {
            edtMessage.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            valid = false;
        }
        // Only flags the spinner; does not block sending
        if (typeIndex == 0) {
            spinnerMessageType.setError("Lütfen Seçiniz");
        }
        // The raw text of the masked phone field is checked: an empty field fails, and any length
        // other than 10 fails with an error message as well.
        if (edtPhone.getRawText().length() == 0) {
            edtPhone.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            valid = false;
        } else if (edtPhone.getRawText().length() != 10) {
            edtPhone.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPhone.setError("Girdiğiniz Numara 10 Karakterden Oluşmalıdır");
            valid = false;
        }

        return valid;
    }


    /**
     * Builds and sends the mail only when validateForm passes; otherwise the red marks are the
     * only feedback.
     */
    private void sendContactFrorm() {
        if (validateForm()) {
            // A card number missing from Hawk is sent as an empty string.
            String cardNo = Hawk.get("cardNo");

            MailApi mailApi = App.getNetwork().create(MailApi.class);
            // The phone is sent as raw text, and type is the text of the selected spinner entry.
            CustomerInformation customerInformation = new CustomerInformation(
                    edtName.getText().toString()
                    , edtEmail.getText().toString()
                    , edtPhone.getRawText()
                    , (cardNo == null) ? "" : cardNo
                    , type
                    , edtMessage.getText().toString()
            );
            // The device details are the platform name, the OS release, the app name, a fixed
            // version string and code, and the device's ANDROID_ID.
            DeviceInformation deviceInformation = new DeviceInformation(
                    "Android"
                    , String.valueOf(Build.VERSION.RELEASE)
                    , getString(R.string.app_name)
                    , "1.8.7"
                    , String.valueOf(127)
                    , Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            MailModel mailModel = new MailModel(
                    customerInformation
                    , deviceInformation
            );
            // Success is judged by a non-null body: a toast is shown and onclickClose finishes the
            // activity. A null body shows nothing and leaves the form open.
            mailApi.sendMail(mailModel).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            Toasty.normal(getApplicationContext(), "mesajınız gönderildi").show();
                            onclickClose();
                        }
                    } catch (Exception e) {
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On network failure the form stays open, so the user can send again.
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                }
            });
        }
    }

    /**
     * Bound to the close button, and also called after a successful send.
     */
    public void onclickClose() {
        finish();
    }

    /**
     * Bound to the send button.
     */
    public void onclickSendForm() {
        sendContactFrorm();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Countly is started with this activity here and stopped in onStop before super.onStop, so
        // each start is paired with a stop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
