/*
 * Connects a NewsVideoActivity to its single YouTubePlayerView, found by id in the window's decor
 * view, and nulls that field on unbind. A second unbind throws, because the target is cleared on
 * the first.
 */
package com.torlavan.total.v2.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.torlavan.total.v2.R;

public class NewsVideoActivity_ViewBinding implements Unbinder {
  private NewsVideoActivity target;

  @UiThread
  public NewsVideoActivity_ViewBinding(NewsVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVideoActivity_ViewBinding(NewsVideoActivity target, View source) {
    this.target = target;

    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.viewvideo, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerView = null;
  }
}
