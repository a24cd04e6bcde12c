/*
 * Shows a read-only, numbered list of plates. Each row gets a 1-based label and the plate split
 * into a prefix, letters and digits. The list is given once in the constructor and never changed
 * here, and row taps have no action.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torlavan.total.v2.R;

import java.util.List;

public class PlatesAdapter extends RecyclerView.Adapter<PlatesAdapter.PlateViewHolder> {

    private Context context;
    private List<String> platesList;

    public PlatesAdapter(Context context, List<String> platesList) {
        this.context = context;
        this.platesList = platesList;
        notifyDataSetChanged();
    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_plate, parent, false);
        return new PlateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlateViewHolder holder, int position) {
        holder.txt_item_plate_name.setText(platesList.get(position));
        // Numbering is 1-based, so position 0 shows "Plaka 1".
        holder.txt_item_plate_info.setText("Plaka " + String.valueOf(position + 1));

        // Split the part after the two-character prefix into letters and digits
        String harf = "";
        String rakam = "";
        // For example, "06XY45" gives harf "XY" and rakam "45". Digits and non-digits are
        // collected separately in their original order, wherever they appear.
        for (int i = 2; i < platesList.get(position).length(); i++) {
            if(!Character.isDigit(platesList.get(position).charAt(i))) {
                harf += platesList.get(position).charAt(i);
            } else {
                rakam += platesList.get(position).charAt(i);
            }
        }
        // Needs at least two characters; otherwise charAt throws StringIndexOutOfBoundsException.
        String firstPlateString = platesList.get(position).charAt(0) + "" + platesList.get(position).charAt(1);
        String refactoredPlate = firstPlateString + " " + harf + " " + rakam;
        // This formatted text, for example "06 XY 45", replaces the raw plate set at the start of
        // the method.
        holder.txt_item_plate_name.setText(refactoredPlate);
    }

    @Override
    public int getItemCount() {
        return platesList.size();
    }

    public class PlateViewHolder extends RecyclerView.ViewHolder {
        TextView txt_item_plate_name;
        TextView txt_item_plate_info;

        public PlateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
