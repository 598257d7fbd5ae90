// Stand-in for FirebaseABTesting (the type of rc.f_2.b): b(experiments) = replaceAllExperiments.
package gb;

import java.util.List;
import java.util.Map;

public class b_2 {
    /**
     * No-op here; Firebase's replaceAllExperiments updates Analytics experiments and can throw.
     */
    public void b(List<Map<String, String>> experiments) throws a_2 {
    }
}
