package p0;

/** Marks a callback object of the media layer. */
public interface d_2 {
}
