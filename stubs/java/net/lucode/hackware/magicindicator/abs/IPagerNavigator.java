/* Stand-in for MagicIndicator 1.7.0 (com.github.hackware1993:MagicIndicator, not served): only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it gets the pager's scroll events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
