// Stand-in for ML Kit's MlKitContext (obfuscated bd.i_2): c() = getInstance, a(Class) = get the component.
package bd;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private static final i_2 INSTANCE = new i_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static i_2 c() {
        return INSTANCE;
    }

    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                // Unlike ML Kit, which returns only registered components, this stub builds
                // missing ones reflectively.
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
