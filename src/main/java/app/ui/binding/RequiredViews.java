/*
 * Shared lookup helper for the binding classes. find resolves one id under a root view and findAll
 * resolves a list of ids, so a mismatched layout fails when it is bound rather than as a later
 * null dereference.
 */
package app.ui.binding;

import android.view.View;

import app.ui2.AppUtils;

/**
 * Looks up the views a binding requires; throws naming the first id the layout lacks.
 */
final class RequiredViews {

    private RequiredViews() {
    }

    /** The child of view with the id; throws naming the id when there is none. */
    static View find(View view, int id) {
        View child = AppUtils.findChildViewById(view, id);
        if (child == null) {
            // getResourceName returns the full package:type/entry name, so the message identifies
            // the missing id exactly.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return child;
    }

    /** The children of view with the ids, in order; throws naming the first missing id. */
    static View[] findAll(View view, int[] ids) {
        View[] views = new View[ids.length];
        // Stops at the first missing id because find throws; later ids are never looked up, and an
        // empty array yields an empty result.
        for (int i = 0; i < ids.length; i++) {
            views[i] = find(view, ids[i]);
        }
        return views;
    }
}
