/*
 * Connects a MessageActivity to its views. The constructor looks up four views by id into the
 * activity's fields and attaches click listeners for onclickFullMessage, onclickFullDelete and
 * closeButton. unbind reverses all of this: it nulls the fields, detaches each listener and drops
 * its own references.
 */
package com.torlavan.total.v2.ui.profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Each clicked view is kept so that unbind can detach the listener from that same view.
   */
  private View view2131362641;

  private View view2131362640;

  private View view2131361916;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so it only works after setContentView,
    // which is the order onCreate follows before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txtInfo'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    view2131362641 = Utils.findRequiredView(source, R.id.txt_full_sellect, "method 'onclickFullMessage'");
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap runs the handler only once.
    view2131362641.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFullMessage();
      }
    });
    view2131362640 = Utils.findRequiredView(source, R.id.txt_full_delete, "method 'onclickFullDelete'");
    view2131362640.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFullDelete();
      }
    });
    view2131361916 = Utils.findRequiredView(source, R.id.btn_close, "method 'closeButton'");
    view2131361916.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardView = null;
    target.txtInfo = null;
    target.itemTitle = null;

    // Detaching the listeners stops a late click from reaching an activity that has already been
    // unbound.
    view2131362641.setOnClickListener(null);
    view2131362641 = null;
    view2131362640.setOnClickListener(null);
    view2131362640 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
