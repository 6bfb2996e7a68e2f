/*
 * A mutable holder of tone settings that defaults to 19000 Hz, labelled 19 kHz, with the tone off.
 */
package unnamed;

/**
 * The tone settings that MainActivity edits and MyService plays: the frequency in Hz, the whole
 * kHz shown in the label, and whether the tone is on.
 */
public class FrequencySettings {
	public double hz = 19000;
	public int khz = 19;
	public boolean enabled;
}
