/*
 * K4LVideoTrimmer calls onVideoReady after preparing its video and starting playback.
 */
package unnamed;

public interface OnK4LVideoListener
{
    void onVideoReady();
}
