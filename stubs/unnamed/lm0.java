// Stand-in for SimpleCropView's load callback (library not served), under the name its caller uses.
package unnamed;

public interface lm0 {
    void onSuccess();

    void onError(Throwable e);
}
