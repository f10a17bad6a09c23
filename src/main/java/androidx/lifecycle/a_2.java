/*
 * A runnable holding a target and a kind. run treats the target as a TestListFragment and stores
 * the result of TextBuilder(1, null).build() in its adapter's currentTime field; a target of any
 * other type throws ClassCastException.
 */
package androidx.lifecycle;

import app.ui.TestListFragment;

import text.TextBuilder;

/**
 * A task a screen runs on its own thread. Kind 13: reads the current time from the network for
 * TestListFragment's test list, which checks each test's open window against it.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TestListFragment fragment = (TestListFragment) target;
        fragment.getRecyclerAdapter().currentTime = new TextBuilder(1, null).build();
    }
}
