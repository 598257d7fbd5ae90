// Stands for kotlinx.coroutines' Deferred (obfuscated package vm) in app/galdarel/MultiActionCallback.kt: the
// served type under the used name.
package vm

typealias Deferred<T> = kotlinx.coroutines.Deferred<T>
