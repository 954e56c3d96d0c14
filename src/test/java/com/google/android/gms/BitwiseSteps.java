/*
 * Tests a step that works on an object's instance int fields. It fills a fresh state with seeded
 * random values and runs the step once to get a reference result, which must differ from the
 * input. Then, for each of the 32 bit positions, it builds a new state that keeps only that bit of
 * the original values and randomises the rest. The same bit of every output field must then match
 * the reference. Passing is evidence that each output bit depends only on the same bit position of
 * the inputs, as with AND, OR, XOR and NOT but not with carries or rotations.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Checks a cipher step over a state of int fields: it rewrites that state, and bit by bit. */
public final class BitwiseSteps {

    private BitwiseSteps() {
    }

    public static void assertInPlaceAndBitwise(Supplier<Object> newState, Consumer<Object> step)
            throws IllegalAccessException {
        // A fixed seed makes every run use the same values, so any failure repeats exactly.
        Random random = new Random(17);
        Object state = newState.get();
        List<Field> fields = intFields(state);
        int[] before = random.ints(fields.size()).toArray();
        write(state, fields, before);
        step.accept(state);
        int[] after = read(state, fields);
        assertFalse("the step changes its state", Arrays.equals(before, after));

        for (int bit = 0; bit < 32; bit++) {
            int mask = 1 << bit;
            int[] mixed = new int[before.length];
            for (int i = 0; i < mixed.length; i++) {
                // Example for bit 3, mask 8: an input of 0b1010 keeps its 8 bit, and every other
                // bit becomes random.
                mixed[i] = (before[i] & mask) | (random.nextInt() & ~mask);
            }
            Object other = newState.get();
            write(other, fields, mixed);
            step.accept(other);
            int[] result = read(other, fields);
            for (int i = 0; i < result.length; i++) {
                // A carry from the randomised lower bits, or a bit moved in from another position,
                // would change this bit and fail here.
                assertEquals(fields.get(i).getName() + " bit " + bit, after[i] & mask, result[i] & mask);
            }
        }
    }

    private static List<Field> intFields(Object state) {
        List<Field> fields = new ArrayList<>();
        for (Field field : state.getClass().getDeclaredFields()) {
            // Statics are skipped because they do not belong to one state object, and
            // setAccessible lets the private fields be read and written.
            if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static void write(Object state, List<Field> fields, int[] values) throws IllegalAccessException {
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setInt(state, values[i]);
        }
    }

    private static int[] read(Object state, List<Field> fields) throws IllegalAccessException {
        int[] values = new int[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = fields.get(i).getInt(state);
        }
        return values;
    }
}
