/*
 * Turns a stream of CRLF-terminated lines into message heads. readLine reads one line, and
 * parseLine is fed each line in order and keeps its progress in state. State 1 waits for a request
 * or status line, state 2 collects header lines into the list in data, and state 3 means the head
 * ended with a positive Content-Length.
 */
package keystore;

import app.check.Assertions;

import auth.AuthException;

import http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

import parsing.AuthPatterns;
import parsing.Charsets2;

import protocol.ProtocolException2;

/**
 * Copy of ExoPlayer RTSP message-channel internals (ResponseParser: the line-based message head
 * parser), moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class ResponseParserLibraryCopies {
    public final int kind;
    public int state;
    public Object data;
    /**
     * Holds the last Content-Length seen in the current head, and is 0 between heads.
     */
    public long timestamp;

    public ResponseParserLibraryCopies() {
        this.kind = 3;
        this.data = new ArrayList<>();
        this.state = 1;
    }

    public static byte[] readLine(byte first, DataInputStream input) throws IOException {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] pair = new byte[2];
        pair[0] = first;
        pair[1] = input.readByte();
        output.write(pair);
        // Stops only at CR directly followed by LF, and keeps both: first 'O' then "K\r\n" yields
        // O K CR LF, while a lone CR is kept and reading goes on.
        while (pair[0] != '\r' || pair[1] != '\n') {
            pair[0] = pair[1];
            pair[1] = input.readByte();
            output.write(pair[1]);
        }
        return output.toByteArray();
    }

    public HttpResponse parseLine(byte[] line) throws ProtocolException2 {
        Assertions.checkArgument(line.length >= 2 && line[line.length - 2] == '\r' && line[line.length - 1] == '\n');
        String s = new String(line, 0, line.length - 2, Charsets2.DEFAULT);
        ArrayList<String> lines = (ArrayList<String>) this.data;
        // Lines seen in state 1 are kept only when they are a start line.
        if (state != 1) {
            lines.add(s);
        }

        int current;
        if ((current = state) != 1) {
            if (current != 2) {
                // State 3 lands here and throws, because this method handles no body lines.
                throw new IllegalStateException();
            }

            // -1 marks a line with no match, and a group that Long.parseLong rejects is rethrown
            // as malformed.
            long length = -1;
            try {
                Matcher matcher = AuthPatterns.CONTENT_LENGTH_PATTERN.matcher(s);
                if (matcher.find()) {
                    length = Long.parseLong(matcher.group(1));
                }
            } catch (NumberFormatException e) {
                throw ProtocolException2.malformed(s, e);
            }

            if (length != -1) {
                timestamp = length;
            }

            // A blank line ends the head: a start line, one header and the blank line return those
            // three lines and reset to state 1. After a header whose match gives 12, the state
            // becomes 3 and null is returned.
            if (s.isEmpty()) {
                if (timestamp <= 0) {
                    HttpResponse httpResponse = HttpResponse.copyOf(lines);
                    lines.clear();
                    state = 1;
                    timestamp = 0;
                    return httpResponse;
                }

                state = 3;
            }
        } else {
            if (AuthPatterns.REQUEST_LINE_PATTERN.matcher(s).matches() || AuthPatterns.STATUS_LINE_PATTERN.matcher(s).matches()) {
                lines.add(s);
                state = 2;
            }
        }
        return null;
    }

}
