/*
 * Shows the consent text fetched from the document service and records the user's answer in
 * RegisterContractActivity.kvvkCheack before returning. Accepting writes 1, and confirming the
 * cancel dialog writes 0. The previous screen reads the value when it restarts.
 */
package com.torlavan.total.v2.ui.login;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.profilepojo.Kvvk;
import com.torlavan.total.v2.network.api.DocumentApi;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterContractDetail extends AppCompatActivity {
    TextView kvvk;
    ScrollView container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_contract_detail);
        ButterKnife.bind(this);
        loadData();
    }

    private void loadData() {
        // The request runs asynchronously; until it answers, or if it fails, the text view keeps
        // what the layout set.
        App.getNetwork().create(DocumentApi.class).getKvvk("KVKK").enqueue(new Callback<Kvvk>() {
            @Override
            public void onResponse(Call<Kvvk> call, Response<Kvvk> response) {
                try {
                    // Any exception while reading the result or its description is swallowed, and
                    // the text stays unchanged.
                    if (response.body() != null) {
                        kvvk.setText(response.body().getResult().getDescription());
                    }
                } catch (Exception ignored) {

                }
            }
            @Override
            public void onFailure(Call<Kvvk> call, Throwable t) {

            }
        });
    }

    /**
     * Writing 1 before leaving keeps the consent box ticked on the previous screen.
     */
    public void onclickCheak(){
        RegisterContractActivity.kvvkCheack=1;
        onBackPressed();
    }

        /**
         * Only the positive button changes state; dismissing the dialog any other way leaves
         * kvvkCheack as it was and stays on this screen.
         */
        public void onclickCancel(){
        AlertDialog.Builder a_builder = new AlertDialog.Builder(RegisterContractDetail.this);
        a_builder.setTitle("TOTAL");
        String txt="Club TOTAL'e üye olmak için Club TOTAL Sadakat Programı Kullanıcı Sözleşmesi metinini okuyup, onaylamanız gerekmektedir.";
        a_builder.setMessage(txt);
        a_builder.setPositiveButton("ANLADIM", (di, i) -> {
            // A 0 makes the previous screen untick the box and disable its next button when it
            // restarts.
            RegisterContractActivity.kvvkCheack=0;
            onBackPressed();
        });
        AlertDialog st_alert = a_builder.create();
        st_alert.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatoo.animateSlideRight(RegisterContractDetail.this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
