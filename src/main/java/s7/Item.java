package s7;

/**
 * An item that LoggingCallback's identity mapper passes through unchanged.
 */
public class Item {
}
