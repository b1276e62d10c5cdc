/*
 * Checks the ids of the holders a.a_2 and a.b in two ways: a few by direct field access against
 * expected decimal values, and all of them through ids(), which gathers every public static int
 * field by reflection. The reflected values are tested for their upper sixteen bits, for
 * uniqueness across both holders together, and for the arithmetic that the numbered frame fields
 * follow. drawable() looks up single a.a_2 fields by a name built at run time.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * Reads the ids of {@link a.a_2} and {@link a.b} as a caller does, then checks the rules that the
 * comments of a.java state: each class's block prefix, no id repeated, and the frame arithmetic.
 */
public class ResourceIdsTest {

  @Test
  public void drawableIdsReadByName() {
    assertEquals(2131230726, a.a_2.abc_ab_share_pack_mtrl_alpha);
    assertEquals(2131230893, a.a_2.ic_audiotrack_dark);
    assertEquals(2131231154, a.a_2.tooltip_frame_light);
    assertEquals(2131231084, a.a_2.mr_group_collapse);
    assertEquals(2131231085, a.a_2.mr_group_expand);
  }

  @Test
  public void stringIdsReadByName() {
    assertEquals(2131623936, a.b.abc_action_bar_home_description);
    assertEquals(2131624032, a.b.mr_button_content_description);
    assertEquals(2131624067, a.b.status_bar_notification_info_overflow);
    assertEquals(2131624041, a.b.mr_controller_collapse_group);
    assertEquals(2131624043, a.b.mr_controller_expand_group);
    assertEquals(2131624051, a.b.mr_system_route_name);
    assertEquals(2131624052, a.b.mr_user_route_category_name);
  }

  @Test
  public void everyIdLiesInItsClassBlock() throws Exception {
    for (Map.Entry<String, Integer> id : ids(a.a_2.class).entrySet()) {
      // The upper half of the id selects the block, so 2131230726 >>> 16 is 0x7F08. The key names
      // the field in the failure message.
      assertEquals(id.getKey(), 0x7F08, id.getValue() >>> 16);
    }
    for (Map.Entry<String, Integer> id : ids(a.b.class).entrySet()) {
      assertEquals(id.getKey(), 0x7F0E, id.getValue() >>> 16);
    }
  }

  @Test
  public void noIdIsRepeatedWithinOrAcrossClasses() throws Exception {
    Map<Integer, String> seen = new HashMap<>();
    for (Class<?> holder : new Class<?>[] {a.a_2.class, a.b.class}) {
      for (Map.Entry<String, Integer> id : ids(holder).entrySet()) {
        // put returns the name already stored under this id, so a non-null result means two fields
        // share a value. One map spans both holders, so a clash between them fails too.
        String earlier = seen.put(id.getValue(), id.getKey());
        assertTrue(id.getKey() + " repeats " + earlier, earlier == null);
      }
    }
  }

  @Test
  public void framesFollowTheirArithmetic() throws Exception {
    for (int n = 0; n <= 15; n++) {
      // Collapse frames 00 to 15 end at 2131230912 and expand frames start at 2131230913, so the
      // two runs are contiguous.
      assertEquals(2131230897 + n, drawable(String.format("ic_group_collapse_%02d", n)));
      assertEquals(2131230913 + n, drawable(String.format("ic_group_expand_%02d", n)));
    }
    for (int n = 0; n <= 30; n++) {
      String connected = String.format("ic_mr_button_connected_%02d_", n);
      String connecting = String.format("ic_mr_button_connecting_%02d_", n);
      // Dark and light alternate, so each frame takes two ids. For example, connected_30 light is
      // 2131230996, and connecting_00 dark follows at 2131230997.
      assertEquals(2131230935 + 2 * n, drawable(connected + "dark"));
      assertEquals(2131230936 + 2 * n, drawable(connected + "light"));
      assertEquals(2131230997 + 2 * n, drawable(connecting + "dark"));
      assertEquals(2131230998 + 2 * n, drawable(connecting + "light"));
    }
  }

  /** Every public static int field of a holder class, by qualified name. */
  private static Map<String, Integer> ids(Class<?> holder) throws IllegalAccessException {
    Map<String, Integer> ids = new HashMap<>();
    for (Field field : holder.getFields()) {
      // getFields also returns inherited public fields, and the static int check skips anything
      // that is not an id.
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
        ids.put(holder.getSimpleName() + "." + field.getName(), field.getInt(null));
      }
    }
    // Failing on an empty map keeps the loops above from passing with nothing checked.
    assertTrue(holder.getSimpleName() + " has no ids", !ids.isEmpty());
    return ids;
  }

  private static int drawable(String name) throws ReflectiveOperationException {
    // getField throws NoSuchFieldException when a built name has no matching field, which fails
    // the calling test.
    return a.a_2.class.getField(name).getInt(null);
  }
}
