/*
 * Connects CampaignActivity's two buttons to its fields and click handlers. The constructor finds
 * btn_full and btn_me under the given root view, stores them in btnFull and btnMe, and attaches
 * debounced listeners that call onclickFullButton and onclickMeButton. unbind undoes this by
 * clearing the fields and the listeners, and it works only once.
 */
package com.torlavan.total.v2.ui.campaign;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class CampaignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released, and a second
   * unbind then throws.
   */
  private CampaignActivity target;

  private View view2131361928;

  private View view2131361932;

  public CampaignActivity_ViewBinding(CampaignActivity target) {
    // Searches the whole window, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CampaignActivity_ViewBinding(final CampaignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_full, "field 'btnFull' and method 'onclickFullButton'");
    target.btnFull = Utils.castView(view, R.id.btn_full, "field 'btnFull'", Button.class);
    view2131361928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickFullButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_me, "field 'btnMe' and method 'onclickMeButton'");
    target.btnMe = Utils.castView(view, R.id.btn_me, "field 'btnMe'", Button.class);
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickMeButton();
      }
    });
  }

  @Override
  public void unbind() {
    CampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFull = null;
    target.btnMe = null;

    view2131361928.setOnClickListener(null);
    view2131361928 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
  }
}
