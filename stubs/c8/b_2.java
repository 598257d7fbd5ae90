// Stand-in for a Google Mobile Ads mediation type (obfuscated c8.b_2: the adapter-initialization
// callback handed to the Yandex mediation adapters); compile-only, nothing calls it.
package c8;

public interface b_2 {
}
