/*
 * Declares renderer callbacks for audio and video decoders, formats, frames, errors and sizes, and
 * joins them with the four inherited listener interfaces, so an implementer must supply every
 * method here plus the inherited ones. No method returns a value, so callers get nothing back from
 * an implementation.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

/**
 * A listener for audio and video renderer events.
 */
public interface AudioRendererListener
		extends PlayerListener, SourceListener, BandwidthListener, DrmListener {

	void onAudioEnabled(DecoderStats counters);

	void onRendererInitialized(
			PlaybackRenderer audioRenderer,
			Looper audioSinkPlaybackLooper);

	void onDecoderInitializedFrom(
			String decoderName, long initializedTimestampMs, long initializationDurationMs);

	void onAudioInputFormatChanged(
			 PlaybackEvent format);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

	void onAudioUnderrun(int count, long timeMs);

    /**
     * Cues arrive as a raw List, so the element type is not checked at compile time and
     * implementers must cast each entry.
     */
    void onCuesChanged(List cues, CueMap cueMap);


    void onDecoderDisabled(DecoderStats counters);

    void onDroppedFrames(long elapsedMs, int droppedFrameCount);

    /**
     * The surface is typed as Object, so implementations cannot rely on a particular surface class
     * without checking it.
     */
    void onRenderedFirstFrame(Object surface, long renderTimeMs);

    void onVideoCodecError(Exception videoCodecError);

	void onVideoInputFormatChanged(PlaybackEvent format);

    void onAudioDecoderInitialized(TrackFormat format, FormatChangeInfo changeInfo);

    void onAudioInputChanged(TrackFormat format, FormatChangeInfo changeInfo);

    void onDecoderReleased(String decoderName);

	void onAudioDisabled(DecoderStats counters);

	void onAudioCodecError(Exception audioCodecError);

	void onSkipSilenceEnabled();

	void onAudioSinkError(Exception audioSinkError);

	void onVideoDecoderInitialized(String videoRendererName, long loadCompleteTimestampMs, long loadTaskDurationMs);

	void onVideoDecoderReleased(String decoderName);

	void onVideoSizeChanged(VideoDimensions videoSize);

	void onVideoSizeReset(VideoDimensions videoSize);

	void onVideoFrameProcessed(int decoderCounterCount, long mediaTimeMs, long videoSinkPositionUs);

	void onVideoDisabled();

	void onVideoEnabled(DecoderStats counters);
}
