// Stand-in for Firebase heartbeat's HeartBeatConsumer (obfuscated ic.f_2). Compile-level.
package ic;

public interface f_2 {
}
