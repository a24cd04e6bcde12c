/*
 * Shows a list of transactions in a RecyclerView and opens a detail dialog when a row is tapped.
 * The adapter holds the caller's list and reads it both when binding and at click time, so both
 * paths see the same row at a given position. onBindViewHolder picks a title, subtitle, amount and
 * two icons from the transaction type and, for types 5 and 15, also from recIndex, redeemBonus and
 * code. The holder's click listener switches on the same type to choose and fill one of several
 * dialog layouts. Each NewsViewHolder gets its views through ButterKnife when it is constructed,
 * before its click listener is set.
 */
package com.torlavan.total.v2.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.clubtotalpojo.ClubTotalData.Transaction;

import java.util.List;
import java.util.Objects;

public class ClubTotalAdapter extends RecyclerView.Adapter<ClubTotalAdapter.NewsViewHolder> {

  /**
   * Used only to load the dialog font from assets; the dialogs themselves are built from the
   * tapped view's root context.
   */
  private Context context;
  /**
   * Kept by reference, not copied: getItemCount, onBindViewHolder and the click listener all index
   * this list, so a caller that changes it has to notify the adapter before the next layout.
   */
  private List<Transaction> ctList;

  public ClubTotalAdapter(Context context, List<Transaction> ctList) {
    this.context = context;
    this.ctList = ctList;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so that the parent's layout params are applied but the row is not
    // added to the parent; RecyclerView adds the row itself when it lays it out.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clubtotal, parent, false);
    return new NewsViewHolder(view);
  }

