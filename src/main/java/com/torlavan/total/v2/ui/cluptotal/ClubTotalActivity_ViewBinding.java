/*
 * Wires a ClubTotalActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. Views that only need a listener are kept in private
 * fields here rather than on the activity. unbind reverses all of this: it nulls the activity
 * fields and detaches every listener, so it must follow construction and may run only once.
 */
package com.torlavan.total.v2.ui.cluptotal;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClubTotalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private ClubTotalActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, as are the four view fields below.
   */
  private View rltPuanView;

  private View fabView;

  private View btnAddFriendsView;

  private View btnFiltersView;

  private View backButtonView;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the activity's
   * content view has been set.
   */
  public ClubTotalActivity_ViewBinding(ClubTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubTotalActivity_ViewBinding(final ClubTotalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // One lookup serves both the field and the click handler: the view is found, cast for the
    // field, then remembered so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rlt_puan, "field 'rltPuan' and method 'onlclickPuanDetail'");
    target.rltPuan = Utils.castView(view, R.id.rlt_puan, "field 'rltPuan'", RelativeLayout.class);
    rltPuanView = view;
    // The anonymous listener holds the final target reference, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlclickPuanDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onclcikFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclcikFab();
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    // The three totals fields are bound to the generic ids txt1, txt2 and txt3, in that order.
    target.txtTotalLt = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txtTotalLt'", TextView.class);
    target.txtTotalCount = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txtTotalCount'", TextView.class);
    target.txtTotalAward = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txtTotalAward'", TextView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.txtNameSymbol = Utils.findRequiredViewAsType(source, R.id.txt_name_symbol, "field 'txtNameSymbol'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // This button and the two after it have no activity field; only their click handlers are
    // wired.
    view = Utils.findRequiredView(source, R.id.btn_add_friends, "method 'onclickAdd'");
    btnAddFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filters, "method 'onclickFilters'");
    btnFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onback'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
  }

  @Override
  public void unbind() {
    ClubTotalActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.rltPuan = null;
    target.fab = null;
    target.txtDate = null;
    target.txtName = null;
    target.txtCoin = null;
    target.txtTotalLt = null;
    target.txtTotalCount = null;
    target.txtTotalAward = null;
    target.imgRed = null;
    target.txtNameSymbol = null;
    target.profileImage = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    rltPuanView.setOnClickListener(null);
    rltPuanView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    btnAddFriendsView.setOnClickListener(null);
    btnAddFriendsView = null;
    btnFiltersView.setOnClickListener(null);
    btnFiltersView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
