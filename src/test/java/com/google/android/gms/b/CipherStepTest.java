package com.google.android.gms.b;

import static com.google.android.gms.BitwiseSteps.assertInPlaceAndBitwise;

import org.junit.Test;

/** Job 17: each ag step of this package rewrites its shared ae state in place, bit by bit. */
public class CipherStepTest {

    @Test
    public void alRewritesItsStateBitByBit() throws Exception {
        assertInPlaceAndBitwise(ae::new, state -> new al((ae) state).a(null, null));
    }

    @Test
    public void amRewritesItsStateBitByBit() throws Exception {
        assertInPlaceAndBitwise(ae::new, state -> new am((ae) state).a(null, null));
    }
}
