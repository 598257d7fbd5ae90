// Stands for a library task whose failures are reported back (obfuscated nb.g_2, k(Exception));
// app/listeners/TaskRunner's last branch reaches it through nb.g_2.b_2 / nb.g_2$a.this$0.
package nb;

public class g_2 {
    public void k(Exception e) {
    }

    public interface b_2 {
    }
}
