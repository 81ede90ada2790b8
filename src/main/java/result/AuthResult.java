package result;

/** The IFAA server's reply to a confirmed authentication step, read from its JSON by Gson. */
public class AuthResult {
}
