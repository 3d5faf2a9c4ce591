package app.heir.ui;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import h0.M_2;

import java.util.ArrayList;
import java.util.HashMap;

import welsaNor.HeirApplication;
import welsaNor.MainActivity;

import u0.A_2;
import u0.w_2;
import u0.x_2;
import u0.y_2;
import u0.z_2;

/**
 * Shows all three shared groups in one list and hides the activity's fab while its view exists.
 */
public class RelationsFragment extends h0.p_2 {

    public E1.h binding;

    public RelationGroupAdapter adapter;

    public ImageButton fabButton;

    /**
     * These refer to the lists held by HeirApplication, not copies.
     */
    public final ArrayList firstGroup;

    public final ArrayList secondGroup;

    public final ArrayList thirdGroup;

    public RelationsFragment() {
        super();
        this.firstGroup = HeirApplication.firstGroup;
        this.secondGroup = HeirApplication.secondGroup;
        this.thirdGroup = HeirApplication.thirdGroup;
    }

    @Override
    public final void A() {
        // Shows the fab and makes it clickable again, undoing the hide done in w().
        P = true;
        fabButton.setVisibility(0);
        fabButton.setClickable(true);
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131558459, group, false);
        // missingId always names the view being checked, so the exception at the end reports the
        // first one absent.
        int missingId = 2131362188;
        if ((ImageView) W1.b_2.k(view, 2131362188) != null) {
            missingId = 2131362235;
            ImageView iconView = (ImageView) W1.b_2.k(view, 2131362235);
            if (iconView != null) {
                missingId = 2131362276;
                RecyclerView listView = (RecyclerView) W1.b_2.k(view, 2131362276);
                if (listView != null) {
                    binding = new E1.h((ConstraintLayout) view, iconView, listView, 20);
                    // The combined list is new, in the order first, second, third. Its elements
                    // are the same objects as in the groups.
                    ArrayList list = new ArrayList<>();
                    ArrayList firstGroup = this.firstGroup;
                    list.addAll(firstGroup);
                    ArrayList secondGroup = this.secondGroup;
                    list.addAll(secondGroup);
                    ArrayList thirdGroup = this.thirdGroup;
                    list.addAll(thirdGroup);
                    // With all groups empty, no adapter or touch helper is set, but the rest of
                    // setup still runs.
                    if (!list.isEmpty()) {
                        this.adapter = new RelationGroupAdapter(list, H(), 1);
                        GridLayoutManager manager = new GridLayoutManager();
                        ((RecyclerView) binding.q).setLayoutManager(manager);
                        ((RecyclerView) binding.q).setHasFixedSize(true);
                        ((RecyclerView) binding.q).setAdapter(this.adapter);
                        RelationGroupAdapter adapter = this.adapter;
                        TouchCallbackState callback = new TouchCallbackState(this, list, adapter);
                        A_2 touchHelper = new A_2(callback);
                        // Attach the item touch helper to the list, detaching it from any previous one.
                        RecyclerView target = (RecyclerView) binding.q;
                        RecyclerView current = touchHelper.r;
                        // Attaching to the list it already holds does nothing.
                        if (current != target) {
                            w_2 touchListener = touchHelper.z;
                            if (current != null) {
                                current.c0(touchHelper);
                                RecyclerView attached = touchHelper.r;
                                attached.D.remove(touchListener);
                                if (attached.E == touchListener) {
                                    attached.E = null;
                                }
                                ArrayList attachListeners = touchHelper.r.P;
                                if (attachListeners != null) {
                                    attachListeners.remove(touchHelper);
                                }
                                ArrayList animations = touchHelper.p;
                                for (int index = animations.size() - 1; index >= 0; index--) {
                                    x_2 animation = (x_2) animations.get(0);
                                    animation.g.cancel();
                                    y_2.a(animation.e);
                                }
                                animations.clear();
                                touchHelper.w = null;
                                VelocityTracker tracker = touchHelper.t;
                                if (tracker != null) {
                                    tracker.recycle();
                                    touchHelper.t = null;
                                }
                                z_2 gestureListener = touchHelper.y;
                                if (gestureListener != null) {
                                    gestureListener.a = false;
                                    touchHelper.y = null;
                                }
                                if (touchHelper.x != null) {
                                    touchHelper.x = null;
                                }
                            }
                            // The two dimensions and the touch slop are read from the new target's
                            // resources and context.
                            touchHelper.r = target;
                            Resources resources = target.getResources();
                            touchHelper.f = resources.getDimension(2131165340);
                            touchHelper.g = resources.getDimension(2131165339);
                            touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                            // The helper is added as decoration, touch listener and child-attach
                            // listener, and then the gesture detector is built.
                            touchHelper.r.i(touchHelper);
                            touchHelper.r.D.add(touchListener);
                            RecyclerView attached = touchHelper.r;
                            if (attached.P == null) {
                                attached.P = new ArrayList<>();
                            }
                            attached.P.add(touchHelper);
                            touchHelper.y = new z_2(touchHelper);
                            touchHelper.x = new H2.c_2(touchHelper.r.getContext(), touchHelper.y);
                        }
                    }
                    // On API 34 and above r0.b_2.g handles the transition. Older versions override
                    // it with two animations.
                    if (Build.VERSION.SDK_INT >= 34) {
                        r0.b_2.g(G());
                    } else {
                        G().overridePendingTransition(2130772019, 2130771981);
                    }
                    ((ImageView) binding.p).setOnClickListener(new M1.a_2(4, this));
                    int size = firstGroup.size();
                    // For example, group sizes 1, 0 and 1 give a total of 2, which is enough for
                    // the menu.
                    int firstTwo = secondGroup.size() + size;
                    int total = thirdGroup.size() + firstTwo;
                    // The menu provider is added only when menuEnabled is set and at least two
                    // entries exist in all.
                    if (HeirApplication.menuEnabled && total > 1) {
                        // Register the provider with the activity for the view's lifecycle.
                        b.m_2 activity = G();
                        h0.z_2 provider = new h0.z_2(1, this);
                        M_2 viewLifecycleOwner = this.a0;
                        // Must run while the view exists. A null view lifecycle owner throws
                        // instead of registering.
                        if (viewLifecycleOwner == null) {
                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                        }
                        E1.h host = activity.p;
                        viewLifecycleOwner.g();
                        androidx.lifecycle.u_2 lifecycle = viewLifecycleOwner.q;
                        HashMap containers = (HashMap) host.q;
                        // Any earlier entry under an equal key has its observer removed before the
                        // new entry is stored.
                        N.m_2 previous = (N.m_2) containers.remove(provider);
                        if (previous != null) {
                            previous.a.f(previous.b);
                            previous.b = null;
                        }
                        N.l_2 observer = new N.l_2(host, provider);
                        containers.put(provider, new N.m_2(lifecycle, observer));
                    }
                    (fabButton = (ImageButton) ((e2.b_2) ((MainActivity) G()).binding.r).o).setVisibility(4);
                    fabButton.setClickable(false);
                    return (ConstraintLayout) binding.o;
                }
            }
        }
        // Reached only when a required view is missing. The message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
