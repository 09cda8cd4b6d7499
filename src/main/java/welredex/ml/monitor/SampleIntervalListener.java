package welredex.ml.monitor;

/**
 * Listeners for SampleIntervals register with a sample
 * by calling sample.addSampleIntervalListener(this).
 * When a sample is removed, the sampleRemoved(si) method
 * is called on the event dispatch thread with the proper sample.
 */
public interface SampleIntervalListener
{
	public void sampleRemoved(SampleInterval si);
}
