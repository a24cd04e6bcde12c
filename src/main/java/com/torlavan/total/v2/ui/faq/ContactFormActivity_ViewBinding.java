/*
 * Connects ContactFormActivity's view fields and button clicks to the views in its layout, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as the
 * root, so the layout must already be set when binding runs. Each required lookup throws if its id
 * is missing or has the wrong type, and the message names the field or method. unbind may run only
 * once.
 */
package com.torlavan.total.v2.ui.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ContactFormActivity_ViewBinding implements Unbinder {
    private ContactFormActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View viewBtnClose;
    private View viewBtnSendContactForm;

    @UiThread
    public ContactFormActivity_ViewBinding(ContactFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactFormActivity_ViewBinding(final ContactFormActivity target, View source) {
        this.target = target;

        View view;
        target.spinnerMessageType = Utils.findRequiredViewAsType(source, R.id.spinner_message_type, "field 'spinnerMessageType'", MaterialSpinner.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", MaskedEditText.class);
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
        target.txtSize = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'txtSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickClose'");
        viewBtnClose = view;
        // DebouncingOnClickListener debounces clicks, so a quick double tap on close or send runs
        // the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_contact_form, "method 'onclickSendForm'");
        viewBtnSendContactForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickSendForm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactFormActivity target = this.target;
        // The target is cleared first, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerMessageType = null;
        target.edtName = null;
        target.edtEmail = null;
        target.edtPhone = null;
        target.edtMessage = null;
        target.txtSize = null;

        // Removing the listeners leaves the views with no reference back to the activity.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnSendContactForm.setOnClickListener(null);
        viewBtnSendContactForm = null;
    }
}
