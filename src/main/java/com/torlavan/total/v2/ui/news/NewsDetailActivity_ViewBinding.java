/*
 * Connects a NewsDetailActivity to the views in its layout and clears those links again. The
 * constructor finds each required view by id, casts it into the matching activity field, and
 * attaches click handlers for the play image and the back button. Those two views are kept so
 * unbind can detach their listeners. unbind may run only once, because it nulls the target before
 * clearing anything.
 */
package com.torlavan.total.v2.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * The play image, also stored as target.imgPlay. It is kept here so its listener can be removed
   * after that field is nulled.
   */
  private View view2131362183;

  /**
   * The back button. It has no activity field and is held only for removing its listener.
   */
  private View view2131361894;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Binding from the decor view searches the whole window, so every id listed below must exist
    // somewhere in activity_news_detail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", AppCompatImageView.class);
    // A single lookup serves both the field cast and the listener, so both use the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onclickPlayButton'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", AppCompatImageView.class);
    view2131362183 = view;
    // The debounced listener drops a second tap that arrives while the first is being dispatched,
    // so one double tap does not open NewsVideoActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickPlayButton();
      }
    });
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'newsTitle'", AppCompatTextView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.tv_new_detail_date, "field 'newsDate'", AppCompatTextView.class);
    target.newsDesciption = Utils.findRequiredViewAsType(source, R.id.tv_new_detail_desc, "field 'newsDesciption'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The back button is required even though only a method binds to it. If it is absent, binding
    // fails.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onclickBackButton'");
    view2131361894 = view;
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
    NewsDetailActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imgNews = null;
    target.imgPlay = null;
    target.newsTitle = null;
    target.newsDate = null;
    target.newsDesciption = null;
    target.progressBar = null;

    // Detaching the listeners releases the anonymous handlers that capture the activity.
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
    view2131361894.setOnClickListener(null);
    view2131361894 = null;
  }
}
