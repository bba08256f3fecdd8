/*
 * Splits a multipart body at its boundary, read as ISO-8859-1 so bytes survive; text parts enter
 * params as UTF-8, file parts are saved under UPLOADS, their path as param.
 */
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads a multipart/form-data body: text parts become params, a file part is stored to disk. */
final class Multipart {

    /** Where uploaded files go; a file part's param holds the stored file's path. */
    static final File UPLOADS = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");

    private Multipart() {
    }

    static void parse(String type, byte[] body, Map<String, String> params) throws IOException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher m = name.matcher(part.substring(0, split));
            if (!m.find()) {
                continue;
            }
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(3) != null) {
                UPLOADS.mkdirs();
                File file = new File(UPLOADS, System.nanoTime() + "-" + new File(m.group(3)).getName());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                params.put(m.group(1), file.getAbsolutePath());
            } else {
                params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
