/*
 * Holds one player's name and score, fixed at construction; Arrange creates one per database
 * child, sorts by getScore and filters by getNames.
 */
package sollarix.fantasy.Tools;

/**
 * One player of the ranking: the name and the score that BlogPostHolder shows.
 */
public class Model {
    private final String names;
    private final double score;

    public Model(String names, double score) {
        this.names = names;
        this.score = score;
    }

    public String getNames() {
        return names;
    }

    public double getScore() {
        return score;
    }
}
