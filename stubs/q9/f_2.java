// Stand-in for GMS Tasks OnSuccessListener (obfuscated q9.f_2); it is the served OnSuccessListener.
package q9;

public interface f_2<T> extends com.google.android.gms.tasks.OnSuccessListener<T> {
}
