package com.google.android.gms.crypto;

/**
 * One step over a shared ae state; the steps here keep their results in that state.
 */
interface ag {
    void a(byte[] input, byte[] output);
}
