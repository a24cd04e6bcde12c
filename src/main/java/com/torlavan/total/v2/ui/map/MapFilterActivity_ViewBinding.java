/*
 * Binds MapFilterActivity's views: it looks up the filter button, the container and the back view
 * by id, stores the first two in the activity's fields and routes both clicks to the activity's
 * handlers. unbind reverses every step.
 */
package com.torlavan.total.v2.ui.map;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class MapFilterActivity_ViewBinding implements Unbinder {
  private MapFilterActivity target;

  private View txtFilterView;

  private View backView;

  public MapFilterActivity_ViewBinding(MapFilterActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MapFilterActivity_ViewBinding(final MapFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method given here, when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.txt_filter, "field 'filter' and method 'onclickFilters'");
    target.filter = Utils.castView(view, R.id.txt_filter, "field 'filter'", AppCompatButton.class);
    txtFilterView = view;
    // The debouncing listener filters rapid repeat clicks before calling onclickFilters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFilters();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onclickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MapFilterActivity target = this.target;
    // A second unbind throws. Removing the listeners drops the views' references to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter = null;
    target.container = null;

    txtFilterView.setOnClickListener(null);
    txtFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
