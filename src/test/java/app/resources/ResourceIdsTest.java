/*
 * Checks that the DrawableIds, LayoutIds and StringIds tables hold only static final int fields.
 * Every id in a table must sit in that table's type range and rise strictly in the alphabetical
 * order of the field names. Two known entries are also pinned.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

public class ResourceIdsTest {

    /** Every field is a static final int, and values rise with the sorted names inside one type range. */
    private void assertTable(Class<?> table, int typeRange) throws Exception {
        Field[] fields = table.getDeclaredFields();
        // The order of getDeclaredFields is unspecified, so the fields are sorted by name to give
        // the order that values must follow.
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        // Starting from 0 makes the first comparison pass for any id in range, since every range
        // is positive.
        int previous = 0;
        for (Field field : fields) {
            assertTrue(Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()));
            assertEquals(int.class, field.getType());
            int value = field.getInt(null);
            // The upper 16 bits hold the type range. For example, 0x7F060001 >>> 16 is 0x7F06.
            assertEquals(field.getName(), typeRange, value >>> 16);
            assertTrue(field.getName(), value > previous);
            previous = value;
        }
    }

    @Test
    public void tablesKeepTheirRanges() throws Exception {
        assertTable(DrawableIds.class, 0x7F06);
        assertTable(LayoutIds.class, 0x7F0A);
        assertTable(StringIds.class, 0x7F0D);
        assertEquals(0x7F060001, DrawableIds.abc_ab_share_pack_mtrl_alpha);
        assertEquals(0x7F0D0000, StringIds.abc_action_bar_home_description);
    }
}
