package app.heir.ui;

import android.view.View;

/**
 * Click listener of the results screen; kind 4, the icon, returns to the previous screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;

    public final RelationsFragment fragment;

    public BackClickListener(int kind, RelationsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The calculator that opened the results put itself on the back stack.
        this.fragment.getParentFragmentManager().popBackStack();
    }
}
