/*
 * Reads, by reflection, the key list each of two environment holder classes keeps in field a, and
 * expects "asid" alone from one and "asid" then "lat" from the other.
 */
package com.ironsource.environment;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class KeyListsTest {

    @Test
    public void environmentKeyLists() throws Exception {
        assertEquals(Arrays.asList("asid"), keys(com.ironsource.environment.b.a_2.class));
        assertEquals(Arrays.asList("asid", "lat"), keys(com.ironsource.environment.d.a_2.class));
    }

    private static Object keys(Class<?> holder) throws Exception {
        Field list = holder.getDeclaredField("a");
        list.setAccessible(true);
        // Reading through a new instance from the no-argument constructor works whether a is
        // static or not.
        return list.get(holder.getDeclaredConstructor().newInstance());
    }
}
