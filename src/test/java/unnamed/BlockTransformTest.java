/*
 * Builds each BlockTransform implementation on a CipherState filled with seeded random words, then
 * compares all the fields before and after transform. A seed gives the same state every time, so
 * two copies must match after the same rounds. The tests also check that the byte arrays have no
 * effect, that an all-zero state stays zero in BitsliceRound2, and that a null state fails only
 * when transform runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class BlockTransformTest {
	/**
	 * getDeclaredFields returns no particular order, but filled and words use this one array, so
	 * index i always names the same field.
	 */
	private static final Field[] FIELDS = CipherState.class.getDeclaredFields();

	/**
	 * A generic array cannot be created directly, so a raw Function array is cast, which needs the
	 * unchecked suppression.
	 */
	@SuppressWarnings("unchecked")
	private static final Function<CipherState, BlockTransform>[] ROUNDS = new Function[] {
			(Function<CipherState, BlockTransform>) BitsliceRound::new,
			(Function<CipherState, BlockTransform>) BitsliceRound2::new,
			(Function<CipherState, BlockTransform>) BitsliceTransform::new,
			(Function<CipherState, BlockTransform>) BitslicedRound::new,
			(Function<CipherState, BlockTransform>) BitslicedRound2::new,
			(Function<CipherState, BlockTransform>) BlockTransformer::new,
	};

	/**
	 * The same seed gives the same sequence, so filled(7) twice produces identical states.
	 */
	private static CipherState filled(long seed) throws IllegalAccessException {
		CipherState state = new CipherState();
		Random random = new Random(seed);
		for (Field field : FIELDS) {
			field.setInt(state, random.nextInt());
		}
		return state;
	}

	private static int[] words(CipherState state) throws IllegalAccessException {
		int[] words = new int[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++) {
			words[i] = FIELDS[i].getInt(state);
		}
		return words;
	}

	@Test
	public void eachRoundUpdatesTheSharedStateInPlaceDeterministically() throws Exception {
		for (Function<CipherState, BlockTransform> round : ROUNDS) {
			CipherState state = filled(7);
			CipherState same = filled(7);
			int[] before = words(state);
			// One run gets 16-byte arrays and the other gets nulls. Equal results then show the
			// arrays do not affect the state.
			round.apply(state).transform(new byte[16], new byte[16]);
			round.apply(same).transform(null, null);
			int[] once = words(state);
			// Every round must change at least one word of a random state.
			assertFalse(Arrays.equals(before, once));
			assertTrue(Arrays.equals(once, words(same)));

			// A second round built on the same state continues from what the first left.
			round.apply(state).transform(null, null);
			assertFalse(Arrays.equals(once, words(state)));
			BlockTransform again = round.apply(same);
			again.transform(null, null);
			// Both states went through two rounds built on the same instance and must still match
			// word for word.
			assertTrue(Arrays.equals(words(state), words(same)));
		}
	}

	@Test
	public void anAllZeroStateStaysZeroThroughBitsliceRound2() throws Exception {
		CipherState state = new CipherState();
		new BitsliceRound2(state).transform(null, null);
		// Counts the words that are not zero; the count must be 0.
		assertEquals(0, Arrays.stream(words(state)).filter(word -> word != 0).count());
	}

	@Test
	public void aNullStateFailsOnlyAtTransform() {
		for (Function<CipherState, BlockTransform> round : ROUNDS) {
			// The constructors accept null, so the failure is expected only at transform.
			BlockTransform transform = round.apply(null);
			try {
				transform.transform(null, null);
				fail("a null state must fail at transform");
			} catch (NullPointerException expected) {
			}
		}
	}
}
