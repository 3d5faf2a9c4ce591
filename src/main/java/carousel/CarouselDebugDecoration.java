package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

import u0.S_2;
import u0.V_2;

/**
 * Draws one line per item along the top edge or the left edge of the carousel, depending on G0().
 */
public final class CarouselDebugDecoration extends S_2 {
    public final Paint paint = new Paint();

    /**
     * Unmodifiable, so any add throws UnsupportedOperationException; the loop in f only ever sees
     * what was wrapped here.
     */
    public final List items = DesugarCollections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        // f overwrites both this width and this colour before drawing, so these only hold until
        // the first draw.
        this.paint.setColor(-65281);
    }

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView) {
        Paint paint2 = this.paint;
        // Read on every draw, replacing the 5f set in the constructor.
        paint2.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.carousel_handle_height));
        for (CarouselItem carouselItem : (List<CarouselItem>) this.items) {
            carouselItem.getClass();
            ThreadLocal tempArray = E.a_2.a;
            // Blends magenta towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            // With a ratio of 0 every channel is pure magenta, e.g. red = 0 * 0 + 255 * 1 = 255,
            // so the paint colour stays 0xFFFF00FF.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            paint2.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // When G0() is false the line is horizontal along y = 0; when it is true the line is
            // vertical along x = 0.
            if (!carouselLayoutManager.G0()) {
                c_2 helper = carouselLayoutManager.q;
                int start;
                // When b is 0 the line is inset at both ends, running from I() to n - J(), e.g. n
                // = 1080 and J() = 48 give an end of 1032. Any other b runs the line from 0 to n.
                switch (helper.b) {
                    case 0:
                        start = helper.c.I();
                        break;
                    default:
                        start = 0;
                        break;
                }
                float f3 = (float) start;
                c_2 helper2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                switch (helper2.b) {
                    case 0:
                        {
                            V_2 layoutManager = helper2.c;
                            end = layoutManager.n - layoutManager.J();
                            break;
                        }
                    default:
                        end = helper2.c.n;
                        break;
                }
                canvas.drawLine(f3, 0.0f, (float) end, 0.0f, paint2);
            } else {
                c_2 helper = carouselLayoutManager.q;
                int top;
                // Here the inset sits in the other branch: when b is 0 the line runs from 0 to o,
                // and any other b runs it from K() to o - H().
                switch (helper.b) {
                    case 0:
                        top = 0;
                        break;
                    default:
                        top = helper.c.K();
                        break;
                }
                float f2 = (float) top;
                c_2 helper2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int bottom;
                switch (helper2.b) {
                    case 0:
                        bottom = helper2.c.o;
                        break;
                    default:
                        {
                            V_2 layoutManager = helper2.c;
                            bottom = layoutManager.o - layoutManager.H();
                            break;
                        }
                }
                canvas.drawLine(0.0f, f2, 0.0f, (float) bottom, paint2);
            }
        }
    }
}
