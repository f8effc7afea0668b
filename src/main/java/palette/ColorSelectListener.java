package palette;

/**
 * Marks the host that ColorAdapter reports colour picks to.
 */
public interface ColorSelectListener {
}
