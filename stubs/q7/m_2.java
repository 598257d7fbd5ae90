// Stand-in for Google Mobile Ads OnPaidEventListener (obfuscated q7.m_2): c(value) = onPaidEvent.
package q7;

public interface m_2 {
    void c(g_2 value);
}
