/*
 * Shows a single fixed product picture in a fragment. onCreateView inflates the shared
 * item_product_viewpager layout, binds its image view into imgProduct, sets drawable a1_4 as that
 * view's background and returns the inflated root. newInstance only constructs the fragment and
 * attaches no arguments.
 */
package com.torlavan.total.v2.ui.product.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;

public class FragmentProduct4  extends Fragment{


    @BindView(R.id.img_product)
    ImageView imgProduct;


    public static Fragment newInstance(Context context) {
        return new FragmentProduct4();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.item_product_viewpager, null);
        // Binding has to follow inflation, because it looks up img_product inside root and fills
        // imgProduct for the next line.
        ButterKnife.bind(this, root);

        imgProduct.setBackgroundResource(R.drawable.a1_4);

        return root;


    }
}
