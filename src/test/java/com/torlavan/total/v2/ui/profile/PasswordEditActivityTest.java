/*
 * Tests the password change screen. The helper launches the screen, fills in the current password
 * and the new one twice, and presses save. When the current password is right, the profile screen
 * opens, the new password is set on the stored member and in Hawk, and a toast confirms it. When
 * the repeat does not match, an error appears on the repeat field. When the current password is
 * wrong, a refusal toast appears, both stored passwords keep their value, and the screen stays
 * open without starting anything.
 */
package com.torlavan.total.v2.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PasswordEditActivityTest extends AppTestCase {

    private static PasswordEditActivity change(String old, String repeat1, String repeat2) {
        PasswordEditActivity edit = launch(new Intent(RuntimeEnvironment.getApplication(), PasswordEditActivity.class));
        edit.edtCurrentPassword.setText(old);
        edit.edtNewPassword.setText(repeat1);
        edit.edtNewPasswordRepeat.setText(repeat2);
        edit.findViewById(R.id.btn_save).performClick();
        return edit;
    }

    @Test
    public void rightOldPasswordChangesIt() {
        Store.Member member = signIn();
        // The signed-in member's password is "123456", so this is the right current password.
        PasswordEditActivity edit = change("123456", "654321", "654321");
        assertEquals(ProfileActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        assertEquals("654321", member.password);
        assertEquals("654321", Hawk.get("password"));
        assertEquals("Şifreniz değiştirildi.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOldPasswordOrMismatchChangesNothing() {
        Store.Member member = signIn();
        PasswordEditActivity mismatch = change("123456", "654321", "654322");
        // There is no wait here: the mismatch error is set on the repeat field as soon as save is
        // pressed.
        assertEquals("Yeni şifleriniz eşleşmemektedir!", mismatch.edtNewPasswordRepeat.getError().toString());

        PasswordEditActivity wrong = change("111111", "654321", "654321");
        // Refusing the wrong current password needs the request to return, so the toast is waited
        // for.
        waitFor("the refusal", () -> "Mevcut şifrenizi hatalı girdiniz.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", member.password);
        assertEquals("123456", Hawk.get("password"));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // Nothing is started and the screen is not finishing, so the user can try again.
        assertFalse(wrong.isFinishing());
    }
}
