/*
 * Supplies the four product pages of a ViewPager, creating one fragment per page position through
 * each page's newInstance with the stored context. FragmentPagerAdapter calls getItem only when a
 * page has no existing fragment, and getCount tells the pager to ask for positions 0 to 3.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torlavan.total.v2.ui.product.fragment.FragmentProduct1;
import com.torlavan.total.v2.ui.product.fragment.FragmentProduct2;
import com.torlavan.total.v2.ui.product.fragment.FragmentProduct3;
import com.torlavan.total.v2.ui.product.fragment.FragmentProduct4;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Context _context;

    public ViewPagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        _context=context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 3 falls through the switch and gets this empty Fragment.
        Fragment f=new Fragment();
        switch (position) {
            case 0: {
                f= FragmentProduct1.newInstance(_context);
                break;
            }
            case 1: {
                f= FragmentProduct2.newInstance(_context);
                break;
            }
            case 2: {
                f= FragmentProduct3.newInstance(_context);
                break;
            }
            case 3: {
                f= FragmentProduct4.newInstance(_context);
                break;
            }
        }

        return f;
    }

    @Override
    public int getCount() {
        // The page count must match the cases above, because a larger count would show empty pages
        // and a smaller one would hide product pages.
        return 4;
    }
}
