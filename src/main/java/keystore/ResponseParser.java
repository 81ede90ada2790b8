package keystore;


import auth.AuthException;





/**
 * The IFAA authentication record (kind 0, the shared instance): the password data just set, its
 * type and when it was issued. The message-head parser this merged class also was is in
 * ResponseParserLibraryCopies.
 */
public final class ResponseParser {
    public final int kind;
    public int state;
    public Object data;

    public static ResponseParser instance;
    public long timestamp;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    public static synchronized ResponseParser getInstance() {
        if (instance == null) {
            instance = new ResponseParser(0);
        }
        return instance;
    }

    // Reads bytes until the line ends with CR LF; the terminator is kept.
    public byte[] getAuthInfo() throws AuthException {
        byte[] info = (byte[]) data;
        if (info == null || info.length < 1) {
            throw new AuthException("authInfo is null");
        }

        long currentTimeMillis = System.currentTimeMillis();
        long issuedAt = timestamp;
        // Info expires 3000 ms after timestamp. For example, if issued at 1000 it is rejected from
        // 4000 on.
        if (issuedAt + 3000 <= currentTimeMillis) {
            throw new AuthException("authentication timeout");
        }

        return (byte[]) data;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "ValueData{" +
                        "value='" + (String) data + '\'' +
                        ", code=" + state +
                        ", expired=" + timestamp +
                        '}';
            default:
                return super.toString();
        }

    }
}
