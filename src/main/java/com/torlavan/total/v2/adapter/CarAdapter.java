/*
 * Binds a list of Car entries to a RecyclerView as one of two card layouts. View type 0 is an
 * empty card that invites the user to add data. View type 1 is a saved card whose visible label
 * rows depend on the entry's info type. Clicks on either card open CarEditCard, passing the
 * entry's ids and, for saved cards, the shown values as intent extras. On a saved card the alarm
 * icon opens a dialog; its first three choices store a reminder choice under the Hawk key carAlarm
 * and pass item4, read as an end date, to calender, which opens the system calendar's insert
 * screen. The same carAlarm value is read back when a saved-card holder is built, to pick the
 * alarm icon's background.
 */
package com.torlavan.total.v2.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.carpojo.Car;
import com.torlavan.total.v2.ui.car.CarEditCard;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CarAdapter  extends RecyclerView.Adapter{

    /**
     * The caller's own list, held by reference rather than copied. getItemCount, getItemViewType
     * and onBindViewHolder all read it on each call, so they see whatever the list holds at that
     * moment. The constructor reads its size, so it must not be null.
     */
    private ArrayList<Car> dataSet;

    /**
     * Used to look up label strings and to start both CarEditCard and the calendar insert screen.
     * startActivity is called on it directly with no new-task flag added, so it is expected to be
     * an Activity context.
     */
    Context mContext;
    int total_types;
    /**
     * Lead-time phrase that calender writes for the chosen option and then appends to the event
     * description in the same call.
     */
    String dest;


    /**
     * Keeps the list and context for later binds; nothing is inflated or bound here.
     */
    public CarAdapter(ArrayList<Car> data, Context context) {
        this.dataSet = data;
        this.mContext = context;

        total_types = dataSet.size();

    }

    /**
     * Opens the system calendar's insert screen with an all-day event titled TOTAL. date picks the
     * lead time ("1" one month, "2" one week, "3" three days), and the event date is moved back
     * from the card's end date by that amount. type 1 or 2 picks the description text, and any other type leaves
     * the description unset. The calendar app, not this adapter, saves the event once the user
     * confirms.
     */
    private void calender(String date,int type,String endDate){
       
        // Start from the end date (dd.MM.yyyy or dd/MM/yyyy, as CarEditCard checks it). month is
        // zero-based as Calendar returns it, and the GregorianCalendar built below takes the same
        // zero-based form.
        Calendar calendar2 = Calendar.getInstance();
        // If parsing fails, the stack trace is printed and calendar2 keeps the current date and
        // time from getInstance, so the reminder is then counted back from today instead of from
        // the card's end date.
        try {
            calendar2.setTime(new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(endDate.replace("/", ".")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only year, month and day are carried forward. The GregorianCalendar rebuilt below has no
        // time fields, so the event starts at midnight local time of the computed day.
        int year = calendar2.get(Calendar.YEAR);
        int month = calendar2.get(Calendar.MONTH);
        int day = calendar2.get(Calendar.DAY_OF_MONTH);



        // In the month case the day of month is kept as it is, and only the month (and, in
        // January, the year) moves back.
        if(date.equals("1")){
            dest = "1 Ay Kaldı";
            // One month back. For example, month index 5 becomes 4, while month index 0 becomes 11
            // of the previous year.
            if(month>0){
                month = month-1;

            }else if(month==0){
                year = year-1;
                month = 11;
            }

        }
        if(date.equals("2")){
            dest = "1 Hafta Kaldı";
            // Week case: day 20 gives 13 in the same month. When the result falls below 1, the
            // days are counted back into the previous month (4 March gives 25 February) and the
            // month steps back by one under the same rule as the month case.
            int dayLast = day-7;
            if(dayLast>=1){
                day = dayLast;

            }else{
                // A GregorianCalendar is lenient by default, so a day of 0 or below rolls back
                // into the previous month, and only the resulting day of month is read here. The
                // month is then stepped back by hand just below, because the local month variable
                // still holds the original month.
                day = new GregorianCalendar(year, month, dayLast).get(Calendar.DAY_OF_MONTH);
                if(month>0){
                    month =month-1 ;

                }else if(month==0){
                    year = year-1;
                    month = 11;
                }

            }

        }
        if(date.equals("3")){
            dest = "3 Gün Kaldı";
            // Same rule with three days: day 10 gives 7, and 2 January gives 30 December.
            int dayLast = day-3;
            if(dayLast>=1){
                day = dayLast;

            }else{
                // The same lenient rollback as in the week case. For example, 1 March gives
                // dayLast -2, which reads back as day 26, and the month steps back to February,
                // giving 26 February in a non-leap year.
                day = new GregorianCalendar(year, month, dayLast).get(Calendar.DAY_OF_MONTH);
                if(month>0){
                    month = month-1;

                }else if(month==0){
                    year = year-1;
                    month = 11;
                }

            }

        }



        // ACTION_INSERT with the event item type asks the calendar app to show its new-event
        // screen, prefilled from the extras below. Nothing is written to the calendar provider
        // from this code.
        Intent i = new Intent(Intent.ACTION_INSERT);
        i.setType("vnd.android.cursor.item/event");
        i.putExtra(CalendarContract.Events.TITLE, "TOTAL");
        i.putExtra(CalendarContract.Events.EVENT_LOCATION, "ARAÇ BİLGİLERİM");

        // Only info types 1 and 2 get a description. The saved card shows the alarm icon only for
        // those two types, which is the path that normally calls calender.
        if(type==1){
            i.putExtra(Events.DESCRIPTION, "Aracınızın Kaskosunun Bitimine "+dest);
        }else if(type==2){
            i.putExtra(Events.DESCRIPTION, "Aracınızın Sigortasının Bitimine "+dest);
        }



        // Begin and end are the same instant with ALL_DAY set, so the event marks the whole
        // computed day rather than a time slot.
        Calendar calendar = new GregorianCalendar(year,month,day);
        i.putExtra(CalendarContract.Events.ALL_DAY, true);
        i.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,calendar.getTimeInMillis() );
        i.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,calendar.getTimeInMillis());

        // If no installed app handles the insert intent, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        mContext.startActivity(i);

    }


    /**
     * Picks the layout from the value getItemViewType returned: 0 inflates the empty-card layout
     * and 1 the saved-card layout. Each layout gets its matching holder class, which looks up its
     * views once at creation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_empty, parent, false);
                viewHolder = new EmptyTypeViewHolder(v1);
                break;
            case 1:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_save, parent, false);
                viewHolder = new SaveTypeViewHolder(v2);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    /**
     * Passes the entry's own view type through when it is 0 or 1 and maps anything else to -1.
     * This keeps the two holder classes lined up with the two cases in onCreateViewHolder and
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        switch (dataSet.get(position).getViewTpye()) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * The holder cast in each case follows the entry's view type. RecyclerView built that holder
     * from the same value through getItemViewType, so each branch can assume its holder class.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int listPosition) {
        // Listeners are set again on every bind, so a recycled holder always acts on the car now
        // bound to it.
        final Car car = dataSet.get(listPosition);
        // A null entry skips binding entirely, so the holder keeps whatever it showed last.
        if (car != null) {
            switch (car.getViewTpye()) {
                // Empty card: the title, the add icon and the card body all open CarEditCard in
                // add mode. The alarm icon is hidden by its holder, and its listener here does
                // nothing.
                case 0:

                    ((EmptyTypeViewHolder) holder).title.setText(car.getTitle() + " >");
                    ((EmptyTypeViewHolder) holder).subTitle.setText(car.getSubtitle());
                    ((EmptyTypeViewHolder) holder).image.setImageResource(car.getImage());

                    ((EmptyTypeViewHolder) holder).title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The extras give the edit screen the entry's info type, title, id and
                            // vecID. send_type add with send_id 0 marks a new entry, while saved
                            // cards send save with send_id 1.
                            Intent intent = new Intent(mContext.getApplicationContext(), CarEditCard.class);
                            intent.putExtra("send_type","add");
                            intent.putExtra("send_info",car.getInfoType());
                            intent.putExtra("send_title",car.getTitle());
                            intent.putExtra("send_id",0);
                            intent.putExtra("send_typeID",car.getId());
                            intent.putExtra("send_vecID",car.getVecID());
                            mContext.startActivity(intent);
                        }
                    });

                    ((EmptyTypeViewHolder) holder).add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same extras as the title listener, so tapping the add icon opens the
                            // same screen as tapping the title.
                            Intent intent = new Intent(mContext.getApplicationContext(), CarEditCard.class);
                            intent.putExtra("send_type","add");
                            intent.putExtra("send_info",car.getInfoType());
                            intent.putExtra("send_title",car.getTitle());
                            intent.putExtra("send_id",0);
                            intent.putExtra("send_typeID",car.getId());
                            intent.putExtra("send_vecID",car.getVecID());
                            mContext.startActivity(intent);
                        }
                    });

                    ((EmptyTypeViewHolder) holder).card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same extras again, so a tap anywhere on the card body behaves like a
                            // tap on the title or the add icon.
                            Intent intent = new Intent(mContext.getApplicationContext(), CarEditCard.class);
                            intent.putExtra("send_type","add");
                            intent.putExtra("send_info",car.getInfoType());
                            intent.putExtra("send_title",car.getTitle());
                            intent.putExtra("send_id",0);
                            intent.putExtra("send_typeID",car.getId());
                            intent.putExtra("send_vecID",car.getVecID());
                            mContext.startActivity(intent);
                        }
                    });

                    ((EmptyTypeViewHolder) holder).alarm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                // Saved card: the info type picks which label and value rows, dividers and alarm
                // icon are shown. Each of the four branches sets visibility for all five value
                // rows and all four dividers, so rows hidden for a previous entry on a recycled
                // holder come back when the new entry needs them.
                case 1:

                    // Type 1: five labelled rows, all four dividers, and the alarm icon shown.
                    if(car.getInfoType()==1){
                        ((SaveTypeViewHolder) holder).txt1.setText(mContext.getString(R.string.txt_title_car_holder1));
                        ((SaveTypeViewHolder) holder).txt2.setText(mContext.getString(R.string.txt_title_car_holder2));
                        ((SaveTypeViewHolder) holder).txt3.setText(mContext.getString(R.string.txt_title_car_holder3));
                        ((SaveTypeViewHolder) holder).txt4.setText(mContext.getString(R.string.txt_title_car_holder4));
                        ((SaveTypeViewHolder) holder).txt5.setText(mContext.getString(R.string.txt_title_car_holder5));

                        ((SaveTypeViewHolder) holder).txt1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt4.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt5.setVisibility(View.VISIBLE);

                        ((SaveTypeViewHolder) holder).item1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item4.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item5.setVisibility(View.VISIBLE);

                        ((SaveTypeViewHolder) holder).view1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view4.setVisibility(View.VISIBLE);

                        ((SaveTypeViewHolder) holder).alarm.setVisibility(View.VISIBLE);

                    }
                    // Type 2: the first four rows use the same labels as type 1. The fifth row and
                    // the last divider are hidden, and the alarm icon stays shown.
                    if(car.getInfoType()==2){

                        ((SaveTypeViewHolder) holder).txt1.setText(mContext.getString(R.string.txt_title_car_holder1));
                        ((SaveTypeViewHolder) holder).txt2.setText(mContext.getString(R.string.txt_title_car_holder2));
                        ((SaveTypeViewHolder) holder).txt3.setText(mContext.getString(R.string.txt_title_car_holder3));
                        ((SaveTypeViewHolder) holder).txt4.setText(mContext.getString(R.string.txt_title_car_holder4));


                        ((SaveTypeViewHolder) holder).txt1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt4.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt5.setVisibility(View.GONE);

                        ((SaveTypeViewHolder) holder).item1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item4.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item5.setVisibility(View.GONE);

                        ((SaveTypeViewHolder) holder).view1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view4.setVisibility(View.GONE);

                        ((SaveTypeViewHolder) holder).alarm.setVisibility(View.VISIBLE);

                    }
                    // Type 3: three rows with their own labels, two dividers, and the alarm
                    // hidden. This is the only branch that also forces the title visible.
                    if(car.getInfoType()==3){

                        ((SaveTypeViewHolder) holder).txt1.setText(mContext.getString(R.string.txt_title_car_holder6));
                        ((SaveTypeViewHolder) holder).txt2.setText(mContext.getString(R.string.txt_title_car_holder7));
                        ((SaveTypeViewHolder) holder).txt3.setText(mContext.getString(R.string.txt_title_car_holder8));


                        ((SaveTypeViewHolder) holder).txt1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt4.setVisibility(View.GONE);
                        ((SaveTypeViewHolder) holder).txt5.setVisibility(View.GONE);

                        ((SaveTypeViewHolder) holder).item1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item4.setVisibility(View.GONE);
                        ((SaveTypeViewHolder) holder).item5.setVisibility(View.GONE);


                        ((SaveTypeViewHolder) holder).view1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view3.setVisibility(View.GONE);
                        ((SaveTypeViewHolder) holder).view4.setVisibility(View.GONE);


                        ((SaveTypeViewHolder) holder).alarm.setVisibility(View.GONE);
                        ((SaveTypeViewHolder) holder).title.setVisibility(View.VISIBLE);


                    }
                    // Type 4: four rows with a separate set of labels, three dividers, and the
                    // alarm hidden.
                    if(car.getInfoType()==4){
                        ((SaveTypeViewHolder) holder).txt1.setText(mContext.getString(R.string.txt_title_car_holder9));
                        ((SaveTypeViewHolder) holder).txt2.setText(mContext.getString(R.string.txt_title_car_holder10));
                        ((SaveTypeViewHolder) holder).txt3.setText(mContext.getString(R.string.txt_title_car_holder11));
                        ((SaveTypeViewHolder) holder).txt4.setText(mContext.getString(R.string.txt_title_car_holder12));


                        ((SaveTypeViewHolder) holder).txt1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt4.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).txt5.setVisibility(View.GONE);

                        ((SaveTypeViewHolder) holder).item1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item4.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).item5.setVisibility(View.GONE);

                        ((SaveTypeViewHolder) holder).view1.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view2.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view3.setVisibility(View.VISIBLE);
                        ((SaveTypeViewHolder) holder).view4.setVisibility(View.GONE);


                        ((SaveTypeViewHolder) holder).alarm.setVisibility(View.GONE);

                    }

                    ((SaveTypeViewHolder) holder).item1.setText(car.getItem1());
                    ((SaveTypeViewHolder) holder).item2.setText(car.getItem2());
                    ((SaveTypeViewHolder) holder).item3.setText(car.getItem3());
                    ((SaveTypeViewHolder) holder).item4.setText(car.getItem4());
                    ((SaveTypeViewHolder) holder).item5.setText(car.getItem5());

                    ((SaveTypeViewHolder) holder).title.setText(car.getTitle() + " >");

                    ((SaveTypeViewHolder) holder).title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The values are read back from the holder's TextViews at click time.
                            // These hold car.getItem1 to getItem5 as set during binding, including
                            // rows that are hidden for this info type, so all five extras are
                            // always present.
                            Intent intent = new Intent(mContext.getApplicationContext(), CarEditCard.class);
                            intent.putExtra("send_type","save");
                            intent.putExtra("send_id",1);
                            intent.putExtra("send_info",car.getInfoType());
                            intent.putExtra("send_title",car.getTitle());
                            intent.putExtra("send_item1",((SaveTypeViewHolder) holder).item1.getText().toString());
                            intent.putExtra("send_item2",((SaveTypeViewHolder) holder).item2.getText().toString());
                            intent.putExtra("send_item3",((SaveTypeViewHolder) holder).item3.getText().toString());
                            intent.putExtra("send_item4",((SaveTypeViewHolder) holder).item4.getText().toString());
                            intent.putExtra("send_item5",((SaveTypeViewHolder) holder).item5.getText().toString());
                            intent.putExtra("send_typeID",car.getId());
                            intent.putExtra("send_vecID",car.getVecID());
                            mContext.startActivity(intent);
                        }
                    });
                    ((SaveTypeViewHolder) holder).card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Same extras as the title listener; a tap on the card body opens the
                            // saved entry for editing in the same way.
                            Intent intent = new Intent(mContext.getApplicationContext(), CarEditCard.class);
                            intent.putExtra("send_type","save");
                            intent.putExtra("send_id",1);
                            intent.putExtra("send_info",car.getInfoType());
                            intent.putExtra("send_title",car.getTitle());
                            intent.putExtra("send_item1",((SaveTypeViewHolder) holder).item1.getText().toString());
                            intent.putExtra("send_item2",((SaveTypeViewHolder) holder).item2.getText().toString());
                            intent.putExtra("send_item3",((SaveTypeViewHolder) holder).item3.getText().toString());
                            intent.putExtra("send_item4",((SaveTypeViewHolder) holder).item4.getText().toString());
                            intent.putExtra("send_item5",((SaveTypeViewHolder) holder).item5.getText().toString());
                            intent.putExtra("send_typeID",car.getId());
                            intent.putExtra("send_vecID",car.getVecID());
                            mContext.startActivity(intent);
                        }
                    });

                    ((SaveTypeViewHolder) holder).edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same extras once more, so the edit icon, the title and the card body
                            // are three routes to one screen.
                            Intent intent = new Intent(mContext.getApplicationContext(), CarEditCard.class);
                            intent.putExtra("send_type","save");
                            intent.putExtra("send_id",1);
                            intent.putExtra("send_info",car.getInfoType());
                            intent.putExtra("send_title",car.getTitle());
                            intent.putExtra("send_item1",((SaveTypeViewHolder) holder).item1.getText().toString());
                            intent.putExtra("send_item2",((SaveTypeViewHolder) holder).item2.getText().toString());
                            intent.putExtra("send_item3",((SaveTypeViewHolder) holder).item3.getText().toString());
                            intent.putExtra("send_item4",((SaveTypeViewHolder) holder).item4.getText().toString());
                            intent.putExtra("send_item5",((SaveTypeViewHolder) holder).item5.getText().toString());
                            intent.putExtra("send_typeID",car.getId());
                            intent.putExtra("send_vecID",car.getVecID());
                            mContext.startActivity(intent);

                        }
                    });

                    ((SaveTypeViewHolder) holder).alarm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A new dialog with new listeners is built on each tap, using the root
                            // view's context. Each button closure captures this car, so a choice
                            // always applies to the card that was tapped.
                            final Dialog dialog = new Dialog(view.getRootView().getContext());
                            dialog.setContentView(R.layout.dialog_car_alarm);


                            // Replaces the window's default background with a transparent one, so
                            // only the dialog layout's own background is visible.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setTitle("  ");
                            TextView btn1 = dialog.findViewById(R.id.time1);
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    Toasty.normal(view.getRootView().getContext(), "Hatırlatıcı 1 Ay Öncesine Ayarlandı").show();
                                    // carAlarm is one app-wide key, not one per entry. A choice
                                    // made on any card changes the value that every saved-card
                                    // holder reads when it is created.
                                    Hawk.put("carAlarm","1");
                                    // item4 is passed as the end date, which calender parses as
                                    // dd.MM.yyyy or dd/MM/yyyy. For example, 15.06.2030 with
                                    // option 1 gives an event on 15 May.
                                    calender("1",car.getInfoType(),car.getItem4());
                                    dialog.dismiss();
                                }
                            });

                            TextView btn2 = dialog.findViewById(R.id.time2);
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Toasty.normal(view.getRootView().getContext(), "Hatırlatıcı 1 Hafta Öncesine Ayarlandı").show();
                                    Hawk.put("carAlarm","2");
                                    // Week option: for example, an end date of 04.03 gives a
                                    // reminder on 25 February in a non-leap year.
                                    calender("2",car.getInfoType(),car.getItem4());
                                    dialog.dismiss();
                                }
                            });

                            TextView btn3 = dialog.findViewById(R.id.time3);
                            btn3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Toasty.normal(view.getRootView().getContext(), "Hatırlatıcı 3 Gün Öncesine Ayarlandı").show();
                                    Hawk.put("carAlarm","3");
                                    // Three-day option: for example, an end date of 10.05 gives a
                                    // reminder on 7 May.
                                    calender("3",car.getInfoType(),car.getItem4());
                                    dialog.dismiss();
                                }
                            });

                            TextView btn4 = dialog.findViewById(R.id.time4);
                            btn4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Toasty.normal(view.getRootView().getContext(), "Hatırlatıcı Kaldırıldı").show();
                                    // Value 4 only records that the reminder was removed. No
                                    // calendar event is touched, so events added earlier through
                                    // the insert screen stay in the calendar app.
                                    Hawk.put("carAlarm","4");

                                    dialog.dismiss();
                                }
                            });

                            AppCompatButton btnEx = dialog.findViewById(R.id.btn_exit);
                            btnEx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    dialog.dismiss();

                                }
                            });


                            dialog.show();

                        }
                    });

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads dataSet's size on each call, so the count follows the list the caller passed in.
        return dataSet.size();
    }


    /**
     * Saved-card views: five label and value pairs, four dividers, the edit and alarm icons, the
     * title and the card. The alarm background is set once here, not on bind.
     */
    public static class SaveTypeViewHolder extends RecyclerView.ViewHolder{
        TextView txt1,txt2,txt3,txt4,txt5;
        TextView item1,item2,item3,item4,item5;
        View view1,view2,view3,view4;
        ImageView  edit;
        TextView title,infoType;
        ImageView alarm;
        CardView card;

        public SaveTypeViewHolder(View itemView) {
            super(itemView);

            // The first three labels use the ids txtA to txtC, and the last two use txt4 and txt5.
            // The value views use ids that match their field names.
            this.txt1 = itemView.findViewById(R.id.txtA);
            this.txt2 = itemView.findViewById(R.id.txtB);
            this.txt3 = itemView.findViewById(R.id.txtC);
            this.txt4 = itemView.findViewById(R.id.txt4);
            this.txt5 = itemView.findViewById(R.id.txt5);

            this.item1 = itemView.findViewById(R.id.item1);
            this.item2 = itemView.findViewById(R.id.item2);
            this.item3 = itemView.findViewById(R.id.item3);
            this.item4 = itemView.findViewById(R.id.item4);
            this.item5 = itemView.findViewById(R.id.item5);


            this.view1 = itemView.findViewById(R.id.view1);
            this.view2 = itemView.findViewById(R.id.view2);
            this.view3 = itemView.findViewById(R.id.view3);
            this.view4 = itemView.findViewById(R.id.view4);


            this.edit = itemView.findViewById(R.id.item_edit);
            this.title = itemView.findViewById(R.id.item_title);
            this.infoType = itemView.findViewById(R.id.infoType);

            this.alarm = itemView.findViewById(R.id.item_alarm);
            this.card = itemView.findViewById(R.id.card);

            // Starts visible; onBindViewHolder hides it again for info types 3 and 4.
            alarm.setVisibility(View.VISIBLE);

            String deger;
            // Stored values 1 to 3 mean a reminder was chosen and give the selected background; 4,
            // any other value and an unset key give the plain icon. Because this runs only when
            // the holder is created, a new choice in the dialog shows only on holders created
            // afterwards, not on ones already on screen.
            if(Hawk.get("carAlarm")!=null) {

                deger = Hawk.get("carAlarm");

                if (deger.equals("1") || deger.equals("2") || deger.equals("3")) {
                    alarm.setBackgroundResource(R.drawable.car_alarm_sellect);
                }else{
                    alarm.setBackgroundResource(R.drawable.icon_car_info_alarm);
                }
            }else{
                alarm.setBackgroundResource(R.drawable.icon_car_info_alarm);
            }


        }
    }

    /**
     * Empty-card views: the title, subtitle, image, add icon, card body and an alarm icon.
     */
    public static class EmptyTypeViewHolder extends RecyclerView.ViewHolder{
        TextView title, subTitle;
        AppCompatImageView image;
        AppCompatImageView add;
        ImageView alarm;
        RelativeLayout card;



        public EmptyTypeViewHolder(View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.item_title);
            this.subTitle = itemView.findViewById(R.id.item_subtitle);
            this.image = itemView.findViewById(R.id.img_camp_intro);
            this.add = itemView.findViewById(R.id.item_car_add);
            this.alarm = itemView.findViewById(R.id.item_alarm);
            this.card = itemView.findViewById(R.id.card);

            // Hidden once at creation, and binding never shows it, so a gone view never delivers
            // the empty listener set in onBindViewHolder.
            alarm.setVisibility(View.GONE);


        }
    }

}
