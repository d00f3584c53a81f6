// Stand-in for the data-binding runtime's DataBindingUtil, which no registry here serves: it
// inflates a layout and hands its root to the binding class named after the layout
// (layout/activity_wall_list -> <app package>.databinding.ActivityWallListBinding.bind(View)).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // Unlike the data-binding runtime, which finds bindings through its generated mapper, this
        // stub builds the binding class name from the layout's package and entry name and calls
        // its bind by reflection.
        StringBuilder name = new StringBuilder(root.getResources().getResourcePackageName(layoutId) + ".databinding.");
        for (String word : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (T) Class.forName(name + "Binding").getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class " + name + "Binding", e);
        }
    }
}
