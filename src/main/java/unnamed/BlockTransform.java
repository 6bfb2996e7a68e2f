/*
 * Lets BlockTransformTest drive every round class alike through one array of constructor
 * references.
 */
package unnamed;

/**
 * One round of a bitsliced circuit. Each implementation updates the CipherState it was built on
 * in place; the two arrays are part of the signature only.
 */
interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
