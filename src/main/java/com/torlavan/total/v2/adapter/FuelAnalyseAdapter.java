/*
 * Lists fuel purchases in a RecyclerView and feeds running sums kept as static fields on
 * FuelAnalyseActivity. The constructor parses each transaction's litres and amount and adds them
 * to one of two pairs of sums, chosen by getTotal(). Binding a row formats the date, amount,
 * litres and optional kilometre reading. It then uses the same flag to pick the colors, the
 * station label, the product label and the logo visibility. Tapping a row opens EditFuelAnalyse
 * with the transaction's fields as extras. Nothing here resets the sums, so each construction adds
 * its list on top of what they already hold.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.fuelpojo.FuelAnalysis;
import com.torlavan.total.v2.ui.fuelanalyse.EditFuelAnalyse;
import com.torlavan.total.v2.ui.fuelanalyse.FuelAnalyseActivity;

import java.util.List;

/**
 * Fuel purchase rows. Creating the adapter adds every row's litres and amount once into static
 * sums on FuelAnalyseActivity, split between Total and other stations.
 */
public class FuelAnalyseAdapter extends RecyclerView.Adapter<FuelAnalyseAdapter.FuelAnalayseViewHolder> {

    private Context context;
    private List<FuelAnalysis.FuelAnalysisTransaction> fuelList;
    /**
     * Month names indexed by getMonth(). Index 0 is empty so months 1 to 12 map directly, e.g. 3
     * picks the third name. A value outside 0 to 12 throws ArrayIndexOutOfBoundsException in
     * onBindViewHolder.
     */
    private String[] calender = { "","Ocak", "Şub", "Mart", "Nis", "May", "Haz", "Tem", "Ağu", "Eyl", "Ekim", "Kas", "Arl" };

