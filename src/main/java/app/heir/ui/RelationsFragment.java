/*
 * Shows every stored result as a relation group in one list. The three application-wide lists are
 * merged into a new ArrayList, which is handed to a group-mode adapter and a touch helper for drag
 * and rename. While the view exists, the main activity's theme button is hidden and not clickable.
 * onDestroyView restores it. When multiHeir is set and more than one result exists, a menu
 * provider tied to the view lifecycle is added.
 */
package app.heir.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import bindings.RelationsBinding;
import welsaNor.HeirApplication;
import welsaNor.MainActivity;

public class RelationsFragment extends Fragment {

    public RelationsBinding binding;

    public RelationGroupAdapter adapter;

    public ImageButton fabButton;

    /**
     * These three fields point to the application's static lists themselves, not to copies.
     */
    public final ArrayList firstGroup;

    public final ArrayList secondGroup;

    public final ArrayList thirdGroup;

    public RelationsFragment() {
        super();
        this.firstGroup = HeirApplication.heirsList;
        this.secondGroup = HeirApplication.heirsBackup;
        this.thirdGroup = HeirApplication.heirsCache;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Shows the fab and makes it clickable again, undoing the hide done in onCreateView().
        fabButton.setVisibility(View.VISIBLE);
        // Set in onCreateView, so this relies on that method having finished.
        fabButton.setClickable(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false: the fragment returns the view and the container adds it later.
        View view = inflater.inflate(2131558459, group, false);
        int missingId = 2131362188;
        // As in GroupViewHolder, missingId tracks the current lookup so the exception names the
        // first absent view.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131362188) != null) {
            missingId = 2131362235;
            ImageView iconView = ViewBindings.findChildViewById(view, 2131362235);
            if (iconView != null) {
                missingId = 2131362276;
                RecyclerView listView = ViewBindings.findChildViewById(view, 2131362276);
                if (listView != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    binding = new RelationsBinding((ConstraintLayout) view, iconView, listView, 20);
                    // addAll copies references: dragging reorders only this merged list, but a
                    // rename changes objects the source lists share.
                    ArrayList list = new ArrayList<>();
                    list.addAll(this.firstGroup);
                    list.addAll(this.secondGroup);
                    list.addAll(this.thirdGroup);
                    // With no results, neither adapter nor touch helper is set, but the back
                    // button, menu check and fab hiding below still run.
                    if (!list.isEmpty()) {
                        this.adapter = new RelationGroupAdapter(list, requireContext(), 1);
                        GridLayoutManager manager = new GridLayoutManager(requireContext(), 1);
                        binding.resultsList.setLayoutManager(manager);
                        binding.resultsList.setHasFixedSize(true);
                        binding.resultsList.setAdapter(this.adapter);
                        // The callback gets the same list and adapter, so its moves and
                        // notifications stay in step with what is shown.
                        TouchCallbackState callback = new TouchCallbackState(this, list, this.adapter);
                        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                        // Attach the item touch helper to the list, detaching it from any previous one.
                        touchHelper.attachToRecyclerView(binding.resultsList);
                    }
                    // On API 34 and above CompatUtils.overrideTransition handles the transition. Older
                    // versions override it with two animations.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        measurement.CompatUtils.overrideTransition(requireActivity());
                    } else {
                        requireActivity().overridePendingTransition(2130772019, 2130771981);
                    }
                    binding.backIcon.setOnClickListener(new BackClickListener(4, this));
                    // Total count, e.g. sizes 1, 0 and 1 give firstTwo 1 and total 2, which passes
                    // the check below.
                    int size = this.firstGroup.size();
                    int firstTwo = this.secondGroup.size() + size;
                    int total = this.thirdGroup.size() + firstTwo;
                    // The menu provider is added only when multiHeir is set and at least two
                    // entries exist in all.
                    if (HeirApplication.multiHeir && total > 1) {
                        // Register the provider with the activity for the view's lifecycle.
                        requireActivity().addMenuProvider(new RelationsMenuProvider(1, this), getViewLifecycleOwner());
                    }
                    (fabButton = ((MainActivity) requireActivity()).binding.topBar.themeButton).setVisibility(View.INVISIBLE);
                    // Paired with onDestroyView, which makes the button visible and clickable
                    // again.
                    fabButton.setClickable(false);
                    return binding.root;
                }
            }
        }
        // Reached only after a failed lookup; missingId then names the view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
