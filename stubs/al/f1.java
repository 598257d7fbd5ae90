// Stands for a DivKit div model (obfuscated al.f1) handed to zi.k's binder in
// app/listeners/FileActionClickListener's last branch; compile-only.
package al;

public class f1 {
}
