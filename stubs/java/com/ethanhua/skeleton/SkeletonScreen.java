// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served): a loading layout shown
// in place of a view.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
