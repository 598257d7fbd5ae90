// Stand-in for RxJava's Consumer (obfuscated ll.b_2): accept(value).
package ll;

public interface b_2 {
    void accept(Object t);
}
