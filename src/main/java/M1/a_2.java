package M1;

import android.view.View;

import app.heir.ui.RelationsFragment;

/**
 * Click listener of the results screen; kind 4, the icon, returns to the previous screen.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;

    public final RelationsFragment fragment;

    public a_2(int kind, RelationsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        // The calculator that opened the results put itself on the back stack.
        this.fragment.getParentFragmentManager().popBackStack();
    }
}
