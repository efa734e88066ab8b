// Stand-in for the EpMedia library's VideoHandle.EpEditor (not served): runs Debian's ffmpeg with the
// given arguments in the calling thread, as the library runs its ffmpeg, and reports progress (from
// ffmpeg's "time=" against the duration), success and failure to the listener.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern TIME = Pattern.compile("(Duration|time)[:=] *(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    /** cmd: ffmpeg's arguments separated by single spaces; duration of the output in microseconds (0: the input's). */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        run(new ArrayList<>(Arrays.asList(cmd.split(" "))), duration, listener);
    }

    /** Reverses the video (vr) and/or the audio (ar) of videoin into out. */
    public static void reverse(String videoin, String out, boolean vr, boolean ar, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", videoin));
        if (vr) args.addAll(Arrays.asList("-vf", "reverse"));
        if (ar) args.addAll(Arrays.asList("-af", "areverse"));
        args.add(out);
        run(args, 0, listener);
    }

    private static void run(List<String> args, long duration, OnEditorListener listener) {
        args.add(0, "ffmpeg");
        args.add(1, "-nostdin");
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            double total = duration / 1e6;
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (m.find()) {
                    double seconds = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60 + Double.parseDouble(m.group(4));
                    if (m.group(1).equals("Duration")) {
                        if (total <= 0) total = seconds;
                    } else if (total > 0) {
                        listener.onProgress((float) Math.min(1, seconds / total));
                    }
                }
                line.setLength(0);
            }
            if (process.waitFor() == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        } catch (Exception e) {
            listener.onFailure();
        }
    }
}