    public FuelAnalyseAdapter(Context context, List<FuelAnalysis.FuelAnalysisTransaction> fuelList) {
        this.context = context;
        this.fuelList = fuelList;
        // The list is walked only here, so elements added to fuelList later are shown but never
        // summed.
        for (FuelAnalysis.FuelAnalysisTransaction fuelAnalyse : fuelList) {
            // The comma is replaced so Float.parseFloat can read the value, e.g. "40,25" gives
            // 40.25. A non-numeric string throws NumberFormatException.
            if (fuelAnalyse.getTotal()) {
                // Litres and amount go into the pair of sums chosen by the flag, so each
                // transaction counts in exactly one pair.
                FuelAnalyseActivity.totalsLT += Float.parseFloat(fuelAnalyse.getQuantity().replace(",","."));
                FuelAnalyseActivity.totalsTL += Float.parseFloat(fuelAnalyse.getAmount().replace(",","."));
            } else {
                FuelAnalyseActivity.othersLT += Float.parseFloat(fuelAnalyse.getQuantity().replace(",","."));
                FuelAnalyseActivity.othersTL += Float.parseFloat(fuelAnalyse.getAmount().replace(",","."));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public FuelAnalayseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fuel_analyse, parent, false);
        return new FuelAnalayseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FuelAnalayseViewHolder holder, int position) {
        final FuelAnalysis.FuelAnalysisTransaction fuelAnalyse = fuelList.get(position);

        holder.calenderMounth.setText(String.valueOf(calender[fuelAnalyse.getMonth()]));
        holder.txtLocation2.setText(" ");
        // Amount and litres are shown as stored text with commas turned into dots, e.g. "40,25"
        // becomes "40.25 lt". They are not parsed, so no rounding happens here.
        holder.txtPayment.setText(String.format("%s ₺",fuelAnalyse.getAmount().replace(",",".")));
        holder.txtLt.setText(String.format("%s lt",fuelAnalyse.getQuantity().replace(",",".")));
        // Days below 10 get a leading zero, e.g. 7 shows as 07 while 12 stays 12.
        holder.calenderDay.setText(fuelAnalyse.getDay() < 10 ? String.format("0%s", String.valueOf(fuelAnalyse.getDay())) : String.valueOf(fuelAnalyse.getDay()));

        // A null or blank kilometre reading hides both the value and its header. The else branch
        // makes them visible again because a recycled holder may have hidden them.
        if(fuelAnalyse.getCurrentKm() == null || fuelAnalyse.getCurrentKm().trim().equals("")){
            holder.txtkmheader.setVisibility(View.GONE);
            holder.txtKm.setVisibility(View.GONE);
        }else{
            holder.txtKm.setText(String.format("%s KM",fuelAnalyse.getCurrentKm()));
            holder.txtkmheader.setVisibility(View.VISIBLE);
            holder.txtKm.setVisibility(View.VISIBLE);
        }

        //Total
        if(fuelAnalyse.getTotal()){
            // The flag selects the whole row style. Both branches set the day color, the station
            // label, the calendar icon and the logo visibility, so a reused holder does not keep
            // the other style.
            holder.calenderDay.setTextColor(Color.parseColor("#fbaa28"));
            // A null station name falls back to the generic label, the same one used on the other
            // branch.
            holder.txtLocation1.setText(fuelAnalyse.getStationName() != null ? String.format("TOTAL ENERGIES / %s",fuelAnalyse.getStationName()) : "Diğer istasyonlar");
            // Stored product type text takes priority. Only without it is the product id mapped to
            // a name, and a missing id gets a placeholder text.
            if(fuelAnalyse.getProductType() == null){
                if(fuelAnalyse.getProductId() != null){
                    // Ids other than the listed ones set no text, so the label keeps whatever the
                    // holder showed before.
                    switch (fuelAnalyse.getProductId()){
                        case "1":
                            holder.txtFuelType.setText("SUPER");
                            break;
                        case "2":
                            holder.txtFuelType.setText("KURSUNSUZ 98");
                            break;
                        case "4":
                            holder.txtFuelType.setText("KURSUNSUZ 95");
                            break;
                        case "8":
                            holder.txtFuelType.setText("EXTRA EURODİZEL MOTORİN");
                            break;
                        case "5":
                            holder.txtFuelType.setText("LPG");
                            break;
                        case "6":
                            holder.txtFuelType.setText("KATKILI KURŞUNSUZ 95");
                            break;
                        case "7":
                            holder.txtFuelType.setText("MOTORİN (EXCELLİUM)");
                            break;
                        case "9":
                            holder.txtFuelType.setText("EXTRA 95 KURŞUNSUZ");
                            break;
                        case "10":
                            holder.txtFuelType.setText("MOTORİN");
                            break;
                    }
                }else{
                    holder.txtFuelType.setText("Ürün tipi eklenmemiş");
                }
            }else{
                holder.txtFuelType.setText(fuelAnalyse.getProductType());
            }
            holder.calenderIcon.setBackgroundResource(R.drawable.ic_clnder_icn_yellow);
            // The logo is shown only for entries not marked manual.
            if (!fuelAnalyse.getManual()){
                holder.logoIcon.setVisibility(View.VISIBLE);
            } else{
                holder.logoIcon.setVisibility(View.GONE);
            }
        }else{
            // Other-station rows use a fixed product label.
            holder.txtLocation1.setText(fuelAnalyse.getStationName() != null ? String.format("Diğer istasyonlar / %s",fuelAnalyse.getStationName()) : "Diğer istasyonlar");
            holder.calenderDay.setTextColor(Color.parseColor("#e10032"));
            holder.txtFuelType.setText("Diğer marka/ürün");
            holder.calenderIcon.setBackgroundResource(R.drawable.ic_clnder_icn_red);
            holder.logoIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return fuelList.size();
    }


    /**
     * Inner, not static, so the click handler reads the adapter's fuelList and context.
     */
    public class FuelAnalayseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.calender_icon)
        ImageView calenderIcon;

        @BindView(R.id.logo_icon)
        ImageView logoIcon;

        @BindView(R.id.calender_mounth)
        TextView calenderMounth;

        @BindView(R.id.calender_day)
        TextView calenderDay;

        @BindView(R.id.txt_location_1)
        TextView txtLocation1;

        @BindView(R.id.txt_location_2)
        TextView txtLocation2;

        @BindView(R.id.txt_fuel_type)
        TextView txtFuelType;

        @BindView(R.id.txt_payment)
        TextView txtPayment;

        @BindView(R.id.txt_lt)
        TextView txtLt;

        @BindView(R.id.txt_km)
        TextView txtKm;

        @BindView(R.id.txt_km_header)
        TextView txtkmheader;

        public FuelAnalayseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                        // The position is read when the click happens. NO_POSITION, seen while the
                        // holder is being removed or the data awaits layout, skips the click.
                        int clickedPosition = getAdapterPosition();
                        if (clickedPosition != RecyclerView.NO_POSITION) {
                            final FuelAnalysis.FuelAnalysisTransaction fuelAnalysisTransaction = fuelList.get(clickedPosition);
                            // Built from the application context with FLAG_ACTIVITY_NEW_TASK
                            // added, so starting it works even when context is not an Activity.
                            Intent intent = new Intent(context.getApplicationContext(), EditFuelAnalyse.class);

                            // Values are passed as stored, with commas intact. The extra keys are
                            // what the edit screen must read, so renaming one here requires the
                            // same change where it is read.
                            intent.putExtra("send_amt", fuelAnalysisTransaction.getAmount());
                            intent.putExtra("send_qu", fuelAnalysisTransaction.getQuantity());
                            intent.putExtra("send_year", fuelAnalysisTransaction.getYear());
                            intent.putExtra("send_mounth", fuelAnalysisTransaction.getMonth());
                            intent.putExtra("send_day", fuelAnalysisTransaction.getDay());
                            intent.putExtra("send_mounth", fuelAnalysisTransaction.getMonth());
                            intent.putExtra("send_km", fuelAnalysisTransaction.getCurrentKm());
                            intent.putExtra("send_station", fuelAnalysisTransaction.getStationName());
                            intent.putExtra("send_total", fuelAnalysisTransaction.getTotal());
                            intent.putExtra("send_type", fuelAnalysisTransaction.getProductType());
                            intent.putExtra("send_id", fuelAnalysisTransaction.getId());
                            intent.putExtra("send_id2", fuelAnalysisTransaction.getProductId());
                            intent.putExtra("send_manuel", fuelAnalysisTransaction.getManual());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                    }
                }
            );
        }
    }
}
