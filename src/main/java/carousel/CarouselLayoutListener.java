/*
 * Watches a view's bounds. When any of its four edges differs from the previous layout, it posts a
 * ButtonClickListener built with action 17 and the carousel layout manager to the view's message
 * queue. A layout with no change posts nothing.
 */
package carousel;

import android.view.View;


import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager) {
        this.layoutManager = carouselLayoutManager;
    }

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean changed;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        carouselLayoutManager.getClass();
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            changed = true;
        } else {
            changed = false;
        }
        if (changed) {
            view.post(new ButtonClickListener(17, carouselLayoutManager));
        }
    }
}
