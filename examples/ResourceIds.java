/*
 * Prints a handful of ids read from the nested holders of a, each in decimal and hex, then shows
 * that one of those ids can pick a branch in a switch.
 */
import android.support.v7.e.a;

/**
 * A caller of the resource-id library: reads a few named ids of each class, one blank final of
 * each among them, picks a compile-time constant out with a switch, and prints each id.
 */
public class ResourceIds {
  public static void main(String[] args) {
    print("a_2.abc_ic_clear_material", a.a_2.abc_ic_clear_material);
    print("a_2.ic_media_play_dark", a.a_2.ic_media_play_dark);
    print("a_2.mr_group_collapse", a.a_2.mr_group_collapse);
    print("b.abc_search_hint", a.b.abc_search_hint);
    print("b.mr_system_route_name", a.b.mr_system_route_name);
    System.out.println("a_2.ic_media_play_dark shows " + describe(a.a_2.ic_media_play_dark));
  }

  /** Only compile-time constants can be case labels; the blank finals cannot. */
  static String describe(int drawable) {
    switch (drawable) {
      case a.a_2.ic_media_play_dark:
        return "the play button";
      default:
        return "another drawable";
    }
  }

  static void print(String name, int id) {
    // %08X pads to eight hex digits, so an id such as 2131230726 prints as 0x7F080006 and the
    // upper four digits show its block.
    System.out.printf("%s = %d (0x%08X)%n", name, id, id);
  }
}
