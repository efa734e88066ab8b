// Stand-in for the maker's framework (stark.common.basic), not served: a BRVAH provider adapter
// whose rows are all of the content type 1; the span provider only reserves type 0.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The data list. */
    public List<T> getValidData() {
        return getData();
    }
}
