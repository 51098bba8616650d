/*
 * Reflects over R's nested classes, asserting each constant id has top byte 0x7f, a type byte
 * owned by one class, and a unique entry index below that class's field count.
 */
package com.norritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHoldsItsOwnRunOfIds() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            boolean[] seen = new boolean[fields.length];
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // Returns the first class to claim this type byte, or null if none has.
                String owner = typeOwners.putIfAbsent((id >>> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " shares its type byte with " + owner,
                        owner == null || owner.equals(type.getSimpleName()));
                int entry = id & 0xffff;
                // Unique entries all below the field count must fill 0 to count minus one with no
                // gaps.
                assertTrue(name + " entry out of run", entry < fields.length);
                assertTrue(name + " entry repeated", !seen[entry]);
                seen[entry] = true;
            }
        }
        // Top byte 0x7f, type byte 0x03, entry 0.
        assertEquals(0x7f030000, R.layout.bingo);
        assertEquals(0x7f070001, R.string.app_name);
    }
}
