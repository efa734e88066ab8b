// Stand-in for the maker's cloud-service callback (callback.OcrCallback), not served: the answer of
// one request, delivered on the main thread.
package callback;

import androidx.annotation.Nullable;

public interface OcrCallback {
    void onResult(boolean success, String msg, @Nullable Object data);
}
