// Stand-in for kotlinx EmptyCoroutineContext: a context with no elements.
package coroutinecontext;

public enum EmptyContext { INSTANCE }
