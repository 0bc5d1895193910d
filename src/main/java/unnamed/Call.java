/*
 * Cancelable, cloneable request that yields a CallResult either synchronously through execute or
 * through enqueue's listener.
 */
package unnamed;

import java.io.IOException;

public interface Call<T> extends Cloneable {

    boolean isCanceled();

    Call<T> clone();

    CallResult<T> execute() throws IOException;

    void enqueue(CallListener<T> callback);

    void cancel();
}
