// Stands for a library callback holder (obfuscated oa.g_2) whose nested interface b_2 app/listeners/
// ActionHandler declares among its supertypes; no member of it is called.
package oa;

public class g_2 {
    public interface b_2 {
    }
}
