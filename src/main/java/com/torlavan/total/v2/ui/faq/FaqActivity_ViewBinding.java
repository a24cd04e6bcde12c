/*
 * Binds FaqActivity's phone text, expandable list and card to the layout, wires the card, call and
 * write views to the activity's click methods, and undoes all of it on unbind. Binding uses the
 * decor view by default, so setContentView must come first. One lookup of the card view feeds both
 * the cardView field and the click handler for onClickCard. Each lookup throws if its id is
 * missing, and unbind may run only once.
 */
package com.torlavan.total.v2.ui.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.utils.NonScrollExpandableListView;

public class FaqActivity_ViewBinding implements Unbinder {
    private FaqActivity target;

    private View viewCardIsitmeEngelliler;
    private View viewBtnFaqCall;
    private View viewBtnFaqWriteForm;

    @UiThread
    public FaqActivity_ViewBinding(FaqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaqActivity_ViewBinding(final FaqActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phone'", AppCompatTextView.class);
        target.expandableListViewFaq = Utils.findRequiredViewAsType(source, R.id.expandable_list_view_faq, "field 'expandableListViewFaq'", NonScrollExpandableListView.class);
        // The description names both uses of this view, so a missing id reports the field and the
        // method together.
        view = Utils.findRequiredView(source, R.id.card_isitme_engelliler, "field 'cardView' and method 'onClickCard'");
        // castView checks that the found view is a CardView before assigning it.
        target.cardView = Utils.castView(view, R.id.card_isitme_engelliler, "field 'cardView'", CardView.class);
        viewCardIsitmeEngelliler = view;
        // Debounced listeners keep a quick double tap from opening two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_faq_call, "method 'onclickCall'");
        viewBtnFaqCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_faq_write_form, "method 'onclickWrite'");
        viewBtnFaqWriteForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickWrite();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FaqActivity target = this.target;
        // Clearing the target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.expandableListViewFaq = null;
        target.cardView = null;

        // Removing the click listeners drops the views' references to the activity.
        viewCardIsitmeEngelliler.setOnClickListener(null);
        viewCardIsitmeEngelliler = null;
        viewBtnFaqCall.setOnClickListener(null);
        viewBtnFaqCall = null;
        viewBtnFaqWriteForm.setOnClickListener(null);
        viewBtnFaqWriteForm = null;
    }
}
