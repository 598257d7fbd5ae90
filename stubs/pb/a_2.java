// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent (obfuscated pb.a_2). Compile-level.
package pb;

public interface a_2 {
}
