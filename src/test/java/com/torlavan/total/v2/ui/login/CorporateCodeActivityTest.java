/*
 * Drives CorporateCodeActivity through its intent extras "code", "pay" and "send" for a signed-in
 * member. It then checks the screen started next, the member's profile held by the test backend,
 * the Hawk key copCode and the toast shown. One test uses a known code; the other uses an unknown
 * code and then changes only the payment consent.
 */
package com.torlavan.total.v2.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.ui.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CorporateCodeActivityTest extends AppTestCase {

    /**
     * Builds the activity from the three extras. An empty code together with pay "0" is how the
     * second test changes only the payment consent.
     */
    private static CorporateCodeActivity update(String code, String pay, String send) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), CorporateCodeActivity.class)
                .putExtra("code", code).putExtra("pay", pay).putExtra("send", send));
    }

    @Test
    public void corporateCodeIsStoredAndProfileOpens() {
        Store.Member member = signIn();
        CorporateCodeActivity corporate = update("TORLAVAN", "", "1");
        // ProfileActivity must be the next screen after a known code is accepted.
        assertEquals(ProfileActivity.class.getName(), nextStarted(corporate).getComponent().getClassName());
        assertEquals("TORLAVAN", member.profile.get("Segment").getAsString());
        assertEquals("TORLAVAN", Hawk.get("copCode"));
        assertEquals("Kurumsal kod girişi gerçekleştirildi", ShadowToast.getTextOfLatestToast());
        // Writing the segment must leave the other profile fields as they were, so the first name
        // is checked unchanged.
        assertEquals("AYŞE", member.profile.get("Firstname").getAsString());
    }

    @Test
    public void unknownCodeIsRefusedAndPaymentConsentChangesSilently() {
        Store.Member member = signIn();
        nextStarted(update("YANLIS", "", "1"));
        assertEquals("Hatalı kurumsal kod girişi yaptınız", ShadowToast.getTextOfLatestToast());
        // A refused code leaves Segment empty.
        assertEquals("", member.profile.get("Segment").getAsString());

        // The reset makes the count below cover only the second launch; without it the earlier
        // refusal toast would make shownToastCount 1, not 0.
        ShadowToast.reset();
        nextStarted(update("", "0", "0"));
        assertEquals("0", member.profile.get("MobilePayment").getAsString());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
