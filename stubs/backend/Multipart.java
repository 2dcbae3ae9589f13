// Stand-in for the app backend's upload handling (see BackendStandIn): reads a multipart/form-data
// body, as LockUOkGo.uploadFile/uploadFiles send it, into its form fields and file parts.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Multipart {
    /** One part: a form field (filename null) or an uploaded file. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Parts by their form name; one name may carry several files. */
    static Map<String, List<Part>> parse(byte[] body, String contentType) {
        Map<String, List<Part>> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            // Takes exactly two bytes after each delimiter as its CRLF, so the spaces or tabs that
            // RFC 2046 allows before that CRLF are not skipped.
            int headersStart = start + delimiter.length + 2; // the CRLF after the delimiter
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                Part part = new Part();
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring("content-type:".length()).trim();
                    }
                }
                part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2); // drop the CRLF before the delimiter
                parts.computeIfAbsent(part.name, k -> new ArrayList<>()).add(part);
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        // Parameters are split at every ';' and their quotes are stripped, not parsed. A quoted
        // filename that holds ';' or an escaped quote comes back altered, and an RFC 5987
        // filename* is not read.
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Multipart() {
    }
}
