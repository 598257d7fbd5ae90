// Stand-in for an obfuscated library listener type (re.t1_2). Compile-only: AdEventHandler.subscribe has no caller.
package re;

public interface t1_2 {
}
