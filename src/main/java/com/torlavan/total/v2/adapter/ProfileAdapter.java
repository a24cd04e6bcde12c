/*
 * Feeds a RecyclerView from a list of Profile rows, where each row's view type picks one of two
 * cards: personal details or settings. Binding the details card fills its text fields and makes
 * the edit icon open ProfileEditActivity with every profile field passed as an extra. Binding the
 * settings card reads the Hawk keys mobile_payment_status and copCode, wires the payment switch,
 * and opens the password, how-to, language, privacy-text and corporate-code screens or dialogs.
 * The privacy text is fetched through Retrofit and shown by KVVK, while corporate-code entry goes
 * through dialog. Logout and delete clicks are passed to the OnLogoutClickListener given to the
 * constructor.
 */
package com.torlavan.total.v2.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.profilepojo.Kvvk;
import com.torlavan.total.v2.model.profilepojo.Profile;
import com.torlavan.total.v2.network.api.DocumentApi;
import com.torlavan.total.v2.ui.login.CorporateCodeActivity;
import com.torlavan.total.v2.ui.main.HowtoActivity;
import com.torlavan.total.v2.ui.profile.OnLogoutClickListener;
import com.torlavan.total.v2.ui.profile.PasswordEditActivity;
import com.torlavan.total.v2.ui.profile.ProfileEditActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileAdapter extends RecyclerView.Adapter {

    /**
     * Rows shown by the adapter, kept as the caller's own list, so getItemCount and every bind
     * read its current contents.
     */
    private ArrayList<Profile> dataSet;
    /**
     * Every activity launch and the title font in KVVK go through this context, so it must stay
     * non-null for the adapter's lifetime.
     */
    private Context mContext;
    /**
     * Receives the settings card's exit and delete clicks; the adapter does no logout work itself.
     */
    private OnLogoutClickListener onLogoutClickListener;

    public ProfileAdapter(ArrayList<Profile> dataSet, Context mContext, OnLogoutClickListener onLogoutClickListener) {
        this.dataSet = dataSet;
        this.mContext = mContext;
        dataSet.size();
        this.onLogoutClickListener = onLogoutClickListener;
    }

    /**
     * Builds and shows the privacy-text dialog, using the given view's root context for the dialog
     * and mContext's assets for the title font. Both Retrofit callbacks call it, so a failed or
     * malformed response still opens the dialog, just without fetched text.
     */
    final void KVVK(View viewS, String text) {
        final Dialog dialog = new Dialog(viewS.getRootView().getContext());
        dialog.setContentView(R.layout.dialog_kvkk);
        // Replaces the window's default background with a transparent one so only the layout's own
        // background shows; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setTitle("  ");
        TextView title = dialog.findViewById(R.id.item_title);
        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "pressgothic.otf");
        title.setTypeface(custom_font);
        TextView item = dialog.findViewById(R.id.txt);
        // An empty text keeps whatever text the layout defines. A null text throws here.
        if (!text.equals("")) {
            item.setText(text);
        }
        Button btnClose = dialog.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stays null for any type other than 0 or 1, which getItemViewType reports as -1.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (i) {
            case 0:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile, viewGroup, false);
                viewHolder = new ProfileTypeViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting, viewGroup, false);
                viewHolder = new SettingTypeViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 pass through unchanged and any other value becomes -1; for example, a
        // Profile with view type 1 gets the item_setting card.
        int value = dataSet.get(position).getViewTpye();

        switch (value) {
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // A null row binds nothing, so a recycled holder keeps whatever its previous bind set.
        final Profile profile = dataSet.get(i);
        if (profile != null) {
            switch (profile.getViewTpye()) {
                case 0:
                    // An empty email is shown as a dash. Because equals is called on the email, a
                    // null email throws here.
                    if (profile.getEmail().equals("")) {
                        ((ProfileTypeViewHolder) viewHolder).email.setText("-");
                    } else {
                        ((ProfileTypeViewHolder) viewHolder).email.setText(profile.getEmail());
                    }
                    ((ProfileTypeViewHolder) viewHolder).phone.setText(profile.getPhone());
                    ((ProfileTypeViewHolder) viewHolder).birthday.setText(profile.getBirthday());
                    ((ProfileTypeViewHolder) viewHolder).sex.setText(profile.getSex());
                    ((ProfileTypeViewHolder) viewHolder).county.setText(String.format("%s/%s", profile.getCities(), profile.getDistrict()));
                    ((ProfileTypeViewHolder) viewHolder).plaka.setText(profile.getPlate());
                    ((ProfileTypeViewHolder) viewHolder).edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes every field, including card number, city and district codes
                            // and payment, under send_ keys so the edit screen can prefill them.
                            // The listener captures this bind's profile, so a recycled holder gets
                            // a fresh listener on each bind.
                            Intent intent = new Intent(mContext.getApplicationContext(), ProfileEditActivity.class);
                            intent.putExtra("send_email", profile.getEmail());
                            intent.putExtra("send_phone", profile.getPhone());
                            intent.putExtra("send_gender", profile.getSex());
                            intent.putExtra("send_plate", profile.getPlate());
                            intent.putExtra("send_birthday", profile.getBirthday());
                            intent.putExtra("send_city", profile.getCities());
                            intent.putExtra("send_distr", profile.getDistrict());
                            intent.putExtra("send_card", profile.getCardNo());
                            intent.putExtra("send_city_code", profile.getCitiesCode());
                            intent.putExtra("send_distr_code", profile.getDistrictCode());
                            intent.putExtra("send_payment", profile.getPayment());
                            mContext.startActivity(intent);

                        }
                    });
                    break;

                case 1:


                    // A missing mobile_payment_status counts as enabled; a stored 1 checks the
                    // switch and any other stored number unchecks it. The cast assumes the stored
                    // value is an Integer. The state is set before this bind attaches its
                    // listener, so the new listener does not fire for it.
                    if (Hawk.get("mobile_payment_status") != null) {
                        if (((int)Hawk.get("mobile_payment_status")) == 1) {
                            ((SettingTypeViewHolder) viewHolder).paymentSwitch.setChecked(true);
                        } else {
                            ((SettingTypeViewHolder) viewHolder).paymentSwitch.setChecked(false);
                        }
                    } else {
                        ((SettingTypeViewHolder) viewHolder).paymentSwitch.setChecked(true);
                    }

                    ((SettingTypeViewHolder) viewHolder).paymentSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // Both branches store the new state in Hawk before opening
                        // CorporateCodeActivity. They pass an empty code, send "0", and pay as the
                        // new state: "1" when checked, "0" when not.
                        if (isChecked) {

                            Hawk.put("mobile_payment_status",1);

                            Intent intent = new Intent(mContext.getApplicationContext(), CorporateCodeActivity.class);
                            intent.putExtra("code", "");
                            intent.putExtra("pay", "1");
                            intent.putExtra("send", "0");
                            mContext.startActivity(intent);

                        } else {
                            Hawk.put("mobile_payment_status",0);
                            Intent intent = new Intent(mContext.getApplicationContext(), CorporateCodeActivity.class);
                            intent.putExtra("code", "");
                            intent.putExtra("pay", "0");
                            intent.putExtra("send", "0");
                            mContext.startActivity(intent);
                        }

                    });

                    ((SettingTypeViewHolder) viewHolder).item_password.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext.getApplicationContext(), PasswordEditActivity.class);
                        mContext.startActivity(intent);
                    });

                    ((SettingTypeViewHolder) viewHolder).item_how.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext.getApplicationContext(), HowtoActivity.class);
                        // Here send is an int extra, while the send extras passed to
                        // CorporateCodeActivity are Strings.
                        intent.putExtra("send", 1);
                        mContext.startActivity(intent);
                    });

                    ((SettingTypeViewHolder) viewHolder).item_language.setOnClickListener(view -> {

                        // Each language entry only shows a toast and closes the dialog; nothing is
                        // stored or switched here, and the close button just dismisses it.
                        final Dialog dialog = new Dialog(view.getRootView().getContext());
                        dialog.setContentView(R.layout.dialog_language);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setTitle("  ");
                        TextView item_1 = dialog.findViewById(R.id.item_lang1);
                        item_1.setOnClickListener(v -> {
                            Toasty.normal(v.getRootView().getContext(), "Dil Seçimi Türkçe Olarak Ayarlandı").show();
                            dialog.dismiss();
                        });
                        TextView item_2 = dialog.findViewById(R.id.item_lang2);
                        item_2.setOnClickListener(v -> {
                            Toasty.normal(v.getRootView().getContext(), "Dil Seçimi İngilizce Olarak Ayarlandı").show();
                            dialog.dismiss();
                        });

                        Button btnClose = dialog.findViewById(R.id.btn_close);
                        btnClose.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                    });

                    ((SettingTypeViewHolder) viewHolder).item_kvvk.setOnClickListener(view -> {

                        // Requests the document keyed KVKK asynchronously, so the dialog appears
                        // only once the call returns, using the tapped view captured by the
                        // callback.
                        App.getNetwork().create(DocumentApi.class).getKvvk("KVKK").enqueue(new Callback<Kvvk>() {
                            @Override
                            public void onResponse(Call<Kvvk> call, Response<Kvvk> response) {
                                // A null body or result throws inside the try, and the catch opens
                                // the dialog with an empty string, which leaves the layout's text
                                // in place.
                                try {
                                    KVVK(view, response.body().getResult().getDescription());
                                } catch (Exception e) {
                                    KVVK(view, "");
                                }
                            }

                            @Override
                            public void onFailure(Call<Kvvk> call, Throwable t) {
                                // A network failure also opens the dialog, showing the layout's
                                // own text.
                                KVVK(view, "");
                            }

                        });
                    });

                    ((SettingTypeViewHolder) viewHolder).item_kod.setOnClickListener(view -> {

                        // A missing, empty or "0" copCode goes straight to code entry. Otherwise a
                        // code that is blank after trimming, such as a single space, also does.
                        // Only a real code first asks whether to replace it. The String assignment
                        // assumes copCode is stored as a String.
                        if (Hawk.get("copCode") == null || Hawk.get("copCode").equals("") || Hawk.get("copCode").equals("0")) {
                            dialog(view);
                        } else {
                                String uid = Hawk.get("copCode");
                                if (uid.trim().equals("") || uid.equals("0")) {
                                    dialog(view);
                                } else {

                                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(view.getRootView().getContext());
                                    builder.setTitle("TOTAL");
                                    builder.setMessage("Kayıtlı bir kurumsal kodunuz vardır. Değiştirmek istiyor musunuz ?");
                                    // Inside these lambdas, dialog names the alert's
                                    // DialogInterface parameter, while dialog(view) still calls
                                    // this class's method to open code entry. Confirming opens
                                    // code entry and closes the alert; declining only closes it.
                                    builder.setPositiveButton("EVET", (dialog, which) -> {
                                        dialog(view);
                                        dialog.dismiss();
                                    });
                                    builder.setNegativeButton("HAYIR", (dialog, which) -> {
                                        dialog.dismiss();
                                    });

                                    builder.show();
                                }
                        }

                    });

                    ((SettingTypeViewHolder) viewHolder).txtExit.setOnClickListener(view -> onLogoutClickListener.logoutClicked());

                    ((SettingTypeViewHolder) viewHolder).txtDelete.setOnClickListener(view -> onLogoutClickListener.deleteClicked());
                    break;
            }
        }
    }

    /**
     * Shows the corporate-code entry dialog, whose close button also acts as submit. The title
     * font comes from the clicked view's context, not from mContext.
     */
    private void dialog(View view) {
        final Dialog dialog = new Dialog(view.getRootView().getContext());
        dialog.setContentView(R.layout.dialog_code);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setTitle("  ");
        TextView title = dialog.findViewById(R.id.item_title);
        title.setText("KURUMSAL KOD GİRİŞİ");
        Typeface custom_font = Typeface.createFromAsset(view.getRootView().getContext().getAssets(), "pressgothic.otf");
        title.setTypeface(custom_font);
        TextInputLayout inputEdt1 = dialog.findViewById(R.id.input_edt_1);
        inputEdt1.setHint("Lütfen Kodunuzu Giriniz");
        inputEdt1.setDefaultHintTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
        EditText control = dialog.findViewById(R.id.input_edt_item);

        Button btnClose = dialog.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> {
            // The input is not trimmed, so a code made only of spaces is sent as typed. Non-empty
            // input opens CorporateCodeActivity with that code, an empty pay and send "1", then
            // closes the dialog. Empty input keeps the dialog open and marks the field as
            // required.
            if (!control.getText().toString().equals("")) {
                Intent intent = new Intent(mContext.getApplicationContext(), CorporateCodeActivity.class);
                intent.putExtra("code", control.getText().toString());
                intent.putExtra("pay", "");
                intent.putExtra("send", "1");
                mContext.startActivity(intent);
                dialog.dismiss();
            } else {
                control.setError("Gerekli");
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Holds the item_profile views, looked up once per holder so each bind only sets text and the
     * edit listener.
     */
    public static class ProfileTypeViewHolder extends RecyclerView.ViewHolder {
        TextView email;
        TextView phone;
        TextView birthday;
        TextView sex;
        TextView county;
        TextView plaka;
        ImageView edit;


        public ProfileTypeViewHolder(View v) {
            super(v);
            email = v.findViewById(R.id.txt_email);
            phone = v.findViewById(R.id.txt_lt);
            birthday = v.findViewById(R.id.txt_birthday);
            sex = v.findViewById(R.id.txt_sex);
            county = v.findViewById(R.id.txt_county);
            plaka = v.findViewById(R.id.txt_plate);
            edit = v.findViewById(R.id.item_edit);
        }
    }

    /**
     * Holds the item_setting views. The corporate-code label is filled here from copCode, not in
     * onBindViewHolder, so it reflects the stored code when the holder is created and is not
     * refreshed on later binds.
     */
    public static class SettingTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtExit;
        TextView txtDelete;
        RelativeLayout item_password;
        RelativeLayout item_language;
        RelativeLayout item_kvvk;
        RelativeLayout item_kod;
        TextView kod;
        RelativeLayout item_how;
        Switch paymentSwitch;

        public SettingTypeViewHolder(View v) {
            super(v);
            txtExit = v.findViewById(R.id.txt_exit);
            txtDelete = v.findViewById(R.id.txt_delete);
            item_password = v.findViewById(R.id.item_setting_1);
            item_language = v.findViewById(R.id.item_setting_2);
            item_kvvk = v.findViewById(R.id.item_setting_3);
            item_kod = v.findViewById(R.id.item_setting_4);
            kod = v.findViewById(R.id.txt_kod);

            item_how = v.findViewById(R.id.item_setting_4a);


            // Uses the same missing, empty, "0" and blank-after-trim checks as the item_kod click
            // handler, so the label shows Kod whenever that handler would go straight to code
            // entry.
            if (Hawk.get("copCode") == null || Hawk.get("copCode").equals("") || Hawk.get("copCode").equals("0")) {
                kod.setText("Kod");
            } else {

                String uid = Hawk.get("copCode");
                if (uid.trim().equals("") || uid.equals("0")) {
                    kod.setText("Kod");
                } else {
                    kod.setText(uid);
                }

            }

            paymentSwitch = v.findViewById(R.id.paymentSwitch);

            paymentSwitch = v.findViewById(R.id.paymentSwitch);
            // Starts checked; onBindViewHolder then sets the real state from
            // mobile_payment_status.
            paymentSwitch.setChecked(true);
        }
    }
}
