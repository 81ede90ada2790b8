package body;

/**
 * A reply body that carries no status: it is handed on whole, as the only item of the result list.
 */
public class DataCallback2 {
}
