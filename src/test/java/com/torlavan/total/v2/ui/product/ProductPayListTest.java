/*
 * Tests the fuel price list screen, which shows county prices for a chosen city and product. The
 * screen is opened from the home screen's price card. The test checks the first city's first
 * product, then changes the city with the MaterialSpinner and the product with the ViewPager. It
 * also checks that a newly built screen starts again on the first product. A separate test makes
 * the cities request fail and checks the error toast and the progress bar. The row helper joins a
 * laid-out row's name and price, and returns null until that row exists, so the waits keep
 * checking until the expected rows appear.
 */
package com.torlavan.total.v2.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.HomeActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProductPayListTest extends AppTestCase {

    @Test
    public void homePricesCardListsCountyPricesByCityAndProduct() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.card_product).performClick();
        ProductPayList prices = launch(nextStarted(home));
        RecyclerView list = prices.findViewById(R.id.recycler_product_pay_list);
        // The wait compares whole row strings, so it passes only once rows from the previous city
        // or product have been replaced.
        waitFor("ADANA's unleaded prices", () -> "SEYHAN 6.98 ₺".equals(row(list, 0)));
        assertEquals("CEYHAN 7.02 ₺", row(list, 1));

        // the spinner's first entry is its hint, so İSTANBUL (third city) is entry 3
        ((MaterialSpinner) prices.findViewById(R.id.spinner_city)).setSelection(3);
        waitFor("İSTANBUL's prices", () -> "KADIKÖY 6.85 ₺".equals(row(list, 0)));

        ((ViewPager) prices.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor("İSTANBUL's EuroDiesel prices", () -> "KADIKÖY 6.6 ₺".equals(row(list, 0)));
        assertEquals("BEŞİKTAŞ 6.61 ₺", row(list, 1));
        // İSTANBUL has two EuroDiesel rows.
        assertEquals(2, list.getAdapter().getItemCount());

        // opened again, the screen starts on its first product
        prices.finish();
        // A fresh screen is built rather than the old one reused, so it must show the first
        // product on its own.
        RecyclerView again = Robolectric.buildActivity(ProductPayList.class).setup().get()
                .findViewById(R.id.recycler_product_pay_list);
        waitFor("ADANA's unleaded prices again", () -> "SEYHAN 6.98 ₺".equals(row(again, 0)));
    }

    @Test
    public void citiesErrorEndsTheLoading() {
        // Only the cities request fails. The screen still has to show a server-error toast and
        // hide its progress bar.
        backend.fail("GET", "/Content/GetCities");
        ProductPayList prices = Robolectric.buildActivity(ProductPayList.class).setup().get();
        waitForCalls();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sunucu Bağlantı Hatası"));
        assertEquals(View.GONE, prices.findViewById(R.id.progressBar).getVisibility());
    }

    private static String row(RecyclerView list, int index) {
        // Returns null while the row at that index has not been laid out. Any check comparing a
        // fixed string with it then gives false instead of throwing.
        if (list.getChildCount() <= index) return null;
        TextView name = list.getChildAt(index).findViewById(R.id.txt_item_name);
        TextView pay = list.getChildAt(index).findViewById(R.id.txt_item_pay);
        // The name and price are joined by one space, for example "SEYHAN" and "6.98 ₺" give
        // "SEYHAN 6.98 ₺".
        return name.getText() + " " + pay.getText();
    }
}
