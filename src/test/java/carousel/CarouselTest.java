package carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.MaskableFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Example: a carousel of six items with the debug decoration and the layout listener. */
@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    @Test
    public void decorationDrawsAndSizeChangePostsRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Posted work is held back, so only the listener's refresh (run below) re-lays out the
        // carousel, not the one that the layout manager posts itself.
        List<Runnable> posted = new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(activity) {
            @Override
            public boolean post(Runnable action) {
                return posted.add(action);
            }
        };
        CarouselLayoutManager layoutManager = new CarouselLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MaskableFrameLayout item = new MaskableFrameLayout(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnLayoutChangeListener(new CarouselLayoutListener(layoutManager));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(recyclerView, new FrameLayout.LayoutParams(1000, 400));
        activity.setContentView(frame);
        ShadowLooper.idleMainLooper();

        // Drawn over the carousel, the decoration takes its line width from the dimension.
        recyclerView.draw(new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888)));
        assertEquals(activity.getResources().getDimension(R.dimen.carousel_handle_height), decoration.paint.getStrokeWidth(), 0.0f);

        // A layout pass with the same bounds posts nothing.
        posted.clear();
        recyclerView.requestLayout();
        ShadowLooper.idleMainLooper();
        assertTrue(posted.stream().noneMatch(action -> action instanceof ButtonClickListener));

        // Narrower: the items keep the size worked out for 1000 until the posted refresh runs.
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(600, 400));
        ShadowLooper.idleMainLooper();
        int staleWidth = recyclerView.getChildAt(0).getWidth();
        ButtonClickListener refresh = (ButtonClickListener) posted.stream().filter(action -> action instanceof ButtonClickListener).findFirst().get();
        assertEquals(17, refresh.kind);
        refresh.run();
        ShadowLooper.idleMainLooper();
        assertTrue(recyclerView.getChildAt(0).getWidth() < staleWidth);
    }
}
