/*
 * Lists surveys by name and description, and on a tap either passes the survey's details to a
 * SurveyOnItemClickListener or, when the static login flag of HomeActivity is not "1", opens
 * SurvetRegisterActivity instead. The decision is made at tap time, so a change to the flag
 * applies to the next tap without rebinding. The caller's list is kept by reference and read by
 * position both when binding and when a row is tapped.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.surveypojo.Survey;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.torlavan.total.v2.ui.survey.SurvetRegisterActivity;

import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.NewsViewHolder> {

    private List<Survey.Result> surveyList;
    private Context context;
    private SurveyOnItemClickListener listener;

    public SurveyAdapter(Context context, List<Survey.Result> surveyList, SurveyOnItemClickListener listener) {
        this.surveyList = surveyList;
        this.context = context;
        this.listener = listener;
        notifyDataSetChanged();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_survey_title)
        TextView txtTitle;

        @BindView(R.id.text_survey_subtitle)
        TextView txtSubTitle;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Only the exact text "1" sends the tap to the listener, and any other value
                    // opens the register screen.
                    if (HomeActivity.LOGINSTATUS.equals("1")) {
                        Survey.Result item = surveyList.get(position);
                        // Arguments follow the order of SurveyOnItemClickListener.onItemClick, and
                        // the survey type is turned into text with String.valueOf, so a type of 2
                        // is sent as "2".
                        listener.onItemClick(item.getSurveyName(), item.getSurveyLink(), item.getId(), item.getCampainId(), item.getCmsId(), String.valueOf(item.getSurveyType()), item.getStation(), item.getStationSelected());
                    } else {
                        Intent intent = new Intent(context, SurvetRegisterActivity.class);
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_survey, parent, false);

        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        Survey.Result survey = surveyList.get(position);
        holder.txtTitle.setText(survey.getSurveyName());
        // The subtitle row shows the survey description.
        holder.txtSubTitle.setText(survey.getSurveyDescription());
    }

    @Override
    public int getItemCount() {
        return surveyList.size();
    }
}
