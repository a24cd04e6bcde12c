/*
 * Connects the LoginSmartSms screen's views to its fields and sends clicks on three of them to its
 * handlers. The constructor finds each view by id under the source view, casts it to the field's
 * type and stores it on the target. The password field, the retry view and the save button also
 * get a debouncing click listener that calls back into the target. Those three views are kept here
 * so unbind can detach their listeners after nulling the target's fields, and unbind works only
 * once.
 */
package com.torlavan.total.v2.ui.login;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class LoginSmartSms_ViewBinding implements Unbinder {
    private LoginSmartSms target;

    private View edtPasswordView;
    private View retryCodeView;
    private View btnSaveView;

    /**
     * Searches from the activity window's decor view, so each bound id must exist in that window.
     */
    public LoginSmartSms_ViewBinding(LoginSmartSms target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginSmartSms_ViewBinding(final LoginSmartSms target, View source) {
        this.target = target;

        target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvLoginPassword'", TextInputLayout.class);
        // findRequiredView throws if the id is absent and puts the quoted description in the
        // error, so a layout without edt_password fails here rather than leaving a null field.
        View view = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'onclickInputLayout'");
        target.edtPassword = Utils.castView(view, R.id.edt_password, "field 'edtPassword'", EditText.class);
        edtPasswordView = view;
        // The debouncing listener ignores a click that comes right after another, so rapid taps
        // call onclickInputLayout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickInputLayout();
            }
        });
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.retry_code_view, "field 'retyButton' and method 'onclickRetyCode'");
        target.retyButton = Utils.castView(view, R.id.retry_code_view, "field 'retyButton'", LinearLayout.class);
        retryCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickRetyCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'cheakButton' and method 'onclickCheak'");
        target.cheakButton = Utils.castView(view, R.id.btn_save, "field 'cheakButton'", AppCompatButton.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickCheak();
            }
        });
    }

    @Override
    public void unbind() {
        LoginSmartSms target = this.target;
        // Nulling target first makes a second unbind call fail here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginPassword = null;
        target.edtPassword = null;
        target.txtInfo = null;
        target.txtTime = null;
        target.mProgressBar = null;
        target.retyButton = null;
        target.cheakButton = null;

        // Listeners are removed as well as fields, because each anonymous listener holds the
        // target and would keep it reachable through its view.
        edtPasswordView.setOnClickListener(null);
        edtPasswordView = null;
        retryCodeView.setOnClickListener(null);
        retryCodeView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
