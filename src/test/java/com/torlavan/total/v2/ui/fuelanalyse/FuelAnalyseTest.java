/*
 * Robolectric tests for fuel analysis: the intro's routing of guests and members, and the monthly
 * analysis screen with its totals, unit tabs, charts and month picker. They also cover adding,
 * editing and deleting entries for one card against the backend. fuel() returns the backend's live
 * entry list for CARD, so tests seed or clear it before the screen loads and read it back after
 * the screen posts. click, openAnalysis and startedAfterDelay run the main looper or move its
 * clock, so delayed work is done before the asserts. Backend failures are set with backend.fail
 * before the request they should hit.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hadiidbouk.charts.ChartProgressBar;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.CustomerRoutes;
import com.torlavan.total.v2.ui.fuelanalyse.fragment.FragmentFuelTab1;
import com.torlavan.total.v2.ui.fuelanalyse.fragment.FragmentFuelTab2;
import com.torlavan.total.v2.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import fr.ganfra.materialspinner.MaterialSpinner;

public class FuelAnalyseTest extends AppTestCase {

    /**
     * Key of the backend's fuel entries; the same card number is sent as TotalCardNo from the
     * contact form.
     */
    private static final String CARD = "7000100020003000";


    /** Taps a view as a user does: ButterKnife takes one tap per frame, so the frame runs after it. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs every task already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the analysis and waits until the month's rows are in and the 2 s overlay is over. */
    private static FuelAnalyseActivity openAnalysis() {
        FuelAnalyseActivity analysis = Robolectric.buildActivity(FuelAnalyseActivity.class).setup().get();
        RecyclerView list = analysis.findViewById(R.id.recycler_view);
        // The adapter appears only after the month's data comes back.
        waitFor("the month's rows", () -> list.getAdapter() != null);
        // Moves the clock 2 s so the overlay's delayed hide runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return analysis;
    }

    static List<CustomerRoutes.FuelEntry> fuel() {
        // Returns the stored list itself, so adding or clearing here changes what the screens
        // load.
        return CustomerRoutes.state(backend.store()).fuel.get(CARD);
    }

    /** The activity started after the screen's 2 s delay that follows the backend's answer. */
    static Intent startedAfterDelay(Activity activity) {
        waitFor("an activity started by " + activity.getClass().getSimpleName(), () -> {
            // Each check moves the clock 200 ms, letting the screen's delayed start come due
            // within the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Peeking does not take the intent, so the get below still finds it.
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Fragment tab(Activity activity) {
        // The unit tabs live in the platform FragmentManager under R.id.frame, while dialogs use
        // the support manager.
        return activity.getFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void introSendsGuestsToLoginAndMembersToTheAnalysis() {
        FuelAnalyseIntroActivity guest = Robolectric.buildActivity(FuelAnalyseIntroActivity.class).setup().get();
        // A guest sees no start button, only the login one.
        assertEquals(View.GONE, guest.findViewById(R.id.btn_fuel_start).getVisibility());
        click(guest, R.id.btn_fuel_login);
        Intent login = nextStarted(guest);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The -1 default would show if the extra were missing, so 0 proves the intro sets it.
        assertEquals(0, login.getIntExtra("key", -1));

        signIn();
        FuelAnalyseIntroActivity member = Robolectric.buildActivity(FuelAnalyseIntroActivity.class).setup().get();
        // After signIn, a freshly built intro hides the login button instead.
        assertEquals(View.GONE, member.findViewById(R.id.btn_fuel_login).getVisibility());
        click(member, R.id.btn_fuel_start);
        assertEquals(FuelAnalyseActivity.class.getName(), nextStarted(member).getComponent().getClassName());
    }

    @Test
    public void analysisShowsTheMonthTotalsChartsAndPickedMonth() {
        signIn();
        FuelAnalyseActivity analysis = openAnalysis();
        RecyclerView list = analysis.findViewById(R.id.recycler_view);
        // Two seeded entries fall in the current month.
        assertEquals(2, list.getAdapter().getItemCount());
        // seeded this month at Total stations: 41.37 + 38.12 lt, 1654.80 + 1524.80 TL
        assertEquals("79", text(analysis, R.id.txt_rlt_lt));
        // The second total sums manual other-station litres, and no such entries are seeded, so it
        // shows 0.
        assertEquals("0", text(analysis, R.id.txt_rlt2_lt));
        assertTrue(tab(analysis) instanceof FragmentFuelTab1);
        ChartProgressBar totals = tab(analysis).getView().findViewById(R.id.ChartProgressBar);
        waitFor("the litre chart", () -> !totals.getDataList().isEmpty());
        // The litre chart has one point per month of the year so far, so its size equals the
        // current month's number.
        assertEquals(LocalDate.now().getMonthValue(), totals.getDataList().size());

        click(analysis, R.id.btn_tl);
        // Commits the tab swap so the fragment check below sees FragmentFuelTab2.
        analysis.getFragmentManager().executePendingTransactions();
        // Totals drop the fraction: 1654.80 + 1524.80 is 3179.60, shown as 3179; with litres,
        // 79.49 shows as 79.
        assertEquals("3179", text(analysis, R.id.txt_rlt_lt));
        assertTrue(tab(analysis) instanceof FragmentFuelTab2);

        // minusMonths crosses into the previous year in January, which is why both year and month
        // are set.
        LocalDate before = LocalDate.now().minusMonths(1);
        click(analysis, R.id.title_mounth);
        AlertDialog picker = (AlertDialog) ((DialogFragment) analysis.getSupportFragmentManager()
                .findFragmentByTag("MonthYearPickerDialog")).getDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(before.getYear());
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(before.getMonthValue());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Loading a month replaces the adapter, so a different adapter object marks the reload.
        RecyclerView.Adapter<?> thisMonth = list.getAdapter();
        waitFor("last month's rows", () -> list.getAdapter() != thisMonth);
        // The reload brings the 2 s overlay back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, list.getAdapter().getItemCount());
        // last month in TL, the unit last chosen: 1757.75 + 1365.00
        assertEquals("3122", text(analysis, R.id.txt_rlt_lt));
    }

    @Test
    public void aMonthWithNoEntriesFirstShowsZerosWithoutAnError() {
        // Emptying the card's entries before the screen starts makes the current month empty.
        fuel().clear();
        signIn();
        FuelAnalyseActivity analysis = Robolectric.buildActivity(FuelAnalyseActivity.class).setup().get();
        // An empty month shows its own notice rather than the general error toast.
        waitFor("the empty month", () -> ShadowToast.showedToast("Bu Aya Ait Yakıt Tüketim Verisi Bulunmamaktadır"));
        assertFalse(ShadowToast.showedToast(analysis.getString(R.string.tv_error)));
        assertEquals("0", text(analysis, R.id.txt_rlt_lt));
        // The unit label, spaces included, shows litres as the default unit.
        assertEquals(" LT ", text(analysis, R.id.txt_input_type1));
    }

    @Test
    public void totalsCountEveryRowOnceWhateverIsScrolled() {
        // addManualEntry returns the stored object, so setting the id afterwards gives the ten
        // entries ids 100 to 109.
        for (int i = 0; i < 10; i++) addManualEntry().id = 100 + i;
        signIn();
        FuelAnalyseActivity analysis = openAnalysis();
        RecyclerView list = analysis.findViewById(R.id.recycler_view);
        // 12 rows: the two seeded entries plus the ten added.
        assertEquals(12, list.getAdapter().getItemCount());
        // Ten manual entries of 10 litres each give 100.
        assertEquals("100", text(analysis, R.id.txt_rlt2_lt));

        // Scrolling to the end and back rebinds rows, and the totals must stay the same
        // afterwards.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(analysis, R.id.btn_lt);
        // Switching back to litres recomputes both totals, and they still match the first load.
        assertEquals("79", text(analysis, R.id.txt_rlt_lt));
        assertEquals("100", text(analysis, R.id.txt_rlt2_lt));
    }

    @Test
    public void leavingWhileTheMonthLoadsDoesNotCrash() {
        signIn();
        // Without setup() the screen stops at resume, with the month's request still pending.
        ActivityController<FuelAnalyseActivity> screen = Robolectric.buildActivity(FuelAnalyseActivity.class).create().start().resume();
        // the member leaves before the month has come
        screen.get().onBackPressed();
        // The screen goes through pause, stop and saveInstanceState before the backend answers.
        screen.pause().stop().saveInstanceState(new Bundle());
        // Lets the pending backend answer arrive after the state has been saved.
        waitForCalls();
        // Moves the clock 3 s past the screen's delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first tab is still in place after the late answer.
        assertTrue(tab(screen.get()) instanceof FragmentFuelTab1);
    }

    @Test
    public void chartsRebuiltOnTheSameTabShowEachMonthOnce() {
        signIn();
        FuelAnalyseActivity analysis = openAnalysis();
        // Each unit is tested in turn, LT then TL, on whichever tab it shows.
        for (int unit : new int[] {R.id.btn_lt, R.id.btn_tl}) {
            click(analysis, unit);
            waitForCalls();
            Fragment shown = tab(analysis);
            // Detaching and attaching the shown tab rebuilds its view on the same fragment.
            analysis.getFragmentManager().beginTransaction().detach(shown).commitNow();
            analysis.getFragmentManager().beginTransaction().attach(shown).commitNow();
            // The charts are looked up after attach, so they belong to the rebuilt view.
            ChartProgressBar totals = shown.getView().findViewById(R.id.ChartProgressBar);
            ChartProgressBar months = shown.getView().findViewById(R.id.ChartProgressBar3);
            waitForCalls();
            // The month chart keeps 12 entries after the rebuild, and the totals chart keeps one
            // per month so far.
            assertEquals(12, months.getDataList().size());
            assertEquals(LocalDate.now().getMonthValue(), totals.getDataList().size());
        }
    }

    @Test
    public void addingAnOtherStationEntryStoresItAndReturnsToTheAnalysis() {
        signIn();
        LocalDate today = LocalDate.now();
        AddFuelActivity add = Robolectric.buildActivity(AddFuelActivity.class).setup().get();
        // The other-station mode makes the station a typed field.
        click(add, R.id.btn_other);
        ((EditText) add.findViewById(R.id.edt_station)).setText("Köşe Benzin");
        ((EditText) add.findViewById(R.id.input_edt_item0)).setText(today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear());
        ((EditText) add.findViewById(R.id.input_edt_item)).setText("250,50");
        ((EditText) add.findViewById(R.id.input_edt_item_2)).setText("6,2");
        ((EditText) add.findViewById(R.id.input_edt_item_3)).setText("48900");
        click(add, R.id.btn_add);
        // The add screen moves on to the analysis only after its delay.
        Intent next = startedAfterDelay(add);
        assertEquals(FuelAnalyseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(add.isFinishing());

        List<CustomerRoutes.FuelEntry> entries = fuel();
        // The new entry is appended, so it is the last in the list.
        CustomerRoutes.FuelEntry entry = entries.get(entries.size() - 1);
        assertTrue(entry.manual);
        assertFalse(entry.isTotal);
        assertEquals("Köşe Benzin", entry.stationName);
        assertEquals(250.5, entry.amount, 0.001);
        assertEquals(today, entry.date.toLocalDate());

        FuelAnalyseActivity analysis = openAnalysis();
        // Three rows: the two seeded entries plus the new one of today.
        assertEquals(3, ((RecyclerView) analysis.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // 6,2 litres shows as 6 in the other-station total.
        assertEquals("6", text(analysis, R.id.txt_rlt2_lt));
    }

    @Test
    public void aDatePickedAfterTheScreenTurnedIsWrittenIn() {
        signIn();
        ActivityController<AddFuelActivity> screen = Robolectric.buildActivity(AddFuelActivity.class).setup();
        // Tapping the date field opens the date picker dialog fragment.
        click(screen.get(), R.id.input_edt_item0);
        // Recreating the activity, as a rotation does, restores the picker, whose result must then
        // reach the new activity.
        screen.recreate();
        AddFuelActivity add = screen.get();
        DialogFragment picker = (DialogFragment) add.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.torlavan.total.v2.ui.dialog.DatePickerDialog).findFirst().get();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) picker.getDialog();
        // The month argument is zero-based, so 2 becomes 03, written with a two-digit day and
        // month.
        dialog.updateDate(2024, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/03/2024", text(add, R.id.input_edt_item0));
    }

    @Test
    public void aTotalEntryNeedsItsProductAndAFailedPostKeepsTheForm() {
        signIn();
        // The count before the taps shows later whether anything was stored.
        int stored = fuel().size();
        LocalDate today = LocalDate.now();
        // Without btn_other the entry is for a station of the chain, which needs a product.
        AddFuelActivity add = Robolectric.buildActivity(AddFuelActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_station)).setText("CEYHAN");
        ((EditText) add.findViewById(R.id.input_edt_item0)).setText(today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear());
        ((EditText) add.findViewById(R.id.input_edt_item)).setText("250,50");
        ((EditText) add.findViewById(R.id.input_edt_item_2)).setText("6,2");
        click(add, R.id.btn_add);
        waitForCalls();
        // With no product the add is refused: the button stays usable and nothing is stored.
        assertTrue(add.findViewById(R.id.btn_add).isEnabled());
        assertEquals(stored, fuel().size());

        ((MaterialSpinner) add.findViewById(R.id.spinner_fuel)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // From here the create request fails at the backend.
        backend.fail("POST", "/Customer/CreateFuelAnalysis");
        click(add, R.id.btn_add);
        waitFor("the error", () -> ShadowToast.showedToast(add.getString(R.string.tv_error)));
        // Moves the clock 3 s past any delay, to show the form neither moves on nor finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(add.findViewById(R.id.btn_add).isEnabled());
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void failedEditAndDeleteStayOnTheEntry() {
        addManualEntry();
        signIn();
        // Both endpoints fail before the row is opened.
        backend.fail("POST", "/Customer/EditFuelAnalysis");
        backend.fail("POST", "/Customer/DeleteFuelAnalysis");
        EditFuelAnalyse edit = openRow("Köşe Benzin");
        ((EditText) edit.findViewById(R.id.input_edt_item)).setText("420.75");
        click(edit, R.id.btn_add);
        waitFor("the edit's error", () -> ShadowToast.showedToast(edit.getString(R.string.tv_error)));
        // After the error the save button can be used again.
        assertTrue(edit.findViewById(R.id.btn_add).isEnabled());

        // Clears the edit's toast so the next wait can only be met by the delete's error.
        ShadowToast.reset();
        click(edit, R.id.txt_delete);
        waitFor("the delete's error", () -> ShadowToast.showedToast(edit.getString(R.string.tv_error)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowToast.showedToast("Kayıt Silindi"));
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());
        // Eight is the seven seeded entries plus the manual one, so nothing was deleted.
        assertEquals(8, fuel().size());
    }

    /** A manual other-station entry of today, as the member added it. */
    private static CustomerRoutes.FuelEntry addManualEntry() {
        CustomerRoutes.FuelEntry entry = new CustomerRoutes.FuelEntry();
        // Every call starts with id 100; callers that need distinct ids set them afterwards.
        entry.id = 100;
        entry.cardNo = CARD;
        entry.manual = true;
        // Start of today places the entry in the current month that the analysis loads.
        entry.date = LocalDate.now().atStartOfDay();
        // Ten litres for 400: a row shows 400.00 in the edit form and adds 10 to the other-station
        // total.
        entry.litres = 10;
        entry.amount = 400;
        // The station name is the one openRow searches for.
        entry.stationName = "Köşe Benzin";
        fuel().add(entry);
        return entry;
    }

    /** Taps the analysis row whose station label contains the text and opens what it starts. */
    private static EditFuelAnalyse openRow(String station) {
        FuelAnalyseActivity analysis = openAnalysis();
        RecyclerView list = analysis.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows that are laid out have a view holder, so the searched row must be on
            // screen.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.txt_location_1)).getText().toString().contains(station)) {
                row.performClick();
                Intent edit = nextStarted(analysis);
                assertEquals(EditFuelAnalyse.class.getName(), edit.getComponent().getClassName());
                return launch(edit);
            }
        }
        // Reached when no row's station label contains the text.
        throw new AssertionError("no row of " + station);
    }

    @Test
    public void aManualEntryIsEditedFromItsRow() {
        CustomerRoutes.FuelEntry entry = addManualEntry();
        signIn();
        EditFuelAnalyse edit = openRow("Köşe Benzin");
        // The edit form shows the amount with two decimals.
        assertEquals("400.00", ((EditText) edit.findViewById(R.id.input_edt_item)).getText().toString());
        ((EditText) edit.findViewById(R.id.input_edt_item)).setText("420.75");
        click(edit, R.id.btn_add);
        assertEquals(FuelAnalyseActivity.class.getName(), startedAfterDelay(edit).getComponent().getClassName());
        // The edited entry is last in the list and keeps its id and its manual flag.
        CustomerRoutes.FuelEntry edited = fuel().get(fuel().size() - 1);
        assertEquals(entry.id, edited.id);
        assertEquals(420.75, edited.amount, 0.001);
        assertTrue(edited.manual);
    }

    @Test
    public void aManualEntryIsDeletedFromItsRow() {
        addManualEntry();
        signIn();
        EditFuelAnalyse edit = openRow("Köşe Benzin");
        click(edit, R.id.txt_delete);
        assertEquals(FuelAnalyseActivity.class.getName(), startedAfterDelay(edit).getComponent().getClassName());
        assertEquals("Kayıt Silindi", ShadowToast.getTextOfLatestToast());
        // Seven remain, the seeded entries without the deleted one.
        assertEquals(7, fuel().size());
    }

    @Test
    public void anEntryBoughtAtAStationIsReadOnly() {
        signIn();
        EditFuelAnalyse edit = openRow("CEYHAN");
        // A row bought at a station of the chain offers neither save nor delete.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.txt_delete).getVisibility());
        assertFalse(edit.findViewById(R.id.edt_station).isEnabled());
        MaterialSpinner product = edit.findViewById(R.id.spinner_fuel);
        // The product spinner shows the stored product's name.
        assertEquals("MOTORİN (EXCELLİUM)", ((TextView) product.getSelectedView()).getText().toString());
    }
}
