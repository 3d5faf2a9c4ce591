package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Work posted by the carousel pieces, chosen by kind. Kind 17 is posted by CarouselLayoutListener
 * when the carousel's bounds change: the layout manager works its keylines out again for the new
 * size and lays the carousel out.
 */
public final class ButtonClickListener implements Runnable {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public ButtonClickListener(int kind, CarouselLayoutManager layoutManager) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17:
                // Setting the alignment it already has drops the keylines of the old size and
                // requests a layout, which works them out again.
                this.layoutManager.setCarouselAlignment(this.layoutManager.getCarouselAlignment());
                break;
        }
    }
}
