// Stand-in for Firebase platforminfo's DefaultUserAgentPublisher(versions, registrar) (obfuscated qc.b_2).
package qc;

import java.util.Set;

/**
 * Only stores its arguments and builds no user-agent string, unlike the library's publisher.
 */
public final class b_2 implements f_2 {
    public final Set<d_2> a;
    public final c_2 b;

    public b_2(Set<d_2> versions, c_2 registrar) {
        this.a = versions;
        this.b = registrar;
    }
}