  /**
   * Branches are tried in order: types "30", "62", "61" and "60" come first. Only after those does
   * recIndex matter. A row that matches no branch shows empty views, not those of the row that the
   * recycled holder showed before. A null transaction type throws NullPointerException at the
   * first equals.
   */
  @Override
  public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
    Transaction transaction = ctList.get(position);
    holder.ctTitle.setText("");
    holder.ctSubTitle.setText("");
    holder.ctResult.setText("");
    // Resource id 0 removes the background drawable, so the icons are cleared in the same way as
    // the texts above.
    holder.imgItem.setBackgroundResource(0);
    holder.imgResult.setBackgroundResource(0);
    if (transaction.getTransactionType().equals("30")) {
      holder.ctTitle.setText("BAĞIŞ");
      holder.ctSubTitle.setText(transaction.getTransactionDate());
      // redeemTl is appended as it stands, without parsing, so "50" shows as "50 TL"; it is the
      // only amount in this method that is not reformatted.
      holder.ctResult.setText(transaction.getRedeemTl() + " TL");
      holder.imgItem.setBackgroundResource(R.drawable.ic_kmp_icn);
      holder.imgResult.setBackgroundResource(R.drawable.ic_t_icn);
    } else if (transaction.getTransactionType().equals("62")) {
      holder.ctTitle.setText("KAMPANYA KATILIM");
      holder.ctSubTitle.setText(transaction.getCampaignName());
      // The comma is replaced so that Float.parseFloat accepts a decimal comma: "12,5" becomes
      // "12.5", parses to 12.5, and "%.2f" gives two decimals, "12.50", with the separator taken
      // from the default locale because no Locale is passed. A null or non-numeric awardBonus
      // throws here.
      float awardBonus = Float.parseFloat(transaction.getAwardBonus().replace(",", "."));
      holder.ctResult.setText(String.format("%.2f", awardBonus));
      holder.imgItem.setBackgroundResource(R.drawable.ic_kmp_icn);
      holder.imgResult.setBackgroundResource(R.drawable.ic_tsari_icn);

    } else if (transaction.getTransactionType().equals("61")) {
      holder.ctTitle.setText("KAMPANYA KATILIM");
      holder.ctSubTitle.setText(transaction.getCampaignName());
      float awardBonus = Float.parseFloat(transaction.getAwardBonus().replace(",", "."));
      holder.ctResult.setText(String.format("%.2f", awardBonus));
      holder.imgItem.setBackgroundResource(R.drawable.ic_kmp_icn);
      holder.imgResult.setBackgroundResource(R.drawable.ic_tsari_icn);
    } else if (transaction.getTransactionType().equals("60")) {
      // Unlike 61 and 62, the subtitle here is the transaction date, not the campaign name.
      holder.ctTitle.setText("ARKADAŞ DAVETİ");
      holder.ctSubTitle.setText(transaction.getTransactionDate());
      float awardBonus = Float.parseFloat(transaction.getAwardBonus().replace(",", "."));
      holder.ctResult.setText(String.format("%.2f", awardBonus));
      holder.imgItem.setBackgroundResource(R.drawable.ic_ark_icn);
      holder.imgResult.setBackgroundResource(R.drawable.ic_tsari_icn);
    } else if (transaction.getRecIndex() != null) {
      // This is a string comparison, so only "0" matches; a recIndex of "00" goes to the else
      // branch, even though Integer.parseInt would read it as 0.
      if (transaction.getRecIndex().equals("0")) {
        // && binds tighter than ||, so this test is: type "5", or type "15" with recIndex and
        // redeemBonus both parsing to 0. For "5" the parse calls never run. For "15" with
        // redeemBonus "3" the test is false and the row stays blank; a null redeemBonus makes
        // Integer.parseInt throw NumberFormatException.
        if (transaction.getTransactionType().equals("5")
            || transaction.getTransactionType().equals("15")
                && Integer.parseInt(transaction.getRecIndex()) == 0
                && Integer.parseInt(transaction.getRedeemBonus()) == 0) {
          // Another string comparison: "0" gets one result icon, and any other string, such as
          // "25" for type 5 or "00" for type 15, gets ic_puan_red. Both branches set the same
          // title, subtitle and amount.
          if (transaction.getRedeemBonus().equals("0")) {
            holder.ctTitle.setText("AKARYAKIT ALIMI");
            holder.ctSubTitle.setText(transaction.getTransactionDate());
            float awardBonus = Float.parseFloat(transaction.getAwardBonus().replace(",", "."));
            holder.ctResult.setText(String.format("%.2f", awardBonus));
            holder.imgItem.setBackgroundResource(R.drawable.ic_akr_icn);
            holder.imgResult.setBackgroundResource(R.drawable.ic_tsari_icn);
          } else {
            holder.ctTitle.setText("AKARYAKIT ALIMI");
            holder.ctSubTitle.setText(transaction.getTransactionDate());
            float awardBonus = Float.parseFloat(transaction.getAwardBonus().replace(",", "."));
            holder.ctResult.setText(String.format("%.2f", awardBonus));
            holder.imgItem.setBackgroundResource(R.drawable.ic_akr_icn);
            holder.imgResult.setBackgroundResource(R.drawable.ic_puan_red);
          }
        }
      } else {
        // The same precedence applies: type "5" alone is enough, while "15" also needs recIndex
        // above 0 and a null code. For example, type 15 with recIndex "-1" fails both this test
        // and the one below, so the row stays blank; a non-numeric recIndex throws for type 15.
        if (transaction.getTransactionType().equals("5")
            || transaction.getTransactionType().equals("15")
                && Integer.parseInt(transaction.getRecIndex()) > 0
                && transaction.getCode() == null) {
          holder.ctTitle.setText("KAMPANYA KATILIMI");
          holder.ctSubTitle.setText(transaction.getCampaignName());
          float awardBonus = Float.parseFloat(transaction.getAwardBonus().replace(",", "."));
          holder.ctResult.setText(String.format("%.2f", awardBonus));
          holder.imgItem.setBackgroundResource(R.drawable.ic_kmp_icn);
          holder.imgResult.setBackgroundResource(R.drawable.ic_tsari_icn);
        } else {
          // Type "5" never gets here, because the test above already accepted it. That leaves type
          // "15" with a positive recIndex and a non-null code, which gets the same views as the
          // branch above, so for type 15 the code does not change the row.
          if (transaction.getTransactionType().equals("5")
              || transaction.getTransactionType().equals("15")
                  && Integer.parseInt(transaction.getRecIndex()) > 0
                  && transaction.getCode() != null) {
            holder.ctTitle.setText("KAMPANYA KATILIMI");
            holder.ctSubTitle.setText(transaction.getCampaignName());
            float awardBonus = Float.parseFloat(transaction.getAwardBonus().replace(",", "."));
            holder.ctResult.setText(String.format("%.2f", awardBonus));
            holder.imgItem.setBackgroundResource(R.drawable.ic_kmp_icn);
            holder.imgResult.setBackgroundResource(R.drawable.ic_tsari_icn);
          }
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    return ctList.size();
  }

  /**
   * An inner, non-static class, so its click listener can read the adapter's ctList and context.
   */
  public class NewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_item)
    ImageView imgItem;

    @BindView(R.id.img_result)
    ImageView imgResult;

    @BindView(R.id.txt_title)
    TextView ctTitle;

    @BindView(R.id.txt_subtitle)
    TextView ctSubTitle;

    @BindView(R.id.txt_result)
    TextView ctResult;

    public NewsViewHolder(View itemView) {
      super(itemView);
      // Fills the @BindView fields through the generated
      // ClubTotalAdapter$NewsViewHolder_ViewBinding. It has to run before any field is used, and
      // it throws here if the row layout lacks one of the ids.
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(
          v -> {
            // The position is read when the click happens, so the dialog describes the item at
            // that position now, not the item the holder was bound to earlier.
            int pos = getAdapterPosition();
            Transaction transaction = ctList.get(pos);
            // A switch on a null type throws NullPointerException. Types with no case here do
            // nothing on a tap. For types 5 and 15 the dialog is chosen from recIndex and code,
            // not from redeemBonus as it is for the row.
            switch (transaction.getTransactionType()) {
              case "5":
              case "15":
                // Integer.parseInt throws NumberFormatException on a non-numeric recIndex. A zero
                // recIndex opens the fuel purchase dialog. Any other value, or none, goes on to the
                // code tests below.
                if (transaction.getRecIndex() != null && Integer.parseInt(transaction.getRecIndex()) == 0) {
                  // The dialog uses the tapped view's root context rather than the adapter's
                  // context. The transparent window background below lets the layout's own
                  // background show.
                  Dialog dialog = new Dialog(v.getRootView().getContext());
                  dialog.setContentView(R.layout.dialog_fuel_puan);
                  Objects.requireNonNull(dialog.getWindow())
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                  dialog.setTitle("  ");

                  TextView txtItem = dialog.findViewById(R.id.item_title);
                  // Same comma-to-dot parsing as in onBindViewHolder: "7,5" becomes "7.50 PUAN",
                  // with the separator depending on the default locale.
                  String amount = String.format("%.2f PUAN", Float.parseFloat(transaction.getAwardBonus().replace(",", ".")));
                  txtItem.setText(amount);

                  TextView txtSubItem = dialog.findViewById(R.id.item_subtitle);
                  txtSubItem.setText("KAZANDINIZ");

                  // The font is loaded from assets again on every tap; each branch creates its own
                  // Typeface.
                  Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                  txtItem.setTypeface(fontText);
                  txtSubItem.setTypeface(fontText);

                  TextView txtDate = dialog.findViewById(R.id.txt_date);
                  txtDate.setText(transaction.getTransactionDate());

                  TextView txtInvoice = dialog.findViewById(R.id.txt_lt);
                  // quantity, amount, awardTl and redeemTl below are shown as they stand, each
                  // followed by a unit suffix, without any parsing.
                  txtInvoice.setText(String.format("%s LT", transaction.getQuantity()));

                  TextView txtPay1 = dialog.findViewById(R.id.txt_pay1);
                  txtPay1.setText(String.format("%s ₺", transaction.getAmount()));

                  TextView txtPay2 = dialog.findViewById(R.id.txt_pay2);
                  txtPay2.setText(String.format("%s ₺", transaction.getAwardTl()));

                  TextView txtPay2a = dialog.findViewById(R.id.txt_pay2a);
                  txtPay2a.setText(String.format("%s ₺", transaction.getRedeemTl()));

                  TextView txtFuelType = dialog.findViewById(R.id.txt_fuel_type);
                  // A null productId throws NullPointerException. Ids not listed, such as "3",
                  // fall to the default label.
                  switch (transaction.getProductId()) {
                    case "1":
                      txtFuelType.setText("SUPER");
                      break;
                    case "2":
                      txtFuelType.setText("KURSUNSUZ 98");
                      break;
                    case "4":
                      txtFuelType.setText("KURSUNSUZ 95");
                      break;
                    case "5":
                      txtFuelType.setText("LPG");
                      break;
                    case "6":
                      txtFuelType.setText("KATKILI KURŞUNSUZ 95");
                      break;
                    case "7":
                      txtFuelType.setText("MOTORİN (EXCELLİUM)");
                      break;
                    case "8":
                      txtFuelType.setText("EXTRA EURODİZEL MOTORİN");
                      break;
                    case "9":
                      txtFuelType.setText("EXTRA 95 KURŞUNSUZ");
                      break;
                    case "10":
                      txtFuelType.setText("MOTORİN");
                      break;
                    default:
                      txtFuelType.setText("YAKIT");
                      break;
                  }

                  TextView txtPlaka = dialog.findViewById(R.id.txt_plate);
                  txtPlaka.setText(transaction.getPlate());

                  // Transaction station
                  TextView txtStation = dialog.findViewById(R.id.txt_station);
                  txtStation.setText(transaction.getStationName());
                  // Transaction station
                  TextView txtStationDetail = dialog.findViewById(R.id.txt_station_datail);
                  txtStationDetail.setText(transaction.getStationName());
                  // txt8 and the station detail are hidden, so only txtStation ends up showing the
                  // station name even though both were given it.
                  TextView txtPlakaTitle = dialog.findViewById(R.id.txt8);
                  txtPlakaTitle.setVisibility(View.GONE);
                  txtStationDetail.setVisibility(View.GONE);

                  Button dialogButton = dialog.findViewById(R.id.btn_close);
                  dialogButton.setOnClickListener(v1 -> dialog.dismiss());
                  dialog.show();
                } else if (transaction.getCode() == null) {
                  Dialog dialog = new Dialog(v.getRootView().getContext());
                  dialog.setContentView(R.layout.dialog_invite_puan);
                  Objects.requireNonNull(dialog.getWindow())
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                  dialog.setTitle("  ");

                  // The invite layout is used as generic slots: labels txt1, txt2 and txt3 sit
                  // beside the values txt_date, txt_phone and txt_date_finally. Here those values
                  // are the transaction date, the end date and the campaign name.
                  TextView txtItem = dialog.findViewById(R.id.item_title);
                  String amount = String.format("%.2f PUAN", Float.parseFloat(transaction.getAwardBonus().replace(",", ".")));
                  txtItem.setText(amount);

                  TextView txtSubItem = dialog.findViewById(R.id.item_subtitle);
                  txtSubItem.setText("KAZANDINIZ");

                  Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                  txtItem.setTypeface(fontText);
                  txtSubItem.setTypeface(fontText);

                  TextView txtDate = dialog.findViewById(R.id.txt_date);
                  txtDate.setText(transaction.getTransactionDate());

                  TextView txtPhone = dialog.findViewById(R.id.txt_phone);
                  txtPhone.setText(transaction.getEndDate());

                  TextView txtDate2 = dialog.findViewById(R.id.txt_date_finally);
                  txtDate2.setText(transaction.getCampaignName());

                  TextView txt1 = dialog.findViewById(R.id.txt1);
                  txt1.setText("Puan kazanma tarihi ");

                  TextView txt2 = dialog.findViewById(R.id.txt2);
                  txt2.setText("Son kullanma\ntarihi ");

                  TextView txt3 = dialog.findViewById(R.id.txt3);
                  txt3.setText("Kampanya adı ");
                  Button dialogButton = dialog.findViewById(R.id.btn_close);
                  dialogButton.setOnClickListener(v13 -> dialog.dismiss());
                  dialog.show();
                } else if (!transaction.getCode().equals("")) {
                  Dialog dialog = new Dialog(v.getRootView().getContext());
                  dialog.setContentView(R.layout.dialog_camp_1);
                  Objects.requireNonNull(dialog.getWindow())
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                  dialog.setTitle("  ");

                  TextView txtItem = dialog.findViewById(R.id.item_subtitle);
                  txtItem.setText("KAZANDINIZ");

                  Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                  txtItem.setTypeface(fontText);

                  TextView txtDate = dialog.findViewById(R.id.txt_date);
                  txtDate.setText(transaction.getTransactionDate());

                  TextView txtPhone = dialog.findViewById(R.id.txt_phone);
                  txtPhone.setText(transaction.getEndDate());

                  TextView txtDate2 = dialog.findViewById(R.id.txt_date_finally);
                  txtDate2.setText(transaction.getCode());

                  TextView txtCode = dialog.findViewById(R.id.txt_camp_name);
                  txtCode.setText(transaction.getCampaignName());

                  Button dialogButton = dialog.findViewById(R.id.btn_close);
                  dialogButton.setOnClickListener(v14 -> dialog.dismiss());
                  dialog.show();
                } else if (transaction.getCode().equals("")) {
                  Dialog dialog = new Dialog(v.getRootView().getContext());
                  dialog.setContentView(R.layout.dialog_invite_puan);
                  Objects.requireNonNull(dialog.getWindow())
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                  dialog.setTitle("  ");

                  TextView txtItem = dialog.findViewById(R.id.item_title);
                  String amount = String.format("%.2f PUAN", Float.parseFloat(transaction.getAwardBonus().replace(",", ".")));
                  txtItem.setText(amount);

                  TextView txtSubItem = dialog.findViewById(R.id.item_subtitle);
                  txtSubItem.setText("KAZANDINIZ");

                  Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                  txtItem.setTypeface(fontText);
                  txtSubItem.setTypeface(fontText);

                  TextView txtDate = dialog.findViewById(R.id.txt_date);
                  txtDate.setText(transaction.getTransactionDate());

                  TextView txtPhone = dialog.findViewById(R.id.txt_phone);
                  txtPhone.setText(transaction.getEndDate());

                  TextView txtDate2 = dialog.findViewById(R.id.txt_date_finally);
                  txtDate2.setText(transaction.getCampaignName());

                  TextView txt1 = dialog.findViewById(R.id.txt1);
                  txt1.setText("Puan kazanma tarihi ");

                  TextView txt2 = dialog.findViewById(R.id.txt2);
                  txt2.setText("Son kullanma\ntarihi ");

                  TextView txt3 = dialog.findViewById(R.id.txt3);
                  txt3.setText("Kampanya adı ");
                  Button dialogButton = dialog.findViewById(R.id.btn_close);
                  dialogButton.setOnClickListener(v15 -> dialog.dismiss());
                  dialog.show();
                }
                break;
              case "30": {
                Dialog dialog1 = new Dialog(v.getRootView().getContext());
                // Both the redeemed TL and the redeemed bonus are appended as they stand, like the
                // row text for this type.
                dialog1.setContentView(R.layout.dialog_donate);
                Objects.requireNonNull(dialog1.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog1.setTitle("  ");

                TextView deprem1 = dialog1.findViewById(R.id.item_title);
                deprem1.setText("DEPREM BAĞIŞ KAMPANYASINA");

                TextView deprem2 = dialog1.findViewById(R.id.item_subtitle);
                deprem2.setText(transaction.getRedeemTl() + " TL BAĞIŞLADINIZ");

                Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                deprem1.setTypeface(fontText);
                deprem2.setTypeface(fontText);

                TextView dRes1 = dialog1.findViewById(R.id.txt_date);
                dRes1.setText(transaction.getTransactionDate());

                TextView dRes1a = dialog1.findViewById(R.id.txt1);
                dRes1a.setText("Bağış tarihi ");

                TextView dRes1b = dialog1.findViewById(R.id.txt2);
                dRes1b.setText("Bağışlanan TL");

                TextView dRes2 = dialog1.findViewById(R.id.txt_phone);
                dRes2.setText(transaction.getRedeemTl() + " ₺");

                TextView dRes3 = dialog1.findViewById(R.id.txt3);
                dRes3.setText("Bağışlanan Puan");

                TextView dRes4 = dialog1.findViewById(R.id.txt_date_finally);
                dRes4.setText(transaction.getRedeemBonus() + " puan");

                Button dialogButton = dialog1.findViewById(R.id.btn_close);
                dialogButton.setOnClickListener(v16 -> dialog1.dismiss());
                dialog1.show();
                break;
              }
              case "61":
                // Unlike the 5 and 15 case, code is not checked for null here, so a null code
                // throws NullPointerException at this equals.
                if (transaction.getCode().equals("")) {
                  Dialog dialog6 = new Dialog(v.getRootView().getContext());
                  dialog6.setContentView(R.layout.dialog_invite_puan);
                  Objects.requireNonNull(dialog6.getWindow())
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                  dialog6.setTitle("  ");

                  TextView txtItem = dialog6.findViewById(R.id.item_title);
                  // "%s" inserts awardTl as it stands: "25" becomes "25TL".
                  txtItem.setText(String.format("%sTL", transaction.getAwardTl()));

                  TextView txtSubItem = dialog6.findViewById(R.id.item_subtitle);
                  txtSubItem.setText("KAZANDINIZ");

                  Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                  txtItem.setTypeface(fontText);
                  txtSubItem.setTypeface(fontText);

                  TextView txtDate = dialog6.findViewById(R.id.txt_date);
                  txtDate.setText(transaction.getTransactionDate());

                  TextView txt5 = dialog6.findViewById(R.id.txt_phone);
                  txt5.setText(transaction.getEndDate());

                  TextView txt6 = dialog6.findViewById(R.id.txt_date_finally);
                  txt6.setText(transaction.getCampaignName());

                  TextView txt1 = dialog6.findViewById(R.id.txt1);
                  txt1.setText("Puan kazanma tarihi ");

                  TextView txt2 = dialog6.findViewById(R.id.txt2);
                  txt2.setText("Son kullanma\ntarihi ");

                  TextView txt3 = dialog6.findViewById(R.id.txt3);
                  txt3.setText("Kampanya adı ");
                  Button dialogButton = dialog6.findViewById(R.id.btn_close);
                  dialogButton.setOnClickListener(v17 -> dialog6.dismiss());
                  dialog6.show();
                } else if (!transaction.getCode().equals("")) {
                  Dialog dialog7 = new Dialog(v.getRootView().getContext());
                  dialog7.setContentView(R.layout.dialog_camp_2);
                  Objects.requireNonNull(dialog7.getWindow())
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                  dialog7.setTitle("  ");

                  TextView itemTitle = dialog7.findViewById(R.id.item_title);
                  String title = String.format("%sTL", transaction.getAwardTl());
                  itemTitle.setText(title);
                  TextView itemSubtitle = dialog7.findViewById(R.id.item_subtitle);
                  itemSubtitle.setText("KAZANDINIZ");

                  Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                  itemTitle.setTypeface(fontText);
                  itemSubtitle.setTypeface(fontText);

                  TextView txt5 = dialog7.findViewById(R.id.txt_phone);
                  txt5.setText(transaction.getCode());

                  TextView txt6 = dialog7.findViewById(R.id.txt_camp_name);
                  txt6.setText(transaction.getCampaignName());

                  TextView txt4 = dialog7.findViewById(R.id.txt_date);
                  txt4.setText(transaction.getEndDate());

                  Button dialogButton = dialog7.findViewById(R.id.btn_close);
                  dialogButton.setOnClickListener(v18 -> dialog7.dismiss());
                  dialog7.show();
                }
                break;

              case "60": {
                Dialog dialog8 = new Dialog(v.getRootView().getContext());
                dialog8.setContentView(R.layout.dialog_invite_puan);
                Objects.requireNonNull(dialog8.getWindow())
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog8.setTitle("  ");

                TextView txtItem = dialog8.findViewById(R.id.item_title);
                String amount = String.format("%.2f PUAN", Float.parseFloat(transaction.getAwardBonus().replace(",", ".")));
                txtItem.setText(amount);

                TextView txtSubItem = dialog8.findViewById(R.id.item_subtitle);
                txtSubItem.setText("KAZANDINIZ");

                Typeface fontText = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                txtItem.setTypeface(fontText);
                txtSubItem.setTypeface(fontText);

                TextView txtDate = dialog8.findViewById(R.id.txt_date);
                // Type 60 fills txt_date with the start date instead of the transaction date, and
                // puts the end date in txt_date_finally.
                txtDate.setText(transaction.getStartDate());

                TextView txtPhone = dialog8.findViewById(R.id.txt_phone);
                TextView txtFrLine = dialog8.findViewById(R.id.txt2);
                View txtFrLiner = dialog8.findViewById(R.id.view2);
                txtFrLine.setText("Davet edilen arkadaş ");
                // The inviter is shown only when referenceBy is neither null nor empty. Otherwise
                // the value, its txt2 label and the view2 separator are all hidden together, so no
                // empty line is left.
                if(transaction.getReferenceBy() != null && !transaction.getReferenceBy().equals("")){
                  txtPhone.setText(transaction.getReferenceBy());
                  txtPhone.setVisibility(View.VISIBLE);
                  txtFrLine.setVisibility(View.VISIBLE);
                  txtFrLiner.setVisibility(View.VISIBLE);
                } else {
                  txtPhone.setVisibility(View.GONE);
                  txtFrLine.setVisibility(View.GONE);
                  txtFrLiner.setVisibility(View.GONE);
                }

                TextView txtDate2 = dialog8.findViewById(R.id.txt_date_finally);
                txtDate2.setText(transaction.getEndDate());

                TextView txt1 = dialog8.findViewById(R.id.txt1);
                txt1.setText("İşlem tarihi ");

                TextView txt3 = dialog8.findViewById(R.id.txt3);
                txt3.setText("Puanlarınızın son\nkullanma tarihi ");
                Button dialogButton = dialog8.findViewById(R.id.btn_close);
                dialogButton.setOnClickListener(v17 -> dialog8.dismiss());
                dialog8.show();
                break;
              }
              case "62": {
                // Builds the same dialog as the empty-code branch of type 61, except for the txt3
                // label. Code is never read here, so a null code does no harm.
                Dialog dialog2 = new Dialog(v.getRootView().getContext());
                dialog2.setContentView(R.layout.dialog_invite_puan);
                Objects.requireNonNull(dialog2.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog2.setTitle("  ");

                TextView txtItem2 = dialog2.findViewById(R.id.item_title);
                txtItem2.setText(String.format("%sTL", transaction.getAwardTl()));

                TextView txtSubItem2 = dialog2.findViewById(R.id.item_subtitle);
                txtSubItem2.setText("KAZANDINIZ");

                Typeface fontText2 = Typeface.createFromAsset(context.getAssets(), "pressgothic.otf");
                txtItem2.setTypeface(fontText2);
                txtSubItem2.setTypeface(fontText2);

                TextView txtDate2 = dialog2.findViewById(R.id.txt_date);
                txtDate2.setText(transaction.getTransactionDate());

                TextView txtPhone2 = dialog2.findViewById(R.id.txt_phone);
                txtPhone2.setText(transaction.getEndDate());

                TextView txtDate22 = dialog2.findViewById(R.id.txt_date_finally);
                txtDate22.setText(transaction.getCampaignName());

                TextView txt12 = dialog2.findViewById(R.id.txt1);
                txt12.setText("Puan kazanma tarihi ");

                TextView txt22 = dialog2.findViewById(R.id.txt2);
                txt22.setText("Son kullanma\ntarihi ");

                TextView txt32 = dialog2.findViewById(R.id.txt3);
                txt32.setText("Anket adı ");

                Button dialogButton2 = dialog2.findViewById(R.id.btn_close);
                dialogButton2.setOnClickListener(v13 -> dialog2.dismiss());
                dialog2.show();
                break;
              }
            }
          });
    }
  }
}
