// Stand-in for the maker's cloud services (stark.common.apis.ApiManager), not served. Recognition and
// OCR read the service's reply for an image from "<image>.json" beside it (parsed with Gson, in the
// shape of the reply); without that file the service answers failure. Body segmentation does real
// work: pixels close to the image's corner colour become transparent. The work runs on a background
// thread and the callback arrives on the main thread.
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.Callable;

import callback.OcrCallback;
import stark.common.apis.base.IcrDataRet;
import stark.common.apis.base.OcrIdCardRet;

public class ApiManager {

    public static HumanApi humanApi() {
        return new HumanApi();
    }

    public static ImgApi imgApi() {
        return new ImgApi();
    }

    public static OcrApi ocrApi() {
        return new OcrApi();
    }

    public static class HumanApi {
        /** Answers the cut-out person as a Bitmap with a transparent background. */
        public void hmBodySegBmp(Context context, Uri uri, OcrCallback callback) {
            call(callback, () -> {
                Bitmap src = BitmapFactory.decodeFile(file(context, uri).getPath());
                if (src == null) {
                    return null;
                }
                int w = src.getWidth(), h = src.getHeight();
                int[] pixels = new int[w * h];
                src.getPixels(pixels, 0, w, 0, 0, w, h);
                int bg = pixels[0];
                for (int i = 0; i < pixels.length; i++) {
                    int p = pixels[i];
                    if (Math.abs(Color.red(p) - Color.red(bg)) + Math.abs(Color.green(p) - Color.green(bg))
                            + Math.abs(Color.blue(p) - Color.blue(bg)) < 60) {
                        pixels[i] = Color.TRANSPARENT;
                    }
                }
                return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            });
        }
    }

    public static class ImgApi {
        public void identifyAnimal(Context context, Uri uri, OcrCallback callback) {
            call(callback, () -> reply(context, uri, IcrReply.class).result);
        }

        public void identifyPlant(Context context, Uri uri, OcrCallback callback) {
            call(callback, () -> reply(context, uri, IcrReply.class).result);
        }

        public void identifyCar(Context context, Uri uri, OcrCallback callback) {
            call(callback, () -> reply(context, uri, IcrReply.class).result);
        }
    }

    public static class OcrApi {
        public void identifyIdCard(Context context, Uri uri, OcrCallback callback) {
            call(callback, () -> reply(context, uri, OcrIdCardRet.class));
        }
    }

    private static class IcrReply {
        List<IcrDataRet> result;
    }

    /** The file behind a uri of utilcode's FileProvider: its first segment names a root of its paths file. */
    private static File file(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        List<String> segments = uri.getPathSegments();
        File root;
        switch (segments.get(0)) {
            case "files_path": root = context.getFilesDir(); break;
            case "cache_path": root = context.getCacheDir(); break;
            case "external_path": root = Environment.getExternalStorageDirectory(); break;
            case "external_files_path": root = context.getExternalFilesDir(null); break;
            case "external_cache_path": root = context.getExternalCacheDir(); break;
            case "external_media_path": root = context.getExternalMediaDirs()[0]; break;
            default: root = new File("/");
        }
        return new File(root, TextUtils.join("/", segments.subList(1, segments.size())));
    }

    private static <T> T reply(Context context, Uri uri, Class<T> type) throws Exception {
        File image = file(context, uri);
        try (Reader reader = new FileReader(new File(image.getPath() + ".json"))) {
            return new Gson().fromJson(reader, type);
        }
    }

    /** Runs the request off the main thread; a null answer or an exception is a failure. */
    private static void call(OcrCallback callback, Callable<Object> request) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object data;
            String msg;
            try {
                data = request.call();
                msg = data == null ? "no result" : "ok";
            } catch (Exception e) {
                data = null;
                msg = e.toString();
            }
            final Object result = data;
            final String message = msg;
            main.post(() -> callback.onResult(result != null, message, result));
        }).start();
    }
}
