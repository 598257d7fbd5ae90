// Stand-in for GMS Tasks OnCompleteListener (obfuscated q9.d_2); it is the served OnCompleteListener.
package q9;

public interface d_2<T> extends com.google.android.gms.tasks.OnCompleteListener<T> {
}
