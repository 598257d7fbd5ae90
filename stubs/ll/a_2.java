// Stand-in for RxJava's Action (obfuscated ll.a_2): run().
package ll;

public interface a_2 {
    void run();
}
