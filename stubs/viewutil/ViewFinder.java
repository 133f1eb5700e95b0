// Stand-in for the view-binding runtime's ViewBindings helper (androidx.viewbinding is not served
// here). See README.md.
package viewutil;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The view with this id under one of rootView's direct children, or null when rootView is no
     * ViewGroup or none of its children holds it.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        // Same search as ViewBindings.findChildViewById, whose arguments come in the other order.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
