// Stand-in for an outside-library text sink under the name fo.StringSink (write(text)); compile-only.
package fo;

public interface StringSink {
    void write(String text);
}
