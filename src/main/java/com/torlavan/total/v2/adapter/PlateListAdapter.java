/*
 * Lists saved vehicle plates with a delete button on each row and removes a plate through the
 * payment API. setPlatesList swaps in a new list and redraws, and each row shows its plate split
 * into a prefix, letters and digits. Tapping delete opens a confirmation dialog. Confirming sends
 * the phone and card number kept in Hawk together with the plate, and a successful reply restarts
 * MobilePaymentActivity in a fresh task.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.paymentpojo.Plates;
import com.torlavan.total.v2.network.api.PaymentApi;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlateListAdapter extends RecyclerView.Adapter<PlateListAdapter.PlateViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setPlatesList is called.
     */
    private List<String> platesList;

    public PlateListAdapter(Context context) {
        this.context = context;
        platesList = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row. The list must not be null because
     * getItemCount reads its size.
     */
    public void setPlatesList(List<String> platesList) {
        this.platesList = platesList;
        notifyDataSetChanged();
    }

    @Override
    public PlateViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_plate_add, parent, false);
        return new PlateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlateViewHolder holder, final int position) {

        // Split the part after the two-character prefix into letters and digits
        String harf = "";
        String rakam = "";
        // For example, "34ABC123" gives harf "ABC" and rakam "123". Characters are grouped by
        // kind, not by position, so "34A1B2" gives "AB" and "12". Any non-digit, including a
        // space, counts as a letter.
        for (int i = 2; i < platesList.get(position).length(); i++) {
            if (!Character.isDigit(platesList.get(position).charAt(i))) {
                harf += platesList.get(position).charAt(i);
            } else {
                rakam += platesList.get(position).charAt(i);
            }
        }

        // The first two characters become the prefix whatever they are, so a plate shorter than
        // two characters throws StringIndexOutOfBoundsException.
        String firstPlateString = platesList.get(position).charAt(0) + "" + platesList.get(position).charAt(1);

        // Joins the three parts with single spaces, for example "34 ABC 123". The delete handler
        // reads back this displayed text.
        String refactoredPlate = firstPlateString + " " + harf + " " + rakam;

        holder.txt_item_plate_name.setText(refactoredPlate);

    }

    @Override
    public int getItemCount() {
        return platesList.size();
    }

    public class PlateViewHolder extends RecyclerView.ViewHolder {
        TextView txt_item_plate_name;
        ImageView btn_delete;

        public PlateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row taps do nothing; only the delete button has an action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            btn_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
                            view.getRootView().getContext()).create();


                    alertDialog.setTitle("Plakalar\u0131m");
                    alertDialog.setMessage(txt_item_plate_name.getText().toString() + " plakas\u0131n\u0131 kald\u0131rmak istedi\u011finize emin misiniz?");

                    // The plate sent to the server is rebuilt from the displayed text by removing
                    // the spaces, so "34 ABC 123" becomes "34ABC123". It is captured now, before
                    // the dialog is shown.
                    final String plate = txt_item_plate_name.getText().toString().replace(" ", "");
                    Log.d("TAG", "onClick: " + plate);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "KALDIR",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Read at confirm time under the keys "phone" and "cardNo", so
                                    // values stored while the dialog was open are the ones used.
                                    final String phone = Hawk.get("phone");
                                    final String cardNo = Hawk.get("cardNo");
                                    // Retrofit runs the request asynchronously and later calls
                                    // onResponse or onFailure on the main thread.
                                    App.getNetwork().create(PaymentApi.class).getDeletePlateV2(phone, cardNo, plate).enqueue(new Callback<Plates>() {
                                        @Override
                                        public void onResponse(Call<Plates> call, Response<Plates> response) {

                                            if (response.isSuccessful()) {
                                                // On a successful HTTP status, shows the server's
                                                // response message and then starts
                                                // MobilePaymentActivity.
                                                Toasty.normal(view.getRootView().getContext(), response.body().getResult().getResponseMessage()).show();
                                                Intent intent = new Intent(context.getApplicationContext(), MobilePaymentActivity.class);
                                                // NEW_TASK lets the activity start from any context.
                                                // Together with CLEAR_TASK, it finishes every
                                                // activity in the existing task and leaves the new
                                                // MobilePaymentActivity on its own.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                context.startActivity(intent);
                                            } else {
                                                // A non-2xx status and a network failure both show
                                                // the same connection-error toast.
                                                Toasty.normal(context.getApplicationContext(), "Ba\u011flant\u0131 hatas\u0131").show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Plates> call, Throwable t) {
                                            Toasty.normal(context.getApplicationContext(), "Ba\u011flant\u0131 hatas\u0131").show();
                                        }
                                    });
                                    // The dialog closes as soon as the request is queued, without
                                    // waiting for the reply.
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "\u0130PTAL",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();

                }
            });
        }
    }
}
