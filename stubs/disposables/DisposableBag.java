// Invented name for RxJava's CompositeDisposable: the stand-in jl.a_2 does the work.
package disposables;

public class DisposableBag extends jl.a_2 {
}
