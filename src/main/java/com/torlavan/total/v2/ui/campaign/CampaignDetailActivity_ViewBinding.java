/*
 * Looks up every widget of the campaign detail screen in a root view and writes it into the
 * activity's fields. It also wires six clickable views to the activity's handler methods through
 * debouncing listeners. The constructor does all binding at once, so the layout must already be in
 * place and must contain every listed id, or ButterKnife's required-view lookup throws. The six
 * clickable views are also kept here so that unbind() can detach their listeners after it has
 * cleared the activity's fields. Both binding and unbinding run on the UI thread, and unbind() may
 * be called only once per binding.
 */
package com.torlavan.total.v2.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class CampaignDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private CampaignDetailActivity target;

  /**
   * Views that get click listeners, held so that unbind() can remove them. retryCodeView and
   * backBtnView have no matching activity field, so they are reachable only through these
   * references.
   */
  private View btnBarcodeView;

  private View btnShowCodeView;

  private View codeConfirmView;

  private View joinCampView;

  private View retryCodeView;

  private View backBtnView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the ids will not be found.
   */
  @UiThread
  public CampaignDetailActivity_ViewBinding(CampaignDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignDetailActivity_ViewBinding(final CampaignDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the activity field
    // where there is one, then given a listener.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.imgCamp = Utils.findRequiredViewAsType(source, R.id.img_camp, "field 'imgCamp'", AppCompatImageView.class);
    target.campTitle = Utils.findRequiredViewAsType(source, R.id.tv_camp_detail_title, "field 'campTitle'", AppCompatTextView.class);
    target.campDate = Utils.findRequiredViewAsType(source, R.id.tv_camp_detail_date, "field 'campDate'", AppCompatTextView.class);
    target.campDesciption = Utils.findRequiredViewAsType(source, R.id.tv_camp_detail_desc, "field 'campDesciption'", AppCompatTextView.class);
    target.campConditions = Utils.findRequiredViewAsType(source, R.id.tv_camp_conditions, "field 'campConditions'", AppCompatTextView.class);
    target.campCodetxt = Utils.findRequiredViewAsType(source, R.id.tv_camp_code_txt, "field 'campCodetxt'", AppCompatTextView.class);
    target.rltjoincCamp = Utils.findRequiredViewAsType(source, R.id.rlt_join_camp, "field 'rltjoincCamp'", RelativeLayout.class);
    target.joinView = Utils.findRequiredViewAsType(source, R.id.rlt_join_view, "field 'joinView'", RelativeLayout.class);
    target.rltjoincCampType1 = Utils.findRequiredViewAsType(source, R.id.rlt_join_view_type1, "field 'rltjoincCampType1'", RelativeLayout.class);
    target.rltjoincCampType2 = Utils.findRequiredViewAsType(source, R.id.rlt_join_view_type2, "field 'rltjoincCampType2'", RelativeLayout.class);
    target.rltjoincCampType3 = Utils.findRequiredViewAsType(source, R.id.rlt_join_view_type3, "field 'rltjoincCampType3'", RelativeLayout.class);
    target.rltjoincCampType4 = Utils.findRequiredViewAsType(source, R.id.rlt_join_view_type4, "field 'rltjoincCampType4'", RelativeLayout.class);
    target.rltjoincCampType5 = Utils.findRequiredViewAsType(source, R.id.rlt_join_view_type5, "field 'rltjoincCampType5'", RelativeLayout.class);
    // The description string is used only in the exception message if the id is missing. castView
    // then checks that the view really is an AppCompatImageView and fails with a similar message
    // if it is not.
    view = Utils.findRequiredView(source, R.id.btn_barcode, "field 'btnBarcode' and method 'onclickQrRead'");
    target.btnBarcode = Utils.castView(view, R.id.btn_barcode, "field 'btnBarcode'", AppCompatImageView.class);
    btnBarcodeView = view;
    // Each tap calls the activity's handler. The debouncing listener drops further taps that
    // arrive before the current one has been handled, so a quick double tap runs onclickQrRead
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickQrRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_code, "field 'btnShowCode' and method 'onclickShowCode'");
    target.btnShowCode = Utils.castView(view, R.id.btn_show_code, "field 'btnShowCode'", AppCompatButton.class);
    btnShowCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickShowCode();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.tv_camp_join_txt_size, "field 'txtSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_code_cheack, "field 'codeConfirm' and method 'onclickCodeConfirm'");
    target.codeConfirm = Utils.castView(view, R.id.btn_code_cheack, "field 'codeConfirm'", AppCompatButton.class);
    codeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCodeConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_new_camp, "field 'btnJoinCamp' and method 'onclickNewCamp'");
    target.btnJoinCamp = Utils.castView(view, R.id.btn_join_new_camp, "field 'btnJoinCamp'", AppCompatButton.class);
    joinCampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickNewCamp();
      }
    });
    // Both this button and btnShowCode invoke onclickShowCode, so a change to that handler affects
    // both. No activity field is bound for this view, only the listener.
    view = Utils.findRequiredView(source, R.id.btn_retry_code_code, "method 'onclickShowCode'");
    retryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickShowCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onclickBackButton'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignDetailActivity target = this.target;
    // A second unbind() call ends here with this exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer references the activity.
    this.target = null;

    target.container = null;
    target.imgCamp = null;
    target.campTitle = null;
    target.campDate = null;
    target.campDesciption = null;
    target.campConditions = null;
    target.campCodetxt = null;
    target.rltjoincCamp = null;
    target.joinView = null;
    target.rltjoincCampType1 = null;
    target.rltjoincCampType2 = null;
    target.rltjoincCampType3 = null;
    target.rltjoincCampType4 = null;
    target.rltjoincCampType5 = null;
    target.btnBarcode = null;
    target.btnShowCode = null;
    target.progressBar = null;
    target.edtCode = null;
    target.recyclerView = null;
    target.txtSize = null;
    target.codeConfirm = null;
    target.btnJoinCamp = null;

    // Each anonymous listener captured the activity. Removing the listeners stops a view that
    // outlives the activity from keeping it reachable.
    btnBarcodeView.setOnClickListener(null);
    btnBarcodeView = null;
    btnShowCodeView.setOnClickListener(null);
    btnShowCodeView = null;
    codeConfirmView.setOnClickListener(null);
    codeConfirmView = null;
    joinCampView.setOnClickListener(null);
    joinCampView = null;
    retryCodeView.setOnClickListener(null);
    retryCodeView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
