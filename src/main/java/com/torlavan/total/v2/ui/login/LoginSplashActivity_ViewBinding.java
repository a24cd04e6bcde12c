/*
 * Sets the splash screen's animation view field from the layout and clears it again on unbind.
 */
package com.torlavan.total.v2.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.R;

public class LoginSplashActivity_ViewBinding implements Unbinder {
    private LoginSplashActivity target;

    public LoginSplashActivity_ViewBinding(LoginSplashActivity target) {
        // Searches from the window's decor view; a layout without img_gif makes the lookup throw
        // rather than leave the field null.
        this(target, target.getWindow().getDecorView());
    }

    public LoginSplashActivity_ViewBinding(LoginSplashActivity target, View source) {
        this.target = target;

        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        LoginSplashActivity target = this.target;
        // The target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieAnimationView = null;
    }
}
