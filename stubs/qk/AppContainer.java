// Stand-in for an outside ads-library component container under the name qk.AppContainer (instance.adResponseParser, a lazy value); compile-only shell.
package qk;

public class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public final kotlin.Lazy<Object> adResponseParser = kotlin.LazyKt.lazy(al.AdResponseParser::new);
}
