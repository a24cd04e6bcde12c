/*
 * Lists products as rows showing a county name and a formatted price. The adapter starts empty and
 * shows data only after setProductList swaps in a list and triggers a full redraw.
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
import com.torlavan.total.v2.model.productpojo.Product;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.NewsViewHolder>{
    private List<Product> prodList;
    private Context context;

    public ProductListAdapter(Context context) {
        this.context = context;
        prodList = new ArrayList<>();
    }

    public void setProductList(List<Product> prodList) {
        this.prodList = prodList;
        notifyDataSetChanged();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_row, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        Product prod = prodList.get(position);

        holder.itemName.setText(prod.getCountyName());
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so "12.50" shows
        // as 12.5, "10.00" as 10 and "7.456" as 7.46. The decimal separator follows the default
        // locale.
        DecimalFormat f = new DecimalFormat("#.##");
        // The price arrives as a string, and a null or non-numeric value throws from parseDouble.
        // The lira sign is appended after a space.
        holder.itemPay.setText(f.format(Double.parseDouble(prod.getPrice())) + " \u20ba");
    }

    @Override
    public int getItemCount() {
        return prodList.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{
        TextView itemName;
        TextView itemPay;

        public NewsViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
