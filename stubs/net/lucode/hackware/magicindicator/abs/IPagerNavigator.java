// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator), written from this project's callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hosts: receives the pager's page events. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
