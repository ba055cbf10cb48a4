/*
 * Single-method listener that receives a ChallengeEvent result.
 */
package app.coroutines;

public interface ResultCallback {
    void onResult(ChallengeEvent result);
}
