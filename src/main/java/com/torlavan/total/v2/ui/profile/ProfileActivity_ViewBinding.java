/*
 * Connects ProfileActivity's bound fields and click methods to its layout. The constructor looks
 * up each required view by id, stores it in the activity's field, and attaches listeners that call
 * onclickMessage and onclickBack. The two clickable views are also kept here so that unbind can
 * detach their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.torlavan.total.v2.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view7f0a01f0;

  private View view7f0a0067;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootView'", CoordinatorLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'txtName'", TextView.class);
    target.txtSurname = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'txtSurname'", TextView.class);
    target.txtNameSymbol = Utils.findRequiredViewAsType(source, R.id.txt_name_symbol, "field 'txtNameSymbol'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // The message view is looked up once and serves both as a field and as a click target; the
    // description string is used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onclickMessage'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view7f0a01f0 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps starts only one
    // reveal animation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMessage();
      }
    });
    // The back button has no field; it is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onclickBack'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootView = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.txtName = null;
    target.txtSurname = null;
    target.txtNameSymbol = null;
    target.profileImage = null;
    target.message = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
