// Stand-in for the mapper that the data-binding compiler generates: layout "activity_phone_info"
// maps to flc.ast.databinding.ActivityPhoneInfoBindingImpl, and so on for every layout.
package androidx.databinding;

import android.view.View;

class DataBinderMapperImpl {
    private static final String BINDING_PACKAGE = "flc.ast.databinding.";

    ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        String layout = root.getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder(BINDING_PACKAGE);
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("BindingImpl");
        try {
            return (ViewDataBinding) Class.forName(name.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            // An unknown layout throws here, whereas the generated mapper returns null for a
            // layout it does not know.
            throw new IllegalStateException("No binding for layout " + layout, e);
        }
    }
}
