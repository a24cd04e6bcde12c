// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served): bind(view) starts a
// builder whose show() puts a loading layout in the view's place until hide().
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
