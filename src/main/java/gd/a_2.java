package gd;

/** Handles events once a component becomes available. */
public interface a_2 {
}
