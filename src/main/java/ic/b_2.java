package ic;

/** Told that a task failed. */
public interface b_2 {
    void onFailure(Exception e);
}
