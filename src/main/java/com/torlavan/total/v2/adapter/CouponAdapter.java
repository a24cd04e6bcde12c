/*
 * Shows campaign coupons in a RecyclerView, one row per list element with the coupon code and its
 * confirm and expiry dates. The list given to the constructor is held by reference and read by
 * position both when binding and when a row is clicked, so the row count follows that list.
 * Tapping the copy icon puts the code on the clipboard and shows a warning toast. Tapping anywhere
 * else on the row opens CouponDetail with the code and both dates as extras.
 */
package com.torlavan.total.v2.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.campaignpojo.CampaignGetCoupon;
import com.torlavan.total.v2.ui.campaign.CouponDetail;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CampaignViewHolder> {

    /**
     * Used for the clipboard service, the toast and starting the detail screen.
     */
    private Context context;
    private List<CampaignGetCoupon.GetCampaignCoupon> campaignList;

    public CouponAdapter(Context context, List<CampaignGetCoupon.GetCampaignCoupon> couponList) {
        this.context = context;
        this.campaignList = couponList;
        // No RecyclerView can have this adapter set while it is still being constructed, so no
        // observer is registered yet for this call to reach.
        notifyDataSetChanged();
    }

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself. The
        // parent is passed only so the row root's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_list, parent, false);
        return new CampaignViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, int position) {
        final CampaignGetCoupon.GetCampaignCoupon campaign=campaignList.get(position);
        holder.txtCode.setText(campaign.getCoupon());
        holder.txtStartDate.setText(campaign.getCouponConfirmDate());
        holder.txtEndDate.setText(campaign.getCouponExpiredDate());
        // A new listener replaces the old one on every bind, so a recycled holder copies the
        // coupon of its current position, captured as campaign.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is fixed, and only the coupon code becomes the copied text.
                ClipData clip = ClipData.newPlainText("label", campaign.getCoupon());
                clipboard.setPrimaryClip(clip);
                Toasty.warning(context,"Panoya Kopyalandı", Toast.LENGTH_LONG, true).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return campaignList.size();
    }


    /**
     * Non-static, so its click listener reads the adapter's campaignList and context directly.
     */
    public class CampaignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_code)
        TextView txtCode;

        @BindView(R.id.txt_start_date)
        TextView txtStartDate;

        @BindView(R.id.txt_end_date)
        TextView txtEndDate;

        @BindView(R.id.img_copy)
        ImageView copy;

        public CampaignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than bind time, so it reflects
                    // changes since the last bind. NO_POSITION, seen while the holder is being
                    // removed or the data awaits layout, makes the click do nothing.
                    int clickedPosition = getAdapterPosition();
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        final CampaignGetCoupon.GetCampaignCoupon getCampaignCoupon = campaignList.get(clickedPosition);
                        // Built from the application context, with FLAG_ACTIVITY_NEW_TASK added,
                        // so startActivity works even when context is not an Activity.
                        Intent intent = new Intent(context.getApplicationContext(), CouponDetail.class);
                        intent.putExtra("send_code", getCampaignCoupon.getCoupon());
                        intent.putExtra("send_start", getCampaignCoupon.getCouponConfirmDate());
                        intent.putExtra("send_end", getCampaignCoupon.getCouponExpiredDate());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
