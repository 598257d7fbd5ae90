// Stands for zxing-android-embedded's preview frame callback (obfuscated ef.j_2) armed for one frame
// by app/listeners/TaskRunner kind 1; compile-only.
package ef;

public class j_2 {
}
