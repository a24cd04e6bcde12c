/*
 * Runs once per holder when it is created, and a failed required lookup throws at that point,
 * naming the field. unbind takes the target, clears the reference so that a second call throws,
 * and then sets the three view fields to null.
 */
package com.torlavan.total.v2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

/**
 * Binds the message text, date and icon views to the holder's fields.
 */
public class InboxAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private InboxAdapter.NewsViewHolder target;

  @UiThread
  public InboxAdapter$NewsViewHolder_ViewBinding(InboxAdapter.NewsViewHolder target, View source) {
    this.target = target;

    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtDate'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_sellect, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.txtMessage = null;
    target.txtDate = null;
    target.imageView = null;
  }
}
