package com.torlavan.total.v2.model.surveypojo;

/**
 * Reply to a survey post. The caller only checks that the call succeeded, so no field is read.
 */
public class SurveyPostResponse {
}
