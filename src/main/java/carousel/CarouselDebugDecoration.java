package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws one line per item along the top edge or the left edge of the carousel, depending on
 * isHorizontal().
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    /**
     * Unmodifiable, so any add throws UnsupportedOperationException; the loop in onDrawOver only ever
     * sees what was wrapped here.
     */
    public final List items = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        // onDrawOver overwrites both this width and this colour before drawing, so these only hold
        // until the first draw.
        this.paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Read on every draw, replacing the 5f set in the constructor.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.carousel_handle_height));
        for (CarouselItem carouselItem : (List<CarouselItem>) this.items) {
            carouselItem.getClass();
            // Blends magenta towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            // With a ratio of 0 every channel is pure magenta, e.g. red = 0 * 0 + 255 * 1 = 255,
            // so the paint colour stays 0xFFFF00FF.
            float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverseRatio;
            float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverseRatio;
            float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverseRatio;
            float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverseRatio;
            this.paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // When isHorizontal() is false the line is horizontal along y = 0; when it is true the
            // line is vertical along x = 0.
            if (!carouselLayoutManager.isHorizontal()) {
                int start;
                // When the orientation is horizontal the line is inset at both ends, running from
                // the left padding to the width less the right padding, e.g. a width of 1080 and a
                // right padding of 48 give an end of 1032. Any other orientation runs it from 0 to
                // the width.
                switch (carouselLayoutManager.getOrientation()) {
                    case CarouselLayoutManager.HORIZONTAL:
                        start = carouselLayoutManager.getPaddingLeft();
                        break;
                    default:
                        start = 0;
                        break;
                }
                float startX = start;
                int end;
                switch (carouselLayoutManager.getOrientation()) {
                    case CarouselLayoutManager.HORIZONTAL:
                        end = carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
                        break;
                    default:
                        end = carouselLayoutManager.getWidth();
                        break;
                }
                canvas.drawLine(startX, 0.0f, end, 0.0f, this.paint);
            } else {
                int top;
                // Here the inset sits in the other branch: when the orientation is horizontal the
                // line runs from 0 to the height, and any other orientation runs it from the top
                // padding to the height less the bottom padding.
                switch (carouselLayoutManager.getOrientation()) {
                    case CarouselLayoutManager.HORIZONTAL:
                        top = 0;
                        break;
                    default:
                        top = carouselLayoutManager.getPaddingTop();
                        break;
                }
                float startY = top;
                int bottom;
                switch (carouselLayoutManager.getOrientation()) {
                    case CarouselLayoutManager.HORIZONTAL:
                        bottom = carouselLayoutManager.getHeight();
                        break;
                    default:
                        bottom = carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
                        break;
                }
                canvas.drawLine(0.0f, startY, 0.0f, bottom, this.paint);
            }
        }
    }
}
