/*
 * Holds the shared run counters and the piece pool. addScore keeps scoreText in step with score,
 * and acquirePiece takes the first pooled piece, or builds a new one when the pool is empty.
 */
package dormerix.engine;

import java.util.Vector;

public class Score {
    public static int distance;
    public static int lives;
    public static int coins;
    public static int score;
    public static String scoreText;
    static Vector pool;
    static Vector activePieces;

    public static void addScore(int basePoints) {
        score += basePoints;
        scoreText = new StringBuffer().append(score).toString();
    }

    public static Piece acquirePiece() {
        if (pool.size() > 0) {
            Piece piece = (Piece) pool.elementAt(0);
            pool.removeElementAt(0);
            return piece;
        }
        return new Piece();
    }
}
