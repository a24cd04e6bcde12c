/*
 * Takes the title and subtitle text views of a survey row from the inflated view into the holder,
 * and unbind clears them.
 */
package com.torlavan.total.v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class SurveyAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private SurveyAdapter.NewsViewHolder target;

  public SurveyAdapter$NewsViewHolder_ViewBinding(SurveyAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // The view ids differ from the field names, so the lookup needs the ids from the annotations,
    // and a missing id throws with the quoted field name in the error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.text_survey_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.text_survey_subtitle, "field 'txtSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this assignment any further unbind call fails with the exception above.
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
  }
}
