// Stand-in for Firebase's ComponentContainer under its obfuscated name: a = get(Class), h = setOf(Class),
// c = getProvider(Class), e = get(Qualified). Compile-level (no component runtime in this build).
package mb;

import com.google.firebase.components.ComponentContainer;
import java.util.Set;

public interface v_2 extends ComponentContainer {
    <T> T a(Class<T> type);

    <T> Set<T> h(Class<T> type);

    <T> Object c(Class<T> type);

    Object e(u_2 qualified);
}
