package com.google.android.gms.crypto;

import static com.google.android.gms.BitwiseSteps.assertInPlaceAndBitwise;

import org.junit.Test;

/** Job 17: each ag step of this package rewrites its shared ae state in place, bit by bit. */
public class CipherStepTest {

    @Test
    public void anRewritesItsStateBitByBit() throws Exception {
        assertInPlaceAndBitwise(ae::new, state -> new an((ae) state).a(null, null));
    }

    @Test
    public void arRewritesItsStateBitByBit() throws Exception {
        assertInPlaceAndBitwise(ae::new, state -> new ar((ae) state).a(null, null));
    }
}
