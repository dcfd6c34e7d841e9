// Stand-in for android.arch.lifecycle.ViewModel (android.arch.lifecycle:viewmodel 1.1.1, not served here).
package android.arch.lifecycle;

/** Minimal stand-in for android.arch.lifecycle:viewmodel:1.1.1 (not on Maven Central). */
public abstract class ViewModel {
    protected void onCleared() {}
}
