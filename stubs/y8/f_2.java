/** Stand-in: ExoPlayer internal track-selector track infos that SortComparator names under this name; the served library keeps them private. Only the members called. */
package y8;

public final class f_2 {
    private f_2() {
    }

    /** A text track's score; ordered by it. */
    public static final class f_3 implements Comparable<f_3> {
        public final int score;

        public f_3(int score) {
            this.score = score;
        }

        @Override
        public int compareTo(f_3 other) {
            return Integer.compare(score, other.score);
        }
    }

    /** An audio track's score; ordered by it. */
    public static final class a_2 implements Comparable<a_2> {
        public final int score;

        public a_2(int score) {
            this.score = score;
        }

        @Override
        public int compareTo(a_2 other) {
            return Integer.compare(score, other.score);
        }
    }

    /** A video track's preference score. */
    public static final class h_2 {
        public final int score;

        public h_2(int score) {
            this.score = score;
        }

        /** Orders two video tracks by their preference score. */
        public static int f(h_2 first, h_2 second) {
            return Integer.compare(first.score, second.score);
        }
    }
}
