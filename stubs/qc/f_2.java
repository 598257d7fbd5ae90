// Stand-in for Firebase platforminfo's UserAgentPublisher (obfuscated qc.f_2). Compile-level.
package qc;

/**
 * Declares no getUserAgent method, unlike the library's UserAgentPublisher.
 */
public interface f_2 {
}
