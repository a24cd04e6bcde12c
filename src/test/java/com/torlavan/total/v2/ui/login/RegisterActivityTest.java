/*
 * Fills RegisterActivity the way a user would, then checks the form it leaves in Hawk "model" and
 * the contract screen it starts. open waits for the city list and for the empty district load
 * caused by the hint. place picks a city and a district by position after the hint, birthday sets
 * the date through the picker dialog, and filledNewMember combines these into a valid new-member
 * form that other tests change. An existing card comes in with send_type 0 and a stored profile in
 * Hawk "model", which must be put there before open is called.
 */
package com.torlavan.total.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestCase {

    static RegisterActivity open(boolean existing) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
        // send_type 0 is set only for an existing card; a new member's intent carries no
        // send_type.
        if (existing) intent.putExtra("send_type", 0);
        RegisterActivity register = launch(intent);
        waitFor("the cities", () -> register.itemCity != null);
        // the spinner reports its hint as the first choice, which asks for the districts of no city
        waitFor("no city's districts", () -> register.itemDict != null);
        return register;
    }

    /** Picks the city and the district at these places of their lists (after the hint). */
    static void place(RegisterActivity register, int city, int district) {
        // A city's districts arrive as a new array, so comparing references detects the load. The
        // reference is taken before selecting, because afterwards it could already have changed.
        String[] before = register.itemDict;
        // Position 0 is the hint, so list index 2 becomes position 3.
        register.spinnerCity.setSelection(city + 1);
        waitFor("the districts", () -> register.itemDict != before);
        register.spinnerDistrict.setSelection(district + 1);
        shadowOf(Looper.getMainLooper()).idle(); // the spinner reports its choice on layout
    }

    static void birthday(RegisterActivity register, int year) {
        register.txtBirthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, so month 2 is March; with year 1990 the form stores
        // 05031990.
        picker.updateDate(year, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again
    }

    static RegisterActivity filledNewMember() {
        RegisterActivity register = open(false);
        register.edtName.setText("MEHMET");
        register.edtSurname.setText("KAYA");
        register.edtPhone.setText("5331112233");
        register.edtMail.setText("mehmet.kaya@example.com");
        // The plate is typed without dashes; the form stores it as 34-ABC-123.
        register.edtPlate.setText("34ABC123");
        register.spinnerGender.setSelection(1);
        birthday(register, 1990);
        place(register, 2, 0); // İSTANBUL, KADIKÖY
        return register;
    }

    @Test
    public void newMemberFormGoesToTheContract() {
        RegisterActivity register = filledNewMember();
        register.btnNext.performClick();
        Intent contract = nextStarted(register);
        assertEquals(RegisterContractActivity.class.getName(), contract.getComponent().getClassName());
        // send_type 1 together with send "1" marks a new member, whereas an existing card gets
        // send "0".
        assertEquals(1, contract.getIntExtra("send_type", -1));
        assertEquals("1", contract.getStringExtra("send"));
        ProfileUpdate model = Hawk.get("model");
        assertEquals("5331112233", model.getGsmTel());
        assertEquals("05031990", model.getBirthDate());
        assertEquals(Integer.valueOf(1), model.getGender());
        assertEquals(Integer.valueOf(34), model.getCityCode());
        assertEquals(Integer.valueOf(3401), model.getDistrictCode());
        assertEquals("34-ABC-123", model.getVehicleNo());
        // A new member has no card number at this step.
        assertNull(model.getCardNo());
    }

    /** A card's stored profile, as the sign-in leaves it in Hawk "model" for completing. */
    private static ProfileUpdate storedCard() {
        ProfileUpdate stored = new ProfileUpdate();
        stored.setCardNo("7000100020003000");
        stored.setFirstname("AYŞE");
        stored.setSurname("YILMAZ");
        stored.setGender(2);
        // The stored date has slashes, and the plate has dashes. The screen shows the plate
        // without dashes, and the form saved on next holds the date as 12041990.
        stored.setBirthDate("12/04/1990");
        stored.setGsmTel("5321234567");
        stored.setEmail("ayse.yilmaz@example.com");
        stored.setVehicleNo("01-ABC-123");
        Hawk.put("model", stored);
        return stored;
    }

    @Test
    public void existingCardCompletesItsProfile() {
        storedCard();
        RegisterActivity register = open(true);
        assertEquals("AYŞE", register.edtName.getText().toString());
        // getRawText reads the number without any formatting the field adds.
        assertEquals("5321234567", register.edtPhone.getRawText());
        assertFalse("the card's phone stays", register.edtPhone.isEnabled());
        assertEquals("01ABC123", register.edtPlate.getText().toString());
        place(register, 0, 1); // ADANA, CEYHAN
        register.btnNext.performClick();
        Intent contract = nextStarted(register);
        assertEquals("0", contract.getStringExtra("send"));
        ProfileUpdate model = Hawk.get("model");
        assertEquals("7000100020003000", model.getCardNo());
        assertEquals("12041990", model.getBirthDate());
        assertEquals(Integer.valueOf(2), model.getGender());
        // The second district after the hint is saved as 102, one past the first district's code
        // of 101.
        assertEquals(Integer.valueOf(102), model.getDistrictCode());
    }

    @Test
    public void existingProfileKeepsItsCityAndDistrict() {
        ProfileUpdate stored = storedCard();
        // The stored city and district must be kept even though nothing is picked on the spinners.
        stored.setCityCode(1);
        stored.setDistrictCode(101);
        // The profile is put again so that the stored copy carries the city and district set after
        // storedCard's own put.
        Hawk.put("model", stored);
        RegisterActivity register = open(true);
        register.btnNext.performClick();
        nextStarted(register);
        ProfileUpdate model = Hawk.get("model");
        assertEquals(Integer.valueOf(1), model.getCityCode());
        assertEquals(Integer.valueOf(101), model.getDistrictCode());
    }

    @Test
    public void referralCodeIsCheckedByTheBackend() {
        RegisterActivity register = filledNewMember();
        // With the referral switch on, the code is checked by the backend when next is tapped. An
        // unknown code is refused with a toast and no screen starts, while a known code is kept in
        // the form.
        register.refSwitch.setChecked(true);
        register.edtRef.setText("YOK1234");
        register.btnNext.performClick();
        waitFor("the refusal", () -> "Girdiğiniz referans kodu geçersizdir.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());

        register.edtRef.setText("AYSE2024");
        register.btnNext.performClick();
        nextStarted(register);
        assertEquals("AYSE2024", ((ProfileUpdate) Hawk.get("model")).getRefCode());
    }

    @Test
    public void formRulesStopTheRegistration() {
        RegisterActivity register = filledNewMember();
        // Seventeen years before the current year is under 18 on any day, so ageStatus stays 0 and
        // next starts nothing.
        birthday(register, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 17);
        register.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("under 18", 0, register.ageStatus);
        assertNull(shadowOf(register).getNextStartedActivity());

        birthday(register, 1990);
        // Lowercase plate letters and a mail address with nothing after the @ each fail their
        // pattern. Both errors are set by one tap.
        register.edtPlate.setText("34abc123");
        register.edtMail.setText("mehmet.kaya@");
        register.btnNext.performClick();
        assertEquals("E-Posta Formatı Uyumsuz", register.edtMail.getError().toString());
        assertEquals("Girdiğiniz Plaka Formatı Uyumsuz", register.edtPlate.getError().toString());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
