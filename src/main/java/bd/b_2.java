package bd;

/** The internal auth component. */
public interface b_2 {
}
