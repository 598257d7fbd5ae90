// Stand-in for ML Kit's internal logger context (obfuscated j9.wb_2), named after the recognizer kind.
package j9;

public class wb_2 {
    public final String name;

    public wb_2(String name) {
        this.name = name;
    }
}
