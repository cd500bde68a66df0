package gotone.eagle.pos;

/**
 * A utility class that is used to share IDs between databinding library and
 * compiler for
 * partial assignment operation e.g. in two-way data binding.
 */
public class BR {
    /**
     * Zero is the id for all fields; the bindings mark their include dirty only for this id.
     */
    public static final int _all = 0;
    public static final int data = 1;
    public static final int ff = 2;
    public static final int memeber = 3;
    public static final int vm = 4;
}
