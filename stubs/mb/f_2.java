// Stand-in for Firebase's ComponentRegistrarProcessor (obfuscated mb.f_2): b(registrar) = the registrar's
// components. Compile-level.
package mb;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface f_2 {
    List<Component<?>> b(ComponentRegistrar registrar);
}
