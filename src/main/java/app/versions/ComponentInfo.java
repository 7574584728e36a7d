/*
 * Produces a space-separated text of component names and versions. The part built from the
 * constructor's set is fixed once at construction, while describe reads the store's current
 * entries on every call and appends them.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

import p7.r_2;

public class ComponentInfo implements SessionManager {

    private final String summary;

    private final DependencyStore store;

    ComponentInfo(final Set<ComponentDependency> dependencies, final DependencyStore store) {
        this.summary = formatDependencies(dependencies);
        this.store = store;
    }

    public static p7.c_2<SessionManager> component() {
        return p7.c_2.c(SessionManager.class)
                .b(r_2.l(ComponentDependency.class))
                .f(c -> createInstance(c))
                .d();
    }

    private static SessionManager createInstance(p7.e_2 c) {
        final Set<ComponentDependency> dependencies = c.d(ComponentDependency.class);

        return new ComponentInfo(dependencies, DependencyStore.getInstance());
    }

    // Joins the entries as "name/version", separated by spaces.
    private static String formatDependencies(final Set<ComponentDependency> dependencies) {
        StringBuilder summary = new StringBuilder();

        Iterator<ComponentDependency> iter = dependencies.iterator();
        while (iter.hasNext()) {
            ComponentDependency component = iter.next();

            summary.append(component.getName())
                    .append('/')
                    .append(component.getVersion());

            // A space is added only before another entry, so entries a/1 and b/2 give "a/1 b/2"
            // and an empty set gives an empty string.
            if (iter.hasNext()) {
                summary.append(' ');
            }
        }

        return summary.toString();
    }

    @Override
    public String describe() {
        // An empty store returns the constructor-time summary alone, so no trailing space is
        // added.
        if (store.getDependencies().isEmpty()) {
            return summary;
        } else {
            return summary + " " + formatDependencies(store.getDependencies());
        }
    }
}
