// Stand-in for AndroidX ViewPager.OnPageChangeListener (shrunk): page selected.
package L0;

public interface f_2 {
    void a(int position);
}
