/*
 * Tests the club points screen and its filter screen against the backend's seeded customer data
 * for the signed-in card. open() builds the screen, with filter extras if given, and waits until
 * both the points total and the row adapter have arrived. click() runs the main looper after each
 * tap so the next tap registers. The tests cover the header totals, the points tooltip, the invite
 * dialog and clipboard, and scrolling back to the top. They also check how filter toggles become
 * extras that shrink the list, which dialog each row type opens, and that reused rows of unknown
 * kind keep nothing from earlier rows.
 */
package com.torlavan.total.v2.ui.cluptotal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.CustomerRoutes;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

public class ClubTotalTest extends AppTestCase {

    /**
     * Reads the text of the view with the given id under parent; that view must exist and be a
     * TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user does: ButterKnife takes one tap per frame, so the frame runs after it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen (with the filter extras, if any) and waits for its header and rows. */
    private static ClubTotalActivity open(Intent intent) {
        // A null intent opens the screen unfiltered.
        ClubTotalActivity club = Robolectric.buildActivity(ClubTotalActivity.class, intent).setup().get();
        RecyclerView rows = club.findViewById(R.id.recycler_view);
        // The seeded balance of 1250 in the header shows the points request has answered; the
        // adapter shows the transactions request has.
        waitFor("the points and the rows", () -> text(club.getWindow().getDecorView(), R.id.txt_coin).equals("1250")
                && rows.getAdapter() != null);
        return club;
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void pointsTransactionsTooltipInviteAndScrollToTop() {
        signIn();
        ClubTotalActivity club = open(null);
        View screen = club.getWindow().getDecorView();
        // the seeded station purchases of the card: 275.74 lt in 7 fillings
        assertEquals("275,74 LT", text(screen, R.id.txt1));
        assertEquals("7", text(screen, R.id.txt2));
        assertEquals(9, rows(club).getAdapter().getItemCount());

        click(screen.findViewById(R.id.rlt_puan));
        // The points area opens a popup tooltip, and the second tap below closes it.
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        android.view.ViewGroup bubble = (android.view.ViewGroup) tooltip.getContentView();
        boolean showsTl = false;
        // The value is found by checking every child TextView of the tooltip's content for the
        // text 18.00 ₺.
        for (int i = 0; i < bubble.getChildCount(); i++) {
            showsTl |= bubble.getChildAt(i) instanceof TextView && ((TextView) bubble.getChildAt(i)).getText().toString().equals("18.00 ₺");
        }
        assertTrue("the TL value of the points", showsTl);
        click(screen.findViewById(R.id.rlt_puan));
        assertFalse(tooltip.isShowing());

        click(screen.findViewById(R.id.btn_add_friends));
        Dialog invite = ShadowDialog.getLatestDialog();
        // The invite dialog shows the member's invite code, and the copy icon puts the same code
        // on the clipboard with a toast.
        assertEquals("AYSE2024", text(invite.getWindow().getDecorView(), R.id.input_edt_1));
        click(invite.findViewById(R.id.img_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AYSE2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Panoya Kopyalandı", ShadowToast.getTextOfLatestToast());

        RecyclerView list = rows(club);
        // Scrolls to the last of the 9 rows, so the first visible row is no longer row 0.
        list.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        click(screen.findViewById(R.id.fab));
        // The scroll back is animated, so two seconds of looper time let it reach row 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        click(screen.findViewById(R.id.back_button));
        assertEquals(HomeActivity.class.getName(), nextStarted(club).getComponent().getClassName());
    }

    @Test
    public void filterTogglesNarrowTheTransactions() {
        signIn();
        ClubTotalFilter filter = Robolectric.buildActivity(ClubTotalFilter.class).setup().get();
        // Filters 1 and 2 are toggled on and filter 3 on and off again, so its extra goes out
        // empty.
        click(filter.findViewById(R.id.tv_filter1));
        click(filter.findViewById(R.id.tv_filter2));
        click(filter.findViewById(R.id.tv_filter3));
        click(filter.findViewById(R.id.tv_filter3));
        click(filter.findViewById(R.id.btn_search));
        Intent filtered = nextStarted(filter);
        assertEquals("1", filtered.getStringExtra("type1"));
        assertEquals("2", filtered.getStringExtra("type2"));
        assertEquals("", filtered.getStringExtra("type3"));

        ClubTotalActivity club = open(filtered);
        // fuel and campaign rows (types 5 and 15) and the friend invite (60)
        assertEquals(5, rows(club).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, club.findViewById(R.id.img_red).getVisibility());
    }

    @Test
    public void eachRowOpensTheDialogOfItsType() {
        signIn();
        ClubTotalActivity club = open(null);
        RecyclerView list = rows(club);
        // newest first: 5 fuel, 5 fuel with points spent, 15 campaign, 15 with a code, 60 invite,
        // 61, 61 with a code, 62 survey, 30 donation
        int[] layouts = {R.id.txt_fuel_type, R.id.txt_fuel_type, R.id.txt_phone, R.id.txt_camp_name,
                R.id.view2, R.id.txt_date_finally, R.id.txt_camp_name, R.id.txt_date_finally, R.id.txt_date_finally};
        Dialog[] dialogs = new Dialog[layouts.length];
        // Each row is scrolled into view so its holder exists, then tapped; its dialog must be
        // showing and contain the view expected for its type.
        for (int i = 0; i < layouts.length; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            click(list.findViewHolderForAdapterPosition(i).itemView);
            dialogs[i] = ShadowDialog.getLatestDialog();
            assertTrue("row " + i, dialogs[i].isShowing() && dialogs[i].findViewById(layouts[i]) != null);
            // Each dialog is closed before the next row is tapped, and kept in the array for the
            // checks below.
            dialogs[i].dismiss();
        }
        View fuel = dialogs[0].getWindow().getDecorView();
        assertEquals("41.37 PUAN", text(fuel, R.id.item_title));
        assertEquals("MOTORİN (EXCELLİUM)", text(fuel, R.id.txt_fuel_type));
        assertEquals("SEYHAN İSTASYONU", text(fuel, R.id.txt_station));
        // Checks fields by dialog: the fuel dialog's points, fuel and station, the campaign code,
        // the invite's masked phone, and the donation amount and points.
        assertEquals("YKM20-4821", text(dialogs[3].getWindow().getDecorView(), R.id.txt_date_finally));
        assertEquals("532*****89", text(dialogs[4].getWindow().getDecorView(), R.id.txt_phone));
        assertEquals("KHV-7731", text(dialogs[6].getWindow().getDecorView(), R.id.txt_phone));
        View donation = dialogs[8].getWindow().getDecorView();
        assertEquals("6 TL BAĞIŞLADINIZ", text(donation, R.id.item_subtitle));
        assertEquals("400 puan", text(donation, R.id.txt_date_finally));
    }

    @Test
    public void rowsOfNoKnownKindShowNothingOfOtherRowsAndStillOpen() {
        signIn();
        // The seeded transaction maps for this card are changed in the backend store before the
        // screen loads them.
        List<Map<String, Object>> seeded = CustomerRoutes.state(backend.store()).transactions.get("7000100020003000");
        seeded.get(7).put("TransactionType", "5"); // a fuel row whose RecIndex is missing
        seeded.get(7).put("RecIndex", null);
        seeded.get(8).put("TransactionType", "15"); // a purchase with points spent, under type 15
        seeded.get(8).put("RedeemBonus", "400");
        ClubTotalActivity club = open(null);
        RecyclerView list = rows(club);
        // Twenty scrolls of 200 pixels move the top rows off screen, so rows 7 and 8 are bound
        // into holders that showed other rows; their title, subtitle, result and icon must come
        // out empty.
        for (int i = 0; i < 20; i++) list.scrollBy(0, 200); // the rows that leave the top are reused below
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 7; i <= 8; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("row " + i, "", text(row, R.id.txt_title) + text(row, R.id.txt_subtitle) + text(row, R.id.txt_result));
            assertEquals("row " + i, null, row.findViewById(R.id.img_item).getBackground());
        }

        // The fuel row without RecIndex still opens a dialog, one that has the txt_date_finally
        // view.
        click(list.findViewHolderForAdapterPosition(7).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.txt_date_finally) != null);

        // type4 "4" alone selects purchases with points spent; with row 8 changed, two rows match.
        Intent spent = new Intent().putExtra("type1", "").putExtra("type2", "").putExtra("type3", "").putExtra("type4", "4");
        assertEquals("the two purchases with points spent", 2, rows(open(spent)).getAdapter().getItemCount());
    }
}
