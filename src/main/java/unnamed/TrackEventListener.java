/*
 * Callbacks that report when a do7 track starts, changes, stops or ends on an ai7 player, each
 * with event flags.
 */
package unnamed;

public interface TrackEventListener {
    void onTrackStarted(ai7 player, do7 track, boolean hasMore);
    void onTrackChanged(ai7 player, do7 track, boolean isStop, int autoTransition);
    void onTrackStopped(ai7 player, do7 track, boolean isStop);
    void onTrackEnded(ai7 player, do7 track, boolean isStop);
}
