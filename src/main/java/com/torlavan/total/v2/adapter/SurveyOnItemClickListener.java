/*
 * Receives the tapped survey's fields, in the order SurveyAdapter passes them.
 */
package com.torlavan.total.v2.adapter;

public interface SurveyOnItemClickListener {
    void onItemClick(String surveyName, String link, int id, int campainId, String cmsID, String surveyType, Boolean station, Boolean stationSelected);
}
