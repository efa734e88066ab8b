// Stand-in for the maker's resource service (stark.common.api.StkResApi), not served. It uses no
// network: the resources of each tag (the url's last path segment; the host is ignored) come from
// stk_res.json beside this class, paged by createParamMap(page, pageSize). The list of the page
// (empty past the end) arrives on the main thread; an unknown tag answers failure.
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.OcrCallback;
import stark.common.bean.StkResBean;

public class StkResApi {

    public static Map<String, Integer> createParamMap(int page, int pageSize) {
        Map<String, Integer> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Integer> params, OcrCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<StkResBean> page = null;
            String msg;
            try (Reader reader = new InputStreamReader(StkResApi.class.getResourceAsStream("stk_res.json"), StandardCharsets.UTF_8)) {
                Map<String, List<StkResBean>> tags = new Gson().fromJson(reader, new TypeToken<Map<String, List<StkResBean>>>() {}.getType());
                List<StkResBean> all = tags.get(Uri.parse(url).getLastPathSegment());
                if (all != null) {
                    int size = params.get("pageSize");
                    int from = Math.min((params.get("page") - 1) * size, all.size());
                    page = new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
                }
                msg = page == null ? "unknown tag" : "ok";
            } catch (Exception e) {
                msg = e.toString();
            }
            final List<StkResBean> result = page;
            final String message = msg;
            main.post(() -> callback.onResult(result != null, message, result));
        }).start();
    }
}
