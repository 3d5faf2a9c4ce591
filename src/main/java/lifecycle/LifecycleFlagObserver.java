package lifecycle;

import Z2.g_2;

import androidx.lifecycle.m_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import m.w_2;

/**
 * Sets owner.e to true on ON_START and to false on ON_STOP, leaving it unchanged for every other
 * lifecycle event.
 */
public final class LifecycleFlagObserver implements q_2 {
    public final w_2 owner;

    public LifecycleFlagObserver(w_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(s_2 source, m_2 event) {
        g_2.e(this.owner, "this$0");
        if (event == m_2.ON_START) {
            this.owner.e = true;
        } else if (event == m_2.ON_STOP) {
            this.owner.e = false;
        }
    }
}
